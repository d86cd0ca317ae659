/*
 * The profile sent by saveProfile; with no SerializedName, Gson uses each property name, such as
 * VATNumber, as the JSON key, so renaming a property changes the request body.
 */
package com.melmenix.lre.network.model.requests

data class SaveProfileRequest(
    val firstName: String,
    val lastName: String,
    val VATNumber: String,
    val documentTypeAbbreviation: String,
    val documentNumber: String,
    val addressStreet: String,
    val addressDoor: String,
    val addressFloor: String,
    val addressPostalCode: String,
    val addressCity: String,
    val addressCountryAbbreviation: String,
    val nationalityAbbreviation: String,
    val email: String,
    val mobilePhone: String
)
