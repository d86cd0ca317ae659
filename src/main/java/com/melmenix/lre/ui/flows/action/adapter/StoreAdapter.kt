/*
 * Shows a list of Store entries as cards in a CardSliderAdapter, reusing the operator_item layout
 * and the translateString helper declared beside OperatorAdapter in the same package. bindVH
 * writes the store's name, address and phone, and restores the expand state from Store.isClicked.
 * It then wires the see more/see less toggle and a card tap that passes the Store to
 * onStoreTapped.
 */
package com.melmenix.lre.ui.flows.action.adapter

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.melmenix.lre.R
import com.melmenix.lre.network.model.response.Store
import com.github.islamkhsh.CardSliderAdapter

/**
 * The toggle writes isClicked on the caller's Store objects, and while onStoreTapped is null, card
 * taps have no effect.
 */
class StoreAdapter(
    private val stores: List<Store>,
    val locale: String,
    var onStoreTapped: ((Store) -> Unit)? = null,
) : CardSliderAdapter<StoreAdapter.OperatorViewHolder>() {

    override fun getItemCount(): Int {
        return stores.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OperatorViewHolder {
        val viewItem =
            LayoutInflater.from(parent.context).inflate(R.layout.operator_item, parent, false)

        return OperatorViewHolder(viewItem)
    }

    override fun bindVH(holder: OperatorViewHolder, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.operatorTitle)
            .text = stores[position].name
        // Only address and phone appear here, and a null address is printed as the text null
        // through toString.
        holder.itemView.findViewById<TextView>(R.id.operatorSubtitle)
            .text = "${stores[position].address?.address.toString()}\n" +
            "Telefone:${stores[position].phone}"
        // A recycled card takes this store's expand state from its flag.
        holder.itemView.findViewById<TextView>(R.id.operatorSubtitle).maxLines = if (stores[position].isClicked) Int.MAX_VALUE else 1
        // Whatever the resource holds, translateString reduces it to one of its four fixed labels.
        holder.itemView.findViewById<TextView>(R.id.seeMore).text = translateString(holder.itemView.context.getString(
            if (stores[position].isClicked) R.string.operator_search_see_less else R.string.operator_search_see_more), locale)

        holder.itemView.findViewById<TextView>(R.id.seeMore)
            .setOnClickListener {
                // Flips the store's isClicked flag on each tap, switching the subtitle between one
                // line and unlimited lines. The state sits on the Store object, and a rebind
                // applies it to the view.
                if (stores[position].isClicked) {
                    holder.itemView.findViewById<TextView>(R.id.operatorSubtitle)
                        .maxLines = 1
                    // Both branches set paintFlags to underline alone, which replaces any other
                    // flags.
                    holder.itemView.findViewById<TextView>(R.id.seeMore)
                        .paintFlags = Paint.UNDERLINE_TEXT_FLAG
                    holder.itemView.findViewById<TextView>(R.id.seeMore).text = translateString(
                        holder.itemView.context.getString(R.string.operator_search_see_more),
                        locale,
                    )
                    stores[position].isClicked = false
                } else {
                    holder.itemView.findViewById<TextView>(R.id.operatorSubtitle)
                        .maxLines = Int.MAX_VALUE
                    stores[position].isClicked = true
                    holder.itemView.findViewById<TextView>(R.id.seeMore)
                        .paintFlags = Paint.UNDERLINE_TEXT_FLAG
                    holder.itemView.findViewById<TextView>(R.id.seeMore).text = translateString(
                        holder.itemView.context.getString(R.string.operator_search_see_less),
                        locale,
                    )
                }
            }

        // seeMore keeps its own listener, so only taps elsewhere on the card reach onStoreTapped.
        holder.itemView.findViewById<ConstraintLayout>(R.id.operator_parent_menu).setOnClickListener {
            onStoreTapped?.invoke(stores[position])
        }
    }

    /**
     * This has the same shape as OperatorAdapter's holder of the same name but is a separate
     * nested class.
     */
    class OperatorViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
