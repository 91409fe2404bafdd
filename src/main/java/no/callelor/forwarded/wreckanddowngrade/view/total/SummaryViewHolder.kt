/*
 * Holder for summary rows; bindTo casts to TotalSummary, so only SUMMARY_TYPE rows may reach it.
 */
package no.callelor.forwarded.wreckanddowngrade.view.total

internal class SummaryViewHolder(val view: SummaryItemView) : WreckAndDowngradeTotalViewHolder(view) {
    override fun bindTo(item: TotalViewItem) {
        view.bindTo(item as TotalSummary)
    }
}
