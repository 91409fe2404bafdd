/*
 * Stand-in for the field-logging host's file service (FeltlogServiceInterop): it keeps the
 * attachment rows and the host's own local files it is given, in memory, and treats a folder as
 * the box (files/box; the box counts as connected while that folder exists). Files are really
 * copied to and from the box folder.
 */
package no.callelor.stubs

import android.content.Context
import androidx.fragment.app.FragmentActivity
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import no.callelor.forwarded.FeltlogServiceInterop
import no.callelor.forwarded.FeltlogServiceInterop.AttachmentLocalFile
import no.callelor.forwarded.FeltlogServiceInterop.AttachmentResponse
import no.callelor.forwarded.FeltlogServiceInterop.LocalFileDb
import no.callelor.forwarded.FeltlogServiceInterop.SyncStatus
import no.callelor.forwarded.attachment.repository.AttachmentSyncStatus
import java.io.File
import java.security.MessageDigest
import java.util.Date
import java.util.UUID

class HostFileService(private val context: Context) : FeltlogServiceInterop {
    val box = File(context.filesDir, "box")
    private val rows = mutableListOf<AttachmentLocalFile>()
    private val local = mutableListOf<LocalFileDb>()
    val parserCalls = mutableListOf<String>()

    /** A file the host itself made (such as a produced report), kept as one of its local files. */
    @Synchronized
    fun addLocalFile(name: String, content: ByteArray): LocalFileDb {
        val file = File(File(context.filesDir, "feltlogg").apply { mkdirs() }, name).apply { writeBytes(content) }
        return LocalFileDb(UUID.randomUUID().toString(), file.absolutePath, Date(), "", false).also { local.add(it) }
    }

    @Synchronized
    fun localFiles(): List<LocalFileDb> = local.toList()

    @Synchronized
    fun rows(): List<AttachmentLocalFile> = rows.toList()

    private fun connected() = box.isDirectory

    override fun makeDir(dirname: String): Completable = Completable.fromAction { File(box, dirname).mkdirs() }

    override fun sendFiles(dir: String, files: List<FeltlogServiceInterop.FileToSend>?): Completable = Completable.fromAction {
        files?.forEach { File(it.filePath).copyTo(File(File(box, dir), it.localFileTarget), overwrite = true) }
    }

    @Synchronized
    override fun getLocaleFile(fileId: String): LocalFileDb? = local.firstOrNull { it.id == fileId }

    @Synchronized
    override fun getServerFile(fileId: String): FeltlogServiceInterop.ServerFileDb? =
        rows.firstOrNull { it.serverFileId == fileId }?.let { FeltlogServiceInterop.ServerFileDb(fileId, it.localPath, Date(), it.ssid) }

    override fun getFiles(): Observable<List<LocalFileDb>> = Observable.fromCallable { localFiles() }

    override fun getGreenBoxFiles(ssid: String): Observable<List<LocalFileDb>> = Observable.fromCallable { localFiles().filter { it.ssid == ssid } }

    private fun rowsOf(endPoint: String, orderId: String) = Single.fromCallable { rows().filter { it.endPoint == endPoint && it.orderId == orderId } }

    override fun getAttachmentsFromDb(endPoint: String, orderId: String) = rowsOf(endPoint, orderId)

    override fun getAttachmentsWithStatusOnlyOnServer(endPoint: String, orderId: String) =
        rowsOf(endPoint, orderId).map { list -> list.filter { it.syncStatus == AttachmentSyncStatus.SERVER } }

    override fun getAttachmentsWithStatusOnlyOnBox(): Single<List<AttachmentLocalFile>> =
        Single.fromCallable { rows().filter { it.syncStatus == AttachmentSyncStatus.BOX } }

    override fun getAttachmentsWithStatusOnlyOnBox(endPoint: String, orderId: String) =
        rowsOf(endPoint, orderId).map { list -> list.filter { it.syncStatus == AttachmentSyncStatus.BOX } }

    override fun updateAttachmentStatusFromBoxToServerAndBox(endPoint: String, orderId: String): Completable = Completable.fromAction {
        replace({ it.endPoint == endPoint && it.orderId == orderId && it.syncStatus == AttachmentSyncStatus.BOX }) {
            it.copy(syncStatus = AttachmentSyncStatus.SERVER_AND_BOX)
        }
    }

    /** Every file in the assignment's box folder becomes a row; one the server has too is on both. */
    override fun saveBoxAttachmentsToLocalDb(path: String, endpoint: String, orderId: String): Single<AttachmentResponse> = Single.fromCallable {
        if (!connected()) return@fromCallable AttachmentResponse(false, SyncStatus.NO_CONNECTION)
        File(box, path).listFiles()?.filter { it.isFile }?.forEach { file ->
            synchronized(this) {
                val known = rows.firstOrNull { it.endPoint == endpoint && it.orderId == orderId && it.fileName == file.name }
                when {
                    known == null -> rows.add(AttachmentLocalFile(endpoint, orderId, file.name, file.absolutePath, file.absolutePath, "", AttachmentSyncStatus.BOX))
                    known.syncStatus == AttachmentSyncStatus.SERVER -> replace({ it === known }) { it.copy(syncStatus = AttachmentSyncStatus.SERVER_AND_BOX) }
                }
            }
        }
        AttachmentResponse(true, SyncStatus.CONNECTED_TO_BOX)
    }

    /** Server files already in the app are copied into the assignment's box folder. */
    override fun copyAttachmentsFromAppToBox(endPoint: String, orderId: String, dirName: String): Single<AttachmentResponse> = Single.fromCallable {
        if (!connected()) return@fromCallable AttachmentResponse(false, SyncStatus.NO_CONNECTION)
        val folder = File(box, dirName).apply { mkdirs() }
        replace({ it.endPoint == endPoint && it.orderId == orderId && it.syncStatus == AttachmentSyncStatus.SERVER && File(it.localPath).isFile }) {
            File(it.localPath).copyTo(File(folder, it.fileName), overwrite = true)
            it.copy(syncStatus = AttachmentSyncStatus.SERVER_AND_BOX)
        }
        AttachmentResponse(true, SyncStatus.CONNECTED_TO_BOX)
    }

    override fun updateAttachment(fileId: String, absolutePath: String): Completable = Completable.fromAction {
        replace({ it.serverFileId == fileId }) { it.copy(path = absolutePath, localPath = absolutePath) }
    }

    @Synchronized
    override fun deleteAttachments(endPoint: String, orderId: String) {
        rows.removeAll { it.endPoint == endPoint && it.orderId == orderId }
    }

    override fun calculateMD5(file: File): String =
        MessageDigest.getInstance("MD5").digest(file.readBytes()).joinToString("") { "%02x".format(it) }

    override fun getMd5sum(dirname: String): Single<List<FeltlogServiceInterop.FileM5Sum>> = Single.fromCallable {
        File(box, dirname).listFiles()?.filter { it.isFile }?.map { FeltlogServiceInterop.FileM5Sum(it.absolutePath, calculateMD5(it)) } ?: emptyList()
    }

    /** Rows from the server are kept; a file the app already has keeps its local path. */
    override fun saveServerAttachmentsToLocalDb(attachmentList: List<AttachmentLocalFile>, endPoint: String, orderId: String): Completable =
        Completable.fromAction {
            synchronized(this) {
                attachmentList.forEach { attachment ->
                    val known = rows.firstOrNull { it.endPoint == endPoint && it.orderId == orderId && it.fileName == attachment.fileName }
                    when {
                        known == null -> rows.add(attachment)
                        known.syncStatus == AttachmentSyncStatus.BOX ->
                            replace({ it === known }) { it.copy(syncStatus = AttachmentSyncStatus.SERVER_AND_BOX, serverFileId = attachment.serverFileId) }
                        else -> replace({ it === known }) { it.copy(serverFileId = attachment.serverFileId ?: it.serverFileId) }
                    }
                }
            }
        }

    /** The authority of the file provider declared in the manifest. */
    override fun getFileProvider(): String = context.packageName + ".fileprovider"

    /** The host's parser screen for report files; the stand-in notes which file it was asked to open. */
    @Synchronized
    override fun goToParser(activity: FragmentActivity, localFileId: String, filename: String) {
        parserCalls.add(filename)
    }

    @Synchronized
    private fun replace(which: (AttachmentLocalFile) -> Boolean, change: (AttachmentLocalFile) -> AttachmentLocalFile) {
        rows.replaceAll { if (which(it)) change(it) else it }
    }
}
