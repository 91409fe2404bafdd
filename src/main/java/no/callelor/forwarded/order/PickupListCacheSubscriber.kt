/*
 * On a cache hit, this Consumer logs the event and refreshes the cached pickup list in the
 * background by calling getPickupListWeb with its order id and endpoint.
 */
package no.callelor.forwarded.order

import io.reactivex.functions.Consumer

import no.callelor.forwarded.common.util.CacheUtil

import timber.log.Timber

/**
 * Triggers when the cache is hit, updates the cache
 */

class PickupListCacheSubscriber<T>(
    private val util: CacheUtil,
    private val repository: OrderRepository,
    private val orderId: String,
    private val endPoint: String
) : Consumer<T> {

    override fun accept(t: T) {
        Timber.tag("CACHE").i(String.format("Cache hit %s...", List::class.java.canonicalName))
        util.let {
            // The refresh result is discarded and errors are only logged. The Disposable goes to
            // CacheUtil.bindToApplication, and the received item is never read.
            repository.getPickupListWeb(orderId, endPoint)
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
