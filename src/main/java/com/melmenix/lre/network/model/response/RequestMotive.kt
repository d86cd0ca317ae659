/*
 * Holds one request motive that Gson reads from the Id, Name, HelpText, MotivePriorityId and
 * RequestMotiveValue keys, and flattens it into a Parcel. The order in writeToParcel must match
 * the parcel constructor exactly, because values are read back by position, not by name.
 */
package com.melmenix.lre.network.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RequestMotive(@SerializedName("Id") val id : Int?, @SerializedName("Name") val name : String?, @SerializedName("HelpText") val helpText : String?,@SerializedName("MotivePriorityId") val motivePriorityId : Int?,@SerializedName("RequestMotiveValue") val requestMotiveValue : RequestMotiveValue) :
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
        // For id 12 this writes 1 then 12. For a null id it writes only 0, so the constructor
        // reads the second int only when the flag is nonzero.
        if (id != null) {
            parcel.writeInt(1)
            parcel.writeInt(id)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(name)
        parcel.writeString(helpText)
        if (motivePriorityId != null) {
            parcel.writeInt(1)
            parcel.writeInt(motivePriorityId)
        } else {
            parcel.writeInt(0)
        }
        // The nested value comes last and has no flag, because the property is non-null and the
        // constructor always rebuilds it from the remaining data.
        requestMotiveValue.writeToParcel(parcel, 0)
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
