/*
 * Holds the four filter strings read from FilterDialog, with the city value stored as localidade.
 */
package com.melmenix.lre.ui.dialogs

data class FilterOperator(
    val nif: String,
    var website: String,
    val phone: String,
    val localidade: String
)
