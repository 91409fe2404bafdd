/*
 * Shows the tickets for one assignment and order in a RecyclerView and opens the details screen
 * when a row is tapped. It reads the assignment id and order number from the host activity's
 * intent and asks the view model for tickets. Each Resource the view model's LiveData emits then
 * updates the DataStatusView or submits the list to the adapter. Injection in onCreate must happen
 * before onViewCreated builds the view model, since that step reads viewModelFactory.
 * Pull-to-refresh repeats the same request.
 */
package no.callelor.forwarded.measurementticket.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import no.callelor.forwarded.ForwardedApplication
import no.callelor.forwarded.common.util.NavigationUtil
import no.callelor.forwarded.common.util.Resource
import no.callelor.forwarded.common.util.ViewModelFactory
import no.callelor.forwarded.common.view.DataStatusView
import no.callelor.forwarded.lib.R
import no.callelor.forwarded.measurementticket.MeasurementTicketViewModel
import no.callelor.forwarded.measurementticket.view.detailsview.MeasurementTicketDetailsActivity
import timber.log.Timber
import javax.inject.Inject

class MeasurementTicketFragment : Fragment() {
    lateinit var viewModel: MeasurementTicketViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<MeasurementTicketViewModel>

    private lateinit var adapter: TicketsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        if (activity == null) return
        // This fills viewModelFactory, which initViewModel reads later from onViewCreated.
        ForwardedApplication.forwardedAppComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_measurement_ticket, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each tap sends the tapped ticket's order number, id and number to the details screen. It
        // also sends this screen's assignment id, or an empty string if the intent has none.
        adapter = TicketsAdapter {
            activity?.also { activity ->
                val assignmentId = this.activity?.intent?.getStringExtra(MeasurementTicketActivity.ASSIGNMENT_ID) ?: ""
                val detailsIntent = Intent(this.activity, MeasurementTicketDetailsActivity::class.java)
                detailsIntent.putExtra(MeasurementTicketActivity.ORDER_NUMBER, it.orderNumber)
                detailsIntent.putExtra(MeasurementTicketDetailsActivity.TICKET_ID, it.id)
                detailsIntent.putExtra(MeasurementTicketActivity.ASSIGNMENT_ID, assignmentId)
                detailsIntent.putExtra(MeasurementTicketDetailsActivity.TICKET_NUMBER, it.number)
                // FLAG_ACTIVITY_FORWARD_RESULT hands this activity's result target on to the
                // details activity. A result set there then goes back to whoever started this
                // activity for a result.
                detailsIntent.flags = Intent.FLAG_ACTIVITY_FORWARD_RESULT
                activity.startActivity(detailsIntent)
            }
        }

        requireView().findViewById<RecyclerView>(R.id.measurement_tickets).layoutManager = LinearLayoutManager(activity,
                LinearLayoutManager.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.measurement_tickets).adapter = adapter

        initViewModel()
        initSwipeToRefresh()
    }

    private fun initViewModel() {
        // The loader is shown before anything is emitted, so progress is visible while the first
        // request is pending.
        requireView().findViewById<DataStatusView>(R.id.ticketsStatusView).showProgressLoader()
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(MeasurementTicketViewModel::class.java)

        // Observing with viewLifecycleOwner ties the subscription to the view. It is dropped when
        // the view is destroyed and not doubled when the view is rebuilt while the fragment is
        // kept.
        viewModel.measurementTicketLiveData.observe(viewLifecycleOwner, { resource ->
            when (resource.status) {
                // Only SUCCESS hides the loader and fills the list. ERROR and EMPTY show a message
                // and leave the adapter's previous list as it was.
                Resource.Status.SUCCESS -> {
                    requireView().findViewById<DataStatusView>(R.id.ticketsStatusView).hideProgressLoader()
                    Timber.d("Received success, ${resource.data}")
                    adapter.submitList(resource.data)
                }
                Resource.Status.ERROR -> {
                    requireView().findViewById<DataStatusView>(R.id.ticketsStatusView).showErrorMessage(resource.message)
                }
                Resource.Status.EMPTY -> {
                    requireView().findViewById<DataStatusView>(R.id.ticketsStatusView).showErrorMessage(getString(R.string.no_measurement_tickets))
                }
                Resource.Status.LOADING -> {
                    requireView().findViewById<DataStatusView>(R.id.ticketsStatusView).showProgressLoader()
                }
                Resource.Status.LOGGED_OUT -> {
                    requireView().findViewById<DataStatusView>(R.id.ticketsStatusView).hideProgressLoader()
                    // A logged-out result hands navigation to NavigationUtil.goToSetClient with
                    // the host activity.
                    NavigationUtil.goToSetClient(activity)
                }
                else -> {}
            }
        })

        // The first fetch runs only after the observer is registered, so its emissions reach the
        // handler above.
        getMeasurementTickets()
    }

    private fun getMeasurementTickets() {
        val assignmentId = activity?.intent?.getStringExtra(MeasurementTicketActivity.ASSIGNMENT_ID) ?: ""
        // Missing extras fall back to an empty assignment id and an order number of -1. Both are
        // still passed to the view model.
        val orderNumber = activity?.intent?.getIntExtra(MeasurementTicketActivity.ORDER_NUMBER, -1) ?: -1
        viewModel.getMeasurementTickets(assignmentId, orderNumber)
    }

    private fun initSwipeToRefresh() {
        // The dimension resource sets how far the list must be dragged before a refresh fires.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeToRefresh)
                .setDistanceToTriggerSync(resources.getDimensionPixelSize(R.dimen.swipe_to_refresh_distance))
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeToRefresh).setOnRefreshListener {
            // The spinner is cleared at once, leaving any progress display to the status view.
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeToRefresh).isRefreshing = false
            getMeasurementTickets()
        }
    }
}
