/*
 * Shows a modal success message whose only way out is its button. newInstance stores the callback
 * and text in this fragment's properties. onCreateDialog and onCreateView block back, outside
 * touches and cancelling. onStart then puts the text and the button listener on the inflated view
 * and sizes the window.
 */
package com.melmenix.lre.ui.dialogs

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.melmenix.lre.R

/**
 * A success message whose OK button closes it and then runs the caller's action.
 */
class SuccessDialogOk : DialogFragment() {

    companion object {
        var TAG = "SuccessDialogOk"
        /**
         * The callback and text are kept in plain properties, not in the fragment's arguments
         * bundle.
         */
        fun newInstance(
            onTapped: (() -> Unit)?,
            body: String
        ): SuccessDialogOk {
            val dialog = SuccessDialogOk()
            dialog.onOk = onTapped
            dialog.bodyText = body

            return dialog
        }
    }

    var onOk: (() -> Unit)? = null
    var bodyText: String = ""

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object : Dialog(activity!!, theme) {
            /**
             * With back ignored and cancelling turned off in onCreateView, the button is the only
             * thing that closes the dialog.
             */
            override fun onBackPressed() {
                // do nothing
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setDimAmount(0.5f)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)
        return inflater.inflate(R.layout.dialog_success, container, false)
    }

    override fun onStart() {
        super.onStart()
        // The view from onCreateView exists by onStart, so requireView finds the text and button
        // there.
        requireView().findViewById<TextView>(R.id.dialogSuccessText).text = bodyText
        requireView().findViewById<TextView>(R.id.dialogSuccessButton).setOnClickListener {
            // The dialog is dismissed before the callback runs, so any screen the callback opens
            // appears as this one closes.
            dismiss()
            onOk?.invoke()
        }

        val displayMetrics = resources.displayMetrics
        // The width is the screen width divided by 1.3 and truncated. On a 1080-pixel-wide screen,
        // 1080 / 1.3 = 830.7, so the dialog is 830 pixels wide. The height follows the content.
        val width = (displayMetrics.widthPixels / 1.3).toInt()
        dialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
