/*
 * RxJava Function that logs a cache hit for orders, then returns its input unchanged, cast to R.
 */
package no.callelor.forwarded.order

import io.reactivex.functions.Function

import timber.log.Timber

class OrderShippedToRoadCacheHit<T, R> : Function<T, R> {

    override fun apply(t: T): R {
        Timber.i(String.format("CACHE: Cache hit, %s...", OrderRepository.Order::class))
        return t as R
    }
}
