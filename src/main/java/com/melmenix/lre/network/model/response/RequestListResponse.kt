/*
 * Models one entry of a request list, which Gson fills from JSON and Android passes between
 * components as a Parcelable. writeToParcel and the Parcel constructor are a matched pair: the
 * constructor reads the values back in exactly the order they were written. The nested Operator,
 * OperatorAddress and Store values each write and read their own part of the same parcel in turn.
 * CREATOR is what the framework calls to rebuild instances.
 */
package com.melmenix.lre.network.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Gson maps properties without SerializedName, such as RequestTypeLabel, Address and StoreList, by
 * their own capitalized names.
 */
data class RequestListResponse(
    @SerializedName("Id") val id: Int,
    @SerializedName("RequestNumber") val requestNumber: String,
    @SerializedName("RequestTypeId") val requestTypeId: Int,
    val RequestTypeLabel: String,
    @SerializedName("RequestStatusId") val requestStatusId: Int,
    @SerializedName("RequestDate") val requestDate: String,
    val RequestDescription: String,
    @SerializedName("EconomicOperator") val economicOperator: Operator,
    val Address: OperatorAddress,
    val StoreList: List<Store>
) : Parcelable {

    /**
     * Reads fields in the order writeToParcel writes them; a String that was written as null reads
     * back as an empty String.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        Operator(parcel),
        OperatorAddress(parcel),
        // element count followed by the stores themselves
        ArrayList<Store>().apply { repeat(parcel.readInt()) { add(Store.createFromParcel(parcel)) } }
    ) {

    }

    /**
     * The write order must match the constructor's read order field for field, or every later read
     * gets the wrong data.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(requestNumber)
        parcel.writeInt(requestTypeId)
        parcel.writeString(RequestTypeLabel)
        parcel.writeInt(requestStatusId)
        parcel.writeString(requestDate)
        parcel.writeString(RequestDescription)
        // The nested objects write straight into the same parcel, so their own write and read
        // layouts must also agree.
        economicOperator.writeToParcel(parcel, 0)
        Address.writeToParcel(parcel, 0)
        // The count comes first so the reader knows how many Store records follow; two stores
        // write 2 and then two store records.
        parcel.writeInt(StoreList.size)
        for (store in StoreList) {
            store.writeToParcel(parcel, 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The framework looks up a companion named CREATOR to rebuild instances; newArray only
     * allocates a null-filled array.
     */
    companion object CREATOR : Parcelable.Creator<RequestListResponse> {
        override fun createFromParcel(parcel: Parcel): RequestListResponse {
            return RequestListResponse(parcel)
        }

        override fun newArray(size: Int): Array<RequestListResponse?> {
            return arrayOfNulls(size)
        }
    }

}
