/*
 * Shows a mixed list of order rows in a RecyclerView, with one layout per item class. The adapter
 * keeps its own list, which addItems replaces as a whole. getItemViewType turns each item's class
 * into one of seven integer codes, onCreateViewHolder inflates the layout for that code and wraps
 * it in a matching holder, and onBindViewHolder picks the binding from the holder's class. The two
 * callbacks reach only the add rows and the header rows, which call them on clicks.
 */
package no.callelor.forwarded.order.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import no.callelor.forwarded.lib.R
import no.callelor.forwarded.order.OrderAddSummaryItem
import no.callelor.forwarded.order.OrderAddedHeaderItem
import no.callelor.forwarded.order.OrderAddedItem
import no.callelor.forwarded.order.OrderAdapterItem
import no.callelor.forwarded.order.OrderMessage
import no.callelor.forwarded.order.OrderSendingItem
import no.callelor.forwarded.order.OrderToReportItem
import no.callelor.forwarded.order.OrderToReportOfflineItem

/**
 * onAddClick receives the OrderToReportItem of the row whose add button was pressed. onSendOffline
 * takes no argument and is called from the header's send-offline button.
 */
class OrderAdapter(private val onAddClick: (OrderToReportItem) -> Unit, private val onSendOffline: () -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items = mutableListOf<OrderAdapterItem>()
    /**
     * These view type codes link getItemViewType to onCreateViewHolder and must stay distinct. A
     * duplicate would make onCreateViewHolder build the wrong holder for one of the item classes.
     */
    private val itemAdd = 1
    private val itemAddSummary = 2
    private val itemHeader = 3
    private val itemAddOffline = 4
    private val itemAdded = 5
    private val itemSending = 6
    private val itemMessage = 7

    /**
     * Copies the elements instead of keeping the caller's list, so later changes to that list show
     * only after another addItems call. An empty list empties the screen.
     */
    fun addItems(list: List<OrderAdapterItem>) {
        items.clear()
        items.addAll(list)
        // Tells RecyclerView that every row may have changed, so all visible rows get their view
        // type and binding again.
        notifyDataSetChanged()
    }

    /**
     * An item of any class outside the seven listed fails at once with IllegalStateException. For
     * example, an OrderMessage at position 3 yields code 7, which later inflates
     * item_order_message.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            items[position] is OrderToReportItem -> itemAdd
            items[position] is OrderToReportOfflineItem -> itemAddOffline
            items[position] is OrderAddedHeaderItem -> itemHeader
            items[position] is OrderAddedItem -> itemAdded
            items[position] is OrderSendingItem -> itemSending
            items[position] is OrderMessage -> itemMessage
            items[position] is OrderAddSummaryItem -> itemAddSummary
            else -> throw IllegalStateException("Adapter item not supported")
        }
    }

    /**
     * Each branch casts the inflated root with as, so the root of every layout must be the named
     * custom view or a ClassCastException is thrown. Passing false for attachToRoot leaves adding
     * the view to RecyclerView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            itemAdd -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.item_order_add, parent, false) as OrderAddItemView
                AddViewHolder(view)
            }
            itemAddSummary -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.item_order_add_summary, parent, false) as OrderAddSummaryItemView
                AddSummaryViewHolder(view)
            }
            itemAdded -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.item_order_added, parent, false) as OrderAddedItemView
                AddedViewHolder(view)
            }
            itemAddOffline -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_order_added_offline, parent, false) as OrderAddedOfflineItemView
                AddedOfflineViewHolder(view)
            }
            itemSending -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_order_sending, parent, false) as OrderSendingItemView
                AddedSendingViewHolder(view)
            }
            itemHeader -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.item_order_added_header, parent, false) as OrderAddedHeaderItemView
                HeaderViewHolder(view)
            }
            itemMessage -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.item_order_message, parent, false) as OrderMessageItemView
                MessageViewHolder(view)
            }
            else -> {
                throw IllegalStateException("Adapter item not supported")
            }
        }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // The holder class was chosen from the item class at this position, so each cast below
        // matches. Only add and header rows get a click callback, and a holder of any other class
        // is left unbound.
        when (holder) {
            is AddViewHolder -> holder.addItemView.bindTo(item as OrderToReportItem, onAddClick)
            is AddSummaryViewHolder -> holder.addSummaryItemView.bindTo(item as OrderAddSummaryItem)
            is AddedViewHolder -> holder.addedItemView.bindTo(item as OrderAddedItem)
            is AddedOfflineViewHolder -> holder.addedOfflineItemView.bindTo(item as OrderToReportOfflineItem)
            is HeaderViewHolder -> holder.headerItemView.bindTo(item as OrderAddedHeaderItem, onSendOffline)
            is AddedSendingViewHolder -> holder.sendingItemView.bindTo(item as OrderSendingItem)
            is MessageViewHolder -> holder.messageItemView.bindTo(item as OrderMessage)
        }
    }

    /**
     * Each holder keeps a typed reference to its custom view, so binding can call bindTo directly.
     */
    class AddViewHolder(val addItemView: OrderAddItemView) : RecyclerView.ViewHolder(addItemView)
    class AddSummaryViewHolder(val addSummaryItemView: OrderAddSummaryItemView) :
        RecyclerView.ViewHolder(addSummaryItemView)

    class AddedViewHolder(val addedItemView: OrderAddedItemView) : RecyclerView.ViewHolder(addedItemView)
    class HeaderViewHolder(val headerItemView: OrderAddedHeaderItemView) : RecyclerView.ViewHolder(headerItemView)
    class AddedOfflineViewHolder(val addedOfflineItemView: OrderAddedOfflineItemView) :
        RecyclerView.ViewHolder(addedOfflineItemView)
    class AddedSendingViewHolder(val sendingItemView: OrderSendingItemView) :
        RecyclerView.ViewHolder(sendingItemView)
    class MessageViewHolder(val messageItemView: OrderMessageItemView) : RecyclerView.ViewHolder(messageItemView)
}
