package com.melmenix.lre.network.model

import android.os.Parcel
import android.os.Parcelable

data class User(
    var FirstName: String = "",
    var LastName: String = "",
    var VATNumber: String = "",
    var DocumentNumber: String = "",
    var AddressDoor: String = "",
    var AddressPostalCode: String = "",
    var AddressCity: String = "",
    var AddressStreet: String = "",
    var Email: String = "",
    var MobilePhone: String = "",
    var Telephone: String = "",
    var DocumentTypeName: String = "",
    var DocumentTypeAbbreviation: String = "",
    var NationalityName: String = "",
    var NationalityAbbreviation: String = "",
    var CountryAddressName: String = "",
    var CountryAddressAbbreviation: String = "",
    var IsGovAssociated: Boolean
) : Parcelable {
    override fun describeContents() = 0
    /**
     * Fields are written in constructor order, and createFromParcel reads them back by position,
     * so adding, removing or reordering a property means changing both lists the same way.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(FirstName)
        writeString(LastName)
        writeString(VATNumber)
        writeString(DocumentNumber)
        writeString(AddressDoor)
        writeString(AddressPostalCode)
        writeString(AddressCity)
        writeString(AddressStreet)
        writeString(Email)
        writeString(MobilePhone)
        writeString(Telephone)
        writeString(DocumentTypeName)
        writeString(DocumentTypeAbbreviation)
        writeString(NationalityName)
        writeString(NationalityAbbreviation)
        writeString(CountryAddressName)
        writeString(CountryAddressAbbreviation)
        // The flag is stored as an int, 1 for true and 0 for false.
        writeInt(if (IsGovAssociated) 1 else 0)
    }

    /**
     * Android finds the creator through a field named CREATOR, so this companion object's name
     * must stay as it is.
     */
    companion object CREATOR : Parcelable.Creator<User> {
        override fun createFromParcel(`in`: Parcel): User = User(
            `in`.readString(),
            `in`.readString(),
            `in`.readString(),
            `in`.readString(),
            `in`.readString(),
            `in`.readString(),
            `in`.readString(),
            `in`.readString(),
            `in`.readString(),
            `in`.readString(),
            `in`.readString(),
            `in`.readString(),
            `in`.readString(),
            `in`.readString(),
            `in`.readString(),
            `in`.readString(),
            `in`.readString(),
            `in`.readInt() != 0
        )

        override fun newArray(size: Int): Array<User?> = arrayOfNulls(size)
    }
}
