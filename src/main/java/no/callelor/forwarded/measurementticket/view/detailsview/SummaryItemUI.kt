/*
 * A summary row for a section list, holding a label, a log count and a volume. Comparing it with
 * any ListItem checks those three fields.
 */
package no.callelor.forwarded.measurementticket.view.detailsview

data class SummaryItemUI(
        val description: String,
        val count: Long,
        val volume: Double
) : ListItem() {
    override fun equals(other: ListItem): Boolean {
        return other is SummaryItemUI &&
                description == other.description &&
                count == other.count &&
                volume == other.volume
    }
}
