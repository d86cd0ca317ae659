package com.melmenix.lre.network.model.response

import android.os.Parcel
import android.os.Parcelable

/**
 * RequestMotiveValue is not nullable, so it is always written inline after the other fields
 * without a presence flag.
 */
data class RequestMotive(val Id : Int?, val Name : String?, val HelpText : String?,val MotivePriorityId : Int?,val RequestMotiveValue : RequestMotiveValue) :
    Parcelable {
    // Nullable ints are stored as a presence flag followed by the value
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        com.melmenix.lre.network.model.response.RequestMotiveValue.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The flag 1 or 0 lets a null Id survive the round trip; the constructor reads the flag
        // before deciding whether a value follows.
        if (Id != null) {
            parcel.writeInt(1)
            parcel.writeInt(Id)
        } else {
            parcel.writeInt(0)
        }
        // Name and HelpText sit between the two flagged ints, so reordering these writes would
        // shift every later read.
        parcel.writeString(Name)
        parcel.writeString(HelpText)
        if (MotivePriorityId != null) {
            parcel.writeInt(1)
            parcel.writeInt(MotivePriorityId)
        } else {
            parcel.writeInt(0)
        }
        // Written last because the constructor reads the nested value only after MotivePriorityId.
        RequestMotiveValue.writeToParcel(parcel, 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RequestMotive> {
        override fun createFromParcel(parcel: Parcel): RequestMotive {
            return RequestMotive(parcel)

        }

        override fun newArray(size: Int): Array<RequestMotive?> {
            return arrayOfNulls(size)
        }
    }
}
