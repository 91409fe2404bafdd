/*
 * Loads one measurement ticket and publishes it to the view through ticketLiveData as a Resource:
 * first loading, then success, logout or error. getTicketDetails looks up the added assignment for
 * the order to get its endpoint, fetches the ticket from that endpoint, and converts it into a
 * MeasurementTicketDetailsUI before results move to the main thread. The conversion turns the
 * ticket into four row lists made of header, item and summary rows. The subscription is passed to
 * bindToLifeCycle from BaseViewModel.
 */
package no.callelor.forwarded.measurementticket.view.detailsview

import androidx.lifecycle.MutableLiveData

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import no.callelor.feltlogger.log.LogService
import no.callelor.forwarded.FeltlogServiceInterop
import no.callelor.forwarded.addassignment.db.AddedAssignmentDao
import no.callelor.forwarded.common.util.BaseViewModel
import no.callelor.forwarded.common.util.Resource
import no.callelor.forwarded.common.util.ResourceUtil
import no.callelor.forwarded.lib.R
import no.callelor.forwarded.measurementticket.repository.AssortmentItem
import no.callelor.forwarded.measurementticket.repository.MeasurementTicketDetails
import no.callelor.forwarded.measurementticket.repository.MeasurementTicketRepository
import no.callelor.forwarded.user.repository.UserRepository

import timber.log.Timber

class MeasurementTicketDetailsViewModel @Inject constructor(
        private val addedAssignmentDao: AddedAssignmentDao,
        private val feltlogServiceInterop: FeltlogServiceInterop,
        private val measurementTicketRepository: MeasurementTicketRepository,
        private val resourceUtil: ResourceUtil,
        private val logService: LogService
) : BaseViewModel() {

    var ticketLiveData = MutableLiveData<Resource<MeasurementTicketDetailsUI>>()

    fun getTicketDetails(orderId: String, orderNumber: String, ticketId: String) {
        // Loading is posted before the query starts so the view can show progress. postValue
        // accepts calls from any thread.
        ticketLiveData.postValue(Resource.loading())
        // The assignment's endPoint decides where the ticket is fetched from. A failure at any
        // step, including the lookup, goes to the error callback.
        val disposable = addedAssignmentDao.getAddedAssignment(orderId)
                .map { it.endPoint }
                .flatMap { endPoint ->
                    measurementTicketRepository.getMeasurementTicket(endPoint, orderNumber, ticketId)
                }
                .map { convertTicketDetailsToUI(it) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    ticketLiveData.postValue(Resource.success(it))
                    Timber.d("Success: $it")
                }, {
                    logService.e("Failed to get key figures", it)
                    Timber.d(it, "Failed to get measurement tickets")
                    // A logged-out failure becomes Resource.logout so the view can handle it
                    // separately. Every other failure becomes an error carrying the localized
                    // message.
                    if (it is UserRepository.LoggedOutException) {
                        ticketLiveData.postValue(Resource.logout())
                    } else {
                        ticketLiveData.postValue(Resource.error(resourceUtil.getString(R.string.measurement_tickets_failed)))
                    }
                })

        // Each call starts a new subscription. Earlier ones are not cancelled here.
        bindToLifeCycle(disposable)
    }

    /**
     * The four sections are built independently and grouped in this order: assortments, deduced,
     * wrecked, downgraded. The header fields are copied unchanged.
     */
    private fun convertTicketDetailsToUI(ticketDetails: MeasurementTicketDetails): MeasurementTicketDetailsUI {
        val assortmentItems = getAssortmentItems(ticketDetails)
        val deducedItems = getDeducedItems(ticketDetails)
        val wreckedItems = getWreckedItems(ticketDetails)
        val downgradedItems = getDowngradedItems(ticketDetails)

        val items = AssortmentItems(assortmentItems, deducedItems, wreckedItems, downgradedItems)

        return MeasurementTicketDetailsUI(
                carrierName = ticketDetails.carrierName,
                deliveryMessageNum = ticketDetails.deliveryMessageNum,
                measuringMethodDescription = ticketDetails.measuringMethodDescription,
                date = ticketDetails.date,
                location = ticketDetails.location,
                buyer = ticketDetails.buyer,
                assortmentItems = items
        )

    }

    /**
     * Returns one row per assortment followed by a single summary row. For example, two
     * assortments give three rows.
     */
    private fun getAssortmentItems(ticketDetails: MeasurementTicketDetails): List<ListItem> {

        // With no assortments this section is empty, with no summary row. The other sections still
        // keep their header row.
        if (ticketDetails.assortments.isEmpty()) {
            return listOf()
        }

        val assortments = ticketDetails.assortments
                .map {
                    DefaultItemUI(
                            description = it.assortmentName,
                            count = it.numberOfLogs,
                            volume = it.volume
                    )
                }

        // The summary takes the ticket's own log count and volume rather than summing the rows
        // above it.
        val summaryItemUI = SummaryItemUI(
                description = resourceUtil.getString(R.string.wrecked_summary),
                count = ticketDetails.numberOfLogs,
                volume = ticketDetails.volume
        )

        return assortments + summaryItemUI
    }

    private fun getDeducedItems(ticket: MeasurementTicketDetails): List<ListItem> {

        return convertListItem(ticket.deduced, resourceUtil.getString(R.string.deduced_measurement))
    }

    private fun getWreckedItems(ticket: MeasurementTicketDetails): List<ListItem> {

        return convertListItem(ticket.wrecked, resourceUtil.getString(R.string.registered_wrecked_with_reason))
    }

    private fun getDowngradedItems(ticket: MeasurementTicketDetails): List<ListItem> {

        return convertListItem(ticket.downgraded, resourceUtil.getString(R.string.expenses_with_reason))

    }

    /**
     * Used by the deduced, wrecked and downgraded sections. The result always starts with a header
     * row, so an empty input gives exactly one row and three items give four.
     */
    private fun convertListItem(items: List<AssortmentItem>, headerText: String): List<ListItem> {
        val headerItemUi = listOf(HeaderItemUI(headerText))

        if (items.isEmpty()) {
            return headerItemUi
        }

        val itemsUI = items.map {
            DefaultItemUI(
                    description = it.assortmentName,
                    count = it.numberOfLogs,
                    volume = it.volume
            )
        }

        return headerItemUi + itemsUI
    }

}
