/*
 * Wraps the motives under MotivesOutputList and parcels them as a count followed by each
 * MotiveOutput, so the motives and their nested values are flattened into one Parcel.
 */
package com.melmenix.lre.network.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MotiveOutputList(
    @SerializedName("MotivesOutputList") val motivesOutputList: List<MotiveOutput>
):Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(motivesOutputList.size)
        for (s in motivesOutputList) {
            s.writeToParcel(parcel, 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MotiveOutputList> {
        override fun createFromParcel(parcel: Parcel): MotiveOutputList {

            var count = parcel.readInt()
            val motives = ArrayList<MotiveOutput>(count)
            // Reads exactly count motives in sequence; e.g. a count of 3 calls
            // MotiveOutput.CREATOR three times, each consuming its own nested values, and 0 gives
            // an empty list.
            while (count != 0) {
                motives.add(
                    MotiveOutput.CREATOR.createFromParcel(parcel)
                )
                count--
            }
            return MotiveOutputList(motives)

        }

        override fun newArray(size: Int): Array<MotiveOutputList?> {
            return arrayOfNulls(size)
        }
    }

}
