/*
 * Credentials Gson sends under the keys email and password.
 */
package com.melmenix.lre.network.model.requests

data class LoginRequest(
    val email: String,
    val password: String
)
