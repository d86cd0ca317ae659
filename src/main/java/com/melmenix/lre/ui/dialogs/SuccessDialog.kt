/*
 * Shows a success message with a single button that closes it. newInstance stores the message and
 * a close callback on the instance and sets isCancelable, false unless the caller asks otherwise.
 * Closing by any path ends in onDismiss, which runs the callback after the framework's own
 * handling. The window is 1/1.3 of the screen wide and as tall as its content.
 */
package com.melmenix.lre.ui.dialogs

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.melmenix.lre.R

class SuccessDialog : DialogFragment() {

    companion object {
        var TAG = "SuccessDialog"
        fun newInstance(
            doOnDismiss: (() -> Unit)?,
            titleForDialog: String,
            cancelable: Boolean = false
        ): SuccessDialog {
            val dialog = SuccessDialog()
            dialog.onDismissed = doOnDismiss
            dialog.titleText = titleForDialog
            // Set before the dialog is shown; false means back and outside touches do not close
            // it, so only the button does.
            dialog.isCancelable = cancelable

            return dialog
        }
    }

    /**
     * When null, closing runs nothing beyond the dismissal.
     */
    var onDismissed: (() -> Unit)? = null
    var titleText: String = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setDimAmount(0.5f)
        return inflater.inflate(R.layout.dialog_success, container, false)
    }

    /**
     * Runs on every close, so the caller's callback follows the OK button as well as back or an
     * outside touch, which close it only when it was made cancelable.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after super, so the dismissal is already under way when the callback starts.
        onDismissed?.invoke()
    }

    override fun onStart() {
        super.onStart()
        requireView().findViewById<TextView>(R.id.dialogSuccessText).text = titleText
        // The button only dismisses; the follow-up work belongs to onDismissed.
        requireView().findViewById<TextView>(R.id.dialogSuccessButton).setOnClickListener { dismiss() }

        val displayMetrics = resources.displayMetrics
        val width = (displayMetrics.widthPixels / 1.3).toInt()
        // On a 1080-pixel-wide screen the window is 830 pixels wide, with its height following the
        // text.
        dialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
