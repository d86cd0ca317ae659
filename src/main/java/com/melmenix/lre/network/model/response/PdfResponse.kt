/*
 * Wraps the Attachment of a Gson-decoded PDF response and parcels it by delegating entirely to the
 * Attachment's own parcel format.
 */
package com.melmenix.lre.network.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PdfResponse(
    @SerializedName("Attachment") val attachment: Attachment
) : Parcelable {
    constructor(parcel: Parcel) : this(
        com.melmenix.lre.network.model.response.Attachment.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // No presence flag is written because attachment is non-null, and the constructor reads
        // the Attachment straight away.
        attachment.writeToParcel(parcel, 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PdfResponse> {
        override fun createFromParcel(parcel: Parcel): PdfResponse {
            return PdfResponse(parcel)
        }

        override fun newArray(size: Int): Array<PdfResponse?> {
            return arrayOfNulls(size)
        }
    }
}
