/*
 * Shows one measurement ticket's details. When the view is created it sets up a vertical list of
 * assortment rows, subscribes to the view model's ticket LiveData and asks the view model to load
 * the ticket with ids taken from the host activity's intent. Each emitted Resource drives the
 * screen: LOADING shows a progress loader, SUCCESS fills the labelled fields and the list, ERROR
 * shows the message, and LOGGED_OUT goes to client selection. Swipe-to-refresh repeats the same
 * load, so every update passes through the one observer.
 */
package no.callelor.forwarded.measurementticket.view.detailsview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import no.callelor.forwarded.lib.databinding.FragmentMeasurementTicketDetailsBinding
import no.callelor.forwarded.ForwardedApplication
import no.callelor.forwarded.common.util.NavigationUtil
import no.callelor.forwarded.common.util.Resource
import no.callelor.forwarded.common.util.ViewModelFactory
import no.callelor.forwarded.lib.R
import timber.log.Timber

class MeasurementTicketDetailsFragment : Fragment() {
    /**
     * Binds to the current root view on every access, so it works only while the fragment has a
     * view; requireView() throws before onCreateView or after the view is destroyed.
     */
    private val binding get() = FragmentMeasurementTicketDetailsBinding.bind(requireView())
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<MeasurementTicketDetailsViewModel>

    private var orderNumber: String = ""
    private var orderId: String = ""

    private lateinit var viewModel: MeasurementTicketDetailsViewModel

    private lateinit var adapter: AssortmentsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity ?: return

        // This must run before initViewModel, which reads the injected factory.
        ForwardedApplication.forwardedAppComponent.inject(this)
        arguments?.let {
            orderNumber = it.getString(MeasurementTicketDetailsActivity.ORDER_NUMBER) ?: ""
            orderId = it.getString(MeasurementTicketDetailsActivity.TICKET_ID) ?: ""
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_measurement_ticket_details, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter = AssortmentsAdapter()

        binding.assortments.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        binding.assortments.adapter = adapter

        binding.statusView.visibility = View.VISIBLE

        // Order matters here: the observer is registered before the request so that LOADING and
        // result emissions reach the UI, and viewModel must be assigned before getTicketDetails
        // uses it.
        showLoading()
        initViewModel()
        initSwipeToRefresh()
        getTicketDetails()
    }

    /**
     * Hides the three section titles while the status view shows its loader; hideLoading undoes
     * both.
     */
    private fun showLoading() {
        binding.assortmentTitle.visibility = View.GONE
        binding.logsTitle.visibility = View.GONE
        binding.volumeTitle.visibility = View.GONE

        binding.statusView.showProgressLoader()
    }
    private fun hideLoading() {
        binding.assortmentTitle.visibility = View.VISIBLE
        binding.logsTitle.visibility = View.VISIBLE
        binding.volumeTitle.visibility = View.VISIBLE

        binding.statusView.hideProgressLoader()
    }

    private fun getTicketDetails() {
        // The ids are read from the activity intent, not from the fragment arguments, and any
        // missing extra is sent as an empty string.
        val orderNumber = activity?.intent?.getStringExtra(MeasurementTicketDetailsActivity.ORDER_NUMBER) ?: ""
        val assignmentId = activity?.intent?.getStringExtra(MeasurementTicketDetailsActivity.ASSIGNMENT_ID) ?: ""
        val ticketId = activity?.intent?.getStringExtra(MeasurementTicketDetailsActivity.TICKET_ID) ?: ""
        viewModel.getTicketDetails(assignmentId,orderNumber,ticketId)
    }
    private fun initViewModel() {
        viewModel = ViewModelProviders
            .of(this, viewModelFactory)
            .get(MeasurementTicketDetailsViewModel::class.java)

        // Observing with viewLifecycleOwner ties the subscription to the view, so binding is
        // touched only while the view exists.
        viewModel.ticketLiveData.observe(viewLifecycleOwner, { resource ->
            when (resource.status) {
                Resource.Status.SUCCESS -> {
                    hideLoading()
                    Timber.d("Received success, ${resource.data}")
                    // A success with null data still hides the loader but leaves the fields and
                    // list unchanged.
                    val ui = resource.data ?: return@observe

                    binding.location.bindTo(getString(R.string.measurement_location), ui.location)
                    binding.date.bindTo(getString(R.string.date), ui.date)
                    binding.method.bindTo(getString(R.string.measuring_method), ui.measuringMethodDescription)
                    // Buyer is optional, and null is shown as an empty value.
                    binding.buyer.bindTo(getString(R.string.buyer), ui.buyer ?: "")
                    binding.carrier.bindTo(getString(R.string.assortment_carrier), ui.carrierName)
                    binding.deliveryNumber.bindTo(getString(R.string.delivery_message_number), ui.deliveryMessageNum)

                    // Replaces the adapter's rows with this ticket's assortment items.
                    adapter.submitList(ui.assortmentItems.items)
                }
                Resource.Status.LOADING -> {
                    showLoading()
                }
                Resource.Status.ERROR -> {
                    hideLoading()
                    binding.statusView.showErrorMessage(resource.message)
                }
                Resource.Status.LOGGED_OUT -> {
                    hideLoading()
                    NavigationUtil.goToSetClient(activity)
                }
                else -> {}
            }
        })
    }

    private fun initSwipeToRefresh() {
        binding.swipeToRefresh.setDistanceToTriggerSync(
            resources.getDimensionPixelSize(R.dimen.swipe_to_refresh_distance)
        )
        binding.swipeToRefresh.setOnRefreshListener {
            // The swipe spinner is cleared at once, so progress appears only through the status
            // view if the view model emits LOADING.
            binding.swipeToRefresh.isRefreshing = false
            getTicketDetails()
        }
    }

}
