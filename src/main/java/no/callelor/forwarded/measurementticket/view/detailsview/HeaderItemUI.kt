/*
 * Section title row, ListItem-equal only to a header with the same title.
 */
package no.callelor.forwarded.measurementticket.view.detailsview

data class HeaderItemUI(val title: String): ListItem() {
    override fun equals(other: ListItem): Boolean {
        return (other is HeaderItemUI) &&
                this.title == other.title
    }
}
