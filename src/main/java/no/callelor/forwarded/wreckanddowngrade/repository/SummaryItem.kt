/*
 * A volume-only item whose inherited assortment fields keep the base defaults, so equality and
 * hash depend on vol alone.
 */
package no.callelor.forwarded.wreckanddowngrade.repository

data class SummaryItem(
    override val vol: Double
) : WreckAndDowngradeItem() {
    override fun equals(other: Any?): Boolean {
        if (other !is SummaryItem) return false
        return vol == other.vol
    }

    override fun hashCode(): Int {
        return vol.hashCode() * 31
    }
}
