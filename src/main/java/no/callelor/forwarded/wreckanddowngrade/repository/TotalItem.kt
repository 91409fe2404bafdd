/*
 * Shared base for Summary and Total, whose constructors pass their four values up here.
 */
package no.callelor.forwarded.wreckanddowngrade.repository

abstract class TotalItem(
    val assortmentNum: Long,
    val title: String,
    val vol: Double,
    val percentage: Double
)
