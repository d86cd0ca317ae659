/*
 * Holds the token, refresh token and token expiration string from a login response, and parcels
 * them as three strings in that order, so createFromParcel reads them back by position.
 */
package com.melmenix.lre.network.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * TokenExpirationDate has no SerializedName, so Gson maps it by its own property name; all three
 * fields are var and can be replaced after parsing.
 */
data class LoginResponse(
    @SerializedName("Token") var token: String,
    @SerializedName("RefreshToken") var refreshToken: String,
    var TokenExpirationDate: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(token)
        parcel.writeString(refreshToken)
        parcel.writeString(TokenExpirationDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LoginResponse> {
        override fun createFromParcel(parcel: Parcel): LoginResponse {
            return LoginResponse(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<LoginResponse?> {
            return arrayOfNulls(size)
        }
    }
}
