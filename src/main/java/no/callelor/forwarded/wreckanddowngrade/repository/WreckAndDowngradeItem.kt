/*
 * Base for wreck and downgrade rows: subclasses override the open vals, and the abstract equals
 * makes each define its own equality.
 */
package no.callelor.forwarded.wreckanddowngrade.repository

abstract class WreckAndDowngradeItem {
    open val assortmentNum: Long = 0
    open val vol = 0.0
    open val assortmentName: String = ""

    /**
     * Mixes the three base fields; PerAssortmentSummaryItem, SummaryItem and WreckAndDowngrade
     * each replace it.
     */
    override fun hashCode(): Int {
        var result = assortmentNum.hashCode()
        result = 31 * result + assortmentName.hashCode()
        result = 31 * result + vol.hashCode()
        return result
    }

    abstract override fun equals(other: Any?): Boolean
}
