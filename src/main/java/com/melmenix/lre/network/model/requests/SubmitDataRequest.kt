/*
 * SubmitDataRequest holds one request's fields, mapped to JSON keys through Gson annotations and
 * passed between Android components as a Parcelable. writeToParcel writes the fields in a fixed
 * order, and Creator.createFromParcel reads them back in that same order, so any field added,
 * removed or reordered must change both methods together. Each nullable non-string field is
 * preceded by an int presence flag, 1 or 0. Strings go through writeString and readString
 * directly, since Parcel carries null strings itself. Nested OperatorAddress and Attachment values
 * are written inline by their own writeToParcel and rebuilt through their CREATOR.
 */
package com.melmenix.lre.network.model.requests

import android.os.Parcel
import android.os.Parcelable
import com.melmenix.lre.network.model.response.OperatorAddress
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SubmitDataRequest (
    @SerializedName("Id") val id: Int? = null,
    @SerializedName("RequestTypeId") val requestTypeId: Int? = null,
    @SerializedName("ActivitySectorId") val activitySectorId: Int? = 0,
    @SerializedName("EconomicOperatorId") val economicOperatorId: Int? = null,
    @SerializedName("StoreId") val storeId: Int? = 0,
    @SerializedName("ServiceAddress") val serviceAddress: OperatorAddress? = null,
    @SerializedName("Description") val description: String? = null,
    @SerializedName("ShareConsumerInfo") val shareConsumerInfo: Boolean? = null,
    @SerializedName("RequestMotiveValuePrimary") val requestMotiveValuePrimary: Int? = null,
    @SerializedName("RequestMotiveValueSecondary") val requestMotiveValueSecondary: Int? = null,
    @SerializedName("RequestMotiveValueTerciary") val requestMotiveValueTerciary: Int? = null,
    @SerializedName("AttachmentList") var attachmentList: List<Attachment>? = null,
    @SerializedName("AditionalInfo") val aditionalInfo: String? = null,
    @SerializedName("AssociatedRequestNumber") val associatedRequestNumber: String? = null,
    val isDraft: Boolean = true,
    @Expose(deserialize = false) val motive1Title: String? = "",
    @Expose(deserialize = false) val motive2Title: String? = "",
    @Expose(deserialize = false) val motive3Title: String? = "",
    @Expose(deserialize = false) val motive1Name: String? = "",
    @Expose(deserialize = false) val motive2Name: String? = "",
    @Expose(deserialize = false) val motive3Name: String? = "",
    @Expose(deserialize = false) val activitySectorName: String? = "",
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubmitDataRequest> = Creator()
    }

    // For a nullable Int the output is a flag, then the value only if present. For example, id = 5
    // writes 1 then 5, and id = null writes just 0.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id != null) {
            parcel.writeInt(1)
            parcel.writeInt(id)
        } else {
            parcel.writeInt(0)
        }
        if (requestTypeId != null) {
            parcel.writeInt(1)
            parcel.writeInt(requestTypeId)
        } else {
            parcel.writeInt(0)
        }
        if (activitySectorId != null) {
            parcel.writeInt(1)
            parcel.writeInt(activitySectorId)
        } else {
            parcel.writeInt(0)
        }
        if (economicOperatorId != null) {
            parcel.writeInt(1)
            parcel.writeInt(economicOperatorId)
        } else {
            parcel.writeInt(0)
        }
        if (storeId != null) {
            parcel.writeInt(1)
            parcel.writeInt(storeId)
        } else {
            parcel.writeInt(0)
        }
        if (serviceAddress != null) {
            parcel.writeInt(1)
            // The address is written inline with no class name, so the reader must call
            // OperatorAddress.CREATOR itself rather than use a generic readParcelable.
            serviceAddress.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(description)
        if (shareConsumerInfo != null) {
            parcel.writeInt(1)
            // This keeps three states in the parcel. null writes [0], true writes [1, 1] and false
            // writes [1, 0].
            parcel.writeInt(if (shareConsumerInfo) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        if (requestMotiveValuePrimary != null) {
            parcel.writeInt(1)
            parcel.writeInt(requestMotiveValuePrimary)
        } else {
            parcel.writeInt(0)
        }
        if (requestMotiveValueSecondary != null) {
            parcel.writeInt(1)
            parcel.writeInt(requestMotiveValueSecondary)
        } else {
            parcel.writeInt(0)
        }
        if (requestMotiveValueTerciary != null) {
            parcel.writeInt(1)
            parcel.writeInt(requestMotiveValueTerciary)
        } else {
            parcel.writeInt(0)
        }
        if (attachmentList != null) {
            parcel.writeInt(1)
            // attachmentList is a var, so Kotlin cannot smart-cast it and the !! operators are
            // needed. The size is written before the elements so the reader knows how many to
            // read. Two attachments write 1, 2 and then two element blocks. An empty list writes
            // 1, 0 and comes back as an empty list, not null.
            parcel.writeInt(attachmentList!!.size)
            for (i in attachmentList!!.indices) {
                attachmentList!![i].writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(aditionalInfo)
        parcel.writeString(associatedRequestNumber)
        // isDraft is non-null, so it is written as 1 or 0 with no presence flag before it.
        parcel.writeInt(if (isDraft) 1 else 0)

        // These seven strings come last and must stay in this order to line up with the reads at
        // the end of createFromParcel.
        parcel.writeString(motive1Title)
        parcel.writeString(motive2Title)
        parcel.writeString(motive3Title)
        parcel.writeString(motive1Name)
        parcel.writeString(motive2Name)
        parcel.writeString(motive3Name)
        parcel.writeString(activitySectorName)
    }

    // The parcel holds no file descriptors, so no special content flags are reported.
    override fun describeContents(): Int {
        return 0
    }

    // Creator undoes writeToParcel step by step. Each flag is read before the value it guards, so
    // a mismatch with the writer shifts every later read.
    class Creator : Parcelable.Creator<SubmitDataRequest> {
        override fun createFromParcel(parcel: Parcel): SubmitDataRequest {
            // `flag` holds each presence flag in turn. Any non-zero value counts as present, which
            // matches the 1 written by writeToParcel.
            var flag = parcel.readInt()
            val id: Int? = if (flag != 0) {
                parcel.readInt()
            } else {
                null
            }
            flag = parcel.readInt()
            val requestTypeId: Int? = if (flag != 0) {
                parcel.readInt()
            } else {
                null
            }

            flag = parcel.readInt()
            val activitySectorId: Int? = if (flag != 0) {
                parcel.readInt()
            } else {
                null
            }
            flag = parcel.readInt()
            val economicOperatorId: Int? = if (flag != 0) {
                parcel.readInt()
            } else {
                null
            }
            flag = parcel.readInt()
            val storeId: Int? = if (flag != 0) {
                parcel.readInt()
            } else {
                null
            }
            flag = parcel.readInt()
            val serviceAddress: OperatorAddress? = if (flag != 0) {
                // This matches the inline write of serviceAddress, which is read straight from the
                // current parcel position.
                OperatorAddress.CREATOR.createFromParcel(parcel)
            } else {
                null
            }
            val description = parcel.readString()
            flag = parcel.readInt()
            val shareConsumerInfo: Boolean? = if (flag != 0) {
                // The inner int is the Boolean itself. Any non-zero value reads as true.
                parcel.readInt() != 0
            } else {
                null
            }
            flag = parcel.readInt()
            val requestMotiveValuePrimary: Int? = if (flag != 0) {
                parcel.readInt()
            } else {
                null
            }
            flag = parcel.readInt()
            val requestMotiveValueSecondary: Int? = if (flag != 0) {
                parcel.readInt()
            } else {
                null
            }
            flag = parcel.readInt()
            val requestMotiveValueTerciary: Int? = if (flag != 0) {
                parcel.readInt()
            } else {
                null
            }
            flag = parcel.readInt()
            val attachmentList: ArrayList<Attachment>? = if (flag != 0) {
                val size = parcel.readInt()
                // The list is built as an ArrayList sized to the written count. Each element is
                // read in sequence through Attachment.CREATOR.
                val list = ArrayList<Attachment>(size)
                for (index in 0 until size) {
                    list.add(Attachment.CREATOR.createFromParcel(parcel))
                }
                list
            } else {
                null
            }
            val aditionalInfo = parcel.readString()
            val associatedRequestNumber = parcel.readString()
            // Like the writer, isDraft has no presence flag. A missing value cannot be represented
            // here.
            val isDraft = parcel.readInt() != 0

            val motive1Title = parcel.readString()
            val motive2Title = parcel.readString()
            val motive3Title = parcel.readString()
            val motive1Name = parcel.readString()
            val motive2Name = parcel.readString()
            val motive3Name = parcel.readString()
            val activitySectorName = parcel.readString()
            // The arguments are positional and follow the constructor's parameter order.
            // Reordering the constructor parameters without updating this call would silently put
            // values in the wrong fields wherever the types match.
            return SubmitDataRequest(
                id,
                requestTypeId,
                activitySectorId,
                economicOperatorId,
                storeId,
                serviceAddress,
                description,
                shareConsumerInfo,
                requestMotiveValuePrimary,
                requestMotiveValueSecondary,
                requestMotiveValueTerciary,
                attachmentList,
                aditionalInfo,
                associatedRequestNumber,
                isDraft,
                motive1Title,
                motive2Title,
                motive3Title,
                motive1Name,
                motive2Name,
                motive3Name,
                activitySectorName
            )
        }

        /**
         * Returns an array of nulls of the requested size, as Parcelable.Creator requires for
         * arrays of this type.
         */
        override fun newArray(size: Int): Array<SubmitDataRequest?> {
            return arrayOfNulls(size)
        }
    }
}
