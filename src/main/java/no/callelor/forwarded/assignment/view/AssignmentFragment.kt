/*
 * Shows a searchable, filterable list of assignments fed by AssignmentViewModel, plus an options
 * menu that toggles automatic background sync and logs out. Resources from the view model's
 * LiveData drive the adapter and a DataStatusView. Typed queries pass through a debounced
 * BehaviorSubject into viewModel.search, and picks in a bottom sheet go to
 * setSellerDepartmentFilter. The fragment shares sellerDepartmentList, the adapter and the search
 * subscription across its methods. onCreate injects dependencies and builds the view model before
 * registering observers, and those observers rely on the view and adapter that onViewCreated sets
 * up.
 */
package no.callelor.forwarded.assignment.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.material.bottomsheet.BottomSheetBehavior

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import no.callelor.forwarded.ForwardedApplication
import no.callelor.forwarded.assignment.AssignmentViewModel
import no.callelor.forwarded.assignment.SellerPartyDepartmentUI
import no.callelor.forwarded.common.util.CLOWN
import no.callelor.forwarded.common.util.NavigationUtil
import no.callelor.forwarded.common.util.Resource
import no.callelor.forwarded.common.util.UiUtil
import no.callelor.forwarded.common.util.ViewModelFactory
import no.callelor.forwarded.common.view.DataStatusView
import no.callelor.forwarded.feltlogg.AppUtil
import no.callelor.forwarded.feltlogg.NavigateToFeltLogg
import no.callelor.forwarded.lib.R
import no.callelor.forwarded.syncworker.DownloadDataWorker
import no.callelor.forwarded.user.repository.ForwardedSharedPrefsUtil

import timber.log.Timber

class AssignmentFragment : Fragment() {

    /**
     * Built in initAdapter. The assignment observer hands each successful list to it, and the
     * scroll listener reads its item count.
     */
    private lateinit var adapter: AssignmentAdapter
    lateinit var viewModel: AssignmentViewModel
    /**
     * Holds the latest query text. Both typing and submitting push into it, and only the debounced
     * subscription in initSearch reads it.
     */
    private val searchQueryEvent: BehaviorSubject<String> = BehaviorSubject.create()
    /**
     * Disposed in onDestroyView so the debounced callback cannot reach a view that no longer
     * exists. Each new view creates a fresh subscription.
     */
    private var searchInputDispose: Disposable? = null
    /**
     * Stays null until the view model emits departments. While it is null or empty, the department
     * card and bottom sheet are hidden.
     */
    private var sellerDepartmentList: List<SellerPartyDepartmentUI>? = null


    @Inject
    lateinit var viewModelFactory: ViewModelFactory<AssignmentViewModel>

    @Inject
    lateinit var sharedPrefsUtil: ForwardedSharedPrefsUtil

    @Inject
    lateinit var navigateToFeltLogg: NavigateToFeltLogg

    /**
     * Kept after the menu is inflated so setAutoSyncTitle can relabel it after every toggle. It
     * stays null before the menu exists, so the safe call does nothing.
     */
    private var menuOffline: MenuItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are never called for this
        // fragment.
        setHasOptionsMenu(true)
        // Must run before the next line, because viewModelFactory is a lateinit injected field.
        ForwardedApplication.forwardedAppComponent.inject(this)
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(AssignmentViewModel::class.java)

        // The observers are bound to the fragment's lifecycle, so LiveData delivers only once the
        // fragment is started. By then onViewCreated has run, so requireView and adapter are
        // ready.
        initObservers()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = inflater.inflate(R.layout.fragment_assignment, container, false)

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.main_menu, menu)
        menuOffline = menu.findItem(R.id.menuOffline)
        setAutoSyncTitle()
        super.onCreateOptionsMenu(menu, inflater)
    }

    private fun setAutoSyncTitle() {
        // The label is read from the stored preference each time. For example, when isAutoSyncOn()
        // is true the title becomes automatic_sync_turn_on.
        menuOffline?.title = getString(if (sharedPrefsUtil.isAutoSyncOn()) R.string.automatic_sync_turn_on else R.string.automatic_sync_turn_off)
    }

    /**
     * Toggling flips the preference, then cancels or schedules the periodic DownloadDataWorker,
     * shows a toast and refreshes the title. Handled items return true to consume the click.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when {
        item.itemId == R.id.menuOffline -> {
            if (sharedPrefsUtil.isAutoSyncOn()) {
                sharedPrefsUtil.turnOffAutoSync()
                UiUtil.showToast(requireActivity(), R.string.automatic_sync_turned_off)
                DownloadDataWorker.cancel()
            } else {
                sharedPrefsUtil.turnOnAutoSync()
                DownloadDataWorker.schedulePeriodic()
                UiUtil.showToast(requireActivity(), R.string.automatic_sync_turned_on)
            }
            setAutoSyncTitle()
            true
        }
        item.itemId == R.id.menuLogout -> {
            viewModel.logout()
            true
        }
        else -> {
            // Any other menu item is left to the default Fragment handling.
            super.onOptionsItemSelected(item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is created first because the search and refresh callbacks lead to view model
        // emissions that submit to it.
        initAdapter()
        initSwipeToRefresh()
        initSearch()
        view.findViewById<CardView>(R.id.cardViewSellerDepartment).setOnClickListener {
            showFilter()
        }
    }

    override fun onDestroyView() {
        searchInputDispose?.dispose()
        super.onDestroyView()
    }

    /**
     * Debounce drops every value followed by another within one second. Typing "a" at 0 ms and
     * "ab" at 400 ms therefore runs only one search, for "ab", at about 1400 ms. observeOn moves
     * the result to the main thread so views can be touched.
     */
    private fun initSearch() {
        // Search only after typing has paused for a second
        searchInputDispose = searchQueryEvent.debounce(1000, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Clears any loader still showing before the new search starts.
                requireView().findViewById<DataStatusView>(R.id.dataStatusView).hideProgressLoader()
                viewModel.search(it)
            }, {
                Timber.w(it)
            })

        requireView().findViewById<SearchView>(R.id.searchView)
            .setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String): Boolean {
                    searchQueryEvent.onNext(query)
                    UiUtil.closeKeyboard(requireView().findViewById(R.id.searchView))
                    // Returning false leaves the SearchView to do its default submit handling once
                    // the query is pushed and the keyboard closed.
                    return false
                }

                override fun onQueryTextChange(query: String): Boolean {
                    searchQueryEvent.onNext(query)
                    return true
                }
            })
    }

    private fun showSellerDepartmentPicker() {
        val cardViewSellerDepartment = requireView().findViewById<CardView>(R.id.cardViewSellerDepartment)
        val searchViewQuery = requireView().findViewById<SearchView>(R.id.searchView).query
        // The card shows only when the search box is empty and departments exist. A query of "abc"
        // hides it even when departments are loaded.
        cardViewSellerDepartment.visibility = if (searchViewQuery.isEmpty() && sellerDepartmentList.isNullOrEmpty().not()) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        // Moves focus to the list so the search field does not take focus, and the keyboard with
        // it, on return.
        requireView().findViewById<RecyclerView>(R.id.recyclerViewOrder).requestFocus()
    }

    override fun onPause() {
        super.onPause()
        // Runs on every pause, so coming back to the screen starts with an empty query.
        resetSearch()
    }

    private fun resetSearch() {
        // Clearing the text goes through the query listener, so when the text was not already
        // empty, an empty query reaches the subject and is searched after the debounce.
        requireView().findViewById<SearchView>(R.id.searchView).setQuery("", true)
        UiUtil.closeKeyboard(requireView())
    }

    private fun initSwipeToRefresh() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeToRefresh).setDistanceToTriggerSync(resources.getDimensionPixelSize(R.dimen.swipe_to_refresh_distance))
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeToRefresh).setOnRefreshListener {
            resetSearch()
            // The swipe indicator is stopped at once. Loading feedback comes from DataStatusView
            // when the view model emits LOADING after retry.
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeToRefresh).isRefreshing = false
            viewModel.retry()
        }
    }

    private fun initAdapter() {

        // Without an attached activity nothing is set up, because navigation needs that activity.
        val activity = activity ?: return

        // On a click, the route depends on the app type. The FeltLogg route adds the stored
        // endpoint, client org number and client name to the order id, while the other route
        // passes order id, number and supplier name.
        adapter = AssignmentAdapter {
            if (AppUtil.isFeltLoggApp(activity)) {
                val endpoint = sharedPrefsUtil.getCurrentEndpoint()
                val clientOrgNr = sharedPrefsUtil.getCurrentClientOrgNr()
                val clientName = sharedPrefsUtil.getCurrentClientName()
                navigateToFeltLogg.goToActiveAssignments(activity as AppCompatActivity, it.orderId, endpoint, clientOrgNr, clientName)
            } else {
                NavigationUtil.goToOrder(activity, it.orderId, it.orderNumber, it.supplierName)
            }
        }
        requireView().findViewById<RecyclerView>(R.id.recyclerViewOrder).layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.recyclerViewOrder).adapter = adapter
        // With no item animator, submitted list changes are applied without change animations.
        requireView().findViewById<RecyclerView>(R.id.recyclerViewOrder).itemAnimator = null
        requireView().findViewById<RecyclerView>(R.id.recyclerViewOrder).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // The keyboard closes only when the user starts dragging a list that has items.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    if (adapter.itemCount > 0) {
                        UiUtil.closeKeyboard(recyclerView)
                    }
                }
            }
        })
    }

    private fun initObservers() {
        viewModel.assignmentLiveData.observe(this) { resource ->
            requireView().findViewById<RecyclerView>(R.id.recyclerViewOrder).visibility = View.VISIBLE
            CLOWN.d("Resource: ${resource.status}")
            when (resource.status) {
                Resource.Status.SUCCESS -> {
                    showSellerDepartmentPicker()
                    requireView().findViewById<DataStatusView>(R.id.dataStatusView).hideProgressLoader()
                    // A SUCCESS resource is expected to carry data; a null here throws.
                    adapter.submitList(resource.data!!)
                }
                Resource.Status.ERROR -> {
                    showSellerDepartmentPicker()
                    requireView().findViewById<RecyclerView>(R.id.recyclerViewOrder).visibility = View.INVISIBLE
                    // An error gets a retry action that calls viewModel.retry, while the EMPTY
                    // branch below shows its message without one.
                    requireView().findViewById<DataStatusView>(R.id.dataStatusView).showErrorMessage(resource.message) { viewModel.retry() }
                }
                Resource.Status.EMPTY -> {
                    showSellerDepartmentPicker()
                    requireView().findViewById<RecyclerView>(R.id.recyclerViewOrder).visibility = View.INVISIBLE
                    requireView().findViewById<DataStatusView>(R.id.dataStatusView).showErrorMessage(resource.message)
                }
                Resource.Status.LOADING -> {
                    requireView().findViewById<DataStatusView>(R.id.dataStatusView).showProgressLoader()
                }
                Resource.Status.LOGGED_OUT -> {
                    // On logout, the FeltLogg app simply finishes the activity, while the other
                    // app goes to the client selection screen.
                    if (AppUtil.isFeltLoggApp(requireActivity())) {
                        activity?.finish()
                    } else {
                        NavigationUtil.goToSetClient(activity)
                    }
                }
            }
        }

        viewModel.sellerPartyDepartmentLiveData.observe(this) {
            sellerDepartmentList = it
            // This observer can only reveal the card. Hiding it is left to
            // showSellerDepartmentPicker, which rechecks the query and list on the next resource.
            if (it.isNullOrEmpty().not()) {
                requireView().findViewById<CardView>(R.id.cardViewSellerDepartment).visibility = View.VISIBLE
            }
        }
    }

    private fun showFilter() {
        val hasDepartmentList = sellerDepartmentList.isNullOrEmpty().not()
        val bottomSheetBehavior = BottomSheetBehavior.from<FrameLayout>(requireView().findViewById(R.id.layoutSellerDepartment))
        if (hasDepartmentList) {
            requireView().findViewById<FrameLayout>(R.id.layoutSellerDepartment).visibility = View.VISIBLE

            activity ?: return
            requireView().findViewById<View>(R.id.viewTransparentOverlay).visibility = View.VISIBLE
            // While a choice is pending the sheet cannot be hidden. It becomes hideable again only
            // right before a pick collapses it.
            bottomSheetBehavior.isHideable=false

            // The old buttons are removed so that opening the sheet repeatedly does not stack
            // duplicate entries.
            requireView().findViewById<LinearLayout>(R.id.layoutSellerDepartmentItems).removeAllViews()
            sellerDepartmentList?.forEach {
                val button = layoutInflater.inflate(R.layout.item_seller_department, null) as TextView
                button.text = it.name
                button.setOnClickListener { _ ->
                    requireView().findViewById<TextView>(R.id.textViewSelectedSellerDepartment).text = it.name
                    // Stores the picked department's filter in the view model and shows its name
                    // on the card.
                    viewModel.setSellerDepartmentFilter(it.filter)

                    requireView().findViewById<View>(R.id.viewTransparentOverlay).visibility = View.GONE
                    bottomSheetBehavior.isHideable=true
                    // Hiding the overlay and the sheet together closes the picker. STATE_HIDDEN
                    // takes effect only because isHideable was set to true just before.
                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
                }
                requireView().findViewById<LinearLayout>(R.id.layoutSellerDepartmentItems).addView(button)
            }
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        } else {
            // With no departments the sheet container is removed from the layout instead of being
            // expanded.
            requireView().findViewById<FrameLayout>(R.id.layoutSellerDepartment).visibility = View.GONE
        }
    }
}
