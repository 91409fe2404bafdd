/*
 * Feeds ListItem rows into a RecyclerView: a submitted list is diffed with diffCallBack, each new
 * holder inflates the item_assortment layout as an AssortmentItemView, and binding hands the item
 * at a position to that view.
 */
package no.callelor.forwarded.measurementticket.view.detailsview

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import no.callelor.forwarded.lib.R

class AssortmentsAdapter
    : ListAdapter<ListItem, AssortmentViewHolder>(diffCallBack) {

    companion object {
        val diffCallBack = object : DiffUtil.ItemCallback<ListItem>() {
            override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
                // Static type ListItem makes this call the custom equals(ListItem) overload, so a
                // row whose fields change counts as a different item.
                return oldItem.equals(newItem)
            }

            override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
                return oldItem.equals(newItem)
            }

        }
    }

    override fun onBindViewHolder(holder: AssortmentViewHolder, position: Int) {
        val item = getItem(position)
        holder.assortmentItemView.bindTo(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = AssortmentViewHolder(
        LayoutInflater.from(parent.context)
                          .inflate(R.layout.item_assortment, parent, false)
                              as AssortmentItemView
    )

}
