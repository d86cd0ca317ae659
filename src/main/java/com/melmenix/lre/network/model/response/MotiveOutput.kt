/*
 * Describes one motive with an id, title, priority and a nested list of MotiveValuesOutputList
 * entries, read from JSON. It is parcelled as id, title, priority, count, then each nested entry
 * in turn. MotiveOutputList writes several of these back to back, so the order must match on both
 * sides.
 */
package com.melmenix.lre.network.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MotiveOutput(
    @SerializedName("Id") val id: Int,
    @SerializedName("Title") val title: String,
    @SerializedName("Priority") val priority: String,
    @SerializedName("MotiveValuesOutputList") val motiveValuesOutputList: List<MotiveValuesOutputList>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(title)
        parcel.writeString(priority)
        parcel.writeInt(motiveValuesOutputList.size)
        for (s in motiveValuesOutputList) {
            s.writeToParcel(parcel, 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MotiveOutput> {
        override fun createFromParcel(parcel: Parcel): MotiveOutput {
            val id = parcel.readInt()
            val title = parcel.readString()
            val priority = parcel.readString()

                // The nested entries are read after the scalar fields, matching writeToParcel;
                // e.g. a stored count of 2 calls MotiveValuesOutputList.CREATOR twice before the
                // motive is built.
                var count = parcel.readInt()
                val values = ArrayList<MotiveValuesOutputList>(count)
                while (count != 0) {
                    values.add(
                        MotiveValuesOutputList.CREATOR.createFromParcel(parcel)
                    )
                    count--
                }
                // A null title or priority read from the parcel throws here via !!.
                return MotiveOutput(id, title!!, priority!!, values)

        }

        override fun newArray(size: Int): Array<MotiveOutput?> {
            return arrayOfNulls(size)
        }
    }
}
