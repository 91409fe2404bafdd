/*
 * Loads an order's attachments through AttachmentRepository and publishes them, with a title that
 * describes the connection state, through LiveData for the UI. It reads the current endpoint and
 * client name from shared preferences on each call. getAttachments maps the repository's
 * connection status to a title and turns the attachments into a flat list with a header row for
 * each group. syncFiles asks the repository to sync, posts a status message, and then reloads the
 * attachments from the database. Both chains do their work on the io scheduler, deliver results on
 * the main thread, and hand their disposable to bindToLifeCycle.
 */
package no.callelor.forwarded.attachment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import no.callelor.feltlogger.log.LogService
import no.callelor.forwarded.attachment.repository.AttachmentRepository
import no.callelor.forwarded.common.util.BaseViewModel
import no.callelor.forwarded.common.util.Resource
import no.callelor.forwarded.common.util.ResourceUtil
import no.callelor.forwarded.lib.R
import no.callelor.forwarded.user.repository.ForwardedSharedPrefsUtil
import no.callelor.forwarded.user.repository.UserRepository

class AttachmentViewModel @Inject constructor(
    private val repository: AttachmentRepository,
    private val sharedPrefsUtil: ForwardedSharedPrefsUtil,
    private val resourceUtil: ResourceUtil,
    private val logService: LogService
) : BaseViewModel() {

    /**
     * Written by both getAttachments and syncFiles. Each posts loading and then a final state, so
     * if both run, the one that finishes last sets what the UI shows.
     */
    private val attachmentData = MutableLiveData<Resource<List<AttachmentUI>>>()
    var attachmentLiveData: LiveData<Resource<List<AttachmentUI>>> = attachmentData
    private val titleLiveData = MutableLiveData<String>()
    var titleObservable: LiveData<String> = titleLiveData

    /**
     * Only syncFiles writes this. On success it carries a message string, and on failure an error.
     */
    private val syncLiveData = MutableLiveData<Resource<String>>()
    val syncObservable: LiveData<Resource<String>> = syncLiveData

    fun getAttachments(orderId: String) {
        // The placeholder title and the loading state are posted before the request starts, so the
        // UI shows progress until the subscriber replaces them.
        titleLiveData.postValue(resourceUtil.getString(R.string.getting_vedlegg_from_server_and_box))
        attachmentData.postValue(Resource.loading())
        val endpoint = sharedPrefsUtil.getCurrentEndpoint()
        val clientName = sharedPrefsUtil.getCurrentClientName()

        val disposable = repository.getAttachments(endpoint, orderId, clientName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    logService.i("Attachments connection status: ${it.getStatus().name}")
                    // The when has no else branch, so it must cover every status. It maps each of
                    // the four connection statuses to its own title.
                    val title = when (it.getStatus()) {
                        AttachmentRepository.ConnectionStatus.NONE -> resourceUtil.getString(R.string.no_connection_title)
                        AttachmentRepository.ConnectionStatus.BOX -> resourceUtil.getString(R.string.connected_to_box_not_server)
                        AttachmentRepository.ConnectionStatus.SERVER -> resourceUtil.getString(R.string.connected_to_server_not_box)
                        AttachmentRepository.ConnectionStatus.BOTH -> resourceUtil.getString(R.string.connected_to_both_server_and_box)
                    }
                    titleLiveData.postValue(title)
                    // A null list means the lookup produced nothing and is shown as an error. A
                    // non-null empty list is shown as the empty state instead.
                    if (it.attachments != null) {
                        val attachments = convertToUi(it.attachments)
                        if (attachments.isEmpty()) {
                            attachmentData.postValue(Resource.empty(resourceUtil.getString(R.string.attachment_empty)))
                        } else {
                            attachmentData.postValue(Resource.success(attachments))
                        }
                    } else {
                        attachmentData.postValue(Resource.error(resourceUtil.getString(R.string.no_attachments)))
                    }
                }, {
                    logService.e("Failed to get attachments", it)
                    // A logged-out failure posts only the logout state and leaves the title as it
                    // is. Any other failure also resets the title to the no-connection text.
                    if (it is UserRepository.LoggedOutException) {
                        attachmentData.postValue(Resource.logout())
                    } else {
                        titleLiveData.postValue(resourceUtil.getString(R.string.no_connection_title))
                        attachmentData.postValue(Resource.error(resourceUtil.getString(R.string.attachment_failed)))
                    }
                })
        bindToLifeCycle(disposable)
    }

    // Groups attachments by sync group, each group led by a header item.
    private fun convertToUi(list: List<AttachmentRepository.Attachment>): List<AttachmentUI> {
        return mutableListOf<AttachmentUI>().apply {
            // sortedBy compares the repository's SyncGroup values by their declaration order and
            // is stable. groupBy keeps keys in the order it first meets them. For example, if BOX
            // is declared before SERVER, [SERVER a, BOX b, SERVER c] becomes BOX header, b, SERVER
            // header, a, c.
            list.sortedBy { it.syncGroup }.forEach {
                val group = when (it.syncGroup) {
                    AttachmentRepository.SyncGroup.BOX -> Group.BOX
                    AttachmentRepository.SyncGroup.SERVER -> Group.SERVER
                    AttachmentRepository.SyncGroup.SERVER_AND_BOX -> Group.SERVER_AND_BOX
                }
                add(AttachmentUI(it.filename, it.localFilePath, group))
            }
        }.groupBy { it.group }
                .map { entry ->
                    val title = when (entry.key) {
                        Group.BOX -> resourceUtil.getString(R.string.attachment_on_box)
                        Group.SERVER -> resourceUtil.getString(R.string.attachment_on_server)
                        Group.SERVER_AND_BOX -> resourceUtil.getString(R.string.attachment_box_and_server)
                    }
                    (entry.value as MutableList<AttachmentUI>).apply {
                        add(0, AttachmentUI(title, "", entry.key, true))
                    }
                }.flatten()
    }

    fun syncFiles(orderId: String) {
        val endpoint = sharedPrefsUtil.getCurrentEndpoint()
        val clientName = sharedPrefsUtil.getCurrentClientName()
        attachmentData.postValue(Resource.loading())
        val disposable = repository.syncFiles(endpoint, orderId, clientName)
                .map {
                    logService.i("Attachment sync status: ${it.getStatus().name}")
                    when (it.getStatus()) {
                        AttachmentRepository.ConnectionStatus.SERVER -> syncLiveData.postValue(Resource.success(data = resourceUtil.getString(R.string.attachments_sync_server)))
                        AttachmentRepository.ConnectionStatus.BOX -> syncLiveData.postValue(Resource.success(data = resourceUtil.getString(R.string.attachments_sync_box)))
                        AttachmentRepository.ConnectionStatus.BOTH -> syncLiveData.postValue(Resource.success(data = resourceUtil.getString(R.string.attachment_sync_both)))
                        else -> syncLiveData.postValue(Resource.error(data = resourceUtil.getString(R.string.attachment_sync_error)))
                    }

                }.flatMap {
                    // The database query is keyed by endpoint and orderId only, without the client
                    // name.
                    repository.getAttachmentsFromDb(endpoint, orderId)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it.isEmpty()) {
                        attachmentData.postValue(Resource.empty(resourceUtil.getString(R.string.attachment_empty)))
                    } else {
                        attachmentData.postValue(Resource.success(convertToUi(it)))
                    }
                    logService.i("Success sync files")
                },
                        {
                            logService.e("Failed to sync files", it)
                            if (it is UserRepository.LoggedOutException) {
                                attachmentData.postValue(Resource.logout())
                            } else {
                                attachmentData.postValue(Resource.error(resourceUtil.getString(R.string.attachment_failed)))
                            }
                            // Sent on every failure, logout included. The message is the
                            // throwable's message, which may be null.
                            syncLiveData.postValue(Resource.error(data = it.message))

                        })
        bindToLifeCycle(disposable)
    }

    /**
     * Header rows set isHeader to true, carry the group title in filename and use an empty
     * localFilePath. Item rows keep the default of false.
     */
    data class AttachmentUI(val filename: String, val localFilePath: String, val group: Group, val isHeader: Boolean = false)

    /**
     * Maps one to one to the repository's SyncGroup. The order of list sections comes from sorting
     * by SyncGroup, not from the order declared here.
     */
    enum class Group {
        BOX, SERVER, SERVER_AND_BOX
    }
}
