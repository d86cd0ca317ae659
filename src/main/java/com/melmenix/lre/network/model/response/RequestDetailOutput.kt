/*
 * Wraps an optional RequestListResponseFromDetails that Gson reads from the "RequestDetailOutput"
 * key and parcels it behind an int flag.
 */
package com.melmenix.lre.network.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RequestDetailOutput(
    @SerializedName("RequestDetailOutput") val requestDetailOutput: RequestListResponseFromDetails?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if(parcel.readInt() != 0) {
            RequestListResponseFromDetails.CREATOR.createFromParcel(parcel)
        } else {
            null
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        requestDetailOutput?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: kotlin.run {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RequestDetailOutput> {
        override fun createFromParcel(parcel: Parcel): RequestDetailOutput {
            return RequestDetailOutput(parcel)
        }

        override fun newArray(size: Int): Array<RequestDetailOutput?> {
            return arrayOfNulls(size)
        }
    }
}
