package com.melmenix.lre.network.model.requests

/**
 * The new e-mail; the current password confirms the change.
 */
data class RedefineEmail(
    val email: String,
    val password: String
)
