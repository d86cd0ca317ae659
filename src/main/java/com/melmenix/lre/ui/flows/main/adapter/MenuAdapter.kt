/*
 * Shows a list of Menu entries in a card slider as an endless carousel. The item count reports a
 * huge number of positions, and each bound position is wrapped back onto the list with a modulo,
 * so the menus repeat in a loop. Binding sets the label, background and icon, links the click to
 * the menu's callback and colours the label by selection.
 */
package com.melmenix.lre.ui.flows.main.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.melmenix.lre.R
import com.github.islamkhsh.CardSliderAdapter

import java.util.ArrayList

class MenuAdapter(private val menus: ArrayList<Menu>) :
        CardSliderAdapter<MenuAdapter.MenuViewHolder>() {

    class MenuViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun getItemCount(): Int {
        /**
         * Integer.MAX_VALUE makes the slider practically unbounded. An empty list reports 0, so no
         * position is bound and bindVH never divides by zero in position % menus.size.
         */
        return if (menus.isEmpty()) 0 else Integer.MAX_VALUE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.menu_item, parent, false)
        return MenuViewHolder(view)
    }

    override fun bindVH(holder: MenuViewHolder, position: Int) {
        // Every lookup wraps the position. With 3 menus, position 7 maps to index 7 % 3 = 1, which
        // is the second menu.
        holder.itemView.findViewById<TextView>(R.id.menuText).text =
                menus[position % menus.size].name
        holder.itemView.findViewById<LinearLayout>(R.id.parent_menu)
                .setBackgroundResource(menus[position % menus.size].backgroundDrawable)
        holder.itemView.findViewById<ImageView>(R.id.menu_icon)
                .setBackgroundResource(menus[position % menus.size].icon)

        holder.itemView.findViewById<LinearLayout>(R.id.parent_menu).setOnClickListener {
            // The safe call means a menu with a null onClicked ignores the tap.
            menus[position % menus.size].onClicked?.invoke()
        }

        if (menus[position % menus.size].isSelected) {
            holder.itemView.findViewById<TextView>(R.id.menuText).setTextColor(Color.WHITE)
        } else {
            holder.itemView.findViewById<TextView>(R.id.menuText)
                    .setTextColor(Color.parseColor("#A50000"))
        }
    }
}
