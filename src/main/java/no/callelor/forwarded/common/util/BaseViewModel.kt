package no.callelor.forwarded.common.util

import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import timber.log.Timber

abstract class BaseViewModel : ViewModel() {

    /**
     * Holds every subscription bound through bindToLifeCycle until onCleared.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Binds the disposable to the lifecycle of the view model; it is cleared when the view model is cleared.
     */
    protected fun bindToLifeCycle(disposable: Disposable) {
        compositeDisposable.add(disposable)
    }

    override fun onCleared() {
        clearDisposable()
    }

    private fun clearDisposable() {
        Timber.d("Disposed from viewmodel")
        // clear() disposes the current subscriptions, and the container still accepts new ones
        // afterwards.
        compositeDisposable.clear()
    }
}
