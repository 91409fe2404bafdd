/*
 * Shows the clients from ClientViewModel in a vertical list and sends a tapped client either to
 * assignments or to login. onCreate injects the factory, creates the view model and registers the
 * observers before any view exists. Data is fetched on every onResume, on swipe-to-refresh and on
 * error retry. clientLiveData drives the progress loader, the error message and the adapter's
 * items. The adapter is only built in onViewCreated.
 */
package no.callelor.forwarded.client.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isGone
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import javax.inject.Inject

import no.callelor.forwarded.lib.databinding.FragmentClientsBinding

import no.callelor.forwarded.ForwardedApplication
import no.callelor.forwarded.client.ClientViewModel
import no.callelor.forwarded.common.util.NavigationUtil
import no.callelor.forwarded.common.util.Resource
import no.callelor.forwarded.common.util.ViewModelFactory
import no.callelor.forwarded.feltlogg.AppUtil
import no.callelor.forwarded.lib.R

import timber.log.Timber

class ClientFragment : Fragment() {
    /**
     * Binds the current view again on each access, so it works only while the fragment has a view;
     * requireView() throws otherwise.
     */
    private val binding get() = FragmentClientsBinding.bind(requireView())
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<ClientViewModel>
    lateinit var viewModel: ClientViewModel
    private lateinit var adapter: ClientAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no host activity, injection, view model creation and observer setup are all
        // skipped, leaving the lateinit fields unset.
        activity ?: return
        ForwardedApplication.forwardedAppComponent.inject(this)
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(ClientViewModel::class.java)
        initObservers()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_clients, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initAdapter()
        initSwipeToRefresh()
        // When hosted by ClientActivity, this fragment's own toolbar layout is removed from
        // layout.
        if (activity is ClientActivity) binding.toolbarLayout.isGone = true
    }

    private fun initSwipeToRefresh() {
        binding.swipeToRefresh.setDistanceToTriggerSync(resources.getDimensionPixelSize(R.dimen.swipe_to_refresh_distance))
        binding.swipeToRefresh.setOnRefreshListener {
            // The swipe spinner is cleared at once, because dataStatusView shows progress when the
            // LOADING status arrives.
            binding.swipeToRefresh.isRefreshing = false
            viewModel.getClientData()
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads the list each time the fragment returns to the foreground, so logged-in states
        // are fetched afresh.
        viewModel.getClientData()
    }

    private fun initAdapter() {
        val fragmentActivity = activity ?: return
        // The click lambda keeps the activity captured here, which clientClicked later uses for
        // navigation.
        adapter = ClientAdapter { clientClicked(it, fragmentActivity) }
        binding.recyclerViewClients.layoutManager = LinearLayoutManager(fragmentActivity, RecyclerView.VERTICAL, false)
        binding.recyclerViewClients.adapter = adapter
    }

    private fun clientClicked(client: ClientViewModel.ClientUi, activity: FragmentActivity) {
        // The client is stored before either navigation branch runs.
        viewModel.storeClient(client.orgNum, client.endpointUrl, client.clientTitle)
        if (client.loggedIn) {
            if (AppUtil.isFeltLoggApp(activity)) NavigationUtil.goToSelectAssignments(activity) // FeltLogg flow
            else NavigationUtil.goToAssignments(activity)
        } else {
            // In the FeltLogg app the login target is started from the fragment itself; otherwise
            // it is started from the activity.
            if (AppUtil.isFeltLoggApp(activity)) NavigationUtil.goToLogin(this@ClientFragment, client.clientTitle)
            else NavigationUtil.goToLogin(activity, client.clientTitle)
        }
    }

    private fun initObservers() {
        val activity = activity ?: return
        if (!AppUtil.isFeltLoggApp(activity)) {
            // Outside FeltLogg, a SUCCESS value on goToClient opens that client as if it had been
            // tapped; its data must be non-null.
            viewModel.goToClient.observe(this, Observer { resource ->
                if (resource.status == Resource.Status.SUCCESS) clientClicked(resource.data!!, activity)
            })
        }
        viewModel.clientLiveData.observe(this, Observer { resource ->
            when (resource.status) {
                Resource.Status.SUCCESS -> {
                    binding.dataStatusView.hideProgressLoader()
                    Timber.i("Client size: %s", resource.data?.size)
                    // A SUCCESS value with null data throws here.
                    adapter.addItems(resource.data!!)
                }
                Resource.Status.ERROR -> {
                    binding.dataStatusView.hideProgressLoader()
                    binding.dataStatusView.showErrorMessage(resource.message) { viewModel.getClientData() }
                }
                Resource.Status.LOADING -> binding.dataStatusView.showProgressLoader()
                else -> {}
            }
        })
    }
}
