package no.callelor.forwarded.wreckanddowngrade.repository

data class PerAssortmentSummaryItem(
    override val assortmentName: String,
    override val assortmentNum: Long,
    override val vol: Double,
    val title: String
) : WreckAndDowngradeItem() {
    /**
     * Equality and the hash code take only assortmentNum and vol, so items that differ only in
     * assortmentName or title count as equal.
     */
    override fun equals(other: Any?) =
        other is PerAssortmentSummaryItem && assortmentNum == other.assortmentNum &&
                vol == other.vol

    override fun hashCode(): Int {
        var result = assortmentNum.hashCode()
        result = 31 * result + vol.hashCode()
        return result
    }
}
