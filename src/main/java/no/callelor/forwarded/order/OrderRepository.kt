/*
 * Serves order data for one order and endpoint, either from local DAO storage or from the
 * OrderApi; the API is built on each call by passing the ApiInput that userRepository resolves for
 * the endpoint to orderApiGetter. The four read methods share one policy. With byPassCache the
 * network is tried first and the cache is the fallback. Otherwise a cached value is served at once
 * and a network refresh runs afterwards, and a cache miss goes straight to the network. Every
 * network read writes its result back to the matching DAO, so later cached reads see it. Volume
 * reports are sent straight away, and if sending fails they are kept in the to-post stores, which
 * resendOfflineOrders drains and addOfflineOrders merges into returned orders.
 */
package no.callelor.forwarded.order

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.Function4
import io.reactivex.schedulers.Schedulers
import no.callelor.forwarded.common.injection.module.ApiModule
import no.callelor.forwarded.common.util.CacheUtil
import no.callelor.forwarded.common.util.NothingInCache
import no.callelor.forwarded.order.api.OrderApi
import no.callelor.forwarded.order.db.OrderDao
import no.callelor.forwarded.order.db.OrderDb
import no.callelor.forwarded.order.db.OrderStatusDao
import no.callelor.forwarded.order.db.OrderStatusDb
import no.callelor.forwarded.order.db.PickupDao
import no.callelor.forwarded.order.db.PickupDb
import no.callelor.forwarded.order.db.ProducedDao
import no.callelor.forwarded.order.db.ProducedDb
import no.callelor.forwarded.order.db.ProducedToPostDao
import no.callelor.forwarded.order.db.ProducedToPostDb
import no.callelor.forwarded.order.db.ShippedToRoadToPostDao
import no.callelor.forwarded.order.db.ShippedToRoadToPostDb
import no.callelor.forwarded.user.repository.UserRepository
import timber.log.Timber
import java.util.Date
import javax.inject.Inject

/**
 * orderApiGetter turns an ApiInput into an OrderApi, so each network method first asks
 * userRepository for the endpoint's input. All cached rows are keyed by endpoint as well as by
 * order or pickup, so data from different endpoints never mixes.
 */
class OrderRepository @Inject constructor(private val orderApiGetter: (input: ApiModule.ApiInput) -> OrderApi,
                                          private val orderDao: OrderDao,
                                          private val pickupDao: PickupDao,
                                          private val orderStatusDao: OrderStatusDao,
                                          private val shippedToRoadToPostDao: ShippedToRoadToPostDao,
                                          private val producedToPostDao: ProducedToPostDao,
                                          private val producedDao: ProducedDao,
                                          private val userRepository: UserRepository,
                                          private val cacheUtil: CacheUtil) {

    /**
     * Example without bypass: a cached row holding true is emitted at once, and then
     * getOrderStatusWeb refreshes the row. With no cached row, NothingInCache is thrown and the
     * value comes from the network instead. With bypass, a network failure falls back to whatever
     * the cache holds.
     */
    fun getOrderStatus(byPassCache: Boolean, orderId: String, endPoint: String): Single<Boolean> {
        return if(byPassCache) {
            Timber.i("CACHE: Bypass cache, using network %s...".format(Boolean::class))
            getOrderStatusWeb(orderId, endPoint)
                    .onErrorResumeNext {
                        // Any network error, including a failure to resolve the ApiInput, lands
                        // here, and the caller gets the cached value or NothingInCache.
                        Timber.i(it, "WEB failed: try cache %s...".format(Boolean::class))
                        getCachedOrderStatus(orderId, endPoint)
                    }
        } else {
            getCachedOrderStatus(orderId, endPoint)
                    .map {
                        Timber.i("CACHE: Cache hit, %s...".format(Boolean::class))
                        it
                    }
                    .doAfterSuccess {
                        // Refresh the cache in the background after serving the cached value
                        Timber.tag("CACHE").i("Cache hit %s...".format(Boolean::class.javaObjectType.canonicalName))
                        // doAfterSuccess runs after the subscriber has received the cached value,
                        // so the caller never waits for this refresh. Its Disposable goes to
                        // cacheUtil.bindToApplication instead of being returned, and refresh
                        // errors are only logged.
                        cacheUtil.bindToApplication(getOrderStatusWeb(orderId, endPoint).subscribe({}, {
                            Timber.d(it, "Failed to get new data to cache")
                        }))
                    }
                    .onErrorResumeNext {
                        // This catches every upstream error, not only NothingInCache, so a failing
                        // DAO read also falls through to the network.
                        Timber.i("CACHE: Cache miss, using network %s...".format(Boolean::class))
                        getOrderStatusWeb(orderId, endPoint)
                    }
        }
    }

    /**
     * Reduces the contract order to its everythingDeliveredToRoad flag and stores it before
     * emitting. The save runs inside map, on whatever thread the API Single emits on.
     */
    internal fun getOrderStatusWeb(orderId: String, endPoint: String): Single<Boolean> {
        return userRepository
                .getApiInput(endPoint)
                .flatMap{ orderApiGetter(it).getContractOrder(orderId) }
                .map { it.everythingDeliveredToRoad }
                .map {
                    orderStatusDao.saveOrderStatus(OrderStatusDb(orderId, endPoint, it))
                    it
                }
    }

    private fun getCachedOrderStatus(orderId: String, endPoint: String): Single<Boolean> {
        return Single.fromCallable {
            // A missing row becomes NothingInCache, which the callers treat as a cache miss.
            // setAllForwarded writes the same row.
            orderStatusDao.getOrderStatus(orderId, endPoint)?.allForwarded ?: throw NothingInCache()
        }
    }


    /**
     * Same cache policy as getOrderStatus, applied to the produced messages of one order.
     */
    fun getProducedList(byPassCache: Boolean, orderId: String, endPoint: String): Single<List<ProducedMessages>> {
        return if(byPassCache) {
            Timber.i("CACHE: Bypass cache, using network %s...".format(List::class))
            getProducedWeb(orderId, endPoint).onErrorResumeNext {
                Timber.i(it,"WEB failed: try cache %s...".format(List::class))
                getCachedProduced(orderId, endPoint)
            }
        } else {
            getCachedProduced(orderId, endPoint)
                    .map {
                        Timber.i("CACHE: Cache hit, %s...".format(List::class))
                        it
                    }
                    .doAfterSuccess {
                        // Refresh the cache in the background after serving the cached value
                        Timber.tag("CACHE").i("Cache hit %s...".format(List::class.java.canonicalName))
                        cacheUtil.bindToApplication(getProducedWeb(orderId, endPoint).subscribe({}, {
                            Timber.d(it, "Failed to get new data to cache")
                        }))
                    }
                    .onErrorResumeNext {
                        Timber.i("CACHE: Cache miss, using network %s...".format(List::class))
                        getProducedWeb(orderId, endPoint)
                    }
        }
    }

    /**
     * Converts each DTO and its nested messages into ProducedMessages, then replaces the cached
     * list before emitting it.
     */
    internal fun getProducedWeb(orderId: String, endPoint: String): Single<List<ProducedMessages>> {
        return userRepository
                .getApiInput(endPoint)
                .flatMap { orderApiGetter(it).getProducedMessage(orderId) }
                .map { it.map{
                    val messages = it.producedMessages.map {
                        ProducedMessage(
                                it.tradeOrderLineId,
                                it.volume,
                                it.assortmentNum,
                                it.assortmentName,
                                it.created,
                                it.createdBy,
                                it.createdByName
                        )
                    }
                    ProducedMessages(
                            it.contractorOrderId,
                            it.tradeOrderLineId,
                            it.totalVolume,
                            it.assortmentNum,
                            it.assortmentName,
                            messages
                            )
                    } }
                .map {
                    // The whole list is saved under orderId and endPoint, so a later
                    // getCachedProduced returns exactly this response.
                    saveAllProduced(endPoint, it, orderId)
                    it
                }
    }

    /**
     * The delete runs before the save, so entries that vanished on the server do not linger. If
     * the server returns an empty list, the cache is left empty and the next cached read counts as
     * a miss.
     */
    private fun saveAllProduced(endPoint: String, producedMessagesList: List<ProducedMessages>, orderId: String) {
        producedDao.delete(orderId, endPoint)
        producedDao.saveProduced(producedMessagesList.map { ProducedDb(orderId, endPoint, it) })
    }

    /**
     * An empty list is turned into NothingInCache, so "nothing stored" and "stored but empty" look
     * the same to callers.
     */
    private fun getCachedProduced(orderId: String, endPoint: String): Single<List<ProducedMessages>> {
        return producedDao
                .getProducedList(orderId, endPoint)
                .flatMap { producedDbList ->
                    if (producedDbList.isEmpty()) {
                        Timber.d("Not in cache: $orderId, $endPoint")
                        Single.error<List<ProducedMessages>>(NothingInCache())
                    }
                    else {
                        Single.just(producedDbList.map { it.producedMessages })
                    }
                }
    }

    /**
     * Same cache policy as getOrderStatus, applied to the pickup places of one order.
     */
    fun getPickupList(byPassCache: Boolean, orderId: String, endPoint: String): Single<List<Pickup>> {
        return if(byPassCache) {
            Timber.i("CACHE: Bypass cache, using network %s...".format(List::class))
            getPickupListWeb(orderId, endPoint).onErrorResumeNext {
                Timber.i(it, "WEB failed: try cache %s...".format(List::class))
                getCachedPickup(orderId, endPoint)
            }
        } else {
            getCachedPickup(orderId, endPoint)
                    .map {
                        Timber.i("CACHE: Cache hit, %s...".format(List::class))
                        it
                    }
                    .doAfterSuccess {
                        // Refresh the cache in the background after serving the cached value
                        Timber.tag("CACHE").i("Cache hit %s...".format(List::class.java.canonicalName))
                        cacheUtil.bindToApplication(getPickupListWeb(orderId, endPoint).subscribe({}, {
                            Timber.d(it, "Failed to get new data to cache")
                        }))
                    }
                    .onErrorResumeNext {
                        Timber.i("CACHE: Cache miss, using network %s...".format(List::class))
                        getPickupListWeb(orderId, endPoint)
                    }
        }
    }

    /**
     * The server's geopositionId becomes the pickupId used as the key by getOrderShippedToRoad and
     * the report methods.
     */
    internal fun getPickupListWeb(orderId: String, endPoint: String): Single<List<Pickup>> {
        return userRepository
                .getApiInput(endPoint)
                .flatMap { orderApiGetter(it).getPickup(orderId) }
                .map { it.map { Pickup(it.geopositionId, it.name) } }
                .map {
                    // The PickupDb arguments go in the order pickupId, endPoint, orderId, name.
                    savePickup(orderId, endPoint, it.map{ PickupDb(it.pickupId, endPoint, orderId, it.name)})
                    it
                }
    }

    /**
     * Replaces every pickup row for this order and endpoint, the same delete-then-save pattern as
     * saveAllProduced.
     */
    private fun savePickup(orderId: String, endPoint: String, pickupDbList: List<PickupDb>) {
        pickupDao.delete(orderId, endPoint)
        pickupDao.savePickup(pickupDbList)
    }

    /**
     * As in getCachedProduced, an empty result is reported as NothingInCache so the network is
     * tried.
     */
    private fun getCachedPickup(orderId: String, endPoint: String): Single<List<Pickup>> {
        return pickupDao
                .getPickups(orderId, endPoint)
                .flatMap { pickupDbList ->
                    if (pickupDbList.isEmpty())
                        Single.error<List<Pickup>>(NothingInCache())
                    else
                        Single.just(pickupDbList.map {Pickup(it.pickupId, it.name)})
                }
    }

    /**
     * The cached Order is looked up by pickupId and endPoint only; orderId is used only for
     * network calls. Whichever source answers, the map at the end overwrites the two not-sent
     * lists with the reports queued locally for this pickup.
     */
    fun getOrderShippedToRoad(byPassCache: Boolean, orderId: String, pickup: Pickup, endPoint: String): Single<Order> {
        val single = if(byPassCache) {
            Timber.i("CACHE: Bypass cache, using network %s...".format(Order::class))
            getOrdersWeb(orderId, pickup, endPoint).onErrorResumeNext {
                Timber.i(it, "WEB failed: try cache %s...".format(Order::class))
                getCachedOrders(pickup.pickupId, endPoint)
            }
        } else {
            getCachedOrders(pickup.pickupId, endPoint)
                    .map {
                        Timber.i("CACHE: Cache hit, %s...".format(Order::class))
                        it
                    }
                    .doAfterSuccess {
                        // Refresh the cache in the background after serving the cached value
                        Timber.tag("CACHE").i("Cache hit %s...".format(Order::class.java.canonicalName))
                        cacheUtil.bindToApplication(getOrdersWeb(orderId, pickup, endPoint).subscribe({}, {
                            Timber.d(it, "Failed to get new data to cache")
                        }))
                    }
                    .onErrorResumeNext {
                        Timber.i("CACHE: Cache miss, using network %s...".format(Order::class))
                        getOrdersWeb(orderId, pickup, endPoint)
                    }
        }
        // Order's list fields are var, so addOfflineOrders changes this instance in place before
        // it reaches the subscriber.
        return single.map {
            addOfflineOrders(pickup.pickupId, it, endPoint)
            it
        }
    }

    /**
     * getPickupOrders does the combined fetch. The resulting Order is stored whole, replacing any
     * earlier row for the pickup and endpoint.
     */
    internal fun getOrdersWeb(orderId: String, pickup: Pickup, endPoint: String): Single<Order> {
        return userRepository.getApiInput(endPoint)
                .flatMap { getPickupOrders(orderId, pickup, it, endPoint) }
                .map {
                    val orderDb = OrderDb(pickup.pickupId, endPoint, it)
                    saveOrder(pickup, endPoint, orderDb)
                    it
                }
    }

    /**
     * Keeps at most one stored Order per pickup and endpoint.
     */
    private fun saveOrder(pickup: Pickup, endPoint: String, orderDb: OrderDb) {
        orderDao.delete(pickup.pickupId, endPoint)
        orderDao.saveOrder(orderDb)
    }

    /**
     * Unlike the other cached reads, this one sets its own scheduler, so the DAO call runs on the
     * io scheduler. A row whose order is null counts as a miss.
     */
    private fun getCachedOrders(pickupId: String, endPoint: String): Single<Order> {
        return Single.fromCallable {
            val order = orderDao.getOrder(pickupId, endPoint)
            if (order?.order != null)
                order.order
            else
                throw NothingInCache()
        }.subscribeOn(Schedulers.io())
    }

    /**
     * Precondition: an Order for this pickup and endpoint must already be stored, as getOrdersWeb
     * does. Otherwise the !! fails, or first() finds no matching tradeOrderLineId, and the
     * Completable errors.
     */
    fun addShippedToRoadVolume(tradeOrderLineId: String, pickupId: String, volume: Int, endPoint: String): Completable {
        return Single.fromCallable { orderDao.getOrder(pickupId, endPoint)!!}
                .map{ it.order }
                .flatMapCompletable {
                    // The line is picked by tradeOrderLineId, and its ids are copied into the DTO
                    // so the server can match the report.
                    val orderToReport = it.orderToReportList.first { it.tradeOrderLineId == tradeOrderLineId }
                    val volumeAddDto = OrderApi.ShippedToRoadToPostDto(
                            orderToReport.assortmentNum,
                            orderToReport.connectedTradeOrderId,
                            orderToReport.contractorOrderId,
                            orderToReport.geoPositionId,
                            orderToReport.tradeOrderLineId,
                            volume,
                            orderToReport.volumeDeliveredToRoadGroupId
                    )
                    // The Completable also completes when sending fails, because the report is
                    // queued instead. Only errors from the lookup above or from getApiInput reach
                    // the caller.
                    userRepository.getApiInput(endPoint)
                            .map{ orderApiGetter(it) }
                            .flatMapCompletable {
                                // Keep the report locally for a later resend when sending fails
                                it.sendShippedToRoad(volumeAddDto).onErrorComplete { throwable ->
                                    val userName = userRepository.getUserName(endPoint)
                                    // The assortmentName is stored next to the DTO, which does not
                                    // carry it, so createOrderReportedOffline can show the name
                                    // later.
                                    shippedToRoadToPostDao.saveOrderToPost(
                                            ShippedToRoadToPostDb(orderToReport.assortmentName, pickupId, volumeAddDto, userName, endPoint)
                                    )
                                    Timber.d(throwable, "Failed to send order")
                                    // Returning true tells onErrorComplete to swallow every error
                                    // type once the report is queued.
                                    true
                                }
                            }
                }
    }

    /**
     * Same flow as addShippedToRoadVolume with a Double volume and the smaller ProducedToPostDto;
     * it needs the same stored Order.
     */
    fun addProducedVolume(tradeOrderLineId: String, pickupId: String, volume: Double, endPoint: String): Completable {
        return Single.fromCallable { orderDao.getOrder(pickupId, endPoint)!!}
                .map{ it.order }
                .flatMapCompletable {
                    val orderToReport = it.orderToReportList.first { it.tradeOrderLineId == tradeOrderLineId }
                    val volumeAddDto = OrderApi.ProducedToPostDto(
                            orderToReport.contractorOrderId,
                            orderToReport.tradeOrderLineId,
                            volume
                    )
                    userRepository.getApiInput(endPoint)
                            .map{ orderApiGetter(it) }
                            .flatMapCompletable {
                                // Keep the report locally for a later resend when sending fails
                                it.sendProduced(volumeAddDto).onErrorComplete { throwable ->
                                    val userName = userRepository.getUserName(endPoint)
                                    // Unlike the shipped queue, this row also keeps assortmentNum,
                                    // which addOfflineOrders reads back for ProducedNotSent.
                                    producedToPostDao.saveOrderToPost(
                                            ProducedToPostDb(orderToReport.assortmentNum, orderToReport.assortmentName, pickupId, volumeAddDto, userName, endPoint)
                                    )
                                    Timber.d(throwable, "Failed to send order")
                                    true
                                }
                            }
                }
    }

    /**
     * Each queued row is removed before sending and saved again if the send fails, so a failed row
     * stays queued. Example: three queued rows where the second send fails leave one row queued.
     * merge still completes, because onErrorComplete turns every per-row failure into completion.
     */
    fun resendOfflineOrders(): Completable {
        val producedCompletable = producedToPostDao.getAllOrdersToPost()
                .flatMapCompletable {
                    Completable.merge(it.map { orderToPostDb ->
                        userRepository.getApiInput(orderToPostDb.endPoint)
                                .flatMapCompletable { input ->
                                    producedToPostDao.delete(orderToPostDb)
                                    // If getApiInput fails for a row, this block never runs, so
                                    // that row is neither deleted nor sent, and the error is
                                    // swallowed.
                                    orderApiGetter(input).sendProduced(orderToPostDb.producedToPost)
                                            .doOnComplete { Timber.d("Produced success sent. Delete: " + orderToPostDb)  }
                                            .doOnError { Timber.d(it, "Produced failed to resend: " + orderToPostDb); producedToPostDao.saveOrderToPost(orderToPostDb) }
                                }
                                .onErrorComplete()
                    })
                }
        // Same delete, send and re-save cycle for the shipped-to-road queue.
        val shippedCompletable = shippedToRoadToPostDao.getAllOrdersToPost()
                .flatMapCompletable {
                    Completable.merge(it.map({ orderToPostDb ->
                        userRepository.getApiInput(orderToPostDb.endPoint)
                                .flatMapCompletable{
                                    Timber.d("Delete: " + orderToPostDb)
                                    shippedToRoadToPostDao.delete(orderToPostDb)
                                    orderApiGetter(it).sendShippedToRoad(orderToPostDb.shippedToRoadToPost)
                                            .doOnComplete { Timber.d("Ship to road success sent.") }.doOnError { Timber.d(it, "Ship to road failed to resend: " + orderToPostDb); shippedToRoadToPostDao.saveOrderToPost(orderToPostDb)}
                                }
                                .onErrorComplete()
                    }))
                }
        // andThen starts the shipped queue only after the produced queue has completed.
        return producedCompletable
                .andThen(shippedCompletable)
    }


    /**
     * The server is updated first. The cached status changes only on success, so a failed call
     * leaves the old cached value and passes the error on.
     */
    fun setAllForwarded(orderId: String, allForwarded: Boolean, endPoint: String): Completable {
        return userRepository.getApiInput(endPoint).flatMapCompletable {
            orderApiGetter(it).setOrderStatus(orderId, allForwarded)
        }.doOnComplete {
            orderStatusDao.saveOrderStatus(OrderStatusDb(orderId, endPoint, allForwarded))
        }
    }

    /**
     * blockingGet blocks whatever thread the upstream Single emits on. Both queues are filtered by
     * pickupId and the endpoint's user name, and the lists built here replace any lists set
     * earlier on the Order.
     */
    private fun addOfflineOrders(pickupId: String, order: Order, endPoint: String) {
        order.shippedToRoadNotSentList = shippedToRoadToPostDao.getOrdersToPost(pickupId, userRepository.getUserName(endPoint)).blockingGet().map { createOrderReportedOffline(it) }
        order.producedNotSentList = producedToPostDao.getOrdersToPost(pickupId, userRepository.getUserName(endPoint)).blockingGet().map { ProducedNotSent(
                it.assortmentName,
                it.assortmentNum,
                it.producedToPost.tradeOrderLineId,
                it.producedToPost.volume)
        }
    }

    /**
     * Turns a queued produced report into the shipped-not-sent shape. Fields the produced DTO
     * lacks become 0 or "", and the Double volume is truncated, so 2.7 becomes 2.
     */
    private fun createOrderReportedOffline(orderToPostDb: ProducedToPostDb) = ShippedToRoadNotSent(
            assortmentName = orderToPostDb.assortmentName,
            assortmentNum = 0,
            connectedTradeOrderId = "",
            contractorOrderId = orderToPostDb.producedToPost.contractorOrderId,
            geoPositionId = "",
            tradeOrderLineId = orderToPostDb.producedToPost.tradeOrderLineId,
            volume = orderToPostDb.producedToPost.volume.toInt(),
            volumeDeliveredToRoadGroupId = ""
    )

    /**
     * Zips two API calls and two local queue queries. All four must succeed, or the resulting
     * Single errors and the calling cache policy decides the fallback. Both queue queries here
     * pass orderId, not pickupId.
     */
    private fun getPickupOrders(orderId: String, pickup: Pickup, apiInput: ApiModule.ApiInput, endPoint: String): Single<Order> {
        val api = orderApiGetter(apiInput)
        val orderReported = api.getOrderReported(pickup.pickupId, orderId)
        val shippedToRoadOrders = shippedToRoadToPostDao.getOrdersToPost(orderId, userRepository.getUserName(endPoint))
        val producedOrders = producedToPostDao.getOrdersToPost(orderId, userRepository.getUserName(endPoint))
        val orderToReport = api.getOrderToReport(pickup.pickupId, orderId)
        // Function4 maps the results by position, so the order of the four sources must match the
        // lambda parameters.
        return Single.zip(orderReported, orderToReport, shippedToRoadOrders, producedOrders,
                Function4<List<OrderApi.OrderReportedDto>,
                        List<OrderApi.OrderToReportDto>,
                        List<ShippedToRoadToPostDb>,
                        List<ProducedToPostDb>,
                        Order> { orderReportedResult, orderToReportResult, orderReportedOffline, producedNotSentResult ->
                    Order(
                            pickupId = pickup.pickupId,
                            name = pickup.name,
                            orderReportedList = orderReportedResult.map {
                                // Only the fields shown in the report list are kept from each DTO.
                                OrderReported(
                                        it.volume,
                                        it.assortmentNum,
                                        it.assortmentName,
                                        it.created,
                                        it.tradeOrderLineId,
                                        it.createdByName
                                )
                            },
                            shippedToRoadNotSentList = orderReportedOffline.map { createOrderReportedOffline(it) },
                            orderToReportList = orderToReportResult.map {
                                // These entries are what addShippedToRoadVolume and
                                // addProducedVolume later search by tradeOrderLineId.
                                OrderToReport(
                                        it.contractorOrderId,
                                        it.geoPositionId,
                                        it.tradeOrderLineId,
                                        it.connectedTradeOrderId,
                                        it.totalVolume,
                                        it.assortmentNum,
                                        it.contractedVolume,
                                        it.priceListNum,
                                        it.assortmentName,
                                        it.nextBuyerOrgNum,
                                        it.nextBuyerName,
                                        it.volumeDeliveredToRoadGroupId
                                )
                            },
                            producedNotSentList = producedNotSentResult.map {
                                // Named arguments are used because this constructor's parameter
                                // order differs from the DTO's field order.
                                ProducedNotSent(
                                        tradeOrderLineId = it.producedToPost.tradeOrderLineId,
                                        volume = it.producedToPost.volume,
                                        assortmentName = it.assortmentName,
                                        assortmentNum = it.assortmentNum
                                )
                            }
                    )
                })
    }

    /**
     * Copies a queued report back into display form. The name comes from the row and every other
     * field from the DTO that was queued for sending.
     */
    private fun createOrderReportedOffline(shippedToRoadToPostDb: ShippedToRoadToPostDb): ShippedToRoadNotSent {
        val shippedToRoadToPost = shippedToRoadToPostDb.shippedToRoadToPost
        return ShippedToRoadNotSent(
                shippedToRoadToPostDb.assortmentName,
                shippedToRoadToPost.assortmentNum,
                shippedToRoadToPost.connectedTradeOrderId,
                shippedToRoadToPost.contractorOrderId,
                shippedToRoadToPost.geoPositionId,
                shippedToRoadToPost.tradeOrderLineId,
                shippedToRoadToPost.volume,
                shippedToRoadToPost.volumeDeliveredToRoadGroupId
        )
    }

    /**
     * Runs the four deletes when subscribed. They clear stored orders, statuses, pickups and
     * produced lists for the endpoint. The two to-post queues are left as they are.
     */
    fun delete(endpointToDelete: String): Completable {
        return Completable.fromCallable {
            orderDao.deleteAllOrders(endpointToDelete)
            orderStatusDao.deleteAll(endpointToDelete)
            pickupDao.deleteAll(endpointToDelete)
            producedDao.deleteAll(endpointToDelete)
        }
    }


    /**
     * pickupId holds the server's geopositionId; see getPickupListWeb.
     */
    class Pickup(val pickupId: String, val name: String)
    /**
     * The lists are var so addOfflineOrders can replace the not-sent lists after the Order is
     * built or read from cache.
     */
    class Order (val pickupId: String,
                 val name: String,
                 var orderReportedList: List<OrderReported> = emptyList(),
                 var shippedToRoadNotSentList: List<ShippedToRoadNotSent> = emptyList(),
                 var producedNotSentList: List<ProducedNotSent> = emptyList(),
                 var orderToReportList: List<OrderToReport> = emptyList())

    /**
     * One report the server already holds for an order line; createdByName may be null.
     */
    class OrderReported(
            val volume: Int,
            val assortmentNum: Int,
            val assortmentName: String,
            val created: Date,
            val tradeOrderLineId: String,
            val createdByName: String?)

    /**
     * A shipped-to-road report queued locally and not yet accepted by the server. It can be built
     * from either queue row type.
     */
    class ShippedToRoadNotSent(
            val assortmentName: String,
            val assortmentNum: Int,
            val connectedTradeOrderId: String?,
            val contractorOrderId: String,
            val geoPositionId: String,
            val tradeOrderLineId: String,
            val volume: Int,
            val volumeDeliveredToRoadGroupId: String?)

    /**
     * A produced report still waiting in the local queue; its volume is Double, like
     * ProducedToPostDto.
     */
    class ProducedNotSent(
            val assortmentName: String,
            val assortmentNum: Int,
            val tradeOrderLineId: String,
            val volume: Double)

    /**
     * One order line that can be reported on. Its ids and assortmentNum are copied into the
     * outgoing DTOs.
     */
    class OrderToReport(
            val contractorOrderId: String,
            val geoPositionId: String,
            val tradeOrderLineId: String,
            val connectedTradeOrderId: String?,
            val totalVolume: Int,
            val assortmentNum: Int,
            val contractedVolume: Int,
            val priceListNum: Int,
            val assortmentName: String,
            val nextBuyerOrgNum: String,
            val nextBuyerName: String,
            val volumeDeliveredToRoadGroupId: String?)

    /**
     * One order line with its produced messages. It is stored whole inside ProducedDb and returned
     * unchanged from the cache.
     */
    class ProducedMessages(
            val contractorOrderId: String,
            val tradeOrderLineId: String,
            val totalVolume: Double,
            val assortmentNum: Int,
            val assortmentName: String,
            val producedMessages: List<ProducedMessage>)

    /**
     * One produced report as returned by the server; assortmentName and createdByName may be null.
     */
    class ProducedMessage(
            val tradeOrderLineId: String,
            val volume: Double,
            val assortmentNum: Int,
            val assortmentName: String?,
            val created: Date,
            val createdBy: String,
            val createdByName: String?)
}
