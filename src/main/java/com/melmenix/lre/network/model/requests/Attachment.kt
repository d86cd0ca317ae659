/*
 * A file attached to a request, read and written by Gson through the FileName, FileExtension and
 * BinaryData keys, and parcelable so it can be handed between screens.
 */
package com.melmenix.lre.network.model.requests

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A file sent with a request; BinaryData holds the file's bytes in Base64.
 */
data class Attachment(
    @SerializedName("FileName") val fileName: String,
    @SerializedName("FileExtension") val fileExtension: String,
    @SerializedName("BinaryData") val binaryData: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fileName)
        parcel.writeString(fileExtension)
        parcel.writeString(binaryData)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Attachment> {
        override fun createFromParcel(parcel: Parcel): Attachment {
            // The strings must be read in the order writeToParcel writes them, name, extension and
            // then data; swapping two reads would silently swap the fields, since all three are
            // strings.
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
