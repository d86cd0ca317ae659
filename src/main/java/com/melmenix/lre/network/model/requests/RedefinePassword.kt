/*
 * Current and new password sent to change the password.
 */
package com.melmenix.lre.network.model.requests

data class RedefinePassword(
    val oldPassword: String,
    val newPassword: String
)
