/*
 * Wraps a possibly null list of sectors and parcels it as a presence flag, then a count, then each
 * sector written inline by ActivitySector's own writeToParcel. createFromParcel reads those three
 * steps back in the same order.
 */
package com.melmenix.lre.network.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ActivitySectorList(@SerializedName("ActivitySectorList") val activitySectorList: List<ActivitySector>?):Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null list writes only the 0 flag, which createFromParcel turns back into a null list
        // rather than an empty one.
        if (activitySectorList!=null){
            parcel.writeInt(1)
            parcel.writeInt(activitySectorList.size)
            for (s in activitySectorList) {
                s.writeToParcel(parcel, 0)
            }
        }else{
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ActivitySectorList> {
        override fun createFromParcel(parcel: Parcel): ActivitySectorList {
            val hasArray = parcel.readInt()
            return if (hasArray!=0){
                    var count = parcel.readInt()
                    val sectors = ArrayList<ActivitySector>(count)
                    // Counts down from the stored size, and each pass consumes one sector's
                    // fields; a size of 0 adds nothing and leaves an empty list.
                    while (count != 0) {
                        sectors.add(
                            ActivitySector.CREATOR.createFromParcel(parcel)
                        )
                        count--
                    }
                ActivitySectorList(sectors)
            }else{
                ActivitySectorList(null)
            }
        }

        override fun newArray(size: Int): Array<ActivitySectorList?> {
            return arrayOfNulls(size)
        }
    }
}
