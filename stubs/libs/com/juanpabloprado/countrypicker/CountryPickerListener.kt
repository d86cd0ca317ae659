// A small stand-in for the CountryPicker library (com.juanpabloprado.countrypicker), written from
// the app's calls.
package com.juanpabloprado.countrypicker

fun interface CountryPickerListener {
    fun onSelectCountry(name: String, code: String)
}
