/*
 * Wraps the Supplier list from a Gson-decoded search response and parcels it as a count followed
 * by each supplier's own parcel form, so suppliers come back in their original order.
 */
package com.melmenix.lre.network.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OperatorSearchResponse(
    @SerializedName("Supplier") val supplier: List<Supplier>
) : Parcelable {
    // Size followed by each supplier, without per-item presence flags
    constructor(parcel: Parcel) : this(
        List(parcel.readInt()) {
            com.melmenix.lre.network.model.response.Supplier.CREATOR.createFromParcel(parcel)
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(supplier.size)
        for (supplier in supplier) {
            supplier.writeToParcel(parcel, 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OperatorSearchResponse> {
        override fun createFromParcel(parcel: Parcel): OperatorSearchResponse {
            return OperatorSearchResponse(parcel)
        }

        override fun newArray(size: Int): Array<OperatorSearchResponse?> {
            return arrayOfNulls(size)
        }
    }
}
