/*
 * Asks for a yes or no, with the title, subtitle and confirm action kept as fields that
 * newInstance sets. onStart copies the texts into the layout, makes cancel just close, and makes
 * confirm close and then run the action. Back is ignored, but unlike the loading and error dialogs
 * this one does not switch cancelling off in onCreateView. The window is 1/1.3 of the screen wide
 * and as tall as its content.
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
 * Asks the user to confirm: confirm closes it and runs the caller's action, cancel only closes it.
 */
class MultiSelectionDialog : DialogFragment() {

    companion object {
        var TAG = "MultiSelectionDialog"
        fun newInstance(
            doOnConfirm: () -> Unit,
            subtitleForDialog: String,
            titleForDialog: String
        ): MultiSelectionDialog {
            // The three values live on the instance and are read only in onStart, once the view
            // exists.
            val dialog = MultiSelectionDialog()
            dialog.onConfirm = doOnConfirm
            dialog.subtitleText = subtitleForDialog
            dialog.titleText = titleForDialog

            return dialog
        }
    }

    /**
     * Null when the dialog is built without newInstance; confirm then only closes it.
     */
    var onConfirm: (() -> Unit)? = null
    /**
     * An empty string shows a blank subtitle, and the same holds for titleText.
     */
    var subtitleText: String = ""
    var titleText: String = ""

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object : Dialog(activity!!, theme) {
            /**
             * Empty so the back key never closes it; the user must pick one of the two buttons.
             */
            override fun onBackPressed() {
                // do nothing
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setDimAmount(0.5f)
        return inflater.inflate(R.layout.dialog_multi_selection, container, false)
    }

    override fun onStart() {
        super.onStart()
        // Set on every start, so changing titleText or subtitleText takes effect the next time the
        // dialog starts.
        requireView().findViewById<TextView>(R.id.multiSelectionTitle).text = titleText
        requireView().findViewById<TextView>(R.id.multiSelectionSubtitle).text = subtitleText
        requireView().findViewById<TextView>(R.id.multiSelectionCancel).setOnClickListener { dismiss() }
        requireView().findViewById<TextView>(R.id.multiSelectionConfirm).setOnClickListener {
            // dismiss comes first, so the action runs after this dialog has been asked to close.
            dismiss()
            onConfirm?.invoke()
        }

        val displayMetrics = resources.displayMetrics
        // On a 1080-pixel-wide screen, 1080 / 1.3 = 830.77 truncates to 830 pixels, and the height
        // follows the content.
        val width = (displayMetrics.widthPixels / 1.3).toInt()
        dialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
