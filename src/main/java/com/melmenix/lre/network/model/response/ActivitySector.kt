/*
 * Holds one sector entry with an optional id and name, read from JSON by Gson and flattened into
 * an Android Parcel; writeToParcel and createFromParcel must keep the same field order.
 */
package com.melmenix.lre.network.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ActivitySector(
    @SerializedName("Id") val id: Int?,
    @SerializedName("Name") val name: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A presence flag precedes the optional Id
        if (id != null) {
            parcel.writeInt(1)
            parcel.writeInt(id)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ActivitySector> {
        override fun createFromParcel(parcel: Parcel): ActivitySector {
            // The flag is read first: 0 yields a null id and reads no id, any other value reads
            // the next int, e.g. 1, 42 gives id 42.
            return ActivitySector(
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ActivitySector?> {
            return arrayOfNulls(size)
        }
    }
}
