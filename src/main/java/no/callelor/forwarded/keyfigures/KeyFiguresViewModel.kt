/*
 * Loads key figures for an order and publishes them as a table for display. getKeyFigures posts a
 * loading state, then fetches through KeyFiguresRepository for the endpoint stored in
 * ForwardedSharedPrefsUtil. The result is mapped by convertToUi on the io scheduler, and the
 * outcome is handled on the main thread. convertToUi turns each assortment line into a row of
 * strings, appends a totals row and pairs the rows with localised headers. keyFiguresLiveData is
 * the only output: it gets loading, then one of empty, success, logout or error.
 */
package no.callelor.forwarded.keyfigures

import androidx.lifecycle.MutableLiveData

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import no.callelor.feltlogger.log.LogService
import no.callelor.forwarded.common.util.BaseViewModel
import no.callelor.forwarded.common.util.Resource
import no.callelor.forwarded.common.util.ResourceUtil
import no.callelor.forwarded.keyfigures.repository.KeyFiguresRepository
import no.callelor.forwarded.lib.R
import no.callelor.forwarded.user.repository.ForwardedSharedPrefsUtil
import no.callelor.forwarded.user.repository.UserRepository

import timber.log.Timber

class KeyFiguresViewModel @Inject constructor(
    private val repository: KeyFiguresRepository,
    private val sharedPrefsUtil: ForwardedSharedPrefsUtil,
    private val resourceUtil: ResourceUtil,
    private val logService: LogService
): BaseViewModel(){

    var keyFiguresLiveData: MutableLiveData<Resource<KeyFiguresUi>> = MutableLiveData()

    /**
     * byPassCache goes straight to the repository, and the endpoint is read at call time, so a
     * later endpoint change only affects later calls.
     */
    fun getKeyFigures(orderId: String, byPassCache: Boolean = false){
        keyFiguresLiveData.postValue(Resource.loading())
        val disposable = repository.getKeyFigures(sharedPrefsUtil.getCurrentEndpoint(),
                orderId, byPassCache)
            .map { keyfigures ->
                convertToUi(keyfigures)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {keyfigures ->

                    // The sum row is always there, so no assortment lines leaves only that row.
                    if(keyfigures.rows.size <= 1)
                        keyFiguresLiveData.postValue(Resource.empty(resourceUtil.getString(R.string.key_figures_empty)))
                    else
                        keyFiguresLiveData.postValue(Resource.success(keyfigures))
                    Timber.d("Success: %s", keyfigures)
                },
                { throwable ->
                    logService.e("Failed to get key figures", throwable)
                    Timber.d(throwable, "Failed to get key figures")
                    // A LoggedOutException leads to a logout state instead of an error message,
                    // while every other failure shows the generic failure text; both cases are
                    // logged first.
                    if(throwable is UserRepository.LoggedOutException)
                        keyFiguresLiveData.postValue(Resource.logout())
                    else
                        keyFiguresLiveData.postValue(Resource.error(resourceUtil.getString(R.string.key_figures_failed)))
                }
            )
        // The subscription is handed to bindToLifeCycle from BaseViewModel rather than kept here.
        bindToLifeCycle(disposable)
    }

    /**
     * Volumes are summed while the rows are built, so the totals row can only be added after the
     * map finishes.
     */
    private fun convertToUi(keyfigures: KeyFiguresRepository.KeyFigures): KeyFiguresUi {

        // Every total is an Int except measured volume, which is a Double. For example, contracted
        // 100 and 50 give 150 in the sum row, and measured 1.5 and 2.25 give 3.75.
        var contractedVolume = 0
        var producedVolume = 0
        var shippedToRoadVolume = 0
        var deliveredVolume = 0
        var measuredVolume = 0.0

        val rows = keyfigures.lines.map { line ->

            val everythingDeliveredToRoad = resourceUtil.getString(
                if (line.everythingDeliveredToRoad)
                    R.string.yes
                else
                    R.string.no
            )

            val everythingProduced = resourceUtil.getString(
                if (line.everythingProduced)
                    R.string.yes
                else
                    R.string.no
            )

            val unmeasuredStock = resourceUtil.getString(
                if(line.unmeasuredStock)
                    R.string.yes
                else
                    R.string.no
            )
            contractedVolume += line.contractedVolume
            producedVolume += line.producedVolume
            shippedToRoadVolume += line.shippedToRoadVolume
            deliveredVolume += line.deliveredVolume
            measuredVolume += line.measuredVolume
            // Cells follow the header order in the return below, with the produced flag before the
            // delivered-to-road flag and then unmeasured stock. Moving a cell here without moving
            // its header mislabels the column.
            listOf(
                "${line.assortmentNum} - ${line.assortmentName}",
                line.contractedVolume.toString(),
                line.producedVolume.toString(),
                line.shippedToRoadVolume.toString(),
                line.deliveredVolume.toString(),
                line.measuredVolume.toString(),
                everythingProduced,
                everythingDeliveredToRoad,
                unmeasuredStock
            )
        }.toMutableList()

        // Totals row below the assortment lines
        rows.add(
            listOf(
                resourceUtil.getString(R.string.key_figures_sum),
                contractedVolume.toString(),
                producedVolume.toString(),
                shippedToRoadVolume.toString(),
                deliveredVolume.toString(),
                measuredVolume.toString(),
                "",
                "",
                ""
            )
        )
        // There are nine headers, matching the nine cells of each data row and of the totals row,
        // whose three flag cells are empty strings.
        return KeyFiguresUi(
            listOf(

                resourceUtil.getString(R.string.key_figures_sort),
                resourceUtil.getString(R.string.key_figures_cont),
                resourceUtil.getString(R.string.key_figures_prod),
                resourceUtil.getString(R.string.key_figures_forw),
                resourceUtil.getString(R.string.key_figures_trans),
                resourceUtil.getString(R.string.key_figures_means),
                resourceUtil.getString(R.string.key_figures_all_prod),
                resourceUtil.getString(R.string.key_figures_all_forw),
                resourceUtil.getString(R.string.key_figures_unmeasured)
            ), rows)

    }

    data class KeyFiguresUi(val headers: List<String>, val rows: List<List<String>>)
}
