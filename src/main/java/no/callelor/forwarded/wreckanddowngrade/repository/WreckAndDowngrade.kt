/*
 * One wreck or downgrade record for an assortment, split by reason and by a second assortment
 * group, with a flag for wreck. Two records are equal when vol, volPerReason, assortmentGroup2Num
 * and reasonDescription match, so differing assortment names or numbers, group names, group
 * volumes or wreck flags are ignored.
 */
package no.callelor.forwarded.wreckanddowngrade.repository

data class WreckAndDowngrade(
    override val assortmentName: String,
    override val assortmentNum: Long,
    override val vol: Double,
    val volPerReason: Double,
    val reasonDescription: String,
    val assortmentGroup2Num: Long,
    val assortmentGroup2Name: String,
    val assortmentGroup2Vol: Double,
    val isClassifiedAsWreck: Boolean
) : WreckAndDowngradeItem() {
    override fun equals(other: Any?): Boolean {
        return (other is WreckAndDowngrade &&
                vol == other.vol &&
                volPerReason == other.volPerReason &&
                assortmentGroup2Num == other.assortmentGroup2Num &&
                reasonDescription == other.reasonDescription)
    }

    override fun hashCode(): Int {
        // Only the fields that decide equality are mixed in.
        var result = vol.hashCode()
        result = 31 * result + volPerReason.hashCode()
        result = 31 * result + reasonDescription.hashCode()
        result = 31 * result + assortmentGroup2Num.hashCode()
        return result
    }
}
