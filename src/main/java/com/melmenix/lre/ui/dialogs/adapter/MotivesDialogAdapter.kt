/*
 * Shows a list of choices in a RecyclerView, one inflated row per item. The generic adapter takes
 * a label function and a tap callback, so any item type can be listed. The motives adapter fixes
 * the type to motive values and labels each row with its value field.
 */
package com.melmenix.lre.ui.dialogs.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melmenix.lre.R
import com.melmenix.lre.network.model.response.MotiveValuesOutputList

/**
 * One row per choice, showing its label; a tap hands the item to onClick.
 */
open class ChoicesDialogAdapter<T>(
    private val context: Context,
    private val items: List<T>,
    private val label: (T) -> String?,
    private val onClick: (T) -> Unit
) : RecyclerView.Adapter<ChoicesDialogAdapter.ChoiceViewHolder>() {

    /**
     * The holder keeps no view references, so each bind looks up the row's text view again.
     */
    class ChoiceViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChoiceViewHolder {
        return ChoiceViewHolder(
            LayoutInflater.from(context).inflate(R.layout.dialog_choice_item, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ChoiceViewHolder, position: Int) {
        // A null label leaves the row's text empty.
        holder.itemView.findViewById<TextView>(R.id.choiceText).text = label(items[position])
        // The listener is set again on every bind, so a recycled row reports the item it shows
        // now.
        holder.itemView.setOnClickListener { onClick(items[position]) }
    }
}

class MotivesDialogAdapter(
    context: Context,
    motives: List<MotiveValuesOutputList>,
    onClick: (MotiveValuesOutputList) -> Unit
) : ChoicesDialogAdapter<MotiveValuesOutputList>(context, motives, { it.value }, onClick)
