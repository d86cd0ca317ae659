/*
 * Opens the second motive picker and applies the user's choice. The picked item's id and label
 * become the activity's secondary value and name. The motive2 field shows the label in white on a
 * red background. Then getMotiveAfterSelection receives selectorId and the picked id.
 */
package com.melmenix.lre.ui.flows.action

import android.graphics.Color
import android.graphics.PorterDuff
import android.view.View

import com.melmenix.lre.R
import com.melmenix.lre.ui.dialogs.MotivesDialog
import com.melmenix.lre.utils.showDialogHelper
import com.google.android.material.textfield.TextInputEditText

internal class Motive2ClickListener(
    private val activity: MotivesActivity,
    private val selectorId: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // The options come from motives2List as it stands at the moment of the click.
        val dialogFragment = MotivesDialog.newInstance(
            {
                // SRC_ATOP recolours the background in red while keeping its shape.
                activity.findViewById<TextInputEditText>(R.id.motive2).background.setColorFilter(
                    activity.resources.getColor(R.color.red),
                    PorterDuff.Mode.SRC_ATOP
                )
                activity.valueSecondary = it.id
                activity.valueSecondaryName = it.value
                activity.findViewById<TextInputEditText>(R.id.motive2).setTextColor(Color.WHITE)
                activity.findViewById<TextInputEditText>(R.id.motive2).setDrawableColor(R.color.white)
                activity.findViewById<TextInputEditText>(R.id.motive2).setText(it.value)
                // This runs last, after the secondary value and name are already set on the
                // activity.
                activity.getMotiveAfterSelection(selectorId, it.id)
                // The chosen item is handed back to the dialog as the callback's result.
                it
            },
            activity.motives2List
        )
        dialogFragment.showDialogHelper(activity.supportFragmentManager)
    }
}
