/*
 * Holds four row lists and exposes them joined in a fixed order that differs from constructor
 * order.
 */
package no.callelor.forwarded.measurementticket.view.detailsview

data class AssortmentItems(
    private val assortments: List<ListItem>,
    private val deduced: List<ListItem>,
    private val wrecked: List<ListItem>,
    private val downgraded: List<ListItem>

) {
    val items: List<ListItem> get() = assortments + downgraded + wrecked + deduced
}
