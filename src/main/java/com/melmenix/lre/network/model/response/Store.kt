/*
 * Describes a store with its operator id, store id, name, phone and optional OperatorAddress, plus
 * a mutable isClicked flag, all written to a Parcel. EconomicOperatorId and isClicked have no
 * SerializedName, so Gson maps them by field name. Reader and writer share one order: two flagged
 * ints, two strings, a flagged address, then isClicked.
 */
package com.melmenix.lre.network.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Store(val EconomicOperatorId: Int?,
                 @SerializedName("StoreId") val storeId: Int?,
                 @SerializedName("Name") val name: String?,
                 @SerializedName("Phone") val phone: String?,
                 @SerializedName("Address") val address: OperatorAddress?,
                 var isClicked: Boolean = false): Parcelable {
    // Nullable fields are stored as a presence flag followed by the value
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() != 0) parcel.readInt() else null,
            if (parcel.readInt() != 0) parcel.readInt() else null,
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() != 0) OperatorAddress.CREATOR.createFromParcel(parcel) else null,
            parcel.readInt() != 0) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (EconomicOperatorId != null) {
            parcel.writeInt(1)
            parcel.writeInt(EconomicOperatorId)
        } else {
            parcel.writeInt(0)
        }
        if (storeId != null) {
            parcel.writeInt(1)
            parcel.writeInt(storeId)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(name)
        parcel.writeString(phone)
        // The address is preceded by a 1 or 0 flag. When it is present, its own fields follow
        // inline. A missing address costs one int, and the reader then skips
        // OperatorAddress.CREATOR.
        if (address != null) {
            parcel.writeInt(1)
            address.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        // The boolean is stored as an int, and the constructor treats any nonzero value as true,
        // so a clicked store written as 1 comes back clicked.
        parcel.writeInt(if (isClicked) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Store> {
        override fun createFromParcel(parcel: Parcel): Store {
            return Store(parcel)

        }

        override fun newArray(size: Int): Array<Store?> {
            return arrayOfNulls(size)
        }
    }
}
