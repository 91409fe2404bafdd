/*
 * Shows the attachments of one assignment as a list, taking the assignment id from the hosting
 * activity's intent extra. onViewCreated sets things up in order: the view model first, which
 * starts the load and subscribes to the attachment, sync-result and title streams; then the
 * adapter; then the sync button and pull-to-refresh, which both call the view model again with the
 * same id. Tapping a row either hands the file to the parser through the interop object or opens
 * it in an external viewer through a FileProvider content URI. Snackbar messages replace one
 * another through a single held reference.
 */
package no.callelor.forwarded.attachment.view

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.android.material.snackbar.Snackbar
import java.io.File
import java.net.URLConnection
import javax.inject.Inject
import no.callelor.feltlogger.log.LogService
import no.callelor.forwarded.FeltlogServiceInterop
import no.callelor.forwarded.ForwardedApplication
import no.callelor.forwarded.attachment.AttachmentViewModel
import no.callelor.forwarded.attachment.view.AttachmentsActivity.Companion.ASSIGNMENT_ID
import no.callelor.forwarded.common.util.FileExtensions
import no.callelor.forwarded.common.util.NavigationUtil
import no.callelor.forwarded.common.util.Resource
import no.callelor.forwarded.common.util.UiUtil
import no.callelor.forwarded.common.util.ViewModelFactory
import no.callelor.forwarded.common.util.getFileExtension
import no.callelor.forwarded.common.view.DataStatusView
import no.callelor.forwarded.lib.R

class AttachmentFragment : Fragment() {

    private lateinit var adapter: AttachmentAdapter
    lateinit var viewModel: AttachmentViewModel
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<AttachmentViewModel>

    @Inject
    lateinit var feltlogServiceInterop: FeltlogServiceInterop

    @Inject
    lateinit var logService: LogService

    /**
     * Holds the snackbar now on screen so the next showSnackbar can dismiss it first; it is null
     * when none is shown.
     */
    private var statusSnackbar: Snackbar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // Fills every @Inject field, so it must run before onViewCreated reads viewModelFactory or
        // the adapter's click handler uses feltlogServiceInterop.
        ForwardedApplication.forwardedAppComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_attatchment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is set up before the adapter, but LiveData only delivers to observers
        // whose view lifecycle is at least started, so submitList runs after the adapter exists.
        initViewModel()
        initAdapter()

        requireView().findViewById<ExtendedFloatingActionButton>(R.id.buttonSyncFiles).setOnClickListener {
            // When the extra is missing, an empty id is passed through unchanged.
            viewModel.syncFiles(activity?.intent?.getStringExtra(ASSIGNMENT_ID) ?: "")
        }
        initSwipeToRefresh()
    }

    private fun initSwipeToRefresh(){

        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_to_refresh).setDistanceToTriggerSync(resources.getDimensionPixelSize(R.dimen.swipe_to_refresh_distance))

        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_to_refresh).setOnRefreshListener {
            // The swipe spinner is cleared at once, because load progress is shown by the
            // DataStatusView when the LOADING status arrives.
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_to_refresh).isRefreshing = false
            viewModel.getAttachments(activity?.intent?.getStringExtra(ASSIGNMENT_ID) ?: "")
        }
    }

    private fun initViewModel() {
        // The id is read once here and captured by the retry action below.
        val assignmentId = requireActivity().intent.getStringExtra(ASSIGNMENT_ID) ?: ""
        // Scoped to this fragment through the factory, yet a new load is started every time the
        // view is created.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(AttachmentViewModel::class.java)
        viewModel.getAttachments(assignmentId)
        viewModel.attachmentLiveData.observe(viewLifecycleOwner, {
                resource ->
            when (resource.status) {
                Resource.Status.SUCCESS -> {
                    requireView().findViewById<DataStatusView>(R.id.dataStatusView).hideProgressLoader()
                    // SUCCESS is expected to carry a non-null list; a null list would throw here.
                    adapter.submitList(resource.data!!)
                }
                Resource.Status.ERROR -> {
                    // The retry action reloads the same assignment id.
                    requireView().findViewById<DataStatusView>(R.id.dataStatusView).showErrorMessage(resource.message,
                        { viewModel.getAttachments(assignmentId)})
                }
                Resource.Status.EMPTY -> {
                    // EMPTY shows its message without a retry action.
                    requireView().findViewById<DataStatusView>(R.id.dataStatusView).showErrorMessage(resource.message)
                }
                Resource.Status.LOADING -> {
                    requireView().findViewById<DataStatusView>(R.id.dataStatusView).showProgressLoader()
                }
                Resource.Status.LOGGED_OUT -> NavigationUtil.goToSetClient(activity)
            }
        })

        viewModel.syncObservable.observe(viewLifecycleOwner, {
                resource ->
            when (resource.status) {
                // Both SUCCESS and ERROR show the data string as the message, and nothing is shown
                // when data is null; every other status shows the generic sync failure text.
                Resource.Status.SUCCESS -> resource.data?.let { showSnackbar(it) }
                Resource.Status.ERROR -> resource.data?.let { showSnackbar(it) }
                else -> showSnackbar(getString(R.string.sync_failed))
            }
        })

        viewModel.titleObservable.observe(viewLifecycleOwner, {
                title -> requireView().findViewById<TextView>(R.id.title).text = title
        })
    }

    private fun dismissSnackbar() {
        statusSnackbar?.dismiss()
        statusSnackbar = null
    }

    /**
     * When the view is not available, the old snackbar is still dismissed but no new one is shown,
     * and the reference stays null.
     */
    internal fun showSnackbar(message: String) {
        dismissSnackbar()
        view?.also {
            val snackbar = Snackbar.make(it, message, Snackbar.LENGTH_LONG)
            snackbar.show()
            statusSnackbar = snackbar
        }
    }

    private fun initAdapter() {
        // The activity is the context for the FileProvider call and the layout manager; when the
        // fragment is detached, nothing is set up.
        val activity = activity ?: return

        adapter = AttachmentAdapter {
            try {
                // getUriForFile throws IllegalArgumentException when the file lies outside the
                // provider's configured paths, and the outer catch handles that case.
                val uri = FileProvider.getUriForFile(activity, feltlogServiceInterop.getFileProvider(), File(it.localFilePath))
                val intent = Intent(Intent.ACTION_VIEW)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION
                // The MIME type is guessed from the display filename, so an unknown extension
                // gives a null type.
                intent.setDataAndType(uri, URLConnection.guessContentTypeFromName(it.filename))
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

                // The extension is taken from the local path, not from the filename used for the
                // MIME type.
                val fileExtension = it.localFilePath.getFileExtension()

                // Forwarded and produced files go to the parser, anything else to an external viewer
                if (FileExtensions.Forwarded().contains(fileExtension) || FileExtensions.Produced().contains(fileExtension)) {
                    feltlogServiceInterop.goToParser(activity, it.localFilePath, it.filename)
                } else {
                    try {
                        // This throws ActivityNotFoundException when no installed app handles the
                        // URI and type.
                        startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        // Offers a PDF viewer from the Play Store, and is skipped when the
                        // fragment has no context.
                        context?.let { context ->
                            UiUtil.installAppFromPlaystore(context,
                                getString(R.string.pdf_installation_required),
                                "com.google.android.apps.pdfviewer")
                        }
                    }
                }
            } catch (iae: IllegalArgumentException) {
                showSnackbar("Error opening the file")
                this.logService.e("Error opening the file: ${it.filename} path: ${it.localFilePath}", iae)
            }
        }
        // A vertical list in normal order.
        val layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        val attachmentsList = requireView().findViewById<RecyclerView>(R.id.recyclerViewAttachments)
        attachmentsList.layoutManager = layoutManager
        attachmentsList.adapter = adapter
    }
}
