/*
 * Loads forwarded assignments for the current endpoint and exposes them to the UI as Resource
 * states in LiveData, along with a list of seller department filter options. Each operation builds
 * an Rx chain that subscribes on the io scheduler and observes on the main thread. Each chain
 * posts loading, success, empty, error or logout to assignmentLiveData and hands its disposable to
 * bindToLifeCycle. The department filter is shared state: setSellerDepartmentFilter stores it and
 * reloads, and the load applies it after conversion. Search chooses between a backend search and
 * filtering the cached list, based on a ping result and a repository flag. An empty query falls
 * back to a normal load, and logout clears user, assignment and order data for the endpoint
 * together.
 */
package no.callelor.forwarded.assignment

import androidx.lifecycle.MutableLiveData

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import no.callelor.feltlogger.log.LogService
import no.callelor.forwarded.FeltlogServiceInterop
import no.callelor.forwarded.assignment.AssignmentRepository.Assignment
import no.callelor.forwarded.common.util.BaseViewModel
import no.callelor.forwarded.common.util.CLOWN
import no.callelor.forwarded.common.util.Resource
import no.callelor.forwarded.common.util.ResourceUtil
import no.callelor.forwarded.lib.R
import no.callelor.forwarded.order.OrderRepository
import no.callelor.forwarded.user.repository.ForwardedSharedPrefsUtil
import no.callelor.forwarded.user.repository.UserRepository

import timber.log.Timber

/**
 * Assignment view model
 */
class AssignmentViewModel @Inject constructor(
    private val assignmentRepository: AssignmentRepository,
    private val userRepository: UserRepository,
    private val orderRepository: OrderRepository,
    private val sharedPrefsUtil: ForwardedSharedPrefsUtil,
    private val resourceUtil: ResourceUtil,
    private val feltlogServiceInterop: FeltlogServiceInterop,
    private val logService: LogService
) : BaseViewModel() {
    /**
     * Loads, searches and logout all write to this one LiveData, so whichever chain posts last
     * decides what the UI shows.
     */
    var assignmentLiveData: MutableLiveData<Resource<List<AssignmentUI>>> =
        MutableLiveData<Resource<List<AssignmentUI>>>()

    /**
     * Posted only when at least one assignment has a department name, so an earlier option list
     * stays in place if a later load finds none.
     */
    var sellerPartyDepartmentLiveData: MutableLiveData<List<SellerPartyDepartmentUI>> = MutableLiveData()

    /**
     * An empty string means no filtering, and it is also the filter value of the "show all"
     * option.
     */
    private var sellerDepartmentFilter = ""

    init {
        // Loading starts as soon as the view model is created, with the repository cache allowed.
        getAssignments(false)
    }

    private fun getAssignments(byPassCache: Boolean) {
        assignmentLiveData.postValue(Resource.loading())
        val disposable = assignmentRepository.getAssignments(
            byPassCache,
            sharedPrefsUtil.getCurrentEndpoint()
        )
            .map { assignmentListDto ->
                val sellerPartyDepartment = assignmentListDto
                    .filter { it.sellerPartyDepartmentName != null }
                    .map { it.sellerPartyDepartmentName!! }
                    .distinct()
                    .map { SellerPartyDepartmentUI(it, it) }
                    .toMutableList()
                // Example: department names "A", "B", "A" become the distinct options [A, B], and
                // "show all" with filter "" is inserted at index 0, giving three options.
                if (sellerPartyDepartment.isNotEmpty()) {
                    sellerPartyDepartment.add(
                        0,
                        SellerPartyDepartmentUI(
                            resourceUtil.getString(R.string.show_all), ""
                        )
                    )
                    sellerPartyDepartmentLiveData.postValue(sellerPartyDepartment)
                }

                // Department options are built from the unfiltered list, so choosing a department
                // does not remove the other choices.
                convertAssignment(assignmentListDto)
            }
            .map { assignmentList: List<AssignmentUI> ->
                assignmentList
                    .filter {
                        // The filter is read when this map runs, not when getAssignments was
                        // called.
                        val selfFilter = sellerDepartmentFilter
                        if (selfFilter.isEmpty()) {
                            true
                        } else {
                            it.sellerPartyDepartmentName == selfFilter
                        }
                    }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { assignments: List<AssignmentUI> ->
                    if (assignments.isEmpty()) {
                        // An empty result, whether no assignments exist or the filter matches
                        // none, shows the empty message instead of success.
                        assignmentLiveData.postValue(
                            Resource.empty(
                                resourceUtil.getString(
                                    R.string.get_assignment_empty
                                )
                            )
                        )
                    } else {
                        assignmentLiveData.postValue(Resource.success(assignments))
                    }
                    Timber.d("Success: %s", assignments)
                }
            ) { t: Throwable ->
                logService.e("Failed to get assignments", t)
                Timber.d(t, "Failed to get assignments")
                // A logged-out error posts the logout state instead of the failure message.
                if (t is UserRepository.LoggedOutException) {
                    assignmentLiveData.postValue(Resource.logout())
                } else {
                    assignmentLiveData.postValue(
                        Resource.error(
                            resourceUtil.getString(
                                R.string.get_assignment_failed
                            )
                        )
                    )
                }
            }
        bindToLifeCycle(disposable)
    }

    /**
     * Sorts by order number with the highest first. A missing department name becomes "", so it
     * never matches a non-empty filter.
     */
    private fun convertAssignment(assignmentList: List<Assignment>): List<AssignmentUI> {
        return assignmentList
            .sortedByDescending(Assignment::orderNum)
            .map { assignment: Assignment ->
                AssignmentUI(
                    assignment.orderId,
                    assignment.orderNum.toString(),
                    assignment.originalSupplierName,
                    assignment.ownerShipMark,
                    assignment.serviceItemName,
                    sellerPartyDepartmentName = assignment.sellerPartyDepartmentName ?: "",
                    connectedTradeOrderNum = assignment.connectedTradeOrderNum,
                    message = assignment.message
                )
            }
    }

    fun retry() {
        // Retry bypasses the cache so a failed or stale load is fetched again.
        getAssignments(true)
    }

    fun logout() {
        val currentEndpoint = sharedPrefsUtil.getCurrentEndpoint()
        // merge subscribes to all three clears at once and completes only when every one
        // completes; any failure ends the chain and posts an error with no message.
        val disposable = Completable.merge(
            listOf(
                userRepository.logout(currentEndpoint),
                assignmentRepository.delete(currentEndpoint),
                orderRepository.delete(currentEndpoint)
            )
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    assignmentLiveData.postValue(Resource.logout())
                }
            ) {
                assignmentLiveData.postValue(Resource.error())
                Timber.d(it, "Failed ")
            }
        bindToLifeCycle(disposable)
    }

    fun search(query: String) {
        CLOWN.d("Query: $query")
        // Clearing the query restores the normal list with the department filter applied, instead
        // of searching for an empty string.
        if (query.isEmpty()) {
            getAssignments(false)
            return
        }
        val disposable = pingInternet()
            .flatMap { isConnected ->
                Timber.d("Is connected: $isConnected")
                // The backend is used only when the ping succeeds and the repository flag is set;
                // otherwise the cached list is filtered locally.
                if (isConnected && AssignmentRepository.NEW_ORDER_API) {
                    backendSearch(query)
                } else {
                    localSearch(query)
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { assignments ->
                    Timber.d("Result count: ${assignments.size}")
                    // Search results are not passed through the department filter.
                    if (assignments.isEmpty()) {
                        assignmentLiveData.postValue(
                            Resource.empty(
                                resourceUtil.getString(
                                    R.string.get_assignment_empty_search
                                )
                            )
                        )
                    } else {
                        assignmentLiveData.postValue(Resource.success(assignments))
                    }
                },
                {
                    logService.e("Search for '$query' failed", it)
                    // Unlike loading, a failed search never maps to the logout state.
                    assignmentLiveData.postValue(
                        Resource.error(
                            resourceUtil.getString(
                                R.string.get_assignment_failed
                            )
                        )
                    )
                    CLOWN.d(it, "Search for '$query' failed: $it")
                }
            )
        bindToLifeCycle(disposable)
    }

    /**
     * Matching is case-insensitive: the order number or the connected trade order number must
     * start with the query, or the supplier name must contain it. Example: query "12" matches
     * order 1203 but not order 5120 by number.
     */
    private fun localSearch(query: String): Single<List<AssignmentUI>> {
        return assignmentRepository.getAssignments(
            false, sharedPrefsUtil.getCurrentEndpoint()
        )
            .map { assignmentListDto: List<Assignment> -> convertAssignment(assignmentListDto) }
            .map { assignmentsAll: List<AssignmentUI> ->
                val lowercaseQuery = query.lowercase()
                assignmentsAll.filter { ui ->
                    ui.orderNumber.lowercase().startsWith(lowercaseQuery) ||
                            ui.supplierName.lowercase().contains(lowercaseQuery)
                            || ui.connectedTradeOrderNum?.lowercase()?.startsWith(lowercaseQuery) == true
                }
            }
    }

    private fun backendSearch(query: String): Single<List<AssignmentUI>> {
        // Loading is shown only on the network path, since the local path reads the cache.
        assignmentLiveData.postValue(Resource.loading())
        return assignmentRepository.search(sharedPrefsUtil.getCurrentEndpoint(), query)
            .map { assignmentList: List<Assignment> -> convertAssignment(assignmentList) }
    }

    private fun pingInternet(): Single<Boolean> {
        // fromCallable defers the ping until subscription, so it runs on the io scheduler that
        // search subscribes on.
        return Single.fromCallable {
            val command = "ping -c 1 google.com"
            // Waits for the ping process, destroys it, and treats exit code 0 as connected. If
            // exec throws, the error reaches the error handler in search.
            Runtime.getRuntime().exec(command).let { ping -> ping.waitFor().also { ping.destroy() } } == 0
        }
    }

    fun setSellerDepartmentFilter(filter: String) {
        sellerDepartmentFilter = filter
        // Reloads with the cache allowed so the new filter takes effect on the list.
        getAssignments(false)
    }
}
