package com.melmenix.lre.network.model.response

import android.os.Parcel
import android.os.Parcelable

/**
 * Defaults of empty string apply only when constructing in code; values read from a parcel can be
 * null.
 */
data class OperatorAddress(
    val Address: String? = "",
    val Street: String? = "",
    val DoorNumber: String? = "",
    val FloorNumber: String? = "",
    val PostalCode: String? = "",
    val City: String? = ""
) : Parcelable {
    /**
     * Reads six strings in the same order writeToParcel writes them; a reordering on either side
     * silently swaps fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * No presence flags are needed because writeString records null itself.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(Address)
        parcel.writeString(Street)
        parcel.writeString(DoorNumber)
        parcel.writeString(FloorNumber)
        parcel.writeString(PostalCode)
        parcel.writeString(City)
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
