/*
 * RxJava Consumer that, on a cache hit, logs it and starts a background refresh of the order data
 * through OrderRepository.getOrdersWeb, using the order id, pickup and endpoint given at
 * construction.
 */
package no.callelor.forwarded.order

import io.reactivex.functions.Consumer

import no.callelor.forwarded.common.util.CacheUtil

import timber.log.Timber

/**
 * Triggers when the cache is hit, updates the cache
 */

class OrderShippedToRoadCacheSubscriber<T>(
    private val util: CacheUtil,
    private val repository: OrderRepository,
    private val orderId: String,
    private val pickup: OrderRepository.Pickup,
    private val endPoint: String
) : Consumer<T> {


    override fun accept(t: T) {
        Timber.tag("CACHE").i(String.format("Cache hit %s...", OrderRepository.Order::class.java.canonicalName))
        util.let {
            // The refresh ignores what it emits and only logs errors at debug level. The value t
            // passed to accept is never read. The Disposable goes to CacheUtil.bindToApplication
            // and is not returned, so accept keeps no reference to it.
            repository.getOrdersWeb(orderId, pickup, endPoint)
                .subscribe(
                    {},
                    { error -> Timber.d(error, "Failed to get new data to cache") }
                )
                .let { disposable ->
                    it.bindToApplication(disposable)
                }

        }

    }
}
