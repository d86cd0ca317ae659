/*
 * Wraps the ResponseMessage object found under the ResponseMessage key and makes it Parcelable by
 * passing the work to ResponseMessage's own parcel code.
 */
package com.melmenix.lre.network.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SubmitDataResponse(@SerializedName("ResponseMessage") val responseMessage : ResponseMessage) :
    Parcelable {
    constructor(parcel: Parcel) : this(
        com.melmenix.lre.network.model.response.ResponseMessage.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // No presence flag is written because the property is non-null. The parcel holds exactly
        // what ResponseMessage writes, which is a single string.
        responseMessage.writeToParcel(parcel, 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SubmitDataResponse> {
        override fun createFromParcel(parcel: Parcel): SubmitDataResponse {
            return SubmitDataResponse(parcel)
        }

        override fun newArray(size: Int): Array<SubmitDataResponse?> {
            return arrayOfNulls(size)
        }
    }
}
