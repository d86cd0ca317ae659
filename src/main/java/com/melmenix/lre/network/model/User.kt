/*
 * User holds one person's name, identity document, nationality, contact and address fields, plus a
 * government-association flag, and Gson maps them from JSON keys. It implements Parcelable so it
 * can be written to and rebuilt from an Android Parcel. writeToParcel writes the fields in
 * constructor order, and CREATOR.createFromParcel reads them back positionally in that same order.
 */
package com.melmenix.lre.network.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * VATNumber, Email and Telephone have no SerializedName, so Gson matches them by property name.
 * isGovAssociated has no default, so a caller who leaves out earlier fields must pass it by name.
 */
data class User(
    @SerializedName("FirstName") var firstName: String = "",
    @SerializedName("LastName") var lastName: String = "",
    var VATNumber: String = "",
    @SerializedName("DocumentNumber") var documentNumber: String = "",
    @SerializedName("AddressDoor") var addressDoor: String = "",
    @SerializedName("AddressPostalCode") var addressPostalCode: String = "",
    @SerializedName("AddressCity") var addressCity: String = "",
    @SerializedName("AddressStreet") var addressStreet: String = "",
    var Email: String = "",
    @SerializedName("MobilePhone") var mobilePhone: String = "",
    var Telephone: String = "",
    @SerializedName("DocumentTypeName") var documentTypeName: String = "",
    @SerializedName("DocumentTypeAbbreviation") var documentTypeAbbreviation: String = "",
    @SerializedName("NationalityName") var nationalityName: String = "",
    @SerializedName("NationalityAbbreviation") var nationalityAbbreviation: String = "",
    @SerializedName("CountryAddressName") var countryAddressName: String = "",
    @SerializedName("CountryAddressAbbreviation") var countryAddressAbbreviation: String = "",
    @SerializedName("IsGovAssociated") var isGovAssociated: Boolean,
    @SerializedName("AddressFloor") var addressFloor: String = ""
) : Parcelable {
    /**
     * Returning 0 declares that the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents() = 0
    /**
     * Each write must line up with a read in createFromParcel, so adding or moving a field means
     * changing both places in the same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(firstName)
        writeString(lastName)
        writeString(VATNumber)
        writeString(documentNumber)
        writeString(addressDoor)
        writeString(addressPostalCode)
        writeString(addressCity)
        writeString(addressStreet)
        writeString(Email)
        writeString(mobilePhone)
        writeString(Telephone)
        writeString(documentTypeName)
        writeString(documentTypeAbbreviation)
        writeString(nationalityName)
        writeString(nationalityAbbreviation)
        writeString(countryAddressName)
        writeString(countryAddressAbbreviation)
        // The flag is stored as an Int, so true is written as 1 and read back as true by readInt()
        // != 0.
        writeInt(if (isGovAssociated) 1 else 0)
        writeString(addressFloor)
    }

    /**
     * The companion is named CREATOR because Parcelable looks up a static field with that name to
     * rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<User> {
        /**
         * readString may return null, so each read falls back to an empty string to keep the
         * properties non-null.
         */
        override fun createFromParcel(`in`: Parcel): User = User(
            `in`.readString() ?: "",
            `in`.readString() ?: "",
            `in`.readString() ?: "",
            `in`.readString() ?: "",
            `in`.readString() ?: "",
            `in`.readString() ?: "",
            `in`.readString() ?: "",
            `in`.readString() ?: "",
            `in`.readString() ?: "",
            `in`.readString() ?: "",
            `in`.readString() ?: "",
            `in`.readString() ?: "",
            `in`.readString() ?: "",
            `in`.readString() ?: "",
            `in`.readString() ?: "",
            `in`.readString() ?: "",
            `in`.readString() ?: "",
            `in`.readInt() != 0,
            `in`.readString() ?: ""
        )

        /**
         * The Parcel fills this array of nulls with the given size when it unpacks User arrays.
         */
        override fun newArray(size: Int): Array<User?> = arrayOfNulls(size)
    }
}
