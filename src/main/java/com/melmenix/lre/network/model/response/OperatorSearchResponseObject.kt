/*
 * Pairs an optional Operator with an optional Store from a Gson-decoded search result and parcels
 * both, each behind an int flag of 1 when present or 0 when null. The constructor reads the
 * operator's flag and body before the store's, matching writeToParcel.
 */
package com.melmenix.lre.network.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OperatorSearchResponseObject(
    @SerializedName("EconomicOperator") val economicOperator: Operator?,
    @SerializedName("Store") val store: Store?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if(parcel.readInt() != 0) {
            Operator.CREATOR.createFromParcel(parcel)
        } else {
            null
        },
        if(parcel.readInt() != 0) {
            com.melmenix.lre.network.model.response.Store.CREATOR.createFromParcel(parcel)
        } else {
            null
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        economicOperator?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: kotlin.run { parcel.writeInt(0) }
        store?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: kotlin.run { parcel.writeInt(0) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OperatorSearchResponseObject> {
        override fun createFromParcel(parcel: Parcel): OperatorSearchResponseObject {
            return OperatorSearchResponseObject(parcel)
        }

        override fun newArray(size: Int): Array<OperatorSearchResponseObject?> {
            return arrayOfNulls(size)
        }
    }
}
