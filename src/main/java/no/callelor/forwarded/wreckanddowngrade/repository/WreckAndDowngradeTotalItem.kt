/*
 * Pairs the wreck and downgrade TotalItem lists.
 */
package no.callelor.forwarded.wreckanddowngrade.repository

data class WreckAndDowngradeTotalItem(
    val wreck: List<TotalItem>,
    val downgrade: List<TotalItem>
) {

    /**
     * True only when both lists are empty; one non-empty list makes it false.
     */
    fun isEmpty(): Boolean = wreck.isEmpty() && downgrade.isEmpty()

}
