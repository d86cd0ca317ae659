/*
 * The e-mail and password sent to open an account.
 */
package com.melmenix.lre.network.model.requests

data class CreateAccountRequest(
    val email: String,
    val password: String
)
