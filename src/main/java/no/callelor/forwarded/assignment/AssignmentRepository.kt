/*
 * Loads assignment lists for an endpoint from the network or from a local database that acts as a
 * per-endpoint cache. getAssignments chooses between cache-first and network-first. The network
 * path resolves API input through UserRepository, builds an AssignmentApi from it and fetches
 * orders and service items in parallel. It then fetches one contract order per assignment, merges
 * in ownership and party fields and, when asked, replaces the endpoint's cached rows. search and
 * delete reuse the same network path and DAO.
 */
package no.callelor.forwarded.assignment

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import no.callelor.forwarded.assignment.api.AssignmentApi
import no.callelor.forwarded.assignment.db.AssignmentDao
import no.callelor.forwarded.assignment.db.AssigntmentDb
import no.callelor.forwarded.common.injection.module.ApiModule
import no.callelor.forwarded.common.util.CacheUtil
import no.callelor.forwarded.common.util.NothingInCache
import no.callelor.forwarded.user.repository.UserRepository
import timber.log.Timber
import javax.inject.Inject

/**
 * assignmentApiGetter turns the ApiInput resolved for each endpoint into an API instance, so each
 * call can target a different endpoint.
 */
class AssignmentRepository @Inject constructor(
    private val assignmentApiGetter: (ApiModule.ApiInput) -> AssignmentApi,
    private val assignmentDao: AssignmentDao,
    private val userRepository: UserRepository,
    private val cacheUtil: CacheUtil
) {
    companion object {
        /**
         * When true, getAssignmentsAndOrders uses getAssignmentsSearch with the request body; when
         * false it uses getAssignmentsOld, which ignores the body.
         */
        val NEW_ORDER_API = true
    }

    data class Assignment (
        val orderId:String,
        val orderNum:Int,
        val serviceItemNum:Int,
        val orderPeriod:Int,
        val originalSupplierName:String,
        val sellerPartyDepartmentName:String?,
        val message:String?,
        val connectedTradeOrderNum:String?,

        val ownerShipMark:String = "",
        val vSysNum:String = "",
        val serviceItemName: String = "",
        val seller: SellerBuyerParty? = null,
        val buyer: SellerBuyerParty? = null
    ) {
        companion object {
            val EMPTY = Assignment("", -1, -1, -1, "", null, null, null)
        }
    }

    data class SellerBuyerParty(val vsysNum:Int?, val name:String?, val orgNum:String?)

    /**
     * With byPassCache the network is tried first and the cache is the fallback on any error.
     * Otherwise a cache hit is returned at once and a background refresh is started. Any cache
     * failure, including NothingInCache, falls through to the network, and that result is saved.
     */
    fun getAssignments(byPassCache: Boolean = false, endPoint: String): Single<List<Assignment>> {
        return if (byPassCache) {
            Timber.i("CACHE: Bypass cache, using network %s...".format(List::class))
            getAssignmentsWeb(endPoint, saveToCache = true)
                .onErrorResumeNext {
                    Timber.i(it, "WEB failed: try cache %s...".format(List::class))
                    getCachedAssignments(endPoint)
                }
        } else {
            getCachedAssignments(endPoint)
                .map {
                    Timber.i("CACHE: Cache hit, %s...".format(List::class))
                    it
                }
                .doAfterSuccess {
                    // The refresh runs after the cached list has been delivered, so its data only
                    // shows up on the next call; cacheUtil ties the subscription to the
                    // application rather than to this Single.
                    Timber.tag("CACHE").i("Cache hit %s...".format(List::class.java.canonicalName))

                    // Refresh the cache in the background
                    cacheUtil.bindToApplication(getAssignmentsWeb(endPoint, saveToCache = true)
                        .subscribe({}, {
                            // A failed refresh is only logged, because the caller already has the
                            // cached result.
                            Timber.d(it, "Failed to get new data to cache")
                        }))
                }
                .onErrorResumeNext {
                    Timber.i("CACHE: Cache miss, using network %s...".format(List::class))
                    getAssignmentsWeb(endPoint, saveToCache = true)
                }
        }
    }

    fun getAssignmentDb(orderId:String): Single<Assignment> {
        return assignmentDao.getAssignment(orderId).map {
            it.assigntment
        }
    }

    private fun getCachedAssignments(endPoint: String): Single<List<Assignment>> {
        // An empty list becomes a NothingInCache error, so getAssignments treats an empty cache as
        // a miss and goes to the network instead of returning an empty result.
        return assignmentDao.getAssignments(endPoint).flatMap { assignmentDbList ->
            if (assignmentDbList.isEmpty()) {
                Single.error<List<Assignment>>(NothingInCache())
            } else {
                Single.just(assignmentDbList.map { assigntmentDb ->
                    assigntmentDb.assigntment
                })
            }
        }
    }

    private fun getAssignmentsWeb(
        endPoint: String,
        searchRequest: AssignmentApi.SearchRequestBody = AssignmentApi.SearchRequestBody(),
        saveToCache: Boolean = false
    ): Single<List<Assignment>> {
        // Cached rows are keyed by apiInput.endPoint, not by the endPoint argument.
        return userRepository.getApiInput(endPoint)
            .flatMap { apiInput ->
                val assignmentApi = assignmentApiGetter.invoke(apiInput)
                getAssignmentsAndOrders(assignmentApi,searchRequest).flatMap { assignments ->
                    //Then get extra order info
                    val extraOrderInfo = assignments.map { assignment ->
                        assignmentApi.getContractOrder(assignment.orderId).subscribeOn(Schedulers.io())
                    }
                    // The empty case is handled first because zipping an empty list of Singles
                    // would not produce an empty list.
                    if (extraOrderInfo.isEmpty()) {
                        Single.just(emptyList<Assignment>())
                    } else {
                        // The zip combiner receives an untyped array, hence the cast. If any
                        // single contract-order request fails, the whole list fails.
                        Single.zip(extraOrderInfo) { inputsOrder ->
                            val contractOrders = inputsOrder.map { order -> order as AssignmentApi.OrderContactDto }
                            assignments.map { assignment:Assignment ->
                                val contractOrder =
                                    contractOrders.first { it.orderId == assignment.orderId }
                                assignment.copy(ownerShipMark = contractOrder.ownershipMark,
                                    vSysNum =   contractOrder.order.sellerParty?.vsysNum?.toString() ?: "",
                                    seller = convertSellerBuyer(contractOrder.order.sellerParty),
                                    buyer = convertSellerBuyer(contractOrder.order.buyerParty))
                            }
                        }.map { result ->
                            if (saveToCache) {
                                val assignmentEndpoint = apiInput.endPoint
                                val assignmentsDb = result
                                    .map { assignment ->
                                        AssigntmentDb(
                                            assignment.orderId,
                                            assignmentEndpoint,
                                            assignment
                                        )
                                    }
                                // The save runs synchronously inside map, so the Single succeeds
                                // only after the DAO calls return, and a DAO exception fails it.
                                saveAssignments(assignmentsDb, apiInput.endPoint)
                            }
                            result
                        }
                    }
                }

            }
    }

    private fun convertSellerBuyer(dto: AssignmentApi.SellerBuyerPartyOrderDto?):SellerBuyerParty? {
        return if(dto == null) null else SellerBuyerParty(dto.vsysNum, dto.name, dto.orgNum)
    }

    private fun getAssignmentsAndOrders(
        assignmentApi: AssignmentApi,
        searchRequest:AssignmentApi.SearchRequestBody
    ): Single<List<Assignment>> {
        val orderApiSingle =
            if (NEW_ORDER_API)
                // Orders with orderStatusNum 0 are dropped. Both branches build Assignments with
                // only the base fields; the defaulted fields are filled in later.
                assignmentApi.getAssignmentsSearch(searchRequest).map { it.orders }
                    .map { orders -> orders.filter {
                        it.orderStatusNum != 0
                    }.map {
                        Assignment(it.orderId, it.orderNum, it.serviceItemNum, it.orderPeriod,
                            it.originalSupplierName, it.sellerPartyDepartmentName, it.message,
                            it.connectedTradeOrderNum)
                    } }
            else
                assignmentApi.getAssignmentsOld().map { orders -> orders.filter {
                    it.orderStatusNum != 0
                }.map {
                    Assignment(it.orderId, it.orderNum, it.serviceItemNum, it.orderPeriod,
                        it.originalSupplierName, it.sellerPartyDepartmentName, it.message,
                        it.connectedTradeOrderNum)
                } }

        val serviceTypeSingle = assignmentApi.getServiceItems().map { it.serviceItems }

        // The two requests are zipped, so both must succeed. serviceItemNum is looked up in a
        // key-to-value map, and a missing key yields "". If items repeat a key, associateBy keeps
        // the last value, so [(1,"A"),(1,"B")] maps 1 to "B".
        return Single.zip(orderApiSingle, serviceTypeSingle,
            BiFunction<List<Assignment>, List<AssignmentApi.ServiceItemDto>, List<Assignment>> { assignments, items ->
                val serviceTypes =
                    items.associateBy({ it.key }, { it.value })
                assignments.map { assignment ->
                    val serviceType = serviceTypes[assignment.serviceItemNum] ?: ""
                    assignment.copy(
                        serviceItemName = serviceType
                    )
                }

            })
    }

    private fun saveAssignments(assignmentsDb: List<AssigntmentDb>, endPoint: String) {
        // Deleting first means assignments missing from the new result also vanish from the cache
        // for that endpoint.
        assignmentDao.deleteAllAssignments(endPoint)
        assignmentDao.saveAssignments(assignmentsDb)
    }

    /**
     * fromCallable defers the delete until the Completable is subscribed.
     */
    fun delete(endpointToDelete:String) : Completable = Completable.fromCallable {
        assignmentDao.deleteAllAssignments(endpointToDelete)
    }

    /**
     * A numeric query such as "1234" runs two searches, by purchaseOrderNum and by
     * contractorOrderNum. They are zipped, and duplicates are dropped by orderId, keeping the
     * purchase-order match. A non-numeric query such as "abc" searches by originalSupplier. Search
     * results are never written to the cache.
     */
    fun search(endPoint: String, query:String) : Single<List<Assignment>> = try {
        val orderNum = Integer.parseInt(query)
        val byPurchaseOrderNum=getAssignmentsWeb(endPoint, AssignmentApi.SearchRequestBody(
            purchaseOrderNum = orderNum))
        val byContractorOrderNum=getAssignmentsWeb(endPoint, AssignmentApi.SearchRequestBody(
            contractorOrderNum = orderNum))

        Single.zip(byPurchaseOrderNum, byContractorOrderNum,
            BiFunction<List<Assignment>, List<Assignment>, List<Assignment>> { first, second ->
                listOf(first, second).flatten().distinctBy { it.orderId }
            })
    } catch (e: NumberFormatException) {
        getAssignmentsWeb(endPoint, AssignmentApi.SearchRequestBody(originalSupplier = query))
    }
}
