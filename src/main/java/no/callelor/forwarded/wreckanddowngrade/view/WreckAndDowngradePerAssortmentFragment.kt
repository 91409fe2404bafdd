/*
 * Lists wreck and downgrade items for one assignment and order. onCreate injects the ViewModel
 * factory. onViewCreated then sets up the RecyclerView and its Adapter, wires swipe-to-refresh,
 * gets the ViewModel and observes its LiveData. After that it starts loading with the assignment
 * ID and order number taken from the host activity's intent. Each Resource status switches the
 * DataStatusView between a loader and a message and updates the list. Swiping and the retry action
 * on the status view both call refresh with the same two arguments.
 */
package no.callelor.forwarded.wreckanddowngrade.view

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
import no.callelor.forwarded.wreckanddowngrade.WreckAndDowngradePerAssortmentViewModel

class WreckAndDowngradePerAssortmentFragment : Fragment() {

    /**
     * Set by inject in onCreate, which runs before initViewModel reads it.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<WreckAndDowngradePerAssortmentViewModel>


    lateinit var viewModel: WreckAndDowngradePerAssortmentViewModel


    /**
     * Created in onViewCreated before the LiveData is observed, because the observer may submit a
     * list as soon as it is attached.
     */
    private lateinit var itemAdapter: Adapter


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ForwardedApplication.forwardedAppComponent.inject(this)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(
                    R.layout.fragment_wreck_and_downgrade_per_assortment,
                    container,
                    false
            )


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        itemAdapter = Adapter()

        with(requireView().findViewById<RecyclerView>(R.id.recyclerview)) {
            layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            adapter = itemAdapter
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        }

        // initViewModel runs last because it assigns viewModel, which the refresh listener uses,
        // and because it attaches the observer that needs the adapter already in place.
        initSwipeToRefresh()
        initViewModel()
    }


    private fun initSwipeToRefresh() {
        with(requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_to_refresh)) {

            setDistanceToTriggerSync(resources.getDimensionPixelSize(R.dimen.swipe_to_refresh_distance))

            setOnRefreshListener {
                // The swipe spinner is turned off at once; loading progress is shown by the status
                // view when a LOADING status arrives.
                isRefreshing = false
                refreshItems()
            }
        }
    }


    private fun refreshItems() {
        viewModel.refresh(getAssignmentId(), getOrderNumber())
    }


    private fun initViewModel() {
        viewModel = ViewModelProviders
                .of(this, viewModelFactory)
                .get(WreckAndDowngradePerAssortmentViewModel::class.java)

        // Observing with viewLifecycleOwner stops updates when the view is destroyed, so
        // requireView inside the observer has a view to return.
        viewModel.wreckAndDownGradeItemsLiveData.observe(
                viewLifecycleOwner,
                Observer { resource ->
                    when (resource.status) {
                        Resource.Status.LOADING -> {
                            requireView().findViewById<DataStatusView>(R.id.status_view).showProgressLoader()
                        }

                        Resource.Status.EMPTY -> {
                            requireView().findViewById<DataStatusView>(R.id.status_view).showErrorMessage(
                                    getString(R.string.wreck_and_downgrade_per_assortment_empty),
                                    { refreshItems() }
                            )

                            // Clears the list so that rows from an earlier result do not stay
                            // visible under the empty message.
                            itemAdapter.submitList(emptyList())
                        }

                        Resource.Status.SUCCESS -> {
                            requireView().findViewById<DataStatusView>(R.id.status_view).hideProgressLoader()
                            itemAdapter.submitList(resource.data)
                        }

                        // On error the list submitted last is left as it is, and the message
                        // offers refreshItems as a retry.
                        Resource.Status.ERROR -> {
                            requireView().findViewById<DataStatusView>(R.id.status_view).hideProgressLoader()
                            requireView().findViewById<DataStatusView>(R.id.status_view).showErrorMessage(
                                    getString(R.string.wreck_and_downgrade_per_assortment_error),
                                    { refreshItems() }
                            )
                        }
                        else -> {}
                    }
                }
        )

        // Called after the observer is attached, so the statuses it produces reach the fragment.
        viewModel.start(getAssignmentId(), getOrderNumber())
    }


    /**
     * Returns -1 when the activity is gone or the intent has no ORDER_NUMBER extra.
     */
    private fun getOrderNumber(): Int =
        activity?.intent?.getIntExtra(WreckAndDowngradePerAssortmentActivity.ORDER_NUMBER, -1) ?: -1


    /**
     * Returns an empty string when the activity is gone or ASSIGNMENT_ID is missing.
     */
    private fun getAssignmentId(): String =
        activity?.intent?.getStringExtra(WreckAndDowngradePerAssortmentActivity.ASSIGNMENT_ID) ?: ""
}
