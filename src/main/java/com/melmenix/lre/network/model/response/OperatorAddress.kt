/*
 * Holds the address parts of an operator, read by Gson from six string keys. It writes them to a
 * Parcel as six strings in a fixed order, and the parcel constructor reads them back in that
 * order. It carries no presence flag, so Operator writes one before nesting it.
 */
package com.melmenix.lre.network.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OperatorAddress(
    @SerializedName("Address") val address: String? = "",
    @SerializedName("Street") val street: String? = "",
    @SerializedName("DoorNumber") val doorNumber: String? = "",
    @SerializedName("FloorNumber") val floorNumber: String? = "",
    @SerializedName("PostalCode") val postalCode: String? = "",
    @SerializedName("City") val city: String? = ""
) : Parcelable {
    /**
     * Passes every read string through even when it is null, so the empty-string defaults apply
     * only to Kotlin calls that omit arguments.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(address)
        parcel.writeString(street)
        parcel.writeString(doorNumber)
        parcel.writeString(floorNumber)
        parcel.writeString(postalCode)
        parcel.writeString(city)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OperatorAddress> {
        override fun createFromParcel(parcel: Parcel): OperatorAddress {
            return OperatorAddress(parcel)
        }

        override fun newArray(size: Int): Array<OperatorAddress?> {
            return arrayOfNulls(size)
        }
    }
}
