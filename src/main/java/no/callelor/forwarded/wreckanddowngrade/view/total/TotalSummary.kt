/*
 * Data for a summary row; its typed equals is true only against another TotalSummary whose three
 * fields all match.
 */
package no.callelor.forwarded.wreckanddowngrade.view.total

data class TotalSummary(
    val reason: String,
    val volume: Double,
    val percentage: Double
) :
    TotalViewItem {
    override fun equals(other: TotalViewItem): Boolean {
        if (other !is TotalSummary) {
            return false
        }
        return this.reason == other.reason &&
                this.volume == other.volume &&
                this.percentage == other.percentage
    }
}
