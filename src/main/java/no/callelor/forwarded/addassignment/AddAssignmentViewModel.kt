/*
 * Keeps the list of assignments the user has added and exposes it through LiveData wrapped in
 * Resource states. Each list the DAO emits has every row joined with its assignment record and
 * with local file info from the feltlog interop, and the result is posted as UI models. A sync
 * success event reloads the list. Adding, attaching a file, removing and logging out each run an
 * Rx chain on the io scheduler, observe on the main thread, and bind the disposable to the
 * lifecycle.
 */
package no.callelor.forwarded.addassignment

import androidx.lifecycle.MutableLiveData
import androidx.room.EmptyResultSetException

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import javax.inject.Inject

import no.callelor.feltlogger.log.LogService
import no.callelor.forwarded.FeltlogServiceInterop
import no.callelor.forwarded.SDProductionMetaData
import no.callelor.forwarded.addassignment.db.AddedAssignmentDao
import no.callelor.forwarded.addassignment.db.AddedAssignmentDb
import no.callelor.forwarded.addassignment.model.AddedAssignmentUI
import no.callelor.forwarded.addassignment.model.AssignmentFileUI
import no.callelor.forwarded.addassignment.model.FileStatus
import no.callelor.forwarded.assignment.AssignmentRepository
import no.callelor.forwarded.attachment.repository.AttachmentRepository
import no.callelor.forwarded.common.MobileGoInterface
import no.callelor.forwarded.common.util.BaseViewModel
import no.callelor.forwarded.common.util.Resource
import no.callelor.forwarded.common.util.ResourceUtil
import no.callelor.forwarded.feltlogg.AssignmentToAddParcelable
import no.callelor.forwarded.keyfigures.repository.KeyFiguresRepository
import no.callelor.forwarded.lib.R
import no.callelor.forwarded.order.OrderRepository
import no.callelor.forwarded.user.repository.ForwardedSharedPrefsUtil
import no.callelor.forwarded.user.repository.UserRepository
import no.callelor.util.DateUtil

import timber.log.Timber

class AddAssignmentViewModel @Inject constructor(
    private val assignmentRepository: AssignmentRepository,
    private val attachmentRepository: AttachmentRepository,
    private val keyFiguresRepository: KeyFiguresRepository,
    private val userRepository: UserRepository,
    private val orderRepository: OrderRepository,
    private val addedAssignmentDao: AddedAssignmentDao,
    private val sharedPrefsUtil: ForwardedSharedPrefsUtil,
    private val feltlogServiceInterop: FeltlogServiceInterop,
    private val resourceUtil: ResourceUtil,
    private val syncSuccessEvent: PublishSubject<Boolean>,
    private val mobile: MobileGoInterface?,
    private val logService: LogService
) : BaseViewModel() {

    /**
     * Shared by the list load, addAssignment and logout. It carries loading, success, empty, error
     * and logout states.
     */
    var addedAssignmentLiveData = MutableLiveData<Resource<List<AddedAssignmentUI>>>()
    /**
     * Set to true once a file id has been stored as the next upload, and to false when that lookup
     * or save fails.
     */
    var addedFileToAssignment = MutableLiveData<Boolean>()
    /**
     * Receives the success flag of each sync event. Both outcomes of addFileToAssignment set it to
     * true.
     */
    var dismissSnackBarLiveData = MutableLiveData<Boolean>()
    /**
     * Holds only the current list subscription so that getAddedAssignments can dispose it. Every
     * other subscription is released only through bindToLifeCycle.
     */
    private var addedAssignmentsDisposable: Disposable? = null

    init {
        // A sync event of either outcome reloads the list, and the dismiss flag carries the sync's
        // success value.
        val disposable = syncSuccessEvent.subscribe { success ->
            getAddedAssignments()
            dismissSnackBarLiveData.postValue(success)
        }
        bindToLifeCycle(disposable)
    }

    fun getAddedAssignments() {
        addedAssignmentLiveData.postValue(Resource.loading())
        // Each list emitted by the DAO is rebuilt into UI models from scratch. A new load replaces
        // the subscription of the one before.
        addedAssignmentsDisposable?.dispose()
        val disposable =
            addedAssignmentDao.getAddedAssignments().flatMapSingle { assignmentList ->
                if (assignmentList.isEmpty()) {
                    // An empty table skips the zip and yields an empty list, which the subscriber
                    // turns into the empty-state message.
                    Single.just(emptyList())
                } else {
                    // The zip waits for one lookup per row. Any failure other than
                    // EmptyResultSetException fails the zip, and flatMapSingle then ends the whole
                    // subscription in the error branch.
                    Single.zip(assignmentList.map { assignmentAddDb ->
                        assignmentRepository.getAssignmentDb(assignmentAddDb.orderId).onErrorReturn {
                            if (it is EmptyResultSetException) {
                                // A missing assignment means the user has been logged out
                                addedAssignmentDao.deleteAddedAssignment(assignmentAddDb.orderId)
                                // Returning a value instead of rethrowing keeps the zip going, so
                                // the other rows still load.
                                AssignmentRepository.Assignment.EMPTY
                            } else throw it
                        }.map { assignment ->
                            val orderName =
                                "${assignment.orderNum} ${assignment.originalSupplierName}"
                            // The arguments are positional, so their order must match the
                            // AddedAssignmentUI constructor.
                            AddedAssignmentUI(
                                assignment.orderId,
                                assignmentAddDb.clientName,
                                assignmentAddDb.orgNum,
                                orderName,
                                assignment.originalSupplierName,
                                createFileInfoList(assignmentAddDb),
                                assignment.orderNum,
                                assignment.connectedTradeOrderNum,
                                assignment.message,
                                assignment.ownerShipMark,
                                assignment.serviceItemName
                            )
                        }
                    }) {
                        // Drop the empty placeholders of deleted assignments
                        it.map { addedAssignmentUI -> addedAssignmentUI as AddedAssignmentUI }
                            .filter { addedAssignmentUI -> addedAssignmentUI.orderId != "" }
                    }
                }
            }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({ assignments ->
                if (assignments.isEmpty()) {
                    // The empty state carries a user-facing message, while success carries the
                    // filtered list.
                    addedAssignmentLiveData.postValue(Resource.empty(resourceUtil.getString(R.string.add_assignment_empty)))
                } else {
                    addedAssignmentLiveData.postValue(Resource.success(assignments))
                }
                Timber.d("Success: %s", assignments)
            }, {
                Timber.d(it, "Failed to get assignments")
                // A logged-out failure is reported as the logout state. Every other error becomes
                // the generic retrieval failure message.
                if (it is UserRepository.LoggedOutException) {
                    addedAssignmentLiveData.postValue(Resource.logout())
                } else {
                    addedAssignmentLiveData.postValue(Resource.error(resourceUtil.getString(R.string.get_assignment_failed)))
                }
            })
        addedAssignmentsDisposable = disposable
        bindToLifeCycle(disposable)
    }

    /**
     * Builds at most two entries: REPORTED for the last uploaded file and NEW_REPORT for the next
     * one, each only if its file still exists locally. For example, a last id whose file exists
     * plus a null next id gives one REPORTED entry. This runs inside the list load on the io
     * scheduler and may write to the DAO.
     */
    private fun createFileInfoList(assignmentAddDb: AddedAssignmentDb): List<AssignmentFileUI> {
        val list = mutableListOf<AssignmentFileUI>()
        if (assignmentAddDb.lastUploadedFileId != null) {
            val localeFile = feltlogServiceInterop.getLocaleFile(assignmentAddDb.lastUploadedFileId)
            if (localeFile != null) {
                list.add(
                    AssignmentFileUI(
                        FileStatus.REPORTED,
                        localeFile.path,
                        DateUtil.format(localeFile.date),
                        DateUtil.format(assignmentAddDb.lastUploadedUploadDate)
                    )
                )
            } else {
                // The local file is gone, so the stale id is cleared in the stored row. Later
                // loads then skip this lookup.
                addedAssignmentDao.saveAddAssignment(
                    assignmentAddDb.copy(lastUploadedFileId = null)
                )
            }
        }
        if (assignmentAddDb.nextUploadedFileId != null) {
            val localeFile = feltlogServiceInterop.getLocaleFile(assignmentAddDb.nextUploadedFileId)
            if (localeFile != null) {
                list.add(
                    AssignmentFileUI(
                        FileStatus.NEW_REPORT,
                        localeFile.path,
                        DateUtil.format(localeFile.date),
                        ""
                    )
                )
            } else {
                // This copy is made from the row as it was passed in, and only nextUploadedFileId
                // is set to null.
                addedAssignmentDao.saveAddAssignment(
                    assignmentAddDb.copy(nextUploadedFileId = null)
                )
            }
        }
        // When no file qualifies, a single NO_REPORT entry with empty fields is added, so every
        // assignment has at least one file entry.
        if (list.isEmpty()) {
            list.add(
                AssignmentFileUI(
                    FileStatus.NO_REPORT,
                    "",
                    "",
                    ""
                )
            )
        }
        return list
    }

    /**
     * Starts a fresh load, which disposes the previous list subscription.
     */
    fun retry() {
        getAddedAssignments()
    }

    fun logout() {
        val currentEndpoint = sharedPrefsUtil.getCurrentEndpoint()
        // merge subscribes to all three completables at once, so no order between them is
        // guaranteed. It completes only after all three complete, and the first error goes to the
        // error branch.
        val disposable = Completable.merge(
            listOf(
                userRepository.logout(currentEndpoint),
                assignmentRepository.delete(currentEndpoint),
                orderRepository.delete(currentEndpoint)
            )
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
            // The logout state is posted on the same LiveData as the list.
            addedAssignmentLiveData.postValue(Resource.logout())
        }, {
            addedAssignmentLiveData.postValue(Resource.error())
            Timber.d(it, "Failed ")
        })
        bindToLifeCycle(disposable)
    }

    /**
     * The steps run strictly in sequence: fetch key figures, read the assignment, enable the order
     * on mobile when it is non-null, save the added row, then prepare attachments. Any failure
     * along the way posts an error. Success only logs and posts nothing to the list LiveData.
     */
    fun addAssignment(assignmentToAdd: AssignmentToAddParcelable) {
        addedAssignmentLiveData.postValue(Resource.loading())
        Timber.i("Adding assignment: $assignmentToAdd")
        // The key figures value is discarded, so this step acts only as a gate: if it fails,
        // nothing is saved.
        val disposable = keyFiguresRepository.getKeyFigures(assignmentToAdd.endpoint, assignmentToAdd.orderId)
            .flatMap {
                assignmentRepository.getAssignmentDb(assignmentToAdd.orderId)
            }.flatMap { assignmentDb ->
                mobile?.enableSkogDataOrder(assignmentDb.orderId, assignmentToAdd.clientOrgNr)
                    ?.andThen(Single.just(assignmentDb))
                    ?: Single.just(assignmentDb)
            }.flatMap {
                // fromCallable keeps the blocking DAO write on the io scheduler that the chain
                // subscribes on.
                Single.fromCallable {
                    val assignmentToAddDb = AddedAssignmentDb(
                        endPoint = assignmentToAdd.endpoint, orderId = assignmentToAdd.orderId,
                        clientName = assignmentToAdd.clientName, orgNum = assignmentToAdd.clientOrgNr
                    )
                    // The row is saved before attachments are prepared. A failure in the
                    // preparation step therefore posts an error but leaves the row saved.
                    addedAssignmentDao.saveAddAssignment(assignmentToAddDb)

                    assignmentToAddDb
                }
            }.flatMapCompletable {
                attachmentRepository.prepareAttachmentsForAssignment(it.endPoint, it.orderId)
            }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                logService.i("Add assignment success")
            }, {
                Timber.e(it,"Failed to add assignment")
                logService.e("Failed to add assignment", it)
                addedAssignmentLiveData.postValue(Resource.error())
            })
        bindToLifeCycle(disposable)
    }

    /**
     * Looks up the added row and its assignment, then records fileId as the row's next upload. The
     * list later shows it as a NEW_REPORT entry.
     */
    fun addFileToAssignment(orderId: String, fileId: String) {
        val disposable = addedAssignmentDao.getAddedAssignment(orderId)
            .flatMap { addedAssignmentDb ->
                assignmentRepository.getAssignmentDb(orderId).map { assignment ->

                    val userName = userRepository.getUserName(addedAssignmentDb.endPoint)

                    SDProductionMetaData(
                        orderId = addedAssignmentDb.orderId,
                        orderNum = assignment.orderNum,
                        sellerPartyVsysNum = assignment.seller?.vsysNum ?: -1,
                        sellerPartyOrgNum = assignment.seller?.orgNum ?: "",
                        sellerPartyName = assignment.seller?.name ?: "",
                        buyerPartyVsysNum = assignment.buyer?.vsysNum ?: -1,
                        buyerPartyOrgNum = assignment.buyer?.orgNum ?: "",
                        buyerPartyName = assignment.buyer?.name ?: "",
                        senderEmail = userName,
                        endpointUrl = addedAssignmentDb.endPoint,
                        token = null
                    )

                    // This replaces any earlier nextUploadedFileId and leaves lastUploadedFileId
                    // unchanged.
                    addedAssignmentDao.saveAddAssignment(
                        addedAssignmentDb.copy(nextUploadedFileId = fileId)
                    )
                    assignment
                }
            }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
                // The snackbar dismissal is posted on success and on failure alike.
                addedFileToAssignment.postValue(true)
                dismissSnackBarLiveData.postValue(true)
            }, {
                addedFileToAssignment.postValue(false)
                dismissSnackBarLiveData.postValue(true)
                logService.e("Failed to add file to assignment", it)
                Timber.d(it, "Failed to add file to assignment")
            })
        bindToLifeCycle(disposable)
    }

    /**
     * Reads the added row first because its endpoint and orgNum are needed for the cleanup. The
     * success branch is empty, and failures are only logged.
     */
    fun removeAddedAssignment(orderId: String) {
        val disposable = addedAssignmentDao.getAddedAssignment(orderId)
            .map { addedAssignmentDb ->
                deleteAddedAssignmentAndAttachments(orderId, addedAssignmentDb)
                mobile?.removeOrder(orderId, addedAssignmentDb.orgNum)
            }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
            }, {
                logService.e("Failed to remove added assignment", it)
                Timber.d(it, "Failed to remove added assignment")
            })
        bindToLifeCycle(disposable)
    }

    /**
     * The DAO row is deleted before the feltlog attachments for the same endpoint and order are
     * removed.
     */
    private fun deleteAddedAssignmentAndAttachments(
        orderId: String,
        addedAssignmentDb: AddedAssignmentDb
    ) {
        addedAssignmentDao.deleteAddedAssignment(orderId)
        feltlogServiceInterop.deleteAttachments(addedAssignmentDb.endPoint, orderId)
    }
}
