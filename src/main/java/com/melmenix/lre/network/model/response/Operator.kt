/*
 * Holds an operator record read by Gson and flattens it into a Parcel, with its OperatorAddress
 * nested inline. The parcel constructor must read fields in exactly the order writeToParcel writes
 * them.
 */
package com.melmenix.lre.network.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * NIPC has no SerializedName, so Gson matches it by its own name.
 */
data class Operator(
    @SerializedName("Id") val id: Int?,
    @SerializedName("Name") val name: String?,
    @SerializedName("Phone") val phone: String?,
    @SerializedName("Website") val website: String?,
    val NIPC: String?,
    @SerializedName("Address") val address: OperatorAddress?,
    var isClicked : Boolean = false
) : Parcelable {
    /**
     * The nullable id and address are each preceded by an int flag: an id of 42 is written as 1
     * then 42, and a null id as 0 alone.
     */
    constructor(parcel: Parcel) : this(
        if(parcel.readInt() != 0) {
            parcel.readInt()
        } else {
            null
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if(parcel.readInt() != 0) {
            // OperatorAddress writes no flag of its own, so the flag read here is its only null
            // marker.
            OperatorAddress.createFromParcel(parcel)
        } else {
            null
        },
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        id?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: kotlin.run { parcel.writeInt(0) }
        parcel.writeString(name)
        parcel.writeString(phone)
        parcel.writeString(website)
        parcel.writeString(NIPC)
        address?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: kotlin.run { parcel.writeInt(0) }
        parcel.writeInt(if(isClicked) {
            1
        } else {
            0
        })
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Operator> {
        override fun createFromParcel(parcel: Parcel): Operator {
            return Operator(parcel)
        }

        override fun newArray(size: Int): Array<Operator?> {
            return arrayOfNulls(size)
        }
    }
}
