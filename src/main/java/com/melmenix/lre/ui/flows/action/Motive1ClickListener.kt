/*
 * Opens the first motive picker and applies the user's choice. The chosen item is shown in the
 * motive1 field with a red tint and white text, and its id and label are stored as the activity's
 * primary value and name. The id is then passed with selectorId to the activity's
 * getMotiveAfterSelection.
 */
package com.melmenix.lre.ui.flows.action

import android.graphics.Color
import android.graphics.PorterDuff
import android.view.View

import com.melmenix.lre.R
import com.melmenix.lre.ui.dialogs.MotivesDialog
import com.melmenix.lre.utils.showDialogHelper
import com.google.android.material.textfield.TextInputEditText

internal class Motive1ClickListener(
    private val activity: MotivesActivity,
    private val selectorId: Int?,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // The lambda runs when the dialog reports a choice. motives1List is read on every click,
        // so the dialog always offers the activity's current list.
        val dialogFragment = MotivesDialog.newInstance(
            {
                // SRC_ATOP keeps the background's shape but paints it red, marking the field as
                // filled.
                activity.findViewById<TextInputEditText>(R.id.motive1).background.setColorFilter(
                    activity.resources.getColor(R.color.red),
                    PorterDuff.Mode.SRC_ATOP
                )
                activity.findViewById<TextInputEditText>(R.id.motive1).setTextColor(Color.WHITE)
                activity.findViewById<TextInputEditText>(R.id.motive1).setText(it.value)
                activity.findViewById<TextInputEditText>(R.id.motive1).setDrawableColor(R.color.white)
                // Id and label are stored before getMotiveAfterSelection runs, so the activity
                // already holds the new primary selection during that call.
                activity.valuePrimary = it.id
                activity.valuePrimaryName = it.value
                activity.getMotiveAfterSelection(selectorId!!, it.id)
                // The callback returns the chosen item to the dialog as its result.
                it
            },
            activity.motives1List
        )
        dialogFragment.showDialogHelper(activity.supportFragmentManager)
    }
}
