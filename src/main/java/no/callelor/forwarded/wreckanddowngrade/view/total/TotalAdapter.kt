/*
 * Feeds a mixed list of TotalViewItem rows to a RecyclerView. getItemViewType maps each item's
 * class to an int, onCreateViewHolder inflates the layout and holder for that int, and
 * onBindViewHolder hands the item to that holder, which casts it back. The three steps must agree,
 * because every holder's cast throws for a mismatched item. When a new list is submitted, DiffUtil
 * compares it with the old one through diffCallBack.
 */
package no.callelor.forwarded.wreckanddowngrade.view.total

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import no.callelor.forwarded.lib.R

/**
 * View-type ids; TOTAL_TYPE has no branch of its own in onCreateViewHolder and is served by its
 * else branch.
 */
private const val TOTAL_TYPE = 1
private const val HEADER_TYPE = 2
private const val DESCRIPTION_TYPE = 3
private const val SUMMARY_TYPE = 4

class TotalAdapter : ListAdapter<TotalViewItem, WreckAndDowngradeTotalViewHolder>(diffCallBack) {


    companion object {
        /**
         * Identity and contents are both judged by equality, so a row whose fields change counts
         * as removed and re-inserted rather than updated in place.
         */
        val diffCallBack = object : DiffUtil.ItemCallback<TotalViewItem>() {
            override fun areItemsTheSame(
                oldItem: TotalViewItem,
                newItem: TotalViewItem
            ): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: TotalViewItem,
                newItem: TotalViewItem
            ): Boolean {
                // Because newItem is statically a TotalViewItem, this resolves to the interface's
                // typed equals overload rather than equals(Any?).
                return oldItem.equals(newItem)
            }
        }
    }

    override fun onBindViewHolder(holder: WreckAndDowngradeTotalViewHolder, position: Int) {
        val item = getItem(position)
        holder.bindTo(item)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): WreckAndDowngradeTotalViewHolder {
        return when (viewType) {
            HEADER_TYPE -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_wreck_and_downgrade_header, parent, false)
                        as HeaderItemView
                HeaderViewHolder(view)
            }
            DESCRIPTION_TYPE -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_wreck_and_downgrade_description, parent, false)
                        as DescriptionItemView
                DescriptionViewHolder(view)
            }
            SUMMARY_TYPE -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_wreck_and_downgrade_total_summary, parent, false)
                        as SummaryItemView
                SummaryViewHolder(view)
            }
            else -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_wreck_and_downgrade_total, parent, false)
                        as TotalItemView
                TotalItemViewHolder(view)
            }
        }
    }


    override fun getItemViewType(position: Int): Int {
        // Any item of another class is also given TOTAL_TYPE.
        return when (getItem(position)) {
            is Total -> TOTAL_TYPE
            is Description -> DESCRIPTION_TYPE
            is Header -> HEADER_TYPE
            is TotalSummary -> SUMMARY_TYPE
            else -> TOTAL_TYPE
        }
    }
}
