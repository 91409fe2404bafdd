/*
 * Holds one assortment's number, name, volume and percent and passes them up to TotalItem; equals
 * and hashCode cover all four fields and only match another Summary.
 */
package no.callelor.forwarded.wreckanddowngrade.repository

data class Summary(
    val assortment: Long,
    val name: String,
    val volume: Double,
    val percent: Double
) : TotalItem(assortment, name, volume, percent) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Summary) return false

        if (assortment != other.assortment) return false
        if (name != other.name) return false
        // Double.equals, unlike ==, treats NaN as equal to NaN and 0.0 as different from -0.0, in
        // line with hashCode.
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
