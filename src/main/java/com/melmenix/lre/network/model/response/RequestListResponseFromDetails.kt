/*
 * Holds the full details of one request, with every field nullable, filled by Gson and flattened
 * into a Parcel. A Parcel int or nested object cannot hold null, so each nullable int, object and
 * list is written after an int marker: 1 when present, 0 when null. Strings have no marker because
 * writeString and readString carry null themselves, so nulls survive the round trip. The
 * constructor reads markers and values in the same sequence as writeToParcel; reordering one side
 * without the other shifts every later read.
 */
package com.melmenix.lre.network.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.melmenix.lre.network.model.requests.Attachment

/**
 * RequestNumber, RequestTypeLabel, RequestStatusId and RequestDate have no SerializedName, so Gson
 * matches them by their own names.
 */
data class RequestListResponseFromDetails(
    @SerializedName("Id") val id: Int?,
    val RequestNumber: String?,
    @SerializedName("RequestTypeId") val requestTypeId: Int?,
    val RequestTypeLabel: String?,
    val RequestStatusId: Int?,
    val RequestDate: String?,
    @SerializedName("RequestDescription") val requestDescription: String?,
    @SerializedName("AditionalInformationValue") val aditionalInformationValue: String?,
    @SerializedName("EconomicOperator") val economicOperator: Operator?,
    @SerializedName("ServiceAddress") val serviceAddress: OperatorAddress?,
    @SerializedName("Store") val store: Store?,
    @SerializedName("RequestMotiveList") val requestMotiveList: List<RequestMotive>?,
    @SerializedName("ActivitySector") val activitySector: ActivitySector?,
    @SerializedName("RequestAttachment") val requestAttachment: List<Attachment>?
) : Parcelable {

    /**
     * Kotlin evaluates constructor arguments left to right, so each readInt marker is consumed
     * just before the value it guards. For example, a null id was written as a lone 0, so the
     * reader takes null and its next read is the RequestNumber string. Any nonzero marker counts
     * as present.
     */
    constructor(parcel: Parcel) : this(
        if(parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),
        if(parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),
        if(parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if(parcel.readInt() != 0) Operator(parcel) else null,
        if(parcel.readInt() != 0) OperatorAddress(parcel) else null,
        if(parcel.readInt() != 0) Store(parcel) else null,
        if(parcel.readInt() != 0) ArrayList<RequestMotive>().apply { repeat(parcel.readInt()) { add(RequestMotive.createFromParcel(parcel)) } } else null,
        if(parcel.readInt() != 0) ActivitySector.createFromParcel(parcel) else null,
        if(parcel.readInt() != 0) ArrayList<Attachment>().apply { repeat(parcel.readInt()) { add(Attachment.createFromParcel(parcel)) } } else null
    ) {
    }

    // Each nullable value is preceded by a 1/0 presence marker.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes the marker and then the value; an id of 42 becomes 1, 42, while null becomes just
        // 0.
        if (id != null) {
            parcel.writeInt(1)
            parcel.writeInt(id)
        } else parcel.writeInt(0)
        // No marker is needed here, since the string itself records whether it is null.
        parcel.writeString(RequestNumber)
        if (requestTypeId != null) {
            parcel.writeInt(1)
            parcel.writeInt(requestTypeId)
        } else parcel.writeInt(0)
        parcel.writeString(RequestTypeLabel)
        if(RequestStatusId != null) {
            parcel.writeInt(1)
            parcel.writeInt(RequestStatusId)
        } else parcel.writeInt(0)
        parcel.writeString(RequestDate)
        parcel.writeString(requestDescription)
        parcel.writeString(aditionalInformationValue)
        // The nested object's fields follow directly after the 1 marker, so its own write and read
        // layouts must agree.
        if (economicOperator != null) {
            parcel.writeInt(1)
            economicOperator.writeToParcel(parcel, 0)
        } else parcel.writeInt(0)
        if(serviceAddress != null) {
            parcel.writeInt(1)
            serviceAddress.writeToParcel(parcel, 0)
        } else parcel.writeInt(0)
        if(store != null) {
            parcel.writeInt(1)
            store.writeToParcel(parcel, 0)
        } else parcel.writeInt(0)
        // Lists are written as the marker, the size and then the elements. Two motives become 1,
        // 2, motive, motive. An empty list becomes 1, 0 and reads back as an empty list, not null.
        if(requestMotiveList != null) {
            parcel.writeInt(1)
            parcel.writeInt(requestMotiveList.size)
            for (motive in requestMotiveList) {
                motive.writeToParcel(parcel, 0)
            }
        } else parcel.writeInt(0)
        if(activitySector != null) {
            parcel.writeInt(1)
            activitySector.writeToParcel(parcel, 0)
        } else parcel.writeInt(0)
        // This is the last block in the layout, matching the final constructor argument.
        if(requestAttachment != null) {
            parcel.writeInt(1)
            parcel.writeInt(requestAttachment.size)
            for (attachment in requestAttachment) {
                attachment.writeToParcel(parcel, 0)
            }
        } else parcel.writeInt(0)

    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The framework rebuilds instances through this companion, which must be named CREATOR;
     * newArray only allocates a null-filled array.
     */
    companion object CREATOR : Parcelable.Creator<RequestListResponseFromDetails> {
        override fun createFromParcel(parcel: Parcel): RequestListResponseFromDetails {
            return RequestListResponseFromDetails(parcel)
        }

        override fun newArray(size: Int): Array<RequestListResponseFromDetails?> {
            return arrayOfNulls(size)
        }
    }

}
