/*
 * Declares the Retrofit HTTP endpoints for contractor orders, the service-item codebook, order
 * file attachments, key figures and measuring tickets, together with the DTOs their JSON bodies
 * map to. Each call returns an RxJava Single that emits one parsed body or an error. Order
 * searches go through a PUT carrying a SearchRequestBody, and the result comes back wrapped in
 * ContractorOrdersDto. Attachment metadata and measuring-ticket summaries are listed per orderId.
 * Single files and ticket details are then fetched by their own ids, using ids of the same kind
 * that those lists carry.
 */
package no.callelor.forwarded.assignment.api

import io.reactivex.Single
import java.util.Date
import java.util.Locale
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit generates the implementation. Every path here lacks a leading slash, so each one
 * resolves against the path of the base URL.
 */
interface AssignmentApi {

    @GET("api/v1.1/rest/register/CodebookProduction/")
    fun getServiceItems(): Single<CodebookProductionDto>

    /**
     * PUT is used for a query-style call: the filters travel as the JSON request body rather than
     * as query parameters. The matching orders arrive inside the orders list of the wrapper.
     */
    @PUT("api/v1.1/rest/Order/ContractorOrders")
    fun getAssignmentsSearch(@Body json: SearchRequestBody): Single<ContractorOrdersDto>

    class ContractorOrdersDto(
        val orders : List<AssignmentDto>
    )

    /**
     * The order type is fixed at 4 in the path itself. Unlike the search call, this endpoint
     * returns a bare JSON array rather than a wrapper object.
     */
    @GET("api/v1.1/rest/Order/OrderTypeNum/4")
    fun getAssignmentsOld(): Single<List<AssignmentDto>>

    class AssignmentDto(
        val orderId: String,
        val orderNum: Int,
        val orderStatusNum: Int,
        val serviceItemNum: Int,
        val orderPeriod: Int,
        val originalSupplierName: String,
        val sellerPartyDepartmentName: String?,
        val message: String?,
        val connectedTradeOrderNum: String?
    )

    class CodebookProductionDto(
        val serviceItems: List<ServiceItemDto>
    )

    class ServiceItemDto(
        val key: Int,
        val value: String,
        val inactive: Boolean)

    @GET("api/v1.1/rest/File/{fileId}")
    fun getAttachmentFile(@Path("fileId") fileId: String): Single<AttachmentDataDto>

    @GET("api/v1.1/rest/File/Order/{orderId}")
    fun getAttachmentInfo(@Path("orderId") orderId: String): Single<List<AttachmentInfoDto>>

    /**
     * Each PartMap entry becomes a form part named by its map key. The file part is prebuilt by
     * the caller, so its name, filename and media type come with it. The raw ResponseBody is
     * returned unparsed.
     */
    @Multipart
    @POST("api/v1.1/rest/File/")
    fun uploadAttachment(@PartMap params: HashMap<String, RequestBody>, @Part file: MultipartBody.Part): Single<ResponseBody>

    @GET("api/v1.1/rest/ContractorOrder/{orderId}")
    fun getContractOrder(@Path("orderId") orderId: String): Single<OrderContactDto>

    /**
     * The default for orderType is a Kotlin default, so Retrofit always receives a value. Both
     * query parameters are therefore sent on every call, with CONTRACTOR unless the caller
     * overrides it.
     */
    @GET("api/v2.0-beta/rest/KeyFigures")
    fun getKeyFigures(@Query("orderId") orderId: String, @Query("orderType") orderType: String = "CONTRACTOR"): Single<KeyFiguresDto>

    @GET("api/v2.0-beta/rest/MeasuringTicket/Receipts/Order/{orderId}")
    fun getMeasuringTicket(@Path("orderId") orderId: String): Single<List<MeasurementTicketDto>>

    /**
     * Both ids are substituted into the path and URL-encoded. A ticketId is only meaningful
     * together with the orderId it was listed under.
     */
    @GET("api/v2.0-beta/rest/MeasuringTicket/Receipts/Order/{orderId}/Id/{ticketId}")
    fun getMeasuringTicketDetails(@Path("orderId") orderId: String, @Path("ticketId") ticketId: String): Single<MeasurementTicketDetailsDto>

    class OrderContactDto(
        val orderId: String,
        val everythingDeliveredToRoad: Boolean,
        val ownershipMark: String,
        val order : OrderDto
    )

    class OrderDto(
        val orderId: String,
        val sellerParty: SellerBuyerPartyOrderDto?,
        val buyerParty: SellerBuyerPartyOrderDto?
    )

    class SellerBuyerPartyOrderDto(
        val vsysNum: Int?,
        val name: String?,
        val orgNum: String?
    )


    /**
     * A no-argument SearchRequestBody() requests status 2, sorted by orderNum descending, 100 per
     * page. The nullable filters stay null until a caller sets one.
     */
    class SearchRequestBody(
        val orderStatusNum: List<Int> = listOf(2),
        val sortDirection: String = "desc",
        val sortField: String = "orderNum",
        val contractorOrderNum: Int? = null,
        val purchaseOrderNum: Int? = null,
        val originalSupplier: String? = null,
        val sellerDepartmentName: String? = null,
        val pageSize: Int = 100
    )

    class AttachmentInfoDto(
        val fileId: String,
        val orderId: String,
        val filename: String,
        val message: String?,
        val createdByName: String?,
        val lastModified: Date,
        val created: Date,
        val interpreted: Boolean,
        val inactive: Boolean
    ) {

        // Files ending in "pri" or "prd" are not synced
        fun syncableAttachment(): Boolean {
            // Lowercasing makes the suffix test case-insensitive. For example, "REPORT.PRD"
            // becomes "report.prd", ends with "prd", and the method returns false.
            val fn = filename.lowercase(Locale.getDefault())
            return !(fn.endsWith("pri") || fn.endsWith("prd"))
        }
    }

    class AttachmentDataDto(
        val fileId: String,
        val filename: String,
        val fileData: String,
        val fileByteArray: ByteArray?
    )

    data class KeyFiguresDto(
        val forestOwnerName: String,
        val ownershipMark: String?,
        val orderId: String,
        val orderNum: Int?,
        val orderType: Int?,
        val lines: List<KeyFigureLineDto>
    )

    /**
     * Contracted, produced, shipped and delivered volumes are whole numbers. Measured volumes are
     * Double, and the ex-wreck figure may be absent.
     */
    data class KeyFigureLineDto(
        val orderId: String,
        val assortmentNum: Int,
        val assortmentName: String,
        val everythingProduced: Boolean,
        val everythingDeliveredToRoad: Boolean,
        val unmeasuredStock: Boolean,
        val transportationComplete: Boolean,
        val contractedVolume: Int,
        val producedVolume: Int,
        val shippedToRoadVolume: Int,
        val deliveredVolume: Int,
        val measuredVolume: Double,
        val measuredExWreckVolume: Double?
    )

    data class MeasurementTicketDto(
        val orderNum: String?,
        val originalSupplierName: String?,
        val measuringTicketId: String,
        val measuringTicketNum: String,
        val mPartyNum: Int,
        val mLocationNum: Int,
        val mDate: Date,
        val documentNum: String,
        val mLocationName: String,
        val buyerName: String?
    )

    data class AssortmentItemDto(
        val assortmentNum: Long,
        val assortmentName: String,
        val numberOfLogs: Long,
        val volume: Double,
        val volumeUOM: String
    )

    /**
     * Each deduction carries its own unit and unit name, separate from the volume's unit.
     */
    data class DeducedItemDto (
        val description: String,
        val numberOfLogs: Long,
        val volume: Double,
        val volumeUOM: String,
        val deduction: Double,
        val deductionUOM: String,
        val deductionUnitName: String
    )

    data class DowngradedAndWreckedItemDto (
        val description: String,
        val numberOfLogs: Long,
        val volume: Double,
        val volumeUOM: String
    )

    /**
     * Holds the totals for the whole ticket alongside per-category line lists. The downgraded and
     * wrecked lists share one item type, while deduced lines add deduction fields.
     */
    data class MeasurementTicketDetailsDto(
        val carrierName: String,
        val deliveryMessageNum: String,
        val measuringMethodDescription: String,
        val numberOfLogs: Long,
        val volume: Double,
        val assortments: List<AssortmentItemDto>,
        val numberOfLogsDowngraded: Long,
        val volumeDowngraded: Double,
        val downgraded: List<DowngradedAndWreckedItemDto>,
        val numberOfLogsWrecked: Long,
        val volumeWrecked: Double,
        val wrecked: List<DowngradedAndWreckedItemDto>,
        val numberOfLogsDeduced: Long,
        val volumeDeduced: Double,
        val deductionDeduced: Double,
        val deduced: List<DeducedItemDto>,
        val mDate: Date,
        val mLocationName: String,
        val buyerName: String?
    )
}
