/*
 * Keeps an order's attachments in step across a local database reached through
 * FeltlogServiceInterop, a box directory named after the client and assignment, and the server
 * APIs. A sync is one RxJava chain: box files are copied into the db, server attachment info and
 * file data are downloaded, app files are copied to the box, and box-only rows are uploaded. One
 * mutable AttachmentResponse is passed through the chain, and each step merges into it the side it
 * reached. The download and batch-upload steps run only after a ping succeeds, so offline runs
 * skip them and still emit the response. Reads try the download chain first and fall back to db
 * rows, failing with NothingInCache when the db holds none.
 */
package no.callelor.forwarded.attachment.repository

import android.annotation.SuppressLint
import android.app.Application
import android.net.Uri
import android.util.Base64
import android.webkit.MimeTypeMap
import androidx.annotation.CheckResult
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import no.callelor.feltlogger.log.LogService
import no.callelor.forwarded.FeltlogServiceInterop
import no.callelor.forwarded.FeltlogServiceInterop.AttachmentLocalFile
import no.callelor.forwarded.assignment.api.AssignmentApi
import no.callelor.forwarded.assignment.api.AssignmentApi.AttachmentDataDto
import no.callelor.forwarded.assignment.api.AssignmentApi.AttachmentInfoDto
import no.callelor.forwarded.assignment.db.AssignmentDao
import no.callelor.forwarded.assignment.db.AssigntmentDb
import no.callelor.forwarded.common.injection.module.ApiModule.ApiInput
import no.callelor.forwarded.common.util.CacheUtil
import no.callelor.forwarded.common.util.NothingInCache
import no.callelor.forwarded.order.api.OrderApi
import no.callelor.forwarded.user.repository.UserRepository
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import timber.log.Timber
import java.io.File
import java.io.FileOutputStream
import javax.inject.Inject

/**
 * Each API is built per call from the ApiInput that userRepository returns for an endpoint, so
 * calls for different endpoints use their own ApiInput.
 */
class AttachmentRepository @Inject constructor(
  private val application: Application,
  private val assignmentApiGetter: (apiInput: ApiInput) -> (AssignmentApi),
  private val orderApiGetter: (apiInput: ApiInput) -> (OrderApi),
  private val assignmentDao: AssignmentDao,
  private val feltlogServiceInterop: FeltlogServiceInterop,
  private val userRepository : UserRepository,
  private val cacheUtil: CacheUtil,
  private val logService : LogService
) {

  // Always tries the network first and falls back to the attachments stored in the local db
  @CheckResult
  fun getAttachments(endPoint: String, orderId: String, clientName: String): Single<AttachmentResponse> {
    Timber.i(bypassCacheMessage())
    return getAttachmentsFromWebAndBox(endPoint, orderId, clientName)
        .onErrorResumeNext(Function { error: Throwable ->
          Timber.i(error, "WEB failed: try cache %s...".format(AttachmentResponse::class))
          // The fallback marks the result NONE; if the db also has no rows,
          // AttachmentsFromDbFunction throws NothingInCache and the returned Single fails.
          feltlogServiceInterop.getAttachmentsFromDb(endPoint, orderId)
              .map(AttachmentsFromDbFunction { it.toAttachment() })
        })
  }


  /**
   * Unlike the fallback in getAttachments, this has no empty check and no status wrapper, so an
   * empty db list is emitted as an empty list.
   */
  @CheckResult
  fun getAttachmentsFromDb(endPoint: String, orderId: String) =
    feltlogServiceInterop.getAttachmentsFromDb(endPoint, orderId)
      .map { files -> files.map { it.toAttachment() } }

  /**
   * Runs only the server download with a fresh response and drops its status; offline, the ping
   * check skips the download and this still completes.
   */
  @CheckResult
  fun prepareAttachmentsForAssignment(endPoint: String, orderId: String) =
    downloadAttachmentsFromServer(endPoint, orderId, AttachmentResponse())
        .flatMapCompletable { Completable.complete() }


  /**
   * Order matters: box files reach the db before server info is merged, and uploads run last so
   * they see what the box copy produced. The same response instance is updated at each step; with
   * the box connected and the ping succeeding, BOX becomes BOTH and later BOX updates leave it
   * BOTH.
   */
  @CheckResult
  fun syncFiles(endPoint: String, orderId: String, clientName: String) =
      copyAttachmentsFromBoxToDB(endPoint, orderId, clientName)
          .flatMap{ downloadAttachmentsFromServer(endPoint, orderId, it) }
          .flatMap{ copyLocalAttachmentsToBox(endPoint, orderId, clientName, it) }
          .flatMap{ uploadLocalAttachmentsForThisOrderToServer(endPoint, orderId, it) }





  /**
   * Unlike syncFiles, this neither copies app files to the box nor uploads, so a read never sends
   * data to the server.
   */
  internal fun getAttachmentsFromWebAndBox(endPoint: String, orderId: String,
                                           clientName: String): Single<AttachmentResponse> {
    // The status comes from the download chain and the attachment list from the db query, which
    // runs once the download has finished.
    return copyAttachmentsFromBoxToDB(endPoint, orderId, clientName)
        .flatMap{ downloadAttachmentsFromServer(endPoint, orderId, it) }
        .flatMap{ Single.just(it)
          .zipWith(feltlogServiceInterop.getAttachmentsFromDb(endPoint, orderId),
            GetAttachmentsFromWebAndBoxZipSingle { it.toAttachment() }) }
  }

  @CheckResult
  private fun copyAttachmentsFromBoxToDB(endPoint: String, orderId: String,
                                         clientName: String): Single<AttachmentResponse> {
    // The assignment lookup supplies the box directory name; if the lookup fails, the whole chain
    // fails.
    return assignmentDao.getAssignment(orderId, endPoint)
       .map { assignment ->
         getDirectoryForAssignment(clientName, assignment)
       }
       .flatMap { dirname ->
         logService.i("start: copyFilesFromBoxToDb")
         // Only success together with CONNECTED_TO_BOX yields BOX; any other result, including
         // success without a box, yields NONE rather than an error.
         feltlogServiceInterop.saveBoxAttachmentsToLocalDb(dirname, endPoint, orderId)
       }
       .map { response ->
         if (response.success && response.syncStatus == FeltlogServiceInterop.SyncStatus.CONNECTED_TO_BOX) {
           logService.i("complete: copyFilesFromBoxToDb")
           AttachmentResponse(ConnectionStatus.BOX)
         } else {
           logService.i("not connected to box: copyFilesFromBoxToDb")
           AttachmentResponse(ConnectionStatus.NONE)
         }
       }
  }


  /**
   * The inner info step runs its own ping check on a separate response, which flatMapCompletable
   * discards, so only the response passed in here reaches the caller with the SERVER status.
   */
  @CheckResult
  private fun downloadAttachmentsFromServer(endPoint: String,
                                            orderId: String,
                                            response: AttachmentResponse) =
    downloadAttachmentInfoToDb(endPoint, orderId)
        .flatMapCompletable { downloadAttachmentFileDataFromServerToApp(endPoint, orderId) }
        .onlyRunIfConnectedToInternet(response)



  @CheckResult
  private fun downloadAttachmentInfoToDb(endPoint: String, orderId: String)
      : Single<AttachmentResponse> {
    // The contract order maps the given orderId to the server's order and service-order ids, whose
    // attachment lists are merged. Rows are saved with status SERVER and no local path, so the
    // file-data step can fetch them afterwards.
    return userRepository.getApiInput(endPoint)
        .flatMapCompletable { apiInput ->
          logService.i("start: downloadingServerFilesToDb")

          assignmentApiGetter(apiInput).let { assignmentApi ->
            orderApiGetter(apiInput).let { orderApi ->
              orderApi.getContractOrder(orderId)
                  .flatMapCompletable { contractOrder ->
                    getAttachmentsFromWeb(assignmentApi, contractOrder.orderId, contractOrder.serviceOrderId)
                        .flatMapCompletable {
                          feltlogServiceInterop.saveServerAttachmentsToLocalDb(
                              it.map { it.toAttachmentLocalFile(endPoint, orderId, AttachmentSyncStatus.SERVER) },
                              endPoint, orderId)
                        }
                  }
            }
          }
        }
        .doOnComplete {
          // The trailing ping check means that offline this emits an empty response without
          // calling the server.
          logService.i("complete: downloadingServerFilesToDb ")
        }.onlyRunIfConnectedToInternet(AttachmentResponse())
  }


  @CheckResult
  private fun downloadAttachmentFileDataFromServerToApp(endPoint: String,
                                                        orderId: String): Completable {
    // Only rows still marked as server-only and having a serverFileId are fetched. flatMapSingle
    // starts the fetches without waiting for one another, and any single failure fails the whole
    // completable.
    return userRepository.getApiInput(endPoint)
        .flatMapCompletable { apiInput ->
          assignmentApiGetter(apiInput).let { assignmentApi ->
            feltlogServiceInterop.getAttachmentsWithStatusOnlyOnServer(endPoint, orderId)
                .toObservable()
                .flatMapIterable { it }
                .filter { it.serverFileId != null }
                .flatMapSingle { assignmentApi.getAttachmentFile(it.serverFileId!!) }
                .flatMapCompletable {
                  // The bytes are written to disk first and the row is then updated with that
                  // path; a name rejected by writeToFile throws here and fails the stream.
                  it.writeToFile().let { file ->
                    feltlogServiceInterop.updateAttachment(it.fileId, file.absolutePath)
                  }
                }
          }
        }
  }


  @CheckResult
  private fun getAttachmentsFromWeb(
      assignmentApi : AssignmentApi, orderId : String, serviceOrderId : String
  ) : Single<List<AttachmentInfoDto>> {
    // zip subscribes to both requests and fails if either fails.
    val attachmentsOrder = assignmentApi.getAttachmentInfo(orderId)
    val attachmentsServiceOrder = assignmentApi.getAttachmentInfo(serviceOrderId)

    return Single.zip(attachmentsOrder, attachmentsServiceOrder,
        BiFunction<List<AttachmentInfoDto>, List<AttachmentInfoDto>, List<AttachmentInfoDto>> {
          attachmentsOrder: List<AttachmentInfoDto>,
          attachmentsServiceOrder: List<AttachmentInfoDto> ->
          arrayListOf<AttachmentInfoDto>().let {
            // The order's list is added first, and distinctBy keeps the first entry for a name, so
            // if both lists hold "map.pdf" the order's entry wins. Unsyncable attachments are then
            // dropped.
            it.addAll(attachmentsOrder)
            it.addAll(attachmentsServiceOrder)

            it.distinctBy { it.filename }
                .filter { it.syncableAttachment() }
          }
        })
  }


  @CheckResult
  private fun copyLocalAttachmentsToBox(
      endPoint: String, orderId: String,
      clientName: String,
      response : AttachmentResponse
  ): Single<AttachmentResponse> {
    // Uses the same directory as the box-to-db copy. The result is merged into the passed
    // response; updateStatus(NONE) changes nothing, so a missing box keeps the earlier status.
    return assignmentDao.getAssignment(orderId, endPoint)
        .map { getDirectoryForAssignment(clientName, it) }
        .flatMap { dirName ->
          feltlogServiceInterop.copyAttachmentsFromAppToBox(endPoint, orderId, dirName)
        }
        .map { boxResponse ->
          if (boxResponse.success && boxResponse.syncStatus == FeltlogServiceInterop.SyncStatus.CONNECTED_TO_BOX) {
            response.updateStatus(ConnectionStatus.BOX)
          } else {
            response.updateStatus(ConnectionStatus.NONE)
          }
          // Returns the same instance it changed, so later steps keep every earlier update.
          response
        }
  }

  @CheckResult
  private fun uploadLocalAttachmentsForThisOrderToServer(endPoint : String,
                                                         orderId : String,
                                                         response: AttachmentResponse)
      : Single<AttachmentResponse> {
    // Only this endpoint's and order's rows that are marked box-only are uploaded.
    return uploadAttachments(
        feltlogServiceInterop.getAttachmentsWithStatusOnlyOnBox(endPoint, orderId),
        response)
  }

  /**
   * With no arguments, box-only rows from every order are uploaded, each using its own endpoint's
   * ApiInput and user name.
   */
  @CheckResult
  fun uploadAttachmentsFromLocalDbToServer() = uploadAttachments(
      feltlogServiceInterop.getAttachmentsWithStatusOnlyOnBox())

  private fun uploadAttachments(
      localFiles : Single<List<AttachmentLocalFile>>,
      response : AttachmentResponse = AttachmentResponse()) : Single<AttachmentResponse> {
    // For each row: build the File from localPath, upload it, then update the status for that
    // row's endpoint and order. One failed upload fails the whole Single.
    return localFiles
        .toObservable()
        .flatMapIterable {
          it.filter { it.syncableAttachment() }
        }
        .flatMapCompletable { attachment ->
          File(attachment.localPath).let { file ->
            userRepository.getApiInput(attachment.endPoint)
                .flatMap { apiInput ->
                  userRepository.getUserName(attachment.endPoint).let { userName ->
                    createFileUploadRequest(assignmentApiGetter(apiInput), attachment.orderId,
                        userName, attachment.fileName, file)
                  }
                }
                .flatMapCompletable {
                  feltlogServiceInterop
                      .updateAttachmentStatusFromBoxToServerAndBox(
                          attachment.endPoint, attachment.orderId)
                }
          }
        }
        .onlyRunIfConnectedToInternet(response)
  }



  @CheckResult
  fun uploadAttachmentToSkogData(orderId: String, createdByName: String,
                                 fileName : String,
                                 boxFileContents : ByteArray?,
                                 endPoint: String) : Single<ResponseBody> {
    // Writes the bytes to disk, saves a SERVER row pointing at that file, and then uploads it.
    // This path runs no connectivity check. For endpoint "e", order "42" and file "a.jpg", the
    // fileId is "e_42_a.jpg", which is also the folder name under skogdata.
    return userRepository.getApiInput(endPoint)
        .flatMap { apiInput ->
            val fileId = "${endPoint}_${orderId}_$fileName"
            val file = AttachmentDataDto(fileId, fileName, boxFileContents.toString(), boxFileContents).writeToFile()
            val fileData = AttachmentLocalFile(endPoint, orderId, fileName,
                "", file.absolutePath, "", AttachmentSyncStatus.SERVER, null)
            // andThen holds the upload until the db write completes, then passes ApiInput and file
            // on as a pair.
            feltlogServiceInterop.saveServerAttachmentsToLocalDb(listOf(fileData), endPoint, orderId)
              .andThen(Single.just(Pair(apiInput, file)))
          }
        .flatMap { (apiInput, file) ->
          createFileUploadRequest(assignmentApiGetter(apiInput), orderId, createdByName, fileName, file)
        }

  }


  @CheckResult
  private fun createFileUploadRequest(assignmentApi: AssignmentApi,
                                      orderId : String,
                                      userName : String,
                                      filename : String,
                                      uploadFile: File) : Single<ResponseBody> {
    // Both fields go as text/plain parts keyed OrderId and CreatedByName, beside the file part.
    val attachmentId = orderId.toRequestBody("text/plain".toMediaTypeOrNull())
    val createdByName = userName.toRequestBody("text/plain".toMediaTypeOrNull())

    // The MIME type is guessed from the file URI, else from its extension; when none is found the
    // upload is sent as application/octet-stream.
    (application.contentResolver.getType(Uri.fromFile(uploadFile))
        ?: MimeTypeMap.getSingleton().getMimeTypeFromExtension(uploadFile.extension)).let { mimeType ->

      val fileUpload = uploadFile.asRequestBody((mimeType
              ?: "application/octet-stream").toMediaTypeOrNull())
      val params = HashMap<String, RequestBody>()
      params["OrderId"] = attachmentId
      params["CreatedByName"] = createdByName

      // The server receives filename as the part's file name, not the name of uploadFile on disk.
      val file = MultipartBody.Part.createFormData("FileFormData",
              filename,
              fileUpload)

      return assignmentApi.uploadAttachment(params, file)

    }
  }

  @CheckResult
  private fun getDirectoryForAssignment(orgName : String,
                                        assignment: AssigntmentDb) : String {
    // Dots are removed from the client and supplier names. For example, "Client.One", order 123
    // and "Supplier.Two" give "ClientOne/123 - SupplierTwo".
    return String.format("%s/%s - %s",
        orgName.replace(".", ""),
        assignment.assigntment.orderNum,
        assignment.assigntment.originalSupplierName.replace(".", ""))
  }



  // Uses the raw bytes when present, otherwise decodes the base64 file data
  private fun AttachmentDataDto.writeToFile(): File {
    // Files end up at filesDir/skogdata/<fileId>/<filename>; for example, fileId "7" and filename
    // "a.pdf" give skogdata/7/a.pdf.
    File(application.filesDir, "skogdata").let { dir ->
      if (!dir.exists()) {
        dir.mkdirs()
      }
      // Each file id gets its own folder, so files of the same name from other orders stay apart.
      return File(File(dir, this.fileId), this.filename).also {
        // The canonical-path check rejects a fileId or filename that resolves outside skogdata,
        // such as one containing "..". It throws IllegalArgumentException before anything is
        // written.
        require(it.canonicalPath.startsWith(dir.canonicalPath + File.separator)) {
          "Invalid attachment file name: ${this.filename}"
        }
        // The mkdirs result is ignored, so a folder that could not be made shows up as an error
        // when the stream opens.
        it.parentFile?.mkdirs()
        // An existing file with the same id and name is overwritten.
        FileOutputStream(it).use { stream ->
          stream.write(this.fileByteArray ?: Base64.decode(this.fileData.toByteArray(),
              Base64.DEFAULT))
        }
      }
    }
  }






  /**
   * fileId holds the server id when one is known, else the filename (see toAttachment).
   */
  data class Attachment(val fileId : String,
                        val filename : String,
                        val localFilePath : String,
                        val syncGroup: SyncGroup)

  /**
   * A row without a serverFileId, such as a box-only "a.jpg", gets "a.jpg" as its fileId. The when
   * has no else, so it must cover every sync status to compile.
   */
  internal fun AttachmentLocalFile.toAttachment() : Attachment {
    return Attachment(
        this.serverFileId ?: this.fileName,
        this.fileName,
        this.localPath,
        when(this.syncStatus) {
          AttachmentSyncStatus.BOX -> SyncGroup.BOX
          AttachmentSyncStatus.SERVER -> SyncGroup.SERVER
          AttachmentSyncStatus.SERVER_AND_BOX -> SyncGroup.SERVER_AND_BOX
        })
  }

  private fun AttachmentInfoDto.toAttachmentLocalFile(endPoint: String,
                                              orderId: String,
                                              status: AttachmentSyncStatus) : AttachmentLocalFile {

    // The row keeps the server fileId but an empty localPath, which lets the file-data download
    // find it and fill in the path later.
    return AttachmentLocalFile(endPoint, orderId, this.filename, "",
        "", "", status, this.fileId)
  }

  // Checks connectivity with a ping and only runs this completable when online
  @SuppressLint("CheckResult")
  fun Completable.onlyRunIfConnectedToInternet(response : AttachmentResponse)
      : Single<AttachmentResponse> {
    // On subscription, fromCallable starts one ping and blocks in waitFor until it exits; exit
    // code 0 counts as connected. An exception from exec fails the Single.
    return Single.fromCallable {
      Runtime.getRuntime().exec("ping -c 1 google.com").let { ping -> ping.waitFor().also { ping.destroy() } } == 0
    }.flatMap { isConnectedToInternet ->
      logService.i("is connected internet: $isConnectedToInternet")
      if (isConnectedToInternet) {
        // The status is set before the completable runs, so it is already on the shared instance
        // even if the completable then fails.
        response.updateStatus(ConnectionStatus.SERVER)
        // andThen emits the response only after the completable completes; its error is passed
        // through instead.
        this.andThen(Single.just(response))
      } else {
        // Offline, the completable is never subscribed and the response is returned unchanged.
        Single.just(response)
      }
    }
  }


  enum class SyncGroup {
    BOX, SERVER, SERVER_AND_BOX
  }

  enum class ConnectionStatus {
    BOX, SERVER, BOTH, NONE
  }

  /**
   * connectedTo is a private var, so one instance passed along the sync chain keeps every step's
   * update.
   */
  data class AttachmentResponse(private var connectedTo : ConnectionStatus = ConnectionStatus.NONE,
                                val attachments : List<Attachment>? = null) {
    fun getStatus() : ConnectionStatus { return connectedTo }

    // Combines a newly reached connection with the current one; BOTH is final
    fun updateStatus(status : ConnectionStatus) {
      // NONE+SERVER gives SERVER, BOX+SERVER gives BOTH, SERVER+BOX gives BOTH, and BOX+BOX stays
      // BOX. An incoming NONE or BOTH changes nothing.
      if (this.connectedTo != ConnectionStatus.BOTH && status != ConnectionStatus.NONE) {
        if (status == ConnectionStatus.SERVER) {
          this.connectedTo = if (this.connectedTo == ConnectionStatus.BOX) {
            ConnectionStatus.BOTH
          } else {
            ConnectionStatus.SERVER
          }
        } else if (status == ConnectionStatus.BOX) {
          this.connectedTo = if (this.connectedTo == ConnectionStatus.SERVER) {
            ConnectionStatus.BOTH
          } else {
            ConnectionStatus.BOX
          }
        }
      }
    }
  }
}

/**
 * Builds a new response holding the download chain's status and the converted db rows.
 */
private class GetAttachmentsFromWebAndBoxZipSingle(
    private val convert: (AttachmentLocalFile) -> (AttachmentRepository.Attachment)) :
    BiFunction<AttachmentRepository.AttachmentResponse, List<AttachmentLocalFile>,
        AttachmentRepository.AttachmentResponse> {
  override fun apply(
      response : AttachmentRepository.AttachmentResponse,
      attachments : List<AttachmentLocalFile>) :
      AttachmentRepository.AttachmentResponse {
    return AttachmentRepository.AttachmentResponse(response.getStatus(),
        attachments.map { convert(it) })
  }
}

private class AttachmentsFromDbFunction(
        private val convert: (AttachmentLocalFile) -> (AttachmentRepository.Attachment)
) :
    Function<List<AttachmentLocalFile>, AttachmentRepository.AttachmentResponse> {
    override fun apply(attachments: List<AttachmentLocalFile>)
            : AttachmentRepository.AttachmentResponse {
        // An empty list throws, so getAttachments fails rather than returning an empty fallback.
        if (attachments.isEmpty()) {
            throw NothingInCache()
        } else {
            return AttachmentRepository.AttachmentResponse(
                    AttachmentRepository.ConnectionStatus.NONE,
                    attachments.map { convert(it) })
        }
    }
}

/**
 * For a cached value, it logs and starts getAttachmentsFromWebAndBox in the background. The
 * Disposable is handed to CacheUtil.bindToApplication, and errors are only logged.
 */
private class AttachmentsCacheSubscriber(private val util: CacheUtil,
                                     private val repository: AttachmentRepository,
                                     private val endPoint : String,
                                     private val orderId : String,
                                     private val clientName : String)
    : Consumer<AttachmentRepository.AttachmentResponse> {
    @SuppressLint("CheckResult")
    override fun accept(it : AttachmentRepository.AttachmentResponse) {
        Timber.tag("CACHE").i("Cache hit %s..."
                .format(AttachmentRepository.AttachmentResponse::class.java.canonicalName))
        util.bindToApplication(repository.getAttachmentsFromWebAndBox(
                endPoint, orderId, clientName).subscribe({}, { error ->
            Timber.d(error, "Failed to get new data to cache")
        }))
    }
}

/**
 * On any error, this returns the web-and-box chain for the same order as the replacement source.
 */
private class AttachmentsCacheMiss(private val repository: AttachmentRepository,
                                     private val endPoint : String,
                                     private val orderId : String,
                                     private val clientName : String)
    : Function<Throwable, SingleSource<AttachmentRepository.AttachmentResponse>> {
    override fun apply(it : Throwable) : SingleSource<AttachmentRepository.AttachmentResponse> {
        Timber.i("CACHE: Cache miss, using network %s..."
                .format(AttachmentRepository.AttachmentResponse::class))
        return repository.getAttachmentsFromWebAndBox(endPoint, orderId, clientName)
    }
}

private class AttachmentsCacheHit: Function<Any, Any> {
    /**
     * Logs the hit and returns the value unchanged.
     */
    override fun apply(it : Any) : Any {
        Timber.i("CACHE: Cache hit, %s..."
                .format(AttachmentRepository.AttachmentResponse::class))
        return it
    }
}



/**
 * Logged by getAttachments before it goes to the network.
 */
private fun bypassCacheMessage() = "CACHE: Bypass cache, using network %s..."
        .format(AttachmentRepository.AttachmentResponse::class)
