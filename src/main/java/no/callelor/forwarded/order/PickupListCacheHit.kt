/*
 * Identity Function on the pickup list cache path: it logs the hit, then returns the input cast to
 * R.
 */
package no.callelor.forwarded.order

import io.reactivex.functions.Function

import timber.log.Timber

class PickupListCacheHit<T, R> : Function<T, R> {

    override fun apply(t: T): R {
        Timber.i(String.format("CACHE: Cache hit, %s...", List::class))
        return t as R
    }
}
