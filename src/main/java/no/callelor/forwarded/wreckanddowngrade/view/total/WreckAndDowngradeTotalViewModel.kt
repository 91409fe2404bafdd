/*
 * Loads the wreck-and-downgrade total for one assignment and order and publishes it as a Resource
 * list for the screen. Each load first posts LOADING, then looks up the stored assignment to get
 * its endpoint, then asks the repository for the totals. This work runs on an IO thread and
 * results are delivered on the main thread. The outcome becomes EMPTY, ERROR or SUCCESS, and on
 * success both sections are flattened into header, description and value rows. start and refresh
 * share the same load path.
 */
package no.callelor.forwarded.wreckanddowngrade.view.total

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import no.callelor.feltlogger.log.LogService
import no.callelor.forwarded.addassignment.db.AddedAssignmentDao
import no.callelor.forwarded.common.util.BaseViewModel
import no.callelor.forwarded.common.util.Resource
import no.callelor.forwarded.common.util.ResourceUtil
import no.callelor.forwarded.lib.R
import no.callelor.forwarded.wreckanddowngrade.repository.Summary
import no.callelor.forwarded.wreckanddowngrade.repository.WreckAndDowngradeRepository
import no.callelor.forwarded.wreckanddowngrade.repository.WreckAndDowngradeTotalItem

import timber.log.Timber

class WreckAndDowngradeTotalViewModel @Inject constructor(
    private val addedAssignmentDao: AddedAssignmentDao,
    private val repository: WreckAndDowngradeRepository,
    private val logService: LogService,
    private val resourceUtil: ResourceUtil
) : BaseViewModel() {

    /**
     * Only this class writes the status; the screen sees it through the read-only
     * totalItemsLiveData.
     */
    private val totalItems = MutableLiveData<Resource<List<TotalViewItem>>>()
    val totalItemsLiveData: LiveData<Resource<List<TotalViewItem>>> = totalItems

    fun start(assignmentId: String, orderNumber: Int) {
        getWreckAndDowngradeReport(assignmentId, orderNumber)
    }

    private fun getWreckAndDowngradeReport(
        assignmentId: String,
        orderNumber: Int
    ) {
        // Posted before subscribing, so observers show progress while the lookups run.
        totalItems.postValue(Resource.loading())
        // A failure in either the assignment lookup or the repository call ends in the error
        // callback below.
        val disposable = addedAssignmentDao.getAddedAssignment(assignmentId)
            .map { it.endPoint }
            .flatMap { endpoint ->
                repository.getWreckAndDowngradeTotal(endpoint, orderNumber.toString())
            }

            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { result ->
                    if (result.isEmpty()) {
                        totalItems.postValue(Resource.empty())
                    } else {
                        totalItems.postValue(Resource.success(convertToViewItems(result)))
                    }
                },
                { e ->
                    logService.e("Failed to get wreck and downgrade", e)
                    Timber.d(e, "Failed to get wreck and downgrade")
                    // Only a fixed message is published; the exception itself goes only to the two
                    // logs.
                    totalItems.postValue(Resource.error("Failed to get wreck and downgrade"))

                }
            )
        bindToLifeCycle(disposable)
    }

    // Downgrade section first, then wreck section; each starts with a header and the shared description row.
    private fun convertToViewItems(wreckAndDowngradeTotalItem: WreckAndDowngradeTotalItem): List<TotalViewItem> {
        val viewItems = mutableListOf<TotalViewItem>()
        val description = Description("descriptionId")
        viewItems.add(Header(resourceUtil.getString(R.string.downgrade)))
        viewItems.add(description)
        // Summary entries become TotalSummary rows and all other entries become plain Total rows,
        // in their original order; a section with no entries still yields its header and
        // description.
        wreckAndDowngradeTotalItem.downgrade.forEach {
            with(it) {
                if (this is Summary) {
                    viewItems.add(TotalSummary(title, vol, percentage))
                } else {
                    viewItems.add(Total(title, vol, percentage))
                }
            }
        }
        viewItems.add(Header(resourceUtil.getString(R.string.wreck)))
        // The same Description instance is added to both sections. For example, two downgrade
        // entries and one wreck entry give 2 + 2 + 2 + 1 = 7 rows.
        viewItems.add(description)
        wreckAndDowngradeTotalItem.wreck.forEach {
            with(it) {
                if (this is Summary) {
                    viewItems.add(TotalSummary(title, vol, percentage))
                } else {
                    viewItems.add(Total(title, vol, percentage))
                }
            }
        }

        return viewItems
    }

    fun refresh(assignmentId: String, orderNumber: Int) {
        getWreckAndDowngradeReport(assignmentId, orderNumber)
    }
}
