package com.melmenix.lre.network.model.response

import android.os.Parcel
import android.os.Parcelable
import com.melmenix.lre.network.model.requests.Attachment

/**
 * Parcelable form of a request loaded from its details; every field may be null, so each
 * non-String value carries a presence marker.
 */
data class RequestListResponseFromDetails(
    val Id: Int?,
    val RequestNumber: String?,
    val RequestTypeId: Int?,
    val RequestTypeLabel: String?,
    val RequestStatusId: Int?,
    val RequestDate: String?,
    val RequestDescription: String?,
    val AditionalInformationValue: String?,
    val EconomicOperator: Operator?,
    val ServiceAddress: OperatorAddress?,
    val Store: Store?,
    val RequestMotiveList: List<RequestMotive>?,
    val ActivitySector: ActivitySector?,
    val RequestAttachment: List<Attachment>?
) : Parcelable {

    /**
     * Reads one marker int, then the value only when the marker is non-zero; the marker order must
     * match writeToParcel exactly or every later field shifts.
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
        if(parcel.readInt() != 0) ActivitySector(parcel) else null,
        if(parcel.readInt() != 0) ArrayList<Attachment>().apply { repeat(parcel.readInt()) { add(Attachment.createFromParcel(parcel)) } } else null
    ) {
    }

    // Each nullable value is preceded by a 1/0 presence marker.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Strings need no marker because writeString and readString carry null themselves; ints
        // and nested objects need one.
        if (Id != null) {
            parcel.writeInt(1)
            parcel.writeInt(Id)
        } else parcel.writeInt(0)
        parcel.writeString(RequestNumber)
        if (RequestTypeId != null) {
            parcel.writeInt(1)
            parcel.writeInt(RequestTypeId)
        } else parcel.writeInt(0)
        parcel.writeString(RequestTypeLabel)
        if(RequestStatusId != null) {
            parcel.writeInt(1)
            parcel.writeInt(RequestStatusId)
        } else parcel.writeInt(0)
        parcel.writeString(RequestDate)
        parcel.writeString(RequestDescription)
        parcel.writeString(AditionalInformationValue)
        if (EconomicOperator != null) {
            parcel.writeInt(1)
            EconomicOperator.writeToParcel(parcel, 0)
        } else parcel.writeInt(0)
        if(ServiceAddress != null) {
            parcel.writeInt(1)
            ServiceAddress.writeToParcel(parcel, 0)
        } else parcel.writeInt(0)
        if(Store != null) {
            parcel.writeInt(1)
            Store.writeToParcel(parcel, 0)
        } else parcel.writeInt(0)
        // A list writes marker 1, then its size, then each element, so an empty list (1, 0) stays
        // distinct from a null list (0).
        if(RequestMotiveList != null) {
            parcel.writeInt(1)
            parcel.writeInt(RequestMotiveList.size)
            for (motive in RequestMotiveList) {
                motive.writeToParcel(parcel, 0)
            }
        } else parcel.writeInt(0)
        if(ActivitySector != null) {
            parcel.writeInt(1)
            ActivitySector.writeToParcel(parcel, 0)
        } else parcel.writeInt(0)
        // Attachments use the same marker, size and elements layout as the motive list; the reader
        // builds them with Attachment.createFromParcel.
        if(RequestAttachment != null) {
            parcel.writeInt(1)
            parcel.writeInt(RequestAttachment.size)
            for (attachment in RequestAttachment) {
                attachment.writeToParcel(parcel, 0)
            }
        } else parcel.writeInt(0)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RequestListResponseFromDetails> {
        override fun createFromParcel(parcel: Parcel): RequestListResponseFromDetails {
            return RequestListResponseFromDetails(parcel)
        }

        override fun newArray(size: Int): Array<RequestListResponseFromDetails?> {
            return arrayOfNulls(size)
        }
    }

}
