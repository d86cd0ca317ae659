/*
 * Opens the third motive picker and records the choice. The picked item's id and label are saved
 * as the activity's tertiary value and name. Its label appears in the motive3 field, with white
 * text over a red tint. Afterwards getMotiveAfterSelection is called with selectorId and that id.
 */
package com.melmenix.lre.ui.flows.action

import android.graphics.Color
import android.graphics.PorterDuff
import android.view.View

import com.melmenix.lre.R
import com.melmenix.lre.ui.dialogs.MotivesDialog
import com.melmenix.lre.utils.showDialogHelper
import com.google.android.material.textfield.TextInputEditText

internal class Motive3ClickListener(
    private val activity: MotivesActivity,
    private val selectorId: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // The motives3List is read fresh on each click, so each click offers the activity's
        // current entries.
        val dialogFragment = MotivesDialog.newInstance(
            {
                // SRC_ATOP tints the existing background red without changing its outline.
                activity.findViewById<TextInputEditText>(R.id.motive3).background.setColorFilter(
                    activity.resources.getColor(R.color.red),
                    PorterDuff.Mode.SRC_ATOP
                )
                activity.valueTerciary = it.id
                activity.valueTerciaryName = it.value
                activity.findViewById<TextInputEditText>(R.id.motive3).setTextColor(Color.WHITE)
                activity.findViewById<TextInputEditText>(R.id.motive3).setDrawableColor(R.color.white)
                activity.findViewById<TextInputEditText>(R.id.motive3).setText(it.value)
                // Called only after valueTerciary and valueTerciaryName hold the new pick.
                activity.getMotiveAfterSelection(selectorId, it.id)
                // The lambda gives the selected item back to the dialog.
                it
            },
            activity.motives3List
        )
        dialogFragment.showDialogHelper(activity.supportFragmentManager)
    }
}
