/*
 * Shows an error dialog that cannot be cancelled, with an optional body text and a close icon.
 * newInstance stores the close callback and body text in fields, and onCreateView turns off back,
 * outside-touch and cancel. onStart then fills in the body, wires up the close icon and sizes the
 * window. When a close callback is given, tapping the icon calls it and does not dismiss the
 * dialog itself.
 */
package com.melmenix.lre.ui.dialogs

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.melmenix.lre.R

class GenericErrorDialog : DialogFragment() {

    companion object {
        var TAG = "GenericErrorDialog"
        fun newInstance(
            onTapped: (() -> Unit)?,
            body : String  = ""
        ): GenericErrorDialog {
            val dialog = GenericErrorDialog()
            // A null onTapped makes the close icon dismiss the dialog directly.
            dialog.onClosed = onTapped
            dialog.bodyText = body

            return dialog
        }
    }

    var onClosed: (() -> Unit)? = null
    var bodyText : String = ""


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        return object : Dialog(activity!!, theme) {
            /**
             * Together with setCancelable(false) in onCreateView, this keeps back presses from
             * closing the dialog.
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
        return inflater.inflate(R.layout.generic_dialog_error, container, false)
    }

    override fun onStart() {
        super.onStart()
        requireView().findViewById<ImageView>(R.id.ic_close)
            .setOnClickListener {
                // The run branch executes only when onClosed is null, because invoking a
                // Unit-returning callback yields Unit, not null. With a callback set, closing the
                // dialog is left to that callback.
                onClosed?.invoke()
                    ?: run { dismiss() }
            }

        // An empty body keeps whatever text the layout already defines.
        if (bodyText.isNotEmpty()){
            requireView().findViewById<TextView>(R.id.dialogErrorBody).text = bodyText
        }

        val displayMetrics = resources.displayMetrics
        val width = (displayMetrics.widthPixels / 1.3).toInt()
        val height = displayMetrics.heightPixels
        // Width is the screen width over 1.3 and height is half the screen, so on 1080 by 1920 the
        // window is 830 by 960.
        dialog?.window?.setLayout(width, height / 2)
    }
}
