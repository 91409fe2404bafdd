/*
 * Holder for header rows; the cast in bindTo fails for any non-Header item.
 */
package no.callelor.forwarded.wreckanddowngrade.view.total

internal class HeaderViewHolder(val view: HeaderItemView) : WreckAndDowngradeTotalViewHolder(view) {
    override fun bindTo(item: TotalViewItem) {
        view.bindTo(item as Header)
    }
}
