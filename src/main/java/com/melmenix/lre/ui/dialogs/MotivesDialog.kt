/*
 * Shows a single-choice list of motives in a RecyclerView and passes the motive the adapter
 * reports to the onChosed callback. newInstance stores the list and the callback in fields.
 * onStart builds a MotivesDialogAdapter over that list each time the dialog starts, then sizes the
 * window. When a motive is chosen, the dialog is dismissed first and onChosed is called after, and
 * the value onChosed returns is ignored.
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
import com.melmenix.lre.network.model.response.MotiveValuesOutputList
import com.melmenix.lre.ui.dialogs.adapter.MotivesDialogAdapter

class MotivesDialog : DialogFragment() {
    lateinit var motivesDialogAdapter: MotivesDialogAdapter
    /**
     * This is empty by default, which gives an empty list when the dialog is built without
     * newInstance.
     */
    var motivesList: List<MotiveValuesOutputList> = emptyList()

    companion object {
        var TAG = "ServicesDialog"

        fun newInstance(
            _onChosed: ((MotiveValuesOutputList) -> MotiveValuesOutputList)?,
            _motives: List<MotiveValuesOutputList>
        ): MotivesDialog {
            val dialog = MotivesDialog()
            dialog.onChosed = _onChosed
            dialog.motivesList = _motives

            return dialog
        }
    }

    var onChosed: ((MotiveValuesOutputList) -> MotiveValuesOutputList)? = null


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object : Dialog(activity!!, theme) {
            /**
             * The empty override keeps the back key from closing the dialog.
             */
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

        requireView().findViewById<RecyclerView>(R.id.rvChoices).layoutManager = LinearLayoutManager(context)
        // A new adapter is created on every onStart, so coming back to the dialog rebuilds the
        // list from motivesList as it is at that moment.
        motivesDialogAdapter = MotivesDialogAdapter(context!!, motivesList) {
            // Dismiss is called before the callback, so the callback runs while the dialog is
            // already closing.
            dismiss()
            onChosed!!(it)
        }
        // This notifies whatever adapter was attached before the replacement below. When none is
        // attached yet, as on the first start, the call is skipped.
        requireView().findViewById<RecyclerView>(R.id.rvChoices).adapter?.notifyDataSetChanged()
        requireView().findViewById<RecyclerView>(R.id.rvChoices).adapter = motivesDialogAdapter

        val displayMetrics = resources.displayMetrics
        val width = (displayMetrics.widthPixels / 1.3).toInt()
        val height = displayMetrics.heightPixels
        // Width is the screen width over 1.3 and height is half the screen, for example 830 by 960
        // on a 1080 by 1920 screen.
        dialog?.window?.setLayout(width, height / 2)

    }
}
