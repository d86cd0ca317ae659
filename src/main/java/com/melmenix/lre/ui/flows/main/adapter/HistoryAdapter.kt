/*
 * Fills card slider items from a nullable list of request responses. Each card shows the operator
 * name, the request date, a status label with an action icon, and a request-type icon. The status
 * id decides which caller callback a tap on the icon runs: status 1 runs onIconClicked, and
 * statuses 2 and 3 run onDownloadClicked. A null list counts as empty, so the adapter never binds
 * any cards for it.
 */
package com.melmenix.lre.ui.flows.main.adapter

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melmenix.lre.R
import com.melmenix.lre.network.model.response.RequestListResponse
import com.melmenix.lre.ui.common.NavigationManager
import com.github.islamkhsh.CardSliderAdapter

class HistoryAdapter (
    val context: Context,
    val activity: Activity,
    private val requestListResponseList: List<RequestListResponse>?,
    private var onIconClicked: ((RequestListResponse) -> Unit)? = null,
    private var onDownloadClicked : ((RequestListResponse) -> Unit)? = null
) : CardSliderAdapter<HistoryAdapter.HistoryViewHolder>() {
    var navigationManager: NavigationManager

    init {
        navigationManager = NavigationManager()
    }


    /**
     * Views are recycled, so each status branch sets both the icon and its click listener; a
     * status other than 1, 2 or 3 clears both.
     */
    override fun bindVH(holder: HistoryViewHolder, position: Int) {
        // The !! relies on getItemCount returning 0 for a null list, so bindVH only runs when the
        // list is non-null. After this check, the later reads of the private val are smart-cast.
        holder.itemView.findViewById<TextView>(R.id.operatorTitle).text = requestListResponseList!![position].economicOperator.name
        holder.itemView.findViewById<TextView>(R.id.dateOfRequest).text = requestListResponseList[position].requestDate
        // This fixed label stays only when the status is none of 1, 2 or 3, because those branches
        // overwrite it.
        holder.itemView.findViewById<TextView>(R.id.requestType).text = "Rascunho"
        when (requestListResponseList[position].requestStatusId) {
            1 -> {holder.itemView.findViewById<TextView>(R.id.requestType).text = holder.itemView.context.getString(R.string.draft)
                holder.itemView.findViewById<ImageView>(R.id.history_icon).setBackgroundResource(R.drawable.ic_pencil_2)
                holder.itemView.findViewById<ImageView>(R.id.history_icon).setOnClickListener {
                    // The listener captures the position at bind time and is replaced on each
                    // rebind. If the callback is null, the tap does nothing.
                    onIconClicked?.invoke(requestListResponseList[position])
                }
            }
            // Statuses 2 and 3 share the same icon and the download callback and differ only in
            // their label.
            2 -> { holder.itemView.findViewById<TextView>(R.id.requestType).text = holder.itemView.context.getString(R.string.in_treatment)
                 holder.itemView.findViewById<ImageView>(R.id.history_icon).setBackgroundResource(R.drawable.ic_history_share)
                holder.itemView.findViewById<ImageView>(R.id.history_icon).setOnClickListener {
                    onDownloadClicked?.invoke(requestListResponseList[position])
                }
            }
            3 -> {holder.itemView.findViewById<TextView>(R.id.requestType).text = holder.itemView.context.getString(R.string.finished)
                   holder.itemView.findViewById<ImageView>(R.id.history_icon).setBackgroundResource(R.drawable.ic_history_share)
                holder.itemView.findViewById<ImageView>(R.id.history_icon).setOnClickListener {
                    onDownloadClicked?.invoke(requestListResponseList[position])
                }
            }
            else -> holder.itemView.findViewById<ImageView>(R.id.history_icon).apply {
                setBackgroundResource(0)
                setOnClickListener(null)
            }
        }

        // The type icon is set only for ids 1, 2 and 3, and any other id leaves the view's current
        // background as it is.
        when(requestListResponseList[position].requestTypeId) {
            1 -> holder.itemView.findViewById<ImageView>(R.id.imageView16).setBackgroundResource(R.drawable.ic_reclamar_red_v2)
            2 -> holder.itemView.findViewById<ImageView>(R.id.imageView16).setBackgroundResource(R.drawable.ic_sugestao_vermelho)
            3 -> holder.itemView.findViewById<ImageView>(R.id.imageView16).setBackgroundResource(R.drawable.ic_elogiar_vermelho)
        }

    }

    override fun getItemCount(): Int = requestListResponseList?.size ?: 0

    /**
     * attachToRoot is false because RecyclerView attaches the item view itself, while the parent
     * still provides the layout params.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryViewHolder =
        HistoryViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.history_item, parent, false))


    /**
     * The holder keeps no view references, so bindVH looks up each view by id on every bind.
     */
    class HistoryViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
