/*
 * Fetches an order's measurement tickets, or one ticket's details, from the assignment API and
 * converts the transfer objects into the app's MeasurementTicket and MeasurementTicketDetails
 * models. Each public method returns a Single that starts as a NothingInCache error, and
 * onErrorResumeNext then switches to the matching private network method. Each network method
 * first gets the API input for the endpoint from UserRepository, builds an AssignmentApi from it
 * with the injected function, and then maps the response. Nothing is requested until the returned
 * Single is subscribed.
 */
package no.callelor.forwarded.measurementticket.repository

import io.reactivex.Single
import no.callelor.forwarded.assignment.api.AssignmentApi
import no.callelor.forwarded.common.injection.module.ApiModule
import no.callelor.forwarded.common.util.CacheUtil
import no.callelor.forwarded.common.util.NothingInCache
import no.callelor.forwarded.user.repository.UserRepository
import no.callelor.util.DateUtil
import timber.log.Timber
import javax.inject.Inject

/**
 * The injected function turns per-user ApiInput into an AssignmentApi, so the API client is built
 * on each network call and is not fixed at injection.
 */
class MeasurementTicketRepository @Inject constructor(
  private val assignmentApiGetter: (ApiModule.ApiInput) -> AssignmentApi,
  private val cacheUtil: CacheUtil,
  private val userRepository: UserRepository
) {

  // Cache first: a hit refreshes the cache from the network in the background, a miss uses the network.
  fun getMeasurementTickets(
    endPoint: String,
    orderNumber: String
  ): Single<List<MeasurementTicket>> {
    // Because the chain starts as a NothingInCache error, the onErrorResumeNext below receives it
    // and returns the network Single; errors from that network Single go straight to the
    // subscriber.
    return Single.error<List<MeasurementTicket>>(NothingInCache())
      .map {
        Timber.i("CACHE: Cache hit, %s...".format(List::class))
        it
      }
      .doAfterSuccess {
        Timber.tag("CACHE").i("Cache hit %s...".format(List::class.java.canonicalName))
        cacheUtil.bindToApplication(getMeasurementTicketsNetwork(endPoint, orderNumber).subscribe({}, {
          Timber.d(it, "Failed to get new data to cache")
        }))
      }
      .onErrorResumeNext {
        Timber.i("CACHE: Cache miss, using network %s...".format(List::class))
        // The lambda ignores which error arrived, so any upstream error leads to the network call.
        getMeasurementTicketsNetwork(endPoint, orderNumber)
      }
  }

  // Cache first: a hit refreshes the cache from the network in the background, a miss uses the network.
  fun getMeasurementTicket(
    endPoint: String,
    orderNumber: String,
    ticketId: String
  ): Single<MeasurementTicketDetails> {
    // Same flow as getMeasurementTickets; ticketId is passed through to pick one ticket of the
    // order.
    return Single.error<MeasurementTicketDetails>(NothingInCache())
      .map {
        Timber.i("CACHE: Cache hit, %s...".format(MeasurementTicketDetails::class))
        it
      }
      .doAfterSuccess {
        Timber.tag("CACHE").i("Cache hit %s...".format(MeasurementTicketDetails::class.java.canonicalName))
        cacheUtil.bindToApplication(getMeasurementTicketDetailsNetwork(endPoint, orderNumber, ticketId).subscribe({}, {
          Timber.d(it, "Failed to get new data to cache")
        }))
      }
      .onErrorResumeNext {
        Timber.i("CACHE: Cache miss, using network %s...".format(MeasurementTicketDetails::class))
        getMeasurementTicketDetailsNetwork(endPoint, orderNumber, ticketId)
      }
  }

  /**
   * Receives the public method's orderNumber as orderId; each DTO is converted with convert(), so
   * the list keeps its order and size, and an empty response gives an empty list.
   */
  private fun getMeasurementTicketsNetwork(
    endPoint: String,
    orderId: String
  ): Single<List<MeasurementTicket>> {
    // The API input must resolve first because the AssignmentApi is built from it; if it fails, no
    // API call is made.
    return userRepository.getApiInput(endPoint)
      .flatMap { apiInput -> assignmentApiGetter(apiInput).getMeasuringTicket(orderId) }
      .map { measurementTickets ->
        measurementTickets.map { it.convert() }
      }
  }

  private fun getMeasurementTicketDetailsNetwork(
    endPoint: String,
    orderId: String,
    ticketId: String
  ): Single<MeasurementTicketDetails> {
    // Copies the DTO field by field, formats mDate with DateUtil.formatDateAndYear and builds the
    // four item lists with the helper extensions below.
    return userRepository.getApiInput(endPoint)
      .flatMap { apiInput -> assignmentApiGetter(apiInput).getMeasuringTicketDetails(orderId, ticketId) }
      .map { ticket ->
        MeasurementTicketDetails(
          measuringMethodDescription = ticket.measuringMethodDescription,
          date = DateUtil.formatDateAndYear(ticket.mDate),
          location = ticket.mLocationName,
          buyer = ticket.buyerName,
          carrierName = ticket.carrierName,
          deliveryMessageNum = ticket.deliveryMessageNum,
          assortments = ticket.getAssortmentItems(),
          volume = ticket.volume,
          numberOfLogs = ticket.numberOfLogs,
          deduced = ticket.getDeducedItems(),
          deductionDeduced = ticket.deductionDeduced,
          numberOfLogsDeduced = ticket.numberOfLogsDeduced,
          volumeDeduced = ticket.volumeDeduced,
          wrecked = ticket.getWreckedItems(),
          volumeWrecked = ticket.volumeWrecked,
          numberOfLogsWrecked = ticket.numberOfLogsWrecked,
          downgraded = ticket.getDowngradedItems(),
          volumeDowngraded = ticket.volumeDowngraded,
          numberOfLogsDowngraded = ticket.numberOfLogsDowngraded
        )
      }
  }

  /**
   * The early return only shortcuts, since map over an empty list also yields an empty list; the
   * wrecked and deduced helpers follow the same pattern.
   */
  private fun AssignmentApi.MeasurementTicketDetailsDto.getDowngradedItems(): List<AssortmentItem> {
    if (downgraded.isEmpty()) return emptyList()
    return downgraded.map { AssortmentItem(it.description, it.numberOfLogs, it.volume) }
  }

  private fun AssignmentApi.MeasurementTicketDetailsDto.getWreckedItems(): List<AssortmentItem> {
    if (wrecked.isEmpty()) return emptyList()
    return wrecked.map { AssortmentItem(it.description, it.numberOfLogs, it.volume) }
  }

  private fun AssignmentApi.MeasurementTicketDetailsDto.getDeducedItems(): List<AssortmentItem> {
    if (deduced.isEmpty()) return emptyList()
    return deduced.map { AssortmentItem(it.description, it.numberOfLogs, it.volume) }
  }

  /**
   * Unlike the other three helpers, this one labels each item with assortmentName rather than
   * description.
   */
  private fun AssignmentApi.MeasurementTicketDetailsDto.getAssortmentItems(): List<AssortmentItem> {
    if (assortments.isEmpty()) return emptyList()
    return assortments.map { AssortmentItem(it.assortmentName, it.numberOfLogs, it.volume) }
  }

  /**
   * Arguments are passed by position, so their order must follow MeasurementTicket's constructor
   * parameters; mDate is passed unformatted, unlike in the details mapping.
   */
  private fun AssignmentApi.MeasurementTicketDto.convert(): MeasurementTicket {
    return MeasurementTicket(
      measuringTicketId,
      mDate,
      documentNum,
      mLocationName,
      buyerName
    )
  }
}
