/*
 * Fetches key figures for an order from an assignment API, converts the response into local data
 * classes, and stores each converted result in a DAO-backed cache. getKeyFigures chooses the order
 * of sources. By default it serves the cached copy first and refreshes it from the network, and it
 * uses the network on a cache miss. With byPassCache it goes to the network first and falls back
 * to the cache. Every successful network read writes through to the DAO, so both paths keep the
 * cache current.
 */
package no.callelor.forwarded.keyfigures.repository

import io.reactivex.Single
import javax.inject.Inject
import no.callelor.forwarded.FeltlogServiceInterop
import no.callelor.forwarded.assignment.api.AssignmentApi
import no.callelor.forwarded.common.injection.module.ApiModule
import no.callelor.forwarded.common.util.CacheUtil
import no.callelor.forwarded.keyfigures.db.KeyFiguresDao
import no.callelor.forwarded.keyfigures.db.KeyFiguresDb
import no.callelor.forwarded.user.repository.UserRepository
import timber.log.Timber

class KeyFiguresRepository @Inject constructor(
		private val assignmentApiGetter: (ApiModule.ApiInput) -> AssignmentApi,
		private val userRepository: UserRepository,
		private val keyFiguresDao: KeyFiguresDao,
		private val cacheUtil: CacheUtil,
		private val feltlogServiceInterop: FeltlogServiceInterop
) {

	data class KeyFigures(
			val forestOwnerName: String,
			val ownershipMark: String?,
			val orderId: String,
			val orderNum: Int?,
			val orderType: Int?,
			val lines: List<KeyFigureLine>
	)

	data class KeyFigureLine(
			val orderId: String,
			val assortmentNum: Int,
			val assortmentName: String,
			val everythingProduced: Boolean,
			val everythingDeliveredToRoad: Boolean,
			val unmeasuredStock: Boolean,
			val transportationComplete: Boolean,
			val contractedVolume: Int,
			val producedVolume: Int,
			val shippedToRoadVolume: Int,
			val deliveredVolume: Int,
			val measuredVolume: Double
	)

	fun getKeyFigures(endPoint: String, orderId: String, byPassCache: Boolean = false): Single<KeyFigures> =
			with(cacheUtil) {
				if (byPassCache) {
					Timber.i("CACHE: Bypass cache, using network %s...".format(KeyFigures::class))
					getKeyFiguresNetwork(endPoint, orderId)
							.onErrorResumeNext {
								// If the network fails, the cached copy is returned instead; if
								// the cache read also fails, that error reaches the caller.
								Timber.i(it, "WEB failed: try cache %s...".format(KeyFigures::class))
								keyFiguresDao.getKeyFigures(endPoint, orderId)
										.map { it.keyFigures }
							}

				} else {
					keyFiguresDao.getKeyFigures(endPoint, orderId)
							.map { it.keyFigures }
							.map {
								Timber.i("CACHE: Cache hit, %s...".format(KeyFigures::class))
								it
							}
							.doAfterSuccess {
								// The caller already has the cached value, so a failed refresh is
								// only logged and never surfaces.
								Timber.tag("CACHE").i("Cache hit %s...".format(KeyFigures::class.java.canonicalName))
								// Refresh the cached copy in the background
								bindToApplication(getKeyFiguresNetwork(endPoint, orderId).subscribe({}, { Timber.d(it, "Failed to get new data to cache") }))
							}
							.onErrorResumeNext {
								// Any error from the cache read or its mapping ends up here, and
								// network errors then propagate to the caller.
								Timber.i("CACHE: Cache miss, using network %s...".format(KeyFigures::class))

								getKeyFiguresNetwork(endPoint, orderId)
							}
				}
			}

	/**
	 * The cache row is keyed by the orderId and endPoint arguments, not by the orderId inside the
	 * response.
	 */
	internal fun getKeyFiguresNetwork(endPoint: String, orderId: String): Single<KeyFigures> =
			userRepository.getApiInput(endPoint)
					.flatMap { assignmentApiGetter.invoke(it).getKeyFigures(orderId) }
					.map {
						convert(it).also {
							//cache
							keyFiguresDao.addKeyFigures(KeyFiguresDb(orderId, endPoint, it))
						}
					}

	/**
	 * The arguments are positional, so their order must match the constructors of KeyFigures and
	 * KeyFigureLine.
	 */
	private fun convert(keyFigures: AssignmentApi.KeyFiguresDto): KeyFigures {
		with(keyFigures) {
			return KeyFigures(
					forestOwnerName, ownershipMark, orderId, orderNum, orderType, lines.map {
				KeyFigureLine(
						it.orderId, it.assortmentNum, it.assortmentName,
						it.everythingProduced, it.everythingDeliveredToRoad,
						it.unmeasuredStock, it.transportationComplete,
						it.contractedVolume, it.producedVolume, it.shippedToRoadVolume, it.deliveredVolume, it.measuredVolume)
			})
		}
	}
}
