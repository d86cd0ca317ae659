/*
 * Builds alert dialogs in two ways. showAlertDialog uses the AppCompat builder with a framework
 * theme, offers one button and shows at once. generateCustomDialog uses the framework builder and
 * returns an unshown dialog that the caller must show. Its confirm, cancel and back-press outcomes
 * all go to an optional OptionListener.
 */
package com.melmenix.lre.utils

import android.content.Context

import androidx.appcompat.app.AlertDialog

import javax.inject.Inject

class DialogManager @Inject constructor() {

    /**
     * onCancel covers both the negative button and a cancel by back press or outside touch.
     */
    interface OptionListener {
        fun onConfirm()
        fun onCancel()
    }

    fun showAlertDialog(
        context: Context,
        title: String,
        message: String,
        positiveText: String,
        positiveAction: () -> (Unit)
    ) {

        AlertDialog.Builder(context, android.R.style.Theme_Material_Light_Dialog_Alert)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveText) { _, _ -> positiveAction.invoke() }
                .show()
    }

    fun generateCustomDialog(context: Context, title: String?, message: String?, positive: String?, negative: String?,
                             option: Boolean, optionListener: OptionListener?): android.app.AlertDialog {
        val builder = android.app.AlertDialog.Builder(context)
        builder.setMessage(message)
        builder.setTitle(title)
                .setPositiveButton(positive) { dialog, _ ->
                    optionListener?.onConfirm()
                    dialog.dismiss()
                }
        // Without option the dialog has only the positive button.
        if (option) {
            builder.setNegativeButton(negative) { dialog, _ ->
                optionListener?.onCancel()
                dialog.dismiss()
            }
        }

        // Cancelling through back press or an outside touch also reports onCancel.
        builder.setOnCancelListener {
            optionListener?.onCancel()
        }
        return builder.create()
    }
}
