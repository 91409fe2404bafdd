/*
 * Drives an order screen: it loads the pickups of an order, picks the selected one and builds a
 * sectioned list of adapter items (lines to report, unsent offline volumes, the assignment message
 * and reported history), which it posts through LiveData. fetchData must run first, because it
 * sets currentPickup, pickupListCache and the shipped-to-road mode that the other methods read.
 * Volumes are shown and sent either as whole shipped-to-road numbers or as two-decimal produced
 * numbers, depending on that mode. An added volume waits in sendingCache under a Sending header
 * until its request ends, and then the list is reloaded from the server.
 */
package no.callelor.forwarded.order

import androidx.lifecycle.MutableLiveData
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function3
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject
import kotlin.math.roundToInt
import no.callelor.feltlogger.log.LogService
import no.callelor.forwarded.FeltlogServiceInterop
import no.callelor.forwarded.assignment.AssignmentRepository
import no.callelor.forwarded.common.util.BaseViewModel
import no.callelor.forwarded.common.util.Resource
import no.callelor.forwarded.common.util.ResourceUtil
import no.callelor.forwarded.lib.R
import no.callelor.forwarded.user.repository.ForwardedSharedPrefsUtil
import no.callelor.forwarded.user.repository.UserRepository
import timber.log.Timber

class OrderViewModel @Inject constructor(
    private val orderRepository: OrderRepository,
    private val assignmentRepository: AssignmentRepository,
    private val userRepository: UserRepository,
    private val sharedPrefsUtil: ForwardedSharedPrefsUtil,
    private val resourceUtil: ResourceUtil,
    private val feltlogServiceInterop: FeltlogServiceInterop,
    private val logService: LogService

) : BaseViewModel() {

    /**
     * Set only by fetchData and fetchPickupOrderByPosition. Reading it before the first successful
     * pickup load throws UninitializedPropertyAccessException.
     */
    lateinit var currentPickup: OrderRepository.Pickup
    /**
     * Chooses between two modes. True means whole-number shipped-to-road volumes and a visible
     * order status. False means two-decimal produced volumes.
     */
    private var isShippedToRoad: Boolean = false
    /**
     * Read once at construction. Every repository call made by this instance uses this endpoint.
     */
    private val currentEndpoint = sharedPrefsUtil.getCurrentEndpoint()

    var orderLiveData: MutableLiveData<Resource<List<OrderAdapterItem>>> = MutableLiveData()
    var pickupLiveData: MutableLiveData<PickupUI> = MutableLiveData()
    var isShippedToRoadLiveData: MutableLiveData<Boolean> = MutableLiveData()
    var orderStatusLiveData: MutableLiveData<Resource<Boolean>> = MutableLiveData()
    /**
     * Volumes whose add request has not finished yet. appendSendingStatusToList uses these to show
     * Sending rows and to set the sending flag on lines to report.
     */
    private val sendingCache = arrayListOf<OrderSendingItem>()
    /**
     * Same order as the pickup items posted in PickupUI, so a position picked in the UI indexes
     * straight into this list.
     */
    private var pickupListCache: List<OrderRepository.Pickup> = emptyList()

    fun setShippedToRoad(isShippedToRoad: Boolean, orderId: String) {

        // Set before the call returns so the next list build uses the new mode. fetchData then
        // re-reads the stored value, also when storing it failed.
        this.isShippedToRoad = isShippedToRoad
        // Shows a loading state while the role change is stored.
        orderLiveData.postValue(Resource.loading())
        val disposable = userRepository.setShippedToRoad(
            currentEndpoint, isShippedToRoad
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
            Timber.d("Changed role")
            fetchData(false, orderId)
        }, {
            logService.e("Failed to change role", it)
            Timber.d(it, "Failed to change role")
            // The stored mode was not changed: the screen is rebuilt from it.
            fetchData(false, orderId)
        })
        bindToLifeCycle(disposable)
    }

    /**
     * Loads the pickups and the order status. From inside the pickup step it also starts
     * fetchOrder, which runs as its own subscription with its own error handling.
     */
    fun fetchData(byPassCache: Boolean, orderId: String) {

        orderLiveData.postValue(Resource.loading())

        val disposable = orderRepository.getPickupList(byPassCache, orderId, currentEndpoint)
            .map { pickupList ->
                isShippedToRoad = userRepository.isShippedToRoad(currentEndpoint)
                isShippedToRoadLiveData.postValue(isShippedToRoad)
                pickupListCache = pickupList
                //Get pickupID from shared prefs if it exist
                currentPickup = pickupList.firstOrNull {
                    it.pickupId == sharedPrefsUtil.getSelectedPickupId(orderId)
                } ?: pickupList.first()

                pickupLiveData.postValue(PickupUI(currentPickup.pickupId,
                    pickupList.map { PickupItemUI(it.pickupId, it.name) })
                )

                // Starts the order list load in parallel. Its failure does not reach this chain's
                // error handler.
                fetchOrder(byPassCache, orderId, currentPickup)

                currentPickup

            }.flatMap {
                // The pickup value is ignored. Only the order status result reaches the
                // subscriber.
                orderRepository.getOrderStatus(byPassCache, orderId, currentEndpoint)
            }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
                // Order status is only meaningful in shipped-to-road mode. In produced mode an
                // empty resource is posted, so the UI can hide it.
                if (isShippedToRoad) {
                    orderStatusLiveData.postValue(Resource.success(it))
                } else {
                    orderStatusLiveData.postValue(Resource.empty())
                }
                Timber.d("Success order status: %s", it)
            }, {
                logService.e("Failed order status", it)
                Timber.d(it, "Failed order status")

                // A logged-out user gets a logout status. Any other failure replaces the order
                // list with an error message.
                if (it is UserRepository.LoggedOutException) {
                    orderStatusLiveData.postValue(Resource.logout())

                } else {
                    orderLiveData.postValue(
                        Resource.error(resourceUtil.getString(R.string.get_orders_failed))
                    )
                }
            })
        bindToLifeCycle(disposable)
    }

    /**
     * position must be within pickupListCache, or this throws IndexOutOfBoundsException. Choosing
     * the pickup already shown does nothing.
     */
    fun fetchPickupOrderByPosition(byPassCache: Boolean, orderId: String, position: Int) {
        val pickup = pickupListCache[position]
        if (pickup.pickupId != currentPickup.pickupId) {
            currentPickup = pickup
            // Stored per order, so a later fetchData selects this pickup again.
            sharedPrefsUtil.setSelectedPickupId(orderId, currentPickup.pickupId)
            fetchOrder(byPassCache, orderId, currentPickup, showLoading = true)

        }
    }

    private fun fetchOrder(
        byPassCache: Boolean, orderId: String,
        pickup: OrderRepository.Pickup, showLoading: Boolean = true
    ) {
        if (showLoading) {
            orderLiveData.postValue(Resource.loading())
        }

        // A missing assignment or a failed read becomes an empty message. This way it cannot fail
        // the zip, and the message section is then left out.
        val orderMessageSingle = assignmentRepository.getAssignmentDb(orderId)
            .map { it.message ?: "" }.onErrorResumeNext {
                Single.just("")
            }

        val orderToReportListSingle = orderRepository.getOrderShippedToRoad(byPassCache,
            orderId,
            pickup,
            currentEndpoint)
        val producedListSingle = orderRepository.getProducedList(byPassCache, orderId,
            currentEndpoint)

        // Offline orders are resent first. If that Completable fails, the zip is never subscribed
        // and the error callback posts the orders-failed error.
        val disposable = orderRepository.resendOfflineOrders().andThen(
            Single.zip(
                orderMessageSingle,
                orderToReportListSingle,
                producedListSingle,
                Function3<String, OrderRepository.Order, List<OrderRepository.ProducedMessages>, List<OrderAdapterItem>>
                { message, order, producedList ->
                    val adapterList: MutableList<OrderAdapterItem> = arrayListOf()

                    // The unsent lists are passed along so that each line's total already includes
                    // volumes still waiting to be sent.
                    if (order.orderToReportList.isNotEmpty()) {
                        adapterList.add(
                            OrderAddedHeaderItem(resourceUtil.getString(if (isShippedToRoad) R.string.shipped_to_road_add
                            else R.string.produced_add),
                                HeaderValue.ADD, R.drawable.ic_add_circle_black_24dp)
                        )
                        adapterList.addAll(createOrderAddItems(
                            order.orderToReportList.sortedBy { it.assortmentNum },
                            producedList, order.producedNotSentList, order.shippedToRoadNotSentList
                        ))
                    }
                    if (order.shippedToRoadNotSentList.isNotEmpty()) {
                        val orderOffline = order.shippedToRoadNotSentList.map { orderOffline ->
                            OrderToReportOfflineItem(
                                assortmentTitle = getAssortmentTitle(orderOffline.assortmentNum, orderOffline.assortmentName),
                                volume = Volume(orderOffline.volume.toString(), "", isShippedToRoad))
                        }
                        // The header shows the row count, e.g. two unsent volumes give the header
                        // text followed by " (2)".
                        adapterList.add(
                            OrderAddedHeaderItem(resourceUtil.getString(R.string.order_not_sent) +
                                " (${orderOffline.size})", HeaderValue.OFFLINE,
                                R.drawable.ic_signal_cellular_off_black_24dp))

                        adapterList.addAll(orderOffline)
                    }

                    if (order.producedNotSentList.isNotEmpty()) {
                        val orderOffline = order.producedNotSentList.map { orderOffline ->
                            OrderToReportOfflineItem(
                                assortmentTitle = getAssortmentTitle(orderOffline.assortmentNum, orderOffline.assortmentName),
                                volume = Volume("", String.format("%.2f", orderOffline.volume), isShippedToRoad))
                        }
                        adapterList.add(
                            OrderAddedHeaderItem(resourceUtil.getString(R.string.order_not_sent) +
                                " (${orderOffline.size})", HeaderValue.OFFLINE,
                                R.drawable.ic_signal_cellular_off_black_24dp))

                        adapterList.addAll(orderOffline)
                    }

                    if (message.isNotEmpty()) {
                        adapterList.add(OrderAddedHeaderItem(resourceUtil.getString(R.string.order_message),
                            HeaderValue.MESSAGE, R.drawable.ic_message_black_24dp))

                        adapterList.add(OrderMessage(message))
                    }

                    // The history count is the number of rows. Each produced message is one row,
                    // not each ProducedMessages group.
                    if (order.orderReportedList.isNotEmpty() || producedList.isNotEmpty()) {

                        val orderAddedItemList = createOrderAddedItems(order.orderReportedList, producedList)
                        adapterList.add(
                            OrderAddedHeaderItem(
                                resourceUtil.getString(R.string.order_added) +
                                    " (${orderAddedItemList.size})", HeaderValue.HISTORY,
                                R.drawable.ic_restore_24dp
                            )
                        )

                        adapterList.addAll(orderAddedItemList)
                    }

                    adapterList
                })
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({ orders ->

            val orderListWithSending = appendSendingStatusToList(orders, sendingCache)
            orderLiveData.postValue(Resource.success(orderListWithSending))
            Timber.d("Success: %s", orders)
        }, {
            logService.e("Failed to fetch orders", it)
            orderLiveData.postValue(Resource.error(resourceUtil.getString(R.string.get_orders_failed)))
            Timber.d(it, "Failed to fetch orders")
        })
        bindToLifeCycle(disposable)
    }

    /**
     * Merges reported shipped-to-road lines and every message inside the produced groups into one
     * history list, sorted newest first by the creation time.
     */
    private fun createOrderAddedItems(orders: List<OrderRepository.OrderReported>, produced: List<OrderRepository.ProducedMessages>): List<OrderAddedItem> {
        val orderAddedItems = arrayListOf<OrderAddedItem>()
        val locale = Locale("nb")
        // Norwegian Bokmål month names, an unpadded day, and 24-hour time.
        val formatter = SimpleDateFormat("d. MMMM yyyy - HH:mm", locale)
        orderAddedItems.addAll(
            orders.map {
                val date = formatter.format(it.created)
                val createByName = it.createdByName ?: ""
                val assortmentTitle = String.format("%s - %s", it.assortmentNum, it.assortmentName)
                // capitalize() upper-cases only the first character of the resource string.
                val fromText = resourceUtil.getString(R.string.from).capitalize() + ": " + createByName
                val volume = Volume(it.volume.toString(), "", isShippedToRoad)
                OrderAddedItem(assortmentTitle, date, fromText, volume, it.created)
            }
        )

        for (p in produced) {
            for (m in p.producedMessages) {
                val date = formatter.format(m.created)
                val createByName = m.createdByName ?: ""
                val assortmentTitle = String.format("%s - %s", m.assortmentNum, m.assortmentName)
                val fromText = resourceUtil.getString(R.string.from).capitalize() + ": " + createByName
                val volume = Volume("", String.format("%.2f", m.volume), isShippedToRoad)
                orderAddedItems.add(OrderAddedItem(assortmentTitle, date, fromText, volume, m.created))
            }
        }
        return orderAddedItems.sortedByDescending { it.created }
    }

    /**
     * Builds one row per order line plus a closing summary row. Each line's volumes add up the
     * confirmed volumes for its tradeOrderLineId and the unsent ones with the same id.
     */
    private fun createOrderAddItems(
        orders: List<OrderRepository.OrderToReport>,
        produced: List<OrderRepository.ProducedMessages>,
        producedNotSentList: List<OrderRepository.ProducedNotSent>,
        shippedToRoadNotSentList: List<OrderRepository.ShippedToRoadNotSent>
    ): List<OrderAdapterItem> {

        val orderAddItems = arrayListOf<OrderAdapterItem>()
        // Shipped-to-road volumes are whole numbers and produced volumes are Doubles, so the two
        // totals are kept in separate types.
        var totalShippedToRoadVolume = 0
        var totalProducedVolume = 0.0

        for (order in orders) {
            val shippedSum = shippedToRoadNotSentList.filter {
                it.tradeOrderLineId == order.tradeOrderLineId
            }.map { it.volume }.sum()

            val producedSum = producedNotSentList.filter {
                it.tradeOrderLineId == order.tradeOrderLineId
            }.map { it.volume }.sum()

            val producedVolume = produced.filter {
                it.tradeOrderLineId == order.tradeOrderLineId
            }.map { it.totalVolume }.sum() + producedSum

            // Example: a line with totalVolume 10 and unsent shipped volumes 3 and 2 gives
            // shippedSum 5 and shows "15". Produced messages totalling 4.5 plus an unsent 1.25
            // show "5.75".
            val shippedToRoadVolume = order.totalVolume + shippedSum
            totalShippedToRoadVolume += shippedToRoadVolume
            totalProducedVolume += producedVolume
            Timber.d("shippedToRoadVolume: $shippedToRoadVolume (+$shippedSum).")
            Timber.d("producedVolume: $producedVolume (+$producedSum).")

            val volume = Volume(shippedToRoadVolume.toString(), String.format("%.2f",
                producedVolume), isShippedToRoad)
            // True only when no unsent volume of either kind matches this line.
            volume.allSent = producedSum == 0.0 && shippedSum == 0
            orderAddItems.add(OrderToReportItem(getAssortmentTitle(order.assortmentNum, order.assortmentName),
                order.nextBuyerName, order.tradeOrderLineId, volume = volume))
        }

        val totalVolume = Volume(totalShippedToRoadVolume.toString(), String.format("%.2f",
            totalProducedVolume), isShippedToRoad)
        // Always appended after the lines, holding the totals over all of them.
        orderAddItems.add(OrderAddSummaryItem(volume = totalVolume))

        return orderAddItems
    }

    private fun getAssortmentTitle(assortmentNum: Int, assortmentName: String) =
        String.format("%s - %s", assortmentNum, assortmentName)

    /**
     * Shows the volume at once as a Sending row, then sends it. In shipped-to-road mode the value
     * is rounded to an Int before sending, e.g. 2.4 becomes 2.
     */
    fun addNewVolume(orderId: String, assortmentTitle: String, tradeOrderLineId: String, volume: Double) {
        val sendingVolume = if (isShippedToRoad) {
            Volume(volume.toString(), "", isShippedToRoad)
        } else {
            Volume("", String.format("%.2f", volume), isShippedToRoad)
        }
        val item = OrderSendingItem(assortmentTitle, sendingVolume, tradeOrderLineId)
        sendingCache.add(item)

        // Needs orderLiveData to already hold a resource with data; otherwise the !! throws
        // NullPointerException. Earlier Sending rows are already in this list, so only the new
        // item is appended.
        val orderListData = orderLiveData.value!!.data!!
        val orderSendingList = appendSendingStatusToList(orderListData, listOf(item))
        orderLiveData.postValue(Resource.success(orderSendingList))

        val addVolume = if (isShippedToRoad) {
            orderRepository.addShippedToRoadVolume(tradeOrderLineId, currentPickup.pickupId,
                volume.roundToInt(), currentEndpoint)
        } else {
            orderRepository.addProducedVolume(tradeOrderLineId, currentPickup.pickupId,
                volume, currentEndpoint)
        }
        // Whether the add succeeds or fails, the list is reloaded bypassing the cache and without
        // a loading state, so the current rows stay on screen until the new list arrives.
        val disposable = addVolume.doFinally { fetchOrder(true, orderId, currentPickup, false) }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Removed on both outcomes, so a failed add is not shown as sending in later
                // lists.
                sendingCache.remove(item)
                Timber.d("Add success")
            }, {
                sendingCache.remove(item)
                Timber.d("Add failed")

            })

        bindToLifeCycle(disposable)
    }

    /**
     * Returns a copy of the list with each sending item inserted just above the history header,
     * and a Sending header added before the first of them. Example: [A, HISTORY, h1] with s1 and
     * s2 becomes [A, SENDING, s1, s2, HISTORY, h1].
     */
    private fun appendSendingStatusToList(
        orderListData: List<OrderAdapterItem>,
        orderSendingList: List<OrderSendingItem>
    ): List<OrderAdapterItem> {

        val list = arrayListOf<OrderAdapterItem>()
        list.addAll(orderListData)

        for (ordSendingItem in orderSendingList) {

            // Looked up again on each pass because every insertion moves the history header down.
            val index = list.indexOfFirst { it is OrderAddedHeaderItem && it.headerItem == HeaderValue.HISTORY }
            val orderAddedHeaderItem = OrderAddedHeaderItem(resourceUtil.getString(R.string.sending), HeaderValue.SENDING, R.drawable.ic_send_black_24dp)

            //History header exist and sending don't
            if (index > -1 && list.find { it is OrderAddedHeaderItem && it.headerItem == HeaderValue.SENDING } == null) {
                list.add(index, ordSendingItem)
                // Inserted at the same index after the item, so the header ends up above it.
                list.add(index, orderAddedHeaderItem)

                //History header don't exist and sending don't
            } else if (index < 0 && list.find { it is OrderAddedHeaderItem && it.headerItem == HeaderValue.SENDING } == null) {
                list.add(orderAddedHeaderItem)
                list.add(ordSendingItem)

                //History header exist and sending does
            } else if (index > -1) {
                list.add(index, ordSendingItem)

                //History header don't exist and sending does
            } else {
                list.add(ordSendingItem)
            }
        }

        // Sets the flag on the OrderToReportItem objects the list shares with orderListData. Lines
        // with no volume still sending are reset to false.
        orderListData.filterIsInstance<OrderToReportItem>().forEach { toReportItem ->
            toReportItem.sending = sendingCache.any { it.tradeOrderLineId == toReportItem.tradeOrderLineId }
        }
        // Returns a read-only copy, so callers cannot change the working list.
        return list.toList()
    }

    /**
     * Retries the offline queue. Success or failure, the list is then reloaded from the server
     * with a loading state.
     */
    fun sendOfflineOrders(orderId: String) {
        orderLiveData.postValue(Resource.loading())
        val disposable = orderRepository.resendOfflineOrders()
            .doFinally { fetchOrder(true, orderId, currentPickup) }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Timber.d("Send offline success")
            }, {
                logService.e("Send offline failed", it)
                Timber.d("Send offline failed")
            })
        bindToLifeCycle(disposable)
    }

    /**
     * Posts the new value on success.
     */
    fun setAllForwarded(orderId: String, allForwarded: Boolean) {
        orderStatusLiveData.postValue(Resource.loading())
        val disposable = orderRepository.setAllForwarded(orderId, allForwarded, currentEndpoint)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
                Timber.d("Set forwarded success")

                orderStatusLiveData.postValue(Resource.success(allForwarded))
            }, {
                logService.e("Send forwarded failed", it)
                // On failure the error carries !allForwarded, the value before the change.
                orderStatusLiveData.postValue(Resource.error(resourceUtil.getString(R.string.all_forwarded_failed), !allForwarded))
                Timber.d("Set forwarded  failed")
            })
        bindToLifeCycle(disposable)
    }
}
