/*
 * Carries one attachment's file name, extension and binary data as strings from a JSON response,
 * and parcels the three strings in that fixed order.
 */
package com.melmenix.lre.network.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * FileExtension has no SerializedName, so Gson matches it by the property name itself.
 */
data class Attachment(
    @SerializedName("FileName") val fileName: String,
    val FileExtension: String,
    @SerializedName("BinaryData") val binaryData: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fileName)
        parcel.writeString(FileExtension)
        parcel.writeString(binaryData)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Attachment> {
        override fun createFromParcel(parcel: Parcel): Attachment {
            // The !! means a null string read from the parcel throws instead of yielding an
            // Attachment.
            return Attachment(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Attachment?> {
            return arrayOfNulls(size)
        }
    }
}
