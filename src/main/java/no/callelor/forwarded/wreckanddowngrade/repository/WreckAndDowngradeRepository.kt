/*
 * Loads wreck and downgrade data for an order from the network and reshapes it into flat display
 * lists with summary rows. Each public method starts from a NothingInCache error and recovers by
 * calling its internal network counterpart. That counterpart gets the API input for the endpoint
 * from the user repository, then calls the API that the injected getter builds from it. The
 * per-assortment path groups rows by assortment number, puts a summary row after each group and a
 * grand total at the end. The total path splits rows into wreck and downgrade lists, each ending
 * with its own summary row.
 */
package no.callelor.forwarded.wreckanddowngrade.repository

import io.reactivex.Single
import timber.log.Timber
import javax.inject.Inject
import no.callelor.forwarded.common.injection.module.ApiModule
import no.callelor.forwarded.common.util.CacheUtil
import no.callelor.forwarded.common.util.NothingInCache
import no.callelor.forwarded.common.util.ResourceUtil
import no.callelor.forwarded.lib.R
import no.callelor.forwarded.user.repository.UserRepository
import no.callelor.forwarded.wreckanddowngrade.api.WreckAndDowngradeApi

/**
 * Handles logic related to cache and network related to the wreck and downgrade list.
 */
class WreckAndDowngradeRepository @Inject constructor(
        private val wreckAndDowngradeApiGetter: (ApiModule.ApiInput) -> WreckAndDowngradeApi,
        private val cacheUtil: CacheUtil,
        private val userRepository: UserRepository,
        private val resourceUtil: ResourceUtil
) {

    fun getWreckAndDowngradePerAssortment(endPoint: String,
                                          orderNumber: String): Single<List<WreckAndDowngradeItem>> {
        // Nothing is cached, so this always falls through to the network
        return Single.error<List<WreckAndDowngradeItem>>(NothingInCache())
                .map {
                    Timber.i("CACHE: Cache hit, %s...".format(List::class))
                    it
                }
                .doAfterSuccess {
                    Timber.tag("CACHE").i("Cache hit %s...".format(List::class.java.canonicalName))
                    cacheUtil.bindToApplication(
                            getWreckAndDowngradePerAssortmentNetwork(endPoint, orderNumber)
                                    .subscribe({}, {
                                        Timber.d(it, "Failed to get new data to cache")
                                    })
                    )
                }
                .onErrorResumeNext {
                    // Any error from the upstream chain, not only NothingInCache, leads here and
                    // is replaced by a fresh network request.
                    Timber.i("CACHE: Cache miss, using network %s...".format(List::class))
                    getWreckAndDowngradePerAssortmentNetwork(endPoint, orderNumber)
                }
    }

    /**
     * Order of output: rows grouped by assortmentNum, then one PerAssortmentSummaryItem after each
     * group, then one SummaryItem for all groups.
     */
    internal fun getWreckAndDowngradePerAssortmentNetwork(endPoint: String,
                                                          orderId: String): Single<List<WreckAndDowngradeItem>> {
        // The API instance depends on the user's API input, so it is built per call inside flatMap
        // rather than held as a field.
        return userRepository.getApiInput(endPoint).flatMap {
            wreckAndDowngradeApiGetter(it).getWreckageAndDowngradePerAssortment(orderId)
        }.map { it.map { convert(it) } }.map {
            // mutableMapOf gives a LinkedHashMap, so groups keep the order in which their first
            // row arrived. For example, rows A(1), B(2), C(1) give {1:[A,C], 2:[B]}.
            it.groupByTo(mutableMapOf()) { it.assortmentNum }
        }.map { map ->
            map.keys.forEach { key ->
                val itemsInGroup = map.getValue(key)
                // The cast holds because convert only ever builds WreckAndDowngrade, and groupBy
                // never makes an empty group, so first() cannot fail. The summary takes the
                // group-2 fields from the first row only, not a sum over the rows.
                val summaryItem = createSummaryItem(itemsInGroup.first() as WreckAndDowngrade)
                val newListOfItems = (itemsInGroup + listOf(summaryItem))
                // Only existing keys are reassigned, so the map's structure does not change while
                // its keys are being iterated.
                map[key] = newListOfItems.toMutableList()
            }
            // Continuing the example: [A, C, S1, B, S2].
            map.values.flatten()
        }.map {
            // An empty response stays empty and gets no grand total row.
            if (it.isNotEmpty()) {
                // Only the per-assortment summary rows are added, so the rows themselves are not
                // counted twice. For example, S1.vol 4 and S2.vol 6 give a total of 10.
                val totalSum = it.filterIsInstance<PerAssortmentSummaryItem>().map { it.vol }.sum()
                it + listOf(SummaryItem(totalSum))
            } else {
                it
            }
        }
    }

    private fun createSummaryItem(firstItem: WreckAndDowngrade) =
            PerAssortmentSummaryItem(firstItem.assortmentGroup2Name,
                    firstItem.assortmentNum, firstItem.assortmentGroup2Vol, "Sum ${firstItem.assortmentGroup2Name}")

    private fun convert(item: WreckAndDowngradeApi.WreckAndDowngradeResult): WreckAndDowngradeItem {
        return WreckAndDowngrade(item.assortmentName, item.assortmentNum, item.vol,
                item.volPerReason, item.reasonDescription, item.assortmentGroup2Num,
                item.assortmentGroup2Name, item.assortmentGroup2Vol, item.isClassifiedAsWreck)
    }

    fun getWreckAndDowngradeTotal(endPoint: String,
                                  orderNumber: String): Single<WreckAndDowngradeTotalItem> {
        // Nothing is cached, so this always falls through to the network
        return Single.error<WreckAndDowngradeTotalItem>(NothingInCache())
                .map {
                    Timber.i("CACHE: Cache hit, %s...".format(WreckAndDowngradeTotalItem::class))
                    it
                }
                .doAfterSuccess {
                    Timber.tag("CACHE").i("Cache hit %s...".format(WreckAndDowngradeTotalItem::class.java.canonicalName))
                    cacheUtil.bindToApplication(
                            getWreckAndDowngradeTotalNetwork(endPoint, orderNumber)
                                    .subscribe({}, {
                                        Timber.d(it, "Failed to get new data to cache")
                                    })
                    )
                }
                .onErrorResumeNext {
                    Timber.i("CACHE: Cache miss, using network %s...".format(WreckAndDowngradeTotalItem::class))
                    getWreckAndDowngradeTotalNetwork(endPoint, orderNumber)
                }
    }

    internal fun getWreckAndDowngradeTotalNetwork(endPoint: String,
                                                  orderNumber: String): Single<WreckAndDowngradeTotalItem> {
        return userRepository.getApiInput(endPoint).flatMap {
            wreckAndDowngradeApiGetter(it).getWreckageAndDowngradeTotal(orderNumber)
        }.map {
            // The isClassifiedAsWreck flag sends each result to exactly one of the two lists.
            val wreck =
                    it.filter { it.isClassifiedAsWreck }
                            .map { convertTotalItem(it) }
            val downgrade =
                    it.filter { !it.isClassifiedAsWreck }
                            .map { convertTotalItem(it) }

            val wreckItems = getListWithSummary(wreck)
            val downgradeItems = getListWithSummary(downgrade)

            WreckAndDowngradeTotalItem(wreckItems, downgradeItems)
        }
    }

    /**
     * A summary row is added only to a non-empty list, which keeps first() inside summaryTotal
     * from throwing.
     */
    private fun getListWithSummary(items: List<TotalItem>) =
            items.let { if (items.isNotEmpty()) it + listOf(summaryTotal(it)) else it }

    /**
     * Sums both volume and percentage over the group. For example, vols 3 and 5 with percentages
     * 30 and 50 give a Summary with vol 8 and percentage 80.
     */
    private fun summaryTotal(itemsInGroup: List<TotalItem>): Summary {
        val volumeSum = itemsInGroup.map { it.vol }.sum()
        val percentageSum = itemsInGroup.map { it.percentage }.sum()
        // Takes the assortment number from the first item and the label from the string resource.
        return Summary(itemsInGroup.first().assortmentNum, resourceUtil.getString(R.string.summary),
                volumeSum, percentageSum)
    }

    private fun convertTotalItem(item: WreckAndDowngradeApi.WreckAndDowngradeTotalResult): TotalItem {
        return Total(item.assortment, item.reasonDescription, item.volPerReason,
                item.percentage)
    }
}
