/*
 * Holds the value attached to a request motive and writes it to a Parcel in this order: id flag,
 * id, RequestMotiveId, value. RequestMotiveId has no SerializedName, so Gson matches it by its
 * field name.
 */
package com.melmenix.lre.network.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RequestMotiveValue(@SerializedName("Id") val id : Int?, val RequestMotiveId : String?, @SerializedName("Value") val value : String) :
    Parcelable {
    /**
     * Reads the fields in the order writeToParcel writes them. The non-null assertion on value
     * relies on writeToParcel always writing a non-null string.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id != null) {
            parcel.writeInt(1)
            parcel.writeInt(id)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(RequestMotiveId)
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RequestMotiveValue> {
        override fun createFromParcel(parcel: Parcel): RequestMotiveValue {
            return RequestMotiveValue(parcel)

        }

        override fun newArray(size: Int): Array<RequestMotiveValue?> {
            return arrayOfNulls(size)
        }
    }
}
