/*
 * Holder for description rows; bindTo's cast throws ClassCastException for any non-Description
 * item.
 */
package no.callelor.forwarded.wreckanddowngrade.view.total

internal class DescriptionViewHolder(val view: DescriptionItemView) : WreckAndDowngradeTotalViewHolder(view) {
    override fun bindTo(item: TotalViewItem) {
        view.bindTo(item as Description)
    }
}
