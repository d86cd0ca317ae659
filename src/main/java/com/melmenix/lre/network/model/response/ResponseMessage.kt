/*
 * Wraps the AdditionalDetailMessage text from a response and stores it in a Parcel as a single
 * string.
 */
package com.melmenix.lre.network.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ResponseMessage(@SerializedName("AdditionalDetailMessage") val additionalDetailMessage : String) :
    Parcelable {
    /**
     * Reads the one string back. The assertion holds because the property is non-null, so
     * writeToParcel never writes a null string.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(additionalDetailMessage)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ResponseMessage> {
        override fun createFromParcel(parcel: Parcel): ResponseMessage {
            return ResponseMessage(parcel)
        }

        override fun newArray(size: Int): Array<ResponseMessage?> {
            return arrayOfNulls(size)
        }
    }
}
