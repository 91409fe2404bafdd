package no.callelor.forwarded.wreckanddowngrade.view.total

/**
 * Section header row (downgrade or wreck).
 */
data class Header(val title: String) : TotalViewItem {
    override fun equals(other: TotalViewItem): Boolean = other is Header && this.title == other.title
}
