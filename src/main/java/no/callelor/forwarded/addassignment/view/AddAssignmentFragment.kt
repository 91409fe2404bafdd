/*
 * Shows the assignments the user has added, lets them add new ones through ClientActivity, and
 * handles the actions chosen for each assignment in its menu screen. onCreate injects
 * dependencies, gets the view model and registers LiveData observers. onViewCreated builds the
 * list adapter and swipe-to-refresh, then asks the view model for the added assignments. The view
 * model's results then drive the list, the DataStatusView and a progress snackbar. Screens started
 * from here return through onActivityResult, keyed by the companion's request codes, and their
 * results are passed to the view model. The options menu switches periodic background download on
 * or off and logs out.
 */
package no.callelor.forwarded.addassignment.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.android.material.snackbar.Snackbar

import javax.inject.Inject

import no.callelor.forwarded.ForwardedApplication
import no.callelor.forwarded.addassignment.AddAssignmentViewModel
import no.callelor.forwarded.client.view.ClientActivity
import no.callelor.forwarded.common.util.NavigationUtil
import no.callelor.forwarded.common.util.Resource
import no.callelor.forwarded.common.util.UiUtil
import no.callelor.forwarded.common.util.ViewModelFactory
import no.callelor.forwarded.common.view.DataStatusView
import no.callelor.forwarded.feltlogg.AssignmentToAddParcelable
import no.callelor.forwarded.feltlogg.NavigateToFeltLogg
import no.callelor.forwarded.lib.R
import no.callelor.forwarded.syncworker.DownloadDataWorker
import no.callelor.forwarded.user.repository.ForwardedSharedPrefsUtil

import timber.log.Timber

class AddAssignmentFragment : Fragment() {

    /**
     * Holds the snackbar currently on screen so that dismissSnackBar can remove it; only one is
     * tracked at a time.
     */
    private var addSnackBar: Snackbar? = null

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<AddAssignmentViewModel>
    lateinit var viewModel: AddAssignmentViewModel
    private lateinit var adapter: AddAssignmentAdapter

    @Inject
    lateinit var navigateToFeltLogg: NavigateToFeltLogg

    @Inject
    lateinit var sharedPrefsUtil: ForwardedSharedPrefsUtil

    /**
     * These are set in onCreateOptionsMenu and stay null until the menu exists, so
     * setAutoSyncTitle does nothing before then.
     */
    private var menuOffline: MenuItem? = null
    private var menuSellerDepartmentFilter: MenuItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // Injection must run first, because the next line reads the lateinit viewModelFactory.
        ForwardedApplication.forwardedAppComponent.inject(this)
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(AddAssignmentViewModel::class.java)
        // Observers use the fragment as lifecycle owner, so they deliver values only once it is
        // started. By then onViewCreated has created the adapter that the observers use.
        initObservers()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_assignment_active, container, false)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.main_menu, menu)
        menuOffline = menu.findItem(R.id.menuOffline)
        menuSellerDepartmentFilter = menu.findItem(R.id.menuSellerDepartmentFilter)
        setAutoSyncTitle()
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * The title follows the stored preference and is refreshed after every toggle in
     * onOptionsItemSelected.
     */
    private fun setAutoSyncTitle() {
        menuOffline?.title =
            getString(if (sharedPrefsUtil.isAutoSyncOn()) R.string.automatic_sync_turn_on else R.string.automatic_sync_turn_off)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menuOffline -> {
                // The preference and the worker are changed together: turning sync off cancels
                // DownloadDataWorker, and turning it on schedules it periodically.
                if(sharedPrefsUtil.isAutoSyncOn()){
                    sharedPrefsUtil.turnOffAutoSync()
                    UiUtil.showToast(requireActivity(), R.string.automatic_sync_turned_off)
                    DownloadDataWorker.cancel()
                } else {
                    sharedPrefsUtil.turnOnAutoSync()
                    DownloadDataWorker.schedulePeriodic()
                    UiUtil.showToast(requireActivity(), R.string.automatic_sync_turned_on)
                }
                setAutoSyncTitle()
                return true
            }
            R.id.menuLogout -> {
                viewModel.logout()
                return true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initAdapter()
        initSwipeToRefresh()
        requireView().findViewById<ExtendedFloatingActionButton>(R.id.buttonAdd).setOnClickListener {
            activity?.let {
                // ClientActivity's result comes back to onActivityResult under request code 123.
                startActivityForResult(Intent(it, ClientActivity::class.java), ASSIGNEMNT_TO_ADD_REQUEST_CODE)
            }
        }
        viewModel.getAddedAssignments()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled screens, or results without data, are ignored for both request codes.
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == ASSIGNEMNT_TO_ADD_REQUEST_CODE) {
                // new assignment to add
                data.getParcelableExtra<AssignmentToAddParcelable>(ASSIGNEMNT_TO_ADD_BUNDLE_ID)?.let {
                    Timber.d("Add assignment $it")
                    viewModel.addAssignment(it)
                }
            }
            if (requestCode == ASSIGNMENT_MENU_REQUEST_CODE) {
                // handle sub nav
                val operation =
                    AddAssignmentMenuOperation.values()[data.getIntExtra(OPERATION_BUNDLE_ID, -1)]
                // If the order id is missing, "n/a" is passed to the view model in its place.
                val orderId = data.getStringExtra(ORDER_BUNDLE_ID) ?: "n/a"
                if (operation == AddAssignmentMenuOperation.ADD_FILE) {
                    data.getStringExtra(FILE_BUNDLE_ID)?.let {
                        viewModel.addFileToAssignment(orderId, it)
                    }
                    // The indefinite snackbar stays up until the addedFileToAssignment or
                    // dismissSnackBarLiveData observer removes or replaces it.
                    showAddSnackBar(getString(R.string.adding_assignent))
                } else if (operation == AddAssignmentMenuOperation.REMOVE_ADD_ASSIGNMENT) {
                    viewModel.removeAddedAssignment(orderId)
                }
            }
        }
    }

    /**
     * Any earlier snackbar is dismissed first. The spinner is 22 dp converted to pixels: at
     * density 2.0 it is 44 px square.
     */
    private fun showAddSnackBar(message: String, indefinite: Boolean = true) {
        dismissSnackBar()
        val snackbar =
            Snackbar.make(requireView().findViewById(R.id.coordinatorLayout), message, if(indefinite) Snackbar.LENGTH_INDEFINITE else Snackbar.LENGTH_SHORT)
        // the progress bar goes into the layout that holds the snackbar text
        val contentLayout = snackbar.view.findViewById<View>(R.id.snackbar_text).parent as ViewGroup
        val progressBar = ProgressBar(context)
        val size = (22 * resources.displayMetrics.density).toInt()
        val lp = LinearLayout.LayoutParams(size, size)
        lp.gravity = Gravity.CENTER_VERTICAL
        progressBar.layoutParams = lp
        contentLayout.addView(progressBar)
        snackbar.show()
        addSnackBar = snackbar
    }

    private fun dismissSnackBar() {
        addSnackBar?.dismiss()
        addSnackBar = null
    }

    private fun initSwipeToRefresh() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeToRefresh)
            .setDistanceToTriggerSync(resources.getDimensionPixelSize(R.dimen.swipe_to_refresh_distance))
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeToRefresh).setOnRefreshListener {
            // The swipe spinner is cleared at once, and loading progress is shown by the
            // DataStatusView when retry emits LOADING.
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeToRefresh).isRefreshing = false
            viewModel.retry()
        }
    }

    private fun initAdapter() {
        val activity = activity ?: return
        // Tapping a row opens the assignment menu with request code 124. It passes this fragment,
        // so the chosen operation returns to onActivityResult here.
        adapter = AddAssignmentAdapter {
            navigateToFeltLogg.goToAssignmentMenu(
                activity as AppCompatActivity,
                it.supplierName, it.orderId, it.organizationNumber, it.orderNumber,
                ASSIGNMENT_MENU_REQUEST_CODE, this
            )
        }
        // The RecyclerView shows the assignments in a vertical list.
        requireView().findViewById<RecyclerView>(R.id.recyclerViewOrder).layoutManager =
            LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.recyclerViewOrder).adapter = adapter
    }

    private fun initObservers() {
        // The view model can close the progress snackbar directly, without going through a file
        // result.
        viewModel.dismissSnackBarLiveData.observe(this, {
            dismissSnackBar()
        })
        viewModel.addedFileToAssignment.observe(this, {
            // On success, sync is started and the snackbar removed. On failure, a failure message
            // replaces it, shown as indefinite with the spinner because those are the defaults.
            if (it) {
                navigateToFeltLogg.startSync(requireActivity())
                dismissSnackBar()
            } else {
                showAddSnackBar(getString(R.string.failed_to_add_file))
            }
        })
        viewModel.addedAssignmentLiveData.observe(this, {
            // Each Resource status selects one display state of the list and the DataStatusView.
            when (it.status) {
                Resource.Status.EMPTY -> {
                    // An EMPTY result shows its message only when one is present, but the list is
                    // cleared in either case.
                    it.message?.let {
                        requireView().findViewById<DataStatusView>(R.id.dataStatusView)
                            .showMessage(it)
                    }
                    adapter.submitList(emptyList())
                    adapter.notifyDataSetChanged()
                }
                Resource.Status.SUCCESS -> {
                    // SUCCESS is expected to carry data: the non-null assertion throws if it does
                    // not.
                    adapter.submitList(it.data!!)
                    adapter.notifyDataSetChanged()
                    requireView().findViewById<DataStatusView>(R.id.dataStatusView)
                        .hideProgressLoader()
                }
                Resource.Status.ERROR -> {
                    requireView().findViewById<DataStatusView>(R.id.dataStatusView)
                        .showErrorMessage(it.message) {
                            viewModel.retry()
                        }
                }
                Resource.Status.LOADING -> {
                    requireView().findViewById<DataStatusView>(R.id.dataStatusView)
                        .showProgressLoader()
                }
                Resource.Status.LOGGED_OUT -> {
                    // A LOGGED_OUT status sends the user to the client selection screen instead of
                    // updating the list.
                    NavigationUtil.goToSetClient(activity)
                }
            }
        })
    }

    /**
     * Operations travel between screens as ordinals, so reordering these constants would change
     * the meaning of values that are sent.
     */
    enum class AddAssignmentMenuOperation {
        ADD_FILE, REMOVE_ADD_ASSIGNMENT;
    }

    companion object {
        /**
         * Request codes 123 and 124 tell the two started screens apart in onActivityResult. The
         * string constants are the extra keys that those screens' result intents must use.
         */
        const val ASSIGNEMNT_TO_ADD_REQUEST_CODE = 123
        const val ASSIGNEMNT_TO_ADD_BUNDLE_ID = "ASSIGNEMNT_TO_ADD_BUNDLE_ID"
        const val ASSIGNMENT_MENU_REQUEST_CODE = 124
        const val OPERATION_BUNDLE_ID = "OPERATION_BUNDLE_ID"
        const val FILE_BUNDLE_ID = "FILE_BUNDLE_ID"
        const val ORDER_BUNDLE_ID = "ORDER_BUNDLE_ID"
    }

}
