/*
 * Shows attachment rows in a RecyclerView, mixing header rows with clickable item rows.
 * getItemViewType picks HEADER or ITEM from each row's isHeader flag, onCreateViewHolder inflates
 * the matching layout and wraps it in the matching holder, and onBindViewHolder gives that holder
 * the row plus the click callback. Only item holders attach the callback, so taps on header rows
 * do nothing. List updates are diffed by filename for identity and by full equality for content.
 */
package no.callelor.forwarded.attachment.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import no.callelor.forwarded.attachment.AttachmentViewModel.AttachmentUI
import no.callelor.forwarded.lib.R

private const val ITEM = 0

private const val HEADER = 1

class AttachmentAdapter(private val onClick: (AttachmentUI) -> Unit) :
        ListAdapter<AttachmentUI, AttachmentAdapter.AttachmentViewHolder>(diffCallBack) {

    companion object {
        val diffCallBack: DiffUtil.ItemCallback<AttachmentUI> =
            object : DiffUtil.ItemCallback<AttachmentUI>() {
                // Rows with the same filename count as one row, so a change to any other field
                // triggers a rebind rather than a remove and insert.
                override fun areItemsTheSame(oldItem: AttachmentUI, newItem: AttachmentUI) =
                    oldItem.filename == newItem.filename

                override fun areContentsTheSame(oldItem: AttachmentUI, newItem: AttachmentUI) =
                    oldItem == newItem
            }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttachmentViewHolder {
        // Any view type other than ITEM, including HEADER, gets the header layout.
        return if (viewType == ITEM) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_attachment, parent, false) as AttachmentItemView
            AttachmentItemViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_attachment_header, parent, false) as AttachmentHeaderView
            AttachmentHeaderViewHolder(view)
        }
    }

    abstract class AttachmentViewHolder(val itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bindTo(
            item: AttachmentUI,
            clickListener: (AttachmentUI) -> Unit
        )
    }

    class AttachmentItemViewHolder(val view: AttachmentItemView) : AttachmentViewHolder(view) {

        override fun bindTo(
            item: AttachmentUI,
            clickListener: (AttachmentUI) -> Unit
        ) {
            view.bindTo(item)
            // The listener is replaced on every bind, so a recycled view never fires for the row
            // it showed before.
            view.setOnClickListener { clickListener(item) }
        }
    }

    class AttachmentHeaderViewHolder(val view: AttachmentHeaderView) : AttachmentViewHolder(view) {

        override fun bindTo(
            item: AttachmentUI,
            clickListener: (AttachmentUI) -> Unit
        ) {
            view.bindTo(item)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (getItem(position).isHeader) HEADER else ITEM
    }

    override fun onBindViewHolder(holder: AttachmentViewHolder, position: Int) {
        val item = getItem(position)
        holder.bindTo(item) {
            onClick(item)
        }
    }
}
