/*
 * Lists the activity sectors of a business and reports the one tapped. newInstance stores the list
 * and the callback on the instance, and onStart builds a ChoicesDialogAdapter over that list with
 * a function from each sector to its name. A tap dismisses the dialog and then hands the chosen
 * sector to onChosed. Back is ignored, and the window takes 1/1.3 of the screen width and half its
 * height.
 */
package com.melmenix.lre.ui.dialogs

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melmenix.lre.R
import com.melmenix.lre.network.model.response.ActivitySector
import com.melmenix.lre.ui.dialogs.adapter.ChoicesDialogAdapter

/**
 * Twin of MotivesDialog over the activity sectors of a business.
 */
class ServicesDialog : DialogFragment() {
    /**
     * Empty by default, so a dialog built without newInstance shows no rows.
     */
    var servicesList: List<ActivitySector> = emptyList()

    companion object {
        var TAG = "ServicesDialog"

        fun newInstance(
            _onChosed: ((ActivitySector) -> ActivitySector)?,
            _services: List<ActivitySector>
        ): ServicesDialog {
            val dialog = ServicesDialog()
            dialog.onChosed = _onChosed
            dialog.servicesList = _services

            return dialog
        }
    }

    /**
     * Called with the tapped sector; when null, a tap only closes the dialog.
     */
    var onChosed: ((ActivitySector) -> ActivitySector)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Back does nothing; closing comes from a tap on a row.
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
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setDimAmount(0.5f)
        return inflater.inflate(R.layout.dialog_single_choice_list, container, false)
    }

    override fun onStart() {
        super.onStart()

        // Without a layout manager RecyclerView lays out no rows, so it is set alongside the
        // adapter.
        requireView().findViewById<RecyclerView>(R.id.rvChoices).layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.rvChoices).adapter =
            ChoicesDialogAdapter(requireContext(), servicesList, { it.name }) {
                dismiss()
                // Runs after dismiss has been called, passing the sector the row was bound to.
                onChosed?.invoke(it)
            }

        val displayMetrics = resources.displayMetrics
        val width = (displayMetrics.widthPixels / 1.3).toInt()
        val height = displayMetrics.heightPixels
        // On a 1080 by 2340 pixel screen the window becomes 830 by 1170 pixels; a long list
        // scrolls inside it.
        dialog?.window?.setLayout(width, height / 2)
    }
}
