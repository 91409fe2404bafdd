/*
 * Shows a list of wreck and downgrade items in a RecyclerView, letting ListAdapter work out which
 * rows changed when a new list is submitted. Each row is a WreckAndDowngradeItemView that fills
 * itself by calling bindTo with the item at that position.
 */
package no.callelor.forwarded.wreckanddowngrade.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import no.callelor.forwarded.lib.R
import no.callelor.forwarded.wreckanddowngrade.repository.WreckAndDowngradeItem

class Adapter : ListAdapter<WreckAndDowngradeItem, WreckAndDowngradeViewHolder>(diffCallBack) {

    override fun onBindViewHolder(holder: WreckAndDowngradeViewHolder, position: Int) = holder.wreckAndDowngradeItemView.bindTo(getItem(position))


    /**
     * The root of item_wreck_and_downgrade must be a WreckAndDowngradeItemView, or the cast
     * throws. attachToRoot is false because RecyclerView adds the row to the list itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WreckAndDowngradeViewHolder = WreckAndDowngradeViewHolder(
            LayoutInflater
                    .from(parent.context)
                    .inflate(
                            R.layout.item_wreck_and_downgrade,
                            parent,
                            false
                    )
                    as WreckAndDowngradeItemView
    )


    companion object {

        val diffCallBack = object : DiffUtil.ItemCallback<WreckAndDowngradeItem>() {
            // Both checks use equals. An item whose fields changed therefore counts as a different
            // item, and DiffUtil handles it as a removal plus an insertion rather than as an
            // in-place update.
            override fun areItemsTheSame(oldItem: WreckAndDowngradeItem, newItem: WreckAndDowngradeItem): Boolean =
                    oldItem == newItem


            override fun areContentsTheSame(oldItem: WreckAndDowngradeItem, newItem: WreckAndDowngradeItem): Boolean =
                    oldItem == newItem
        }

    }
}
