/*
 * Chains the steps of a full sync: pending offline orders are resent, clients are refreshed, then
 * every stored user's assignments and each assignment's order details are fetched. downloadAllData
 * runs these steps in order and fans out per user, and getOrders turns one user's assignments into
 * one Completable per assignment. Failures inside the per-user and per-assignment chains are
 * logged and dropped, so they don't fail the whole sync.
 */
package no.callelor.forwarded.syncworker

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import no.callelor.forwarded.assignment.AssignmentRepository
import no.callelor.forwarded.client.ClientRepository
import no.callelor.forwarded.order.OrderRepository
import no.callelor.forwarded.user.db.UserDao
import timber.log.Timber

class SyncRepository @Inject constructor(private val userDao: UserDao,
                                         private val clientRepository: ClientRepository,
                                         private val orderRepository: OrderRepository,
                                         private val assignmentRepository: AssignmentRepository) {

    /**
     * andThen runs the steps one after another, so an error while resending or refreshing clients
     * skips everything after it and reaches the caller.
     */
    fun downloadAllData(): Completable {
        Timber.d("Full sync")
        return orderRepository
                .resendOfflineOrders()
                .doOnComplete { Timber.d("Upload offline orders complete") }
                .andThen(clientRepository.getClients(true).ignoreElement())
                .andThen(userDao.getUsers().flatMapCompletable { userList ->
                    val sync = userList.map { user ->
                        val endPoint = user.endPoint
                        Timber.d("Full sync user $endPoint")
                        assignmentRepository
                                .getAssignments(true, endPoint)
                                .subscribeOn(Schedulers.io())
                                .flatMapCompletable {
                                    Completable.merge(getOrders(it, endPoint))
                                }
                                .doOnError { throwable -> Timber.d(throwable, "Failed to sync assignment") }
                                .onErrorComplete()
                    }
                    Completable.merge(sync)
                })
                .doOnComplete { Timber.d("Full sync complete") }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    private fun getOrders(assignments: List<AssignmentRepository.Assignment>, endPoint: String): List<Completable> {
        return assignments
                .withIndex()
                .map {
                    val assignment = it.value
                    // Only the first FULL_SYNC_LIMIT assignments, in the order returned, bypass
                    // the cache: with a limit of 20, index 19 gives 20 <= 20, which is true, and
                    // index 20 gives 21, which is false.
                    val bypassCache = it.index + 1 <= FULL_SYNC_LIMIT
                    Timber.d("Full sync assignment ${assignment.orderNum}, bypassCache $bypassCache")
                    val status = orderRepository
                            .getOrderStatus(bypassCache, assignment.orderId, endPoint)
                            .ignoreElement()
                            .subscribeOn(Schedulers.io())
                    val pickup = orderRepository
                            .getPickupList(bypassCache, assignment.orderId, endPoint)
                            .flatMapCompletable { pickups ->
                                Completable.merge(pickups.map { pickup ->
                                    Timber.d("Full sync assignment ${pickup.pickupId} ${pickup.name}")
                                    orderRepository
                                            .getOrderShippedToRoad(bypassCache, assignment.orderId, pickup, endPoint)
                                            .ignoreElement()
                                            .subscribeOn(Schedulers.io())
                                })
                            }
                            .subscribeOn(Schedulers.io())
                    val produced = orderRepository
                            .getProducedList(bypassCache, assignment.orderId, endPoint)
                            .ignoreElement()
                            .subscribeOn(Schedulers.io())
                    // Status, pickups and the produced list run in parallel, each subscribed on
                    // io, and errors are logged and dropped for this assignment only.
                    Completable.merge(listOf(status, pickup, produced))
                            .doOnError { throwable ->
                                Timber.d(throwable, "Failed to sync order ${assignment.orderId}")
                            }
                            .onErrorComplete()
                }
    }

    companion object {
        val FULL_SYNC_LIMIT = 20
    }

}
