/*
 * A regular assortment row; its ListItem equality needs the same type, description, count and
 * volume.
 */
package no.callelor.forwarded.measurementticket.view.detailsview

data class DefaultItemUI(
    val description: String,
    val count: Long,
    val volume: Double
): ListItem() {
    override fun equals(other: ListItem): Boolean {
        return (other is DefaultItemUI) &&
                description == other.description &&
                count == other.count &&
                volume == other.volume
    }
}
