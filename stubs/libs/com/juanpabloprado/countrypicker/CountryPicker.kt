// A small stand-in for the CountryPicker library (com.juanpabloprado.countrypicker), written from
// the app's calls: a dialog listing the ISO countries by their display names, which reports the
// tapped one to its listener.
package com.juanpabloprado.countrypicker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.fragment.app.DialogFragment
import java.util.Locale

class CountryPicker : DialogFragment() {

    companion object {
        fun getInstance(title: String, listener: CountryPickerListener): CountryPicker {
            val picker = CountryPicker()
            picker.title = title
            picker.listener = listener
            return picker
        }
    }

    var title: String = ""
    var listener: CountryPickerListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialog?.setTitle(title)
        val countries = Locale.getISOCountries()
            .map { code -> Pair(Locale("", code).displayCountry, code) }
            .sortedBy { it.first }
        return ListView(requireContext()).apply {
            adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, countries.map { it.first })
            setOnItemClickListener { _, _, position, _ ->
                listener?.onSelectCountry(countries[position].first, countries[position].second)
            }
        }
    }
}
