/*
 * Holder for total rows; bindTo's cast fails for any non-Total item.
 */
package no.callelor.forwarded.wreckanddowngrade.view.total

internal class TotalItemViewHolder(val view: TotalItemView) : WreckAndDowngradeTotalViewHolder(view) {
    override fun bindTo(item: TotalViewItem) {
        view.bindTo(item as Total)
    }
}
