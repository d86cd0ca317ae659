/*
 * Shows a filter form with four text fields, fills them from values given to newInstance when the
 * dialog is first created, and reads them back into a FilterOperator when the filter button is
 * tapped. That FilterOperator goes to onConfirmation, and then the dialog dismisses itself.
 * Callbacks and prefill values travel only through mutable fields that newInstance sets, so a bare
 * constructor leaves both callbacks null and every field empty. The onDismiss override runs after
 * each dismissal, including the one that follows confirmation, so a host gets onConfirmation first
 * and then onDismiss. The button listener and window size are applied in onStart, after the view
 * exists.
 */
package com.melmenix.lre.ui.dialogs

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.melmenix.lre.R

/**
 * Callbacks and prefill values live only in fields set by newInstance. A dialog recreated by the
 * system after process death or rotation keeps its fields' text through their saved state, and its
 * host sets onConfirmation again.
 */
class FilterDialog : DialogFragment() {
    companion object {
        var TAG = "FilterDialog"
        /**
         * Each prefill value defaults to empty, which leaves that field blank, but both callbacks
         * have no default and must be passed.
         */
        fun newInstance(
            nif: String = "", phone: String = "", city: String = "", website: String = "",
            onTapped: (FilterOperator) -> Unit,
            onDialogDismissed: () -> Unit
        ): FilterDialog {
            val dialog = FilterDialog()
            dialog.onConfirmation = onTapped
            dialog.onDismiss = onDialogDismissed
            dialog.nifFilterToPass = nif
            dialog.phoneFilterToPass = phone
            dialog.cityFilterToPass = city
            dialog.websiteFilterToPass = website

            return dialog
        }
    }

    var onConfirmation: ((filterOperator: FilterOperator) -> Unit)? = null
    var onDismiss: (() -> Unit)? = null
    var nifFilterToPass: String = ""
    var cityFilterToPass: String = ""
    var phoneFilterToPass = ""
    var websiteFilterToPass = ""


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The empty onBackPressed swallows the back key, so pressing back leaves the dialog open.
        return object : Dialog(activity!!, theme) {
            override fun onBackPressed() {
                // do nothing
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The transparent window background lets the layout's own shape show, and a dim amount of
        // 0.5 half-darkens the screen behind it.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setDimAmount(0.5f)
        return inflater.inflate(R.layout.dialog_filter, container, false)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // This runs after the base class has handled the dismissal, whether the dismissal came
        // from the filter button or from elsewhere.
        onDismiss?.invoke()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fields are filled with the values passed in only when the dialog is first created, so
        // returning to the screen or recreating it keeps unsaved edits.
        if (savedInstanceState == null) {
            requireView().findViewById<EditText>(R.id.nifFilter).setText(nifFilterToPass)
            requireView().findViewById<EditText>(R.id.localidadeFilter).setText(cityFilterToPass)
            requireView().findViewById<EditText>(R.id.websiteFilter).setText(websiteFilterToPass)
            requireView().findViewById<EditText>(R.id.phoneFilter).setText(phoneFilterToPass)
        }
    }

    override fun onStart() {
        super.onStart()

        requireView().findViewById<TextView>(R.id.filterButton)
            .setOnClickListener {
                // The values are read at click time, so any edits made since prefill are included.
                val city = requireView().findViewById<EditText>(R.id.localidadeFilter).text.toString()
                val nif = requireView().findViewById<EditText>(R.id.nifFilter).text.toString()
                val website = requireView().findViewById<EditText>(R.id.websiteFilter).text.toString()
                val phone = requireView().findViewById<EditText>(R.id.phoneFilter).text.toString()
                // The constructor order is nif, website, phone, city, which differs from the order
                // the fields are read in, and city is stored as localidade.
                onConfirmation?.invoke(FilterOperator(nif, website, phone, city))
                dismiss()
            }

        val displayMetrics = resources.displayMetrics
        // Width is the screen width divided by 1.3 and truncated, and height is half the screen
        // plus 50 pixels. On a 1080 by 1920 screen that gives 830 by 1010.
        val width = (displayMetrics.widthPixels / 1.3).toInt()
        val height = displayMetrics.heightPixels
        dialog?.window?.setLayout(width, (height / 2) + 50)
    }
}
