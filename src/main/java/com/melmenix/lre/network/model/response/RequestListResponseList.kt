/*
 * Holds a list of request records that Gson reads from the RequestListByUserOutputList key, and
 * makes it Parcelable. The parcel constructor and writeToParcel must keep the same order, because
 * the reader uses the leading count to decide how many records to rebuild.
 */
package com.melmenix.lre.network.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RequestListResponseList(@SerializedName("RequestListByUserOutputList") val requestListByUserOutputList : List<RequestListResponse>) :
    Parcelable {
    // Element count first, then each element written in place
    constructor(parcel: Parcel) : this(
        List(parcel.readInt()) { RequestListResponse.CREATOR.createFromParcel(parcel) }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count is written before the elements so the reader knows how many records follow. An
        // empty list writes only 0.
        parcel.writeInt(requestListByUserOutputList.size)
        for (response in requestListByUserOutputList) {
            response.writeToParcel(parcel, 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RequestListResponseList> {
        override fun createFromParcel(parcel: Parcel): RequestListResponseList {
            return RequestListResponseList(parcel)
        }

        override fun newArray(size: Int): Array<RequestListResponseList?> {
            return arrayOfNulls(size)
        }
    }
}
