/*
 * Shows the orders for one order id, read from the hosting activity's intent, and lets the user
 * pick a pickup, a role and an all-forwarded flag, which are passed to OrderViewModel. onCreate
 * injects the factory, builds the view model and registers the observers. onViewCreated then wires
 * the list adapter, starts a cached load and attaches the listeners. Results come back through
 * four LiveData streams that drive the progress view, the pickup and role spinners, the switch and
 * the list. Every user action first reads the order id and does nothing when it is absent.
 */
package no.callelor.forwarded.order.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import javax.inject.Inject

import no.callelor.forwarded.lib.databinding.FragmentOrderBinding

import no.callelor.forwarded.ForwardedApplication
import no.callelor.forwarded.common.util.NavigationUtil
import no.callelor.forwarded.common.util.Resource
import no.callelor.forwarded.common.util.UiUtil
import no.callelor.forwarded.common.util.ViewModelFactory
import no.callelor.forwarded.lib.R
import no.callelor.forwarded.order.OrderViewModel
import no.callelor.forwarded.order.view.adapter.OrderAdapter

class OrderFragment : Fragment() {
    /**
     * Binds the current view on each access, so it is only usable while the fragment has a view;
     * requireView throws outside that window.
     */
    private val binding get() = FragmentOrderBinding.bind(requireView())

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<OrderViewModel>
    lateinit var viewModel: OrderViewModel
    private lateinit var adapter: OrderAdapter


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without an activity, injection, view model creation and observer registration are all
        // skipped.
        if (activity == null) return

        ForwardedApplication.forwardedAppComponent.inject(this)

        viewModel = ViewModelProviders.of(this, viewModelFactory).get(OrderViewModel::class.java)
        initObservers()
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_order, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initAdapter()
        // false lets the view model answer from its cache; swipe-to-refresh and the error retry
        // pass true.
        loadOrders(false)
        initSpinner()
        initSwitch()
        initSwipeToRefresh()

        // Position 0 is the forwarder and 1 the harvester; the role listener, the add-volume click
        // and the shipped-to-road observer all rely on this order.
        binding.spinnerChooseRole.adapter =
            SpinnerAdapter(
                view.context,
                R.id.textViewRole,
                R.layout.item_pickup_role,
                listOf(getString(R.string.forwarder), getString(R.string.harvester))
            )
    }


    /**
     * Attached only from the shipped-to-road observer, after that observer has set the selection,
     * so a user choice maps position 0 to shipped-to-road true and any other position to false.
     */
    private fun initRoleSpinner() {
        binding.spinnerChooseRole.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {}
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, l: Long) {
                val isShippedToRoad = position == 0
                val orderId = getFragmentOrderId()
                if (orderId != null) {
                    viewModel.setShippedToRoad(isShippedToRoad, orderId)
                }
            }
        }
    }


    private fun initSwipeToRefresh() {
        binding.swipeToRefresh.setDistanceToTriggerSync(
            resources.getDimensionPixelSize(R.dimen.swipe_to_refresh_distance)
        )
        binding.swipeToRefresh.setOnRefreshListener {
            // The swipe indicator is dismissed at once; progress is shown by dataStatusView when
            // the reload reports LOADING.
            binding.swipeToRefresh.isRefreshing = false
            loadOrders(true)
        }
    }


    private fun initSwitch() {
        binding.switchAllForwarded.setOnClickListener {
            val orderId = getFragmentOrderId()
            if (orderId != null) {
                // The click listener runs after the switch has toggled, so isChecked is the new
                // state.
                viewModel.setAllForwarded(orderId, binding.switchAllForwarded.isChecked)
            }
        }
    }


    internal fun loadOrders(byPassCache: Boolean) {
        val orderId = getFragmentOrderId()
        if (orderId != null) {
            viewModel.fetchData(byPassCache, orderId)
        }
    }


    /**
     * Null when the fragment is detached or the intent lacks the extra; callers treat null as
     * nothing to do.
     */
    private fun getFragmentOrderId(): String? {
        return activity?.intent?.getStringExtra(OrderActivity.ORDER_ID_BUNDLE_ID)
    }


    private fun initAdapter() {
        val act = activity ?: return

        // The first callback opens the add-volume screen for a tapped order; the second resends
        // orders stored offline for this order id.
        adapter = OrderAdapter(
            { order ->
                val isForwarderChecked = binding.spinnerChooseRole.selectedItemPosition == 0

                // Started from this fragment with the current pickup's name and whether the
                // forwarder role is selected; its result comes back through onActivityResult.
                NavigationUtil.goToAddVolume(this, order, viewModel.currentPickup.name, isForwarderChecked)
            },
            {
                val orderId = getFragmentOrderId()
                if (orderId != null) {
                    viewModel.sendOfflineOrders(orderId)
                }
            }
        )
        val linearLayoutManager = LinearLayoutManager(act, RecyclerView.VERTICAL, false)
        binding.recyclerViewOrder.layoutManager = linearLayoutManager
        binding.recyclerViewOrder.adapter = adapter
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only an OK result with data for the add-volume request is handled; anything else is
        // ignored.
        if (requestCode == NavigationUtil.ADD_VOLUME_RESULT && resultCode == Activity.RESULT_OK && data != null) {

            // Missing item extras become an empty string or 0.0 rather than aborting the update.
            val itemId = data.getStringExtra(AddVolumeActivity.ITEM_ID_BUNDLE_ID) ?: ""
            val itemTitle = data.getStringExtra(AddVolumeActivity.ITEM_TITLE_BUNDLE_ID) ?: ""
            val itemVolume = data.getDoubleExtra(AddVolumeActivity.ITEM_VOLUME_BUNDLE_ID, 0.0)

            // Unlike the other readers of the order id, this one asserts it and throws if the
            // activity or the extra is gone.
            val orderId = activity?.intent?.getStringExtra(OrderActivity.ORDER_ID_BUNDLE_ID)!!

            viewModel.addNewVolume(orderId, itemTitle, itemId, itemVolume)
        }
    }


    private fun initObservers() {
        // Observers are tied to the fragment's lifecycle rather than the view's, so they receive
        // updates only while the fragment is started.
        viewModel.orderLiveData.observe(this, Observer { resource ->
            when (resource.status) {

                Resource.Status.LOADING -> binding.dataStatusView.showProgressLoader()

                Resource.Status.SUCCESS -> {
                    binding.dataStatusView.hideProgressLoader()
                    // SUCCESS is expected to carry non-null data.
                    adapter.addItems(resource.data!!)
                }

                // The error view's retry reloads with the cache bypassed.
                Resource.Status.ERROR -> binding.dataStatusView.showErrorMessage(resource.message) {
                    loadOrders(true)
                }

                else -> {}
            }
        })

        // A pickup emission enables and reveals the pickup spinner, the top card and the switch,
        // then rebuilds the spinner from the pickup list.
        viewModel.pickupLiveData.observe(this, Observer { ui ->
            val ctx = this.context ?: return@Observer
            binding.spinnerChoosePickup.isEnabled = true
            binding.spinnerChoosePickup.visibility = View.VISIBLE
            binding.cardViewTop.visibility = View.VISIBLE
            binding.switchAllForwarded.visibility = View.VISIBLE

            binding.spinnerChoosePickup.adapter =
                SpinnerAdapter(
                    ctx,
                    R.id.textViewClient,
                    R.layout.item_pickup_spinner,
                    ui.pickupList.map { it.name }
                )

            // For pickup ids [a, b, c] with b selected, index is 1; indexOfFirst gives -1 when the
            // selected id is not in the list.
            val index = ui.pickupList.indexOfFirst { it.pickupId == ui.selectedPickupId }
            binding.spinnerChoosePickup.setSelection(index, false)
        })

        viewModel.isShippedToRoadLiveData.observe(this, Observer { isShippedToRoad ->
            this.context ?: return@Observer
            binding.spinnerChooseRole.isEnabled = true
            binding.spinnerChooseRole.visibility = View.VISIBLE
            // true maps to the forwarder row 0, false to the harvester row 1.
            val position = if (isShippedToRoad) 0 else 1

            // Detach the listener so the programmatic selection is not sent back to the view model
            binding.spinnerChooseRole.onItemSelectedListener = null
            binding.spinnerChooseRole.setSelection(position, false)
            initRoleSpinner()
        })

        viewModel.orderStatusLiveData.observe(this, Observer { resource ->
            when (resource.status) {

                Resource.Status.SUCCESS -> {
                    binding.switchAllForwarded.isEnabled = true
                    // SUCCESS must carry a non-null Boolean, or this throws.
                    binding.switchAllForwarded.isChecked = resource.data!!
                }

                Resource.Status.LOADING -> binding.switchAllForwarded.isEnabled = false

                // On failure the switch is restored from resource.data, which must also be
                // non-null, and the message is shown as a toast.
                Resource.Status.ERROR -> {
                    binding.switchAllForwarded.isEnabled = true
                    binding.switchAllForwarded.isChecked = resource.data!!
                    UiUtil.showToast(context, resource.message!!)
                }

                // EMPTY hides the switch entirely; LOGGED_OUT leaves for the client selection
                // screen.
                Resource.Status.EMPTY -> binding.switchAllForwarded.visibility = View.GONE
                Resource.Status.LOGGED_OUT -> NavigationUtil.goToSetClient(activity)

                else -> {}
            }
        })
    }


    private fun initSpinner() {

        binding.spinnerChoosePickup.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

            // The spinner fires a selection as soon as the listener is attached; that first call is skipped
            var isInitialCall = true

            override fun onNothingSelected(parent: AdapterView<*>?) {}

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {

                if (!isInitialCall) {
                    val orderId = getFragmentOrderId()
                    if (orderId != null) {
                        // The position is the spinner index, which follows the order of
                        // ui.pickupList used to build the spinner's adapter.
                        viewModel.fetchPickupOrderByPosition(false, orderId, position)
                    }
                } else {
                    isInitialCall = false
                }
            }
        }
    }
}
