/*
 * Shows a wreck-and-downgrade total report as a vertical list with dividers inside a
 * swipe-to-refresh layout. Dagger injection in onCreate supplies the view model factory.
 * onViewCreated then builds the adapter and list, wires the refresh gesture, and finally gets the
 * view model, observes its resource stream and starts a load. The assignment id and order number
 * are read again from the host activity's intent on every load or refresh.
 */
package no.callelor.forwarded.wreckanddowngrade.view.total

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import javax.inject.Inject

import no.callelor.forwarded.ForwardedApplication
import no.callelor.forwarded.common.util.Resource
import no.callelor.forwarded.common.util.ViewModelFactory
import no.callelor.forwarded.common.view.DataStatusView
import no.callelor.forwarded.lib.R

class WreckAndDowngradeTotalFragment : Fragment() {

    private lateinit var itemAdapter: TotalAdapter
    lateinit var viewModel: WreckAndDowngradeTotalViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<WreckAndDowngradeTotalViewModel>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onViewCreated reaches initViewModel, because viewModelFactory is a
        // lateinit field that is filled only here.
        ForwardedApplication.forwardedAppComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.fragment_wreck_and_downgrade_total, container, false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Created before initViewModel, whose observer calls submitList on it.
        itemAdapter = TotalAdapter()
        val listView = requireView().findViewById<RecyclerView>(R.id.recyclerview)
        listView.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        listView.adapter = itemAdapter
        listView.addItemDecoration(DividerItemDecoration(listView.context, RecyclerView.VERTICAL))
        initSwipeToRefresh()
        initViewModel()
    }

    private fun initSwipeToRefresh() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_to_refresh).setDistanceToTriggerSync(
            resources.getDimensionPixelSize(R.dimen.swipe_to_refresh_distance)
        )

        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_to_refresh).setOnRefreshListener {
            // The gesture's own spinner is stopped at once, and progress is shown instead by the
            // status view when the view model posts LOADING.
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_to_refresh).isRefreshing = false
            refreshItems()
        }
    }

    internal
    /**
     * Shared by the swipe gesture and the status view callbacks; it rereads both intent extras
     * each time and asks the view model to reload.
     */
    fun refreshItems() {
        viewModel.refresh(getAssignmentId(), getOrderNumber())
    }

    private fun initViewModel() {
        viewModel = ViewModelProviders.of(this, viewModelFactory)
            .get(
                WreckAndDowngradeTotalViewModel::class.java
            )

        // Observed with the view lifecycle, so updates stop when the fragment's view is destroyed,
        // and a new observer is added each time the view is created.
        viewModel.totalItemsLiveData.observe(viewLifecycleOwner, Observer { response ->
            when (response.status) {

                Resource.Status.LOADING -> {
                    requireView().findViewById<DataStatusView>(R.id.status_view).showProgressLoader()
                }

                // An empty result clears any list shown earlier and shows a message whose callback
                // reloads through refreshItems.
                Resource.Status.EMPTY -> {
                    requireView().findViewById<DataStatusView>(R.id.status_view).showErrorMessage(
                        getString(R.string.wreck_and_downgrade_per_assortment_empty)
                    ) { refreshItems() }
                    itemAdapter.submitList(listOf())
                }

                Resource.Status.SUCCESS -> {
                    requireView().findViewById<DataStatusView>(R.id.status_view).hideProgressLoader()
                    itemAdapter.submitList(response.data)
                }

                // On failure the list submitted earlier stays in place beneath the error message.
                Resource.Status.ERROR -> {
                    requireView().findViewById<DataStatusView>(R.id.status_view).hideProgressLoader()
                    requireView().findViewById<DataStatusView>(R.id.status_view).showErrorMessage(
                        getString(R.string.wreck_and_downgrade_per_assortment_error)
                    ) { refreshItems() }
                }

                else -> {
                }
            }
        })

        // Called after the observer is attached, and because it runs on every view creation, a
        // recreated view starts a fresh load.
        viewModel.start(getAssignmentId(), getOrderNumber())
    }

    private fun getOrderNumber(): Int {
        // Falls back to -1 when there is no activity, intent or extra.
        return activity?.intent?.getIntExtra(WreckAndDowngradeTotalActivity.ORDER_NUMBER, -1) ?: -1
    }

    private fun getAssignmentId(): String {
        return activity?.intent?.getStringExtra(WreckAndDowngradeTotalActivity.ASSIGNMENT_ID) ?: ""
    }
}
