/*
 * Opens the service picker over activity.services and applies the chosen service. The chosen
 * service is shown by name in the servicesPicker field, with white text on a red tint. It is
 * stored as activitySectorChoosed, and getMotiveStarter is called afterwards.
 */
package com.melmenix.lre.ui.flows.action

import android.graphics.Color
import android.graphics.PorterDuff
import android.view.View

import com.melmenix.lre.R
import com.melmenix.lre.ui.dialogs.ServicesDialog
import com.melmenix.lre.utils.showDialogHelper
import com.google.android.material.textfield.TextInputEditText

internal class ServicesClickListener(
    private val activity: MotivesActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val dialogFragment = ServicesDialog.newInstance(
            {
                // SRC_ATOP paints the field's background red but keeps its shape, showing that a
                // service was picked.
                activity.findViewById<TextInputEditText>(R.id.servicesPicker).background.setColorFilter(
                    activity.resources.getColor(R.color.red),
                    PorterDuff.Mode.SRC_ATOP
                )
                activity.findViewById<TextInputEditText>(R.id.servicesPicker).setTextColor(Color.WHITE)
                activity.findViewById<TextInputEditText>(R.id.servicesPicker).setText(it.name)
                activity.findViewById<TextInputEditText>(R.id.servicesPicker).setDrawableColor(R.color.white)
                // Once this is set, SaveClickListener sends the save request instead of skipping
                // it.
                activity.activitySectorChoosed = it
                // Called after the service is stored, so the activity already holds the new
                // choice.
                activity.getMotiveStarter()
                // The lambda returns the picked service to the dialog as its result.
                it
            },
            activity.services
        )
        dialogFragment.showDialogHelper(activity.supportFragmentManager)
    }
}
