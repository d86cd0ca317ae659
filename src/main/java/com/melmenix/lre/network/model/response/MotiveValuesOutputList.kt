/*
 * Holds one id/value pair that Gson decodes from the "Id" and "Value" keys and sends through an
 * Android Parcel, with writeToParcel and the parcel constructor agreeing on an int followed by a
 * string.
 */
package com.melmenix.lre.network.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MotiveValuesOutputList(
    @SerializedName("Id") val id: Int,
    @SerializedName("Value") val value: String

):Parcelable{

    /**
     * Reads fields in the order writeToParcel writes them; the !! throws if the parcel holds a
     * null string.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MotiveValuesOutputList> {
        override fun createFromParcel(parcel: Parcel): MotiveValuesOutputList {
            return MotiveValuesOutputList(parcel)
        }

        override fun newArray(size: Int): Array<MotiveValuesOutputList?> {
            return arrayOfNulls(size)
        }
    }
}
