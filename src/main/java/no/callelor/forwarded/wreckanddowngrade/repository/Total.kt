/*
 * Same shape as Summary, but equals demands another Total, so a Summary with identical values
 * never equals it; all four fields feed equals and hashCode.
 */
package no.callelor.forwarded.wreckanddowngrade.repository

data class Total(
    val assortment: Long,
    val name: String,
    val volume: Double,
    val percent: Double
) : TotalItem(assortment, name, volume, percent) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Total) return false

        if (assortment != other.assortment) return false
        if (name != other.name) return false
        // Double.equals, not ==, so NaN equals NaN and 0.0 differs from -0.0, matching hashCode.
        if (!volume.equals(other.volume)) return false
        if (!percent.equals(other.percent)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = assortment.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + volume.hashCode()
        result = 31 * result + percent.hashCode()
        return result
    }
}
