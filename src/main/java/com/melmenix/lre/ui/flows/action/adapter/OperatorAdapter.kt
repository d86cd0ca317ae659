/*
 * Shows a list of Supplier entries as cards in a CardSliderAdapter, each inflated from
 * operator_item with a title, a details subtitle and a see more/see less toggle. bindVH fills a
 * card from the supplier's store when one is present, or else from its economic operator. It
 * restores the expand state kept on the data item and wires two taps: the toggle flips that state
 * in place, and the card body hands the supplier to onOperatorTapped. translateString chooses the
 * toggle label as either English or the ver mais/ver menos pair.
 */
package com.melmenix.lre.ui.flows.action.adapter

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.melmenix.lre.R
import com.melmenix.lre.network.model.response.Supplier
import com.github.islamkhsh.CardSliderAdapter

/**
 * The toggle writes isClicked on the Supplier objects in operators, so the adapter and its caller
 * share that state. onOperatorTapped is a var and can be set after construction; while it is null,
 * card taps do nothing.
 */
class OperatorAdapter(
    val context: Context,
    private val operators: List<Supplier>,
    val locale: String,
    var onOperatorTapped: ((Supplier) -> Unit)? = null,
) : CardSliderAdapter<OperatorAdapter.OperatorViewHolder>() {

    override fun getItemCount(): Int {
        return operators.size
    }

    /**
     * The holder caches no views, so bindVH looks up every view by id on each bind and each tap.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OperatorViewHolder {
        val viewItem =
            LayoutInflater.from(parent.context).inflate(R.layout.operator_item, parent, false)

        return OperatorViewHolder(viewItem)
    }

    override fun bindVH(holder: OperatorViewHolder, position: Int) {

        // A null store picks the operator branch. Both branches keep the expand state on
        // economicOperator.isClicked, so it lives on the data item, and a recycled card takes it
        // from there.
        holder.itemView.findViewById<TextView>(R.id.operatorSubtitle).maxLines =
            if (operators[position].economicOperator.isClicked) Int.MAX_VALUE else 1
        // The resource text only serves as input to translateString, so the label shown is always
        // one of that function's four fixed strings.
        holder.itemView.findViewById<TextView>(R.id.seeMore).text = translateString(holder.itemView.context.getString(
            if (operators[position].economicOperator.isClicked) R.string.operator_search_see_less else R.string.operator_search_see_more), locale)
        if (operators[position].store == null) {
            holder.itemView.findViewById<TextView>(R.id.operatorTitle)
                .text = operators[position].economicOperator.name
            // The template writes a null address or phone as the text null.
            holder.itemView.findViewById<TextView>(R.id.operatorSubtitle)
                .text = "${operators[position].economicOperator.address?.address}\n" +
                    "NIF:${operators[position].economicOperator.NIPC}\n" +
                    "Telefone:${operators[position].economicOperator.phone}\n" +
                    operators[position].economicOperator.website

            holder.itemView.findViewById<TextView>(R.id.seeMore)
                .setOnClickListener {
                    // The listener reads the flag at tap time, so repeated taps keep alternating.
                    // For example, a collapsed card gets maxLines Int.MAX_VALUE, sets isClicked to
                    // true and shows the less label.
                    if (operators[position].economicOperator.isClicked) {
                        holder.itemView.findViewById<TextView>(R.id.operatorSubtitle)
                            .maxLines = 1
                        holder.itemView.findViewById<TextView>(R.id.seeMore)
                            .paintFlags = Paint.UNDERLINE_TEXT_FLAG
                        holder.itemView.findViewById<TextView>(R.id.seeMore).text =
                            translateString(
                                holder.itemView.context.getString(R.string.operator_search_see_more),
                                locale,
                            )
                        operators[position].economicOperator.isClicked = false
                    } else {
                        holder.itemView.findViewById<TextView>(R.id.operatorSubtitle)
                            .maxLines = Int.MAX_VALUE
                        operators[position].economicOperator.isClicked = true
                        holder.itemView.findViewById<TextView>(R.id.seeMore)
                            .paintFlags = Paint.UNDERLINE_TEXT_FLAG
                        holder.itemView.findViewById<TextView>(R.id.seeMore).text =
                            translateString(
                                holder.itemView.context.getString(R.string.operator_search_see_less),
                                locale,
                            )
                    }
                }

            // seeMore has its own listener, so a tap on it toggles the card instead of reaching
            // onOperatorTapped.
            holder.itemView.findViewById<ConstraintLayout>(R.id.operator_parent_menu)
                .setOnClickListener {
                    onOperatorTapped?.invoke(operators[position])
                }
        } else {
            // Title, address and phone come from the store, while NIF and website still come from
            // the economic operator.
            holder.itemView.findViewById<TextView>(R.id.operatorTitle)
                .text = operators[position].store?.name
            holder.itemView.findViewById<TextView>(R.id.operatorSubtitle)
                .text = operators[position].store?.address?.address.toString() +
                "\nNIF:${operators[position].economicOperator.NIPC}\n" +
                "Telefone:${operators[position].store?.phone}\n" +
                operators[position].economicOperator.website

            // This toggle is still keyed on economicOperator.isClicked, not on any field of the
            // store.
            holder.itemView.findViewById<TextView>(R.id.seeMore)
                .setOnClickListener {
                    if (operators[position].economicOperator.isClicked) {
                        holder.itemView.findViewById<TextView>(R.id.operatorSubtitle)
                            .maxLines = 1
                        holder.itemView.findViewById<TextView>(R.id.seeMore)
                            .paintFlags = Paint.UNDERLINE_TEXT_FLAG
                        holder.itemView.findViewById<TextView>(R.id.seeMore).text =
                            translateString(
                                holder.itemView.context.getString(R.string.operator_search_see_more),
                                locale,
                            )
                        operators[position].economicOperator.isClicked = false
                    } else {
                        holder.itemView.findViewById<TextView>(R.id.operatorSubtitle)
                            .maxLines = Int.MAX_VALUE
                        operators[position].economicOperator.isClicked = true
                        holder.itemView.findViewById<TextView>(R.id.seeMore)
                            .paintFlags = Paint.UNDERLINE_TEXT_FLAG
                        holder.itemView.findViewById<TextView>(R.id.seeMore).text =
                            translateString(
                                holder.itemView.context.getString(R.string.operator_search_see_less),
                                locale,
                            )
                    }
                }

            holder.itemView.findViewById<ConstraintLayout>(R.id.operator_parent_menu)
                .setOnClickListener {
                    onOperatorTapped?.invoke(operators[position])
                }
        }

    }

    class OperatorViewHolder(view: View) : RecyclerView.ViewHolder(view)
}

/**
 * Matches exactly: only ver mais or show more count as more, and every other value becomes the
 * less label.
 */
fun translateString(
    value: String,
    locale: String,
): String {
    // This is a substring test for two cases, so en_US or EN pass and a mixed-case En does not.
    // Example: locale en_US with value ver mais returns show more, and locale pt with show less
    // returns ver menos.
    return if (locale.contains("en") ||
        locale.contains("EN")
    ) {
        if (value == "ver mais" || value == "show more") {
            "show more"
        } else {
            "show less"
        }
    } else {
        if (value == "ver mais" || value == "show more") {
            "ver mais"
        } else {
            "ver menos"
        }
    }
}

/**
 * Both functions would compile to the same static method taking two Strings, so JvmName gives the
 * extension its own JVM name.
 */
@JvmName("translateStringOf")
fun String.translateString(locale: String) = translateString(this, locale)
