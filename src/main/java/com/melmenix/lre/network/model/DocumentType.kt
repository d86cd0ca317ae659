/*
 * A document type sent by the backend, read by Gson through the Label and Abbreviation keys and
 * parcelable so it can travel in Bundles.
 */
package com.melmenix.lre.network.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DocumentType(
    @SerializedName("Label") val label: String,
    @SerializedName("Abbreviation") val abbreviation: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        parcel.writeString(abbreviation)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DocumentType> {
        /**
         * Reads the two strings in the order writeToParcel wrote them; a null in the parcel makes
         * the !! throw.
         */
        override fun createFromParcel(parcel: Parcel): DocumentType {
            return DocumentType(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<DocumentType?> {
            return arrayOfNulls(size)
        }
    }
}
