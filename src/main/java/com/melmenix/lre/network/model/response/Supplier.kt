/*
 * A business and, optionally, one of its stores, parceled as the operator first, then an int flag,
 * then the store only when the flag is 1. createFromParcel reads the same sequence, so the two
 * methods must change together.
 */
package com.melmenix.lre.network.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A business with, when the choice was a store, that store.
 */
data class Supplier(
    @SerializedName("EconomicOperator") val economicOperator: Operator,
    @SerializedName("Store") val store: Store?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Written inline with no class marker, which is why createFromParcel calls
        // Operator.CREATOR directly.
        economicOperator.writeToParcel(parcel, 0)
        // Writes 1 and the store, or 0 alone when there is none.
        if (store != null) {
            parcel.writeInt(1)
            store.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Supplier> {
        override fun createFromParcel(parcel: Parcel): Supplier {
            return Supplier(
                Operator.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() != 0) Store.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<Supplier?> {
            return arrayOfNulls(size)
        }
    }
}
