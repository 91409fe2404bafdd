/*
 * Loads one order's wreck and downgrade report, broken down by assortment, and publishes it to
 * observers as a Resource that moves from loading to empty, success or error. A load looks up the
 * stored added assignment by its id, takes its endPoint, and asks the repository for the report
 * using that endpoint and the order number as text. The work runs on the IO scheduler and results
 * arrive on the main thread. start and refresh run the same load, and each call opens a new
 * subscription that is handed to the lifecycle binding.
 */
package no.callelor.forwarded.wreckanddowngrade

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import no.callelor.feltlogger.log.LogService
import no.callelor.forwarded.addassignment.db.AddedAssignmentDao
import no.callelor.forwarded.common.util.BaseViewModel
import no.callelor.forwarded.common.util.Resource
import no.callelor.forwarded.wreckanddowngrade.repository.WreckAndDowngradeItem
import no.callelor.forwarded.wreckanddowngrade.repository.WreckAndDowngradeRepository

import timber.log.Timber

class WreckAndDowngradePerAssortmentViewModel @Inject constructor(
        private val addedAssignmentDao: AddedAssignmentDao,
        private val repository: WreckAndDowngradeRepository,
        private val logService: LogService
) : BaseViewModel() {

    private val wreckAndDowngradeItems: MutableLiveData<Resource<List<WreckAndDowngradeItem>>> = MutableLiveData()
    /**
     * Read-only view of the same LiveData, so observers cannot post states themselves.
     */
    val wreckAndDownGradeItemsLiveData: LiveData<Resource<List<WreckAndDowngradeItem>>> = wreckAndDowngradeItems

    fun start(assignmentId: String, orderNumber: Int) {
        getWreckAndDowngradeReport(assignmentId, orderNumber)
    }

    private fun getWreckAndDowngradeReport(assignmentId: String, orderNumber: Int) {
        // Loading is posted on every call, refreshes included, so the UI shows progress before the
        // lookup starts.
        wreckAndDowngradeItems.postValue(Resource.loading())
        // The endpoint comes from the stored assignment, so the repository request only begins
        // after the DAO lookup has emitted.
        val disposable: Disposable = addedAssignmentDao.getAddedAssignment(assignmentId)
                .map { it.endPoint }
                .flatMap { endpoint -> repository.getWreckAndDowngradePerAssortment(endpoint, orderNumber.toString()) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // An empty report becomes Resource.empty rather than a success with an empty
                    // list, letting the UI show a no-data state.
                    if (it.isEmpty()) {
                        wreckAndDowngradeItems.postValue(Resource.empty())
                    } else {
                        wreckAndDowngradeItems.postValue(Resource.success(it))
                    }
                }, {
                    // A failure at any step, whether the DAO lookup or the repository call, ends
                    // up here and posts a single error message.
                    logService.e("Failed to get wreck and downgrade", it)
                    Timber.d(it, "Failed to get wreck and downgrade")
                    wreckAndDowngradeItems.postValue(Resource.error("Failed to get wreck and downgrade"))
                })
        bindToLifeCycle(disposable)
    }

    fun refresh(assignmentId: String, orderNumber: Int) {
        getWreckAndDowngradeReport(assignmentId, orderNumber)
    }
}
