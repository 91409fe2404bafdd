/*
 * Retrofit interface for two GET requests that fetch an order's wreck and downgrade figures, one
 * broken down by assortment and one as totals. Each request returns a Single list. The orderId
 * path parameter is placed into the URL.
 */
package no.callelor.forwarded.wreckanddowngrade.api

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Path

interface WreckAndDowngradeApi {

    @GET("/vh/api/v2.0-beta/rest/MeasuringTicket/WreckAndDowngrade/Assortment/Order/{orderId}")
    fun getWreckageAndDowngradePerAssortment(@Path("orderId") orderId: String): Single<List<WreckAndDowngradeResult>>

    @GET("/vh/api/v2.0-beta/rest/MeasuringTicket/WreckAndDowngrade/Total/Order/{orderId}")
    fun getWreckageAndDowngradeTotal(@Path("orderId") orderId: String): Single<List<WreckAndDowngradeTotalResult>>

    /**
     * One entry of the per-assortment response, carrying a reason's volume together with
     * assortment and group-two figures.
     */
    data class WreckAndDowngradeResult(
            val vol: Double,
            val volPerReason: Double,
            val reasonDescription: String,
            val assortmentNum: Long,
            val assortmentName: String,
            val assortmentGroup2Num: Long,
            val assortmentGroup2Name: String,
            val assortmentGroup2Vol: Double,
            val isClassifiedAsWreck: Boolean
    )

    /**
     * One entry of the totals response, which adds a percentage and a volume per
     * wreck-or-downgrade category, and gives the assortment only as a number.
     */
    data class WreckAndDowngradeTotalResult(
            val reasonDescription: String,
            val vol: Double,
            val percentage: Double,
            val assortment: Long,
            val volPerReason: Double,
            val volPerWreckOrDowngrade: Double,
            val isClassifiedAsWreck: Boolean
    )
}
