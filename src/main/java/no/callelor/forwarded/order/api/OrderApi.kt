/*
 * Declares the Retrofit service for contractor orders, covering the shipped-to-road messages
 * reported against an order, the produced messages and the order's delivery status. Each GET
 * returns a Single that emits the decoded response body, while the POST and PUT calls return a
 * Completable that carries only success or failure. The nested classes are the request and
 * response bodies. Every path is relative, so Retrofit resolves it against the service's base URL.
 */
package no.callelor.forwarded.order.api

import io.reactivex.Completable
import io.reactivex.Single

import java.util.Date

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface OrderApi {

    /**
     * This differs from getOrderToReport only by the ShippedToRoadReported segment, and both take
     * the geoposition before the order in the path.
     */
    @GET("api/v1.1/rest/ShippedToRoadMessage/ShippedToRoadReported/{geopositionId}/ContractorOrder/{orderId}")
    fun getOrderReported(
        @Path("geopositionId") geopositionId: String,
        @Path("orderId") orderId: String
    ): Single<List<OrderReportedDto>>

    @GET("api/v1.1/rest/ContractorOrder/{orderId}")
    fun getContractOrder(
        @Path("orderId") orderId: String
    ): Single<OrderContactDto>

    @GET("api/v1.1/rest/ShippedToRoadMessage/{geopositionId}/ContractorOrder/{orderId}")
    fun getOrderToReport(
        @Path("geopositionId") geopositionId: String,
        @Path("orderId") orderId: String
    ): Single<List<OrderToReportDto>>

    @GET("api/v1.1/rest/ContractorOrder/{orderId}/PickupLocation")
    fun getPickup(
        @Path("orderId") orderId: String
    ): Single<List<PickupDto>>

    /**
     * With Retrofit's RxJava adapter, a non-2xx response makes the Completable fail with an
     * HttpException instead of completing.
     */
    @POST("api/v1.1/rest/ShippedToRoadMessage")
    fun sendShippedToRoad(@Body shippedToRoadToPostDto: ShippedToRoadToPostDto): Completable

    @POST("api/v1.1/rest/ProducedMessage")
    fun sendProduced(@Body producedMessageToPostDto: ProducedToPostDto): Completable

    @GET("api/v1.1/rest/ProducedMessage/{orderId}")
    fun getProducedMessage(@Path("orderId") orderId: String): Single<List<ProducedMessagesDto>>

    /**
     * Retrofit writes the Boolean into the path through its string form, so the URL ends in true
     * or false.
     */
    @PUT("api/v1.1/rest/ContractorOrder/{orderId}/EverythingDeliveredToRoad/{everythingDeliveredToRoad}")
    fun setOrderStatus(
        @Path("orderId") orderId: String,
        @Path("everythingDeliveredToRoad") everythingDeliveredToRoad: Boolean
    ): Completable

    class PickupDto(
        val geopositionId: String,
        val name: String
    )

    class OrderReportedDto(
        val volume: Int,
        val assortmentNum: Int,
        val assortmentName: String,
        val created: Date,
        val tradeOrderLineId: String,
        val createdByName: String?,
    )

    class OrderToReportDto(
        val contractorOrderId: String,
        val geoPositionId: String,
        val connectedTradeOrderId: String?,
        val tradeOrderLineId: String,
        val assortmentNum: Int,
        val contractedVolume: Int,
        val priceListNum: Int,
        val assortmentName: String,
        val nextBuyerOrgNum: String,
        val nextBuyerName: String,
        val volumeDeliveredToRoadGroupId: String?,
        val totalVolume: Int,
    )

    /**
     * Apart from volume, each field has the same name and type as a field of OrderToReportDto.
     */
    class ShippedToRoadToPostDto(
        val assortmentNum: Int,
        val connectedTradeOrderId: String?,
        val contractorOrderId: String,
        val geoPositionId: String,
        val tradeOrderLineId: String,
        val volume: Int,
        val volumeDeliveredToRoadGroupId: String?,
    )

    /**
     * Volume is a Double here, whereas the shipped-to-road bodies use an Int.
     */
    class ProducedToPostDto(
        val contractorOrderId: String,
        val tradeOrderLineId: String,
        val volume: Double,

        )

    class OrderContactDto(
        val orderId: String,
        val everythingDeliveredToRoad: Boolean,
        val serviceOrderId: String,
    )

    /**
     * Groups the produced messages of one trade order line under a single total volume.
     */
    class ProducedMessagesDto(
        val contractorOrderId: String,
        val tradeOrderLineId: String,
        val totalVolume: Double,
        val assortmentNum: Int,
        val assortmentName: String,
        val producedMessages: List<ProducedMessageDto>
    )

    /**
     * assortmentName is nullable here, unlike in the enclosing group.
     */
    class ProducedMessageDto(
        val tradeOrderLineId: String,
        val volume: Double,
        val assortmentNum: Int,
        val assortmentName: String?,
        val created: Date,
        val createdBy: String,
        val createdByName: String?
    )
}
