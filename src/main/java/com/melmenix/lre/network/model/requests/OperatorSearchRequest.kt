package com.melmenix.lre.network.model.requests

/**
 * The searched name plus the FilterDialog filters; empty strings stand for filters left blank.
 */
data class OperatorSearchRequest(
    val name: String = "",
    val nif: String = "",
    val website: String = "",
    val phone: String = "",
    val city: String = ""
)
