/*
 * Loads the measurement tickets for one assignment and order number and publishes them to the UI
 * as Resource states through a LiveData. The stored assignment is looked up to get its endpoint,
 * then the repository is asked for tickets at that endpoint, and each ticket is mapped into a
 * display model with a formatted date. The work runs on the IO scheduler and results arrive on the
 * main thread. Observers see loading first, then one of success, empty, logout or error.
 */
package no.callelor.forwarded.measurementticket

import androidx.lifecycle.MutableLiveData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import no.callelor.feltlogger.log.LogService
import no.callelor.forwarded.FeltlogServiceInterop
import no.callelor.forwarded.addassignment.db.AddedAssignmentDao
import no.callelor.forwarded.common.util.BaseViewModel
import no.callelor.forwarded.common.util.Resource
import no.callelor.forwarded.common.util.ResourceUtil
import no.callelor.forwarded.lib.R
import no.callelor.forwarded.measurementticket.repository.MeasurementTicketRepository
import no.callelor.forwarded.user.repository.UserRepository
import no.callelor.util.DateUtil
import timber.log.Timber
import javax.inject.Inject

class MeasurementTicketViewModel @Inject constructor(
    private val addedAssignmentDao: AddedAssignmentDao,
    private val feltlogServiceInterop: FeltlogServiceInterop,
    private val measurementTicketRepository: MeasurementTicketRepository,
    private val resourceUtil: ResourceUtil,
    private val logService: LogService
) : BaseViewModel() {

    /**
     * This is a var, so assigning a new instance would leave existing observers attached to the
     * old one.
     */
    var measurementTicketLiveData: MutableLiveData<Resource<List<MeasurementTicketUi>>> =
        MutableLiveData()

    data class MeasurementTicketUi(
        val id: String,
        val number: String,
        val location: String,
        val date: String,
        val buyer: String?,
        val orderNumber: String
    )


    /**
     * The order number is turned into a string both for the repository query and for each UI item,
     * so 42 becomes "42".
     */
    fun getMeasurementTickets(assignmentId: String, orderNumber: Int) {
        // Loading is posted before subscribing, so the UI can show progress even when the lookup
        // fails at once.
        measurementTicketLiveData.postValue(Resource.loading())
        val disposable = addedAssignmentDao.getAddedAssignment(assignmentId)
            .map { it.endPoint }
            .flatMap { endPoint -> measurementTicketRepository.getMeasurementTickets(endPoint, orderNumber.toString()) }
            .map {
                // Each repository ticket maps to one UI item; buyer stays nullable.
                it.map { ticket ->
                    MeasurementTicketUi(
                        id = ticket.measuringTicketId,
                        number = ticket.documentNum,
                        location = ticket.mLocationName,
                        date = DateUtil.formatDateAndYear(ticket.mDate),
                        buyer = ticket.buyerName,
                        orderNumber = orderNumber.toString()
                    )
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // An empty list becomes an empty state with a localized message, not a success
                // with no items.
                if (it.isEmpty()) {
                    measurementTicketLiveData.postValue(Resource.empty(resourceUtil.getString(R.string.no_measurement_tickets)))
                } else {
                    measurementTicketLiveData.postValue(Resource.success(it))
                }
                Timber.d("Success: $it")
            }, {
                logService.e("Failed to get key figures", it)
                Timber.d(it, "Failed to get measurement tickets")
                // A logged-out error becomes a logout state; any other throwable becomes a generic
                // localized failure.
                if (it is UserRepository.LoggedOutException) {
                    measurementTicketLiveData.postValue(Resource.logout())
                } else {
                    measurementTicketLiveData.postValue(Resource.error(resourceUtil.getString(R.string.measurement_tickets_failed)))
                }
            })
        // The disposable goes to the base class, and this class keeps no reference to it.
        bindToLifeCycle(disposable)
    }

}
