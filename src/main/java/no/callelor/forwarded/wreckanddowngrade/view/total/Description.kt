package no.callelor.forwarded.wreckanddowngrade.view.total

/**
 * The row of column captions under each section header; both sections share one instance.
 */
data class Description(val id: String) : TotalViewItem {
    override fun equals(other: TotalViewItem): Boolean = other is Description && this.id == other.id
}
