/*
 * Records each uploaded file on its stored added assignment and keeps that subscription alive
 * until the observed lifecycle is destroyed. Every OrderFileEvent from the subject is looked up by
 * order id through the dao, copied with the new file id and the current time, and saved; the chain
 * is subscribed on the io scheduler and observed on the main thread. Disposables passed to
 * bindToApplication join the same container, so one ON_DESTROY clears them all.
 */
package no.callelor.forwarded.common

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import no.callelor.forwarded.addassignment.db.AddedAssignmentDao
import timber.log.Timber
import java.util.Date

class SetUploadedFileStatus(
    fileUploadedEvent: PublishSubject<OrderFileEvent>?,
    dao: AddedAssignmentDao
) : LifecycleObserver {

    /**
     * Holds the event subscription and every bound disposable; emptied on destroy.
     */
    private val compositeDisposableDestroyApplication = CompositeDisposable()

    init {
        // With a null subject nothing is subscribed, and the object only collects bound
        // disposables.
        if (fileUploadedEvent != null) {
            // An error from the dao is logged and ends only the event that met it, so later file
            // events are still processed.
            compositeDisposableDestroyApplication.add(
                fileUploadedEvent
                    .flatMapSingle { orderFileEvent ->
                        dao.getAddedAssignment(orderFileEvent.orderId)
                            .map {
                                // The uploaded file becomes the last reported one, uploaded now,
                                // and no new report is left pending.
                                dao.saveAddAssignment(
                                    it.copy(
                                        lastUploadedFileId = orderFileEvent.localFileId,
                                        lastUploadedUploadDate = Date(),
                                        nextUploadedFileId = null
                                    )
                                )
                            }
                            .doOnError { Timber.e(it, "Failed to change status of file in order") }
                            .onErrorReturnItem(Unit)
                    }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        {
                            Timber.e("Successfully changed status of file in order")
                        },
                        { error ->
                            Timber.e(error, "Failed to change status of file in order")
                        }
                    )
            )
        }
    }

    /**
     * After a destroy the container is only cleared, not disposed, so disposables added later are
     * kept until the next clear.
     */
    fun bindToApplication(
        disposable: Disposable
    ) {
        compositeDisposableDestroyApplication.add(disposable)
    }

    /**
     * Fires only once this object has been added as an observer of a lifecycle.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun applicationDestroyed() {
        compositeDisposableDestroyApplication.clear()
    }
}
