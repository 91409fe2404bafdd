/*
 * Consumer that reacts to an order-status cache hit by logging it and refreshing the cache in the
 * background through getOrderStatusWeb, using the order id and endpoint it was built with.
 */
package no.callelor.forwarded.order

import io.reactivex.functions.Consumer

import no.callelor.forwarded.common.util.CacheUtil

import timber.log.Timber

class OrderStatusCacheSubscriber<T>(
    private val util: CacheUtil,
    private val repository: OrderRepository,
    private val orderId: String,
    private val endPoint: String
) : Consumer<T> {

    override fun accept(t: T) {
        Timber.tag("CACHE").i(String.format("Cache hit %s...", Boolean::class.javaObjectType.canonicalName))
        util.let {
            // Success results are dropped and failures are only logged. The subscription is
            // registered with CacheUtil.
            repository.getOrderStatusWeb(orderId, endPoint)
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
