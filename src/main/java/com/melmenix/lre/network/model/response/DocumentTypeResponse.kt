/*
 * Wraps the document types returned under DocTypeDataOutput and parcels them as a count followed
 * by each DocumentType written through its own writeToParcel. createFromParcel rebuilds the list
 * by reading that count and calling DocumentType.CREATOR once per entry.
 */
package com.melmenix.lre.network.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.melmenix.lre.network.model.DocumentType

data class DocumentTypeResponse(
    @SerializedName("DocTypeDataOutput") var docTypeDataOutput: List<DocumentType>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(docTypeDataOutput.size)
        for (s in docTypeDataOutput) {
            s.writeToParcel(parcel, 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DocumentTypeResponse> {
        override fun createFromParcel(parcel: Parcel): DocumentTypeResponse {

                var count = parcel.readInt()
                val documentTypes = ArrayList<DocumentType>(count)
                // Each pass must consume exactly the fields that one DocumentType wrote, or later
                // entries would be read from the wrong position; a count of 0 yields an empty
                // list.
                while (count != 0) {
                    documentTypes.add(
                        DocumentType.CREATOR.createFromParcel(parcel)
                    )
                    count--
                }
                return DocumentTypeResponse(documentTypes)

        }

        override fun newArray(size: Int): Array<DocumentTypeResponse?> {
            return arrayOfNulls(size)
        }
    }
}
