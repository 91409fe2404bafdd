/*
 * RecyclerView adapter that shows ClientUi items in ClientItemView rows and hands a tapped item to
 * the supplied callback. addItems swaps in the whole list and redraws every row.
 */
package no.callelor.forwarded.client.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import no.callelor.forwarded.client.ClientViewModel
import no.callelor.forwarded.lib.R

class ClientAdapter(private val onClick: (ClientViewModel.ClientUi) -> Unit)
    : RecyclerView.Adapter<ClientAdapter.ClientViewHolder>() {

    private val clients = mutableListOf<ClientViewModel.ClientUi>()

    /**
     * Clears before adding, so each call replaces the list instead of appending to it; an empty
     * list empties the view.
     */
    fun addItems(list: List<ClientViewModel.ClientUi>) {
        clients.clear()
        clients.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClientViewHolder {
        // The root of the item_client layout must be a ClientItemView, or the cast throws.
        return ClientViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_client, parent, false) as ClientItemView
        )
    }

    override fun getItemCount(): Int = clients.size

    override fun onBindViewHolder(holder: ClientViewHolder, position: Int) {
        val item = clients[position]
        holder.clientItemView.bindTo(item)
        // The listener is set again on every bind, so a recycled row reports its current item.
        holder.clientItemView.setOnClickListener {
            onClick(item)
        }
    }

    class ClientViewHolder(
        val clientItemView: ClientItemView
    ) : RecyclerView.ViewHolder(clientItemView)
}
