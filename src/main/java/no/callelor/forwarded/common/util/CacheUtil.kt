/*
 * Serves data cache-first or network-first. In cache-first mode, a successful cache read also
 * starts a network request in the background. The caller never receives that request's result. Its
 * subscription is held in a CompositeDisposable that is cleared when the observed lifecycle
 * reaches ON_DESTROY.
 */
package no.callelor.forwarded.common.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import timber.log.Timber

class CacheUtil  : LifecycleObserver  {


    private val compositeDisposableDestroyApplication = CompositeDisposable()


    /**
     * This must stay public because the public inline getData calls it.
     */
    fun bindToApplication(disposable: Disposable) {
        compositeDisposableDestroyApplication.add(disposable)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun applicationDestroyed() {
        compositeDisposableDestroyApplication.clear()
    }

    /**
     * Reads the cache first and then calls the network in the background; on a cache miss falls back to the network.
     * When bypassing the cache, the network is used first with the cache as fallback.
     */
    inline fun <reified T> getData(crossinline network: () -> Single<T>, crossinline cache: () -> Single<T>, byPassCache: Boolean): Single<T> {
        // Network first: if the network Single fails, the cache is tried. If the cache also fails,
        // its error goes to the subscriber.
        return if (byPassCache) {
            Timber.i("CACHE: Bypass cache, using network %s...".format(T::class))
            network.invoke()
                .onErrorResumeNext {
                    Timber.i(it, "WEB failed: try cache %s...".format(T::class))
                    cache.invoke()
                }
        } else {
            cache.invoke().map {
                Timber.i("CACHE: Cache hit, %s...".format(T::class))
                it
            }
                .doAfterSuccess {
                    Timber.tag("CACHE").i("Cache hit %s...".format(T::class.java.canonicalName))

                    // This only runs after the cache succeeds, and its errors are logged rather
                    // than passed on.
                    bindToApplication(network.invoke().subscribe({ }, { Timber.d(it, "Failed to get new data to cache") }))
                }
                .onErrorResumeNext {
                    Timber.i("CACHE: Cache miss, using network %s...".format(T::class))
                    network.invoke()
                }
        }
    }
}
