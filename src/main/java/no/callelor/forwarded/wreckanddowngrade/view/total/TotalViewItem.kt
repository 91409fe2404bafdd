/*
 * Row type for TotalAdapter; this typed equals backs its content diff.
 */
package no.callelor.forwarded.wreckanddowngrade.view.total

interface TotalViewItem {
    fun equals(other: TotalViewItem): Boolean
}
