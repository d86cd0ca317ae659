// A small stand-in for the CardSlider library (com.github.islamkhsh), written from the app's
// calls: only the adapter base class that the app's card adapters extend.
package com.github.islamkhsh

import androidx.recyclerview.widget.RecyclerView

abstract class CardSliderAdapter<VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {

    abstract fun bindVH(holder: VH, position: Int)

    override fun onBindViewHolder(holder: VH, position: Int) {
        bindVH(holder, position)
    }
}
