/*
 * Declares the operations the app relies on to move files and order attachments between the
 * device, a box identified by ssid, and a server, together with the records those operations pass
 * around. Most calls return RxJava Completable, Single or Observable values, while getLocaleFile,
 * getServerFile, deleteAttachments, calculateMD5, getFileProvider and goToParser return directly.
 */
package no.callelor.forwarded

import androidx.fragment.app.FragmentActivity
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import no.callelor.forwarded.attachment.repository.AttachmentSyncStatus
import java.io.File
import java.util.Date

interface FeltlogServiceInterop {
    fun makeDir(dirname: String): Completable

    fun sendFiles(dir: String, files: List<FileToSend>?): Completable


    fun getLocaleFile(fileId: String): LocalFileDb?
    fun getServerFile(fileId: String): ServerFileDb?

    fun getFiles(): Observable<List<LocalFileDb>>

    fun getGreenBoxFiles(ssid: String): Observable<List<LocalFileDb>>


    fun getAttachmentsFromDb(endPoint: String, orderId: String): Single<List<AttachmentLocalFile>>

    fun getAttachmentsWithStatusOnlyOnServer(endPoint: String, orderId: String): Single<List<AttachmentLocalFile>>

    /**
     * Overloaded: this form takes no endpoint or order, while the next one narrows the result to a
     * single endpoint and order.
     */
    fun getAttachmentsWithStatusOnlyOnBox(): Single<List<AttachmentLocalFile>>

    fun getAttachmentsWithStatusOnlyOnBox(endPoint: String, orderId: String): Single<List<AttachmentLocalFile>>

    fun updateAttachmentStatusFromBoxToServerAndBox(endPoint: String, orderId: String): Completable

    fun saveBoxAttachmentsToLocalDb(path: String, endpoint: String, orderId: String): Single<AttachmentResponse>

    fun copyAttachmentsFromAppToBox(endPoint: String, orderId: String,dirName: String): Single<AttachmentResponse>

    fun updateAttachment(fileId: String, absolutePath: String): Completable

    fun deleteAttachments(endPoint: String, orderId: String)

    /**
     * Returns a plain String, unlike getMd5sum, which takes a directory name and returns a Single
     * list of path and checksum pairs.
     */
    fun calculateMD5(file: File): String

    fun getMd5sum(dirname: String): Single<List<FileM5Sum>>

    fun saveServerAttachmentsToLocalDb( attachmentList: List<AttachmentLocalFile>,endPoint: String,orderId: String): Completable

    fun getFileProvider(): String

    fun goToParser(activity: FragmentActivity, localFileId: String, filename: String)

    /**
     * Plain class with no equals override, so two instances with the same paths are not equal.
     */
    class FileToSend(val filePath: String, val localFileTarget: String)


    class FileM5Sum(val filePath: String, val md5sum: String)

    /**
     * Pairs a success flag with a SyncStatus of CONNECTED_TO_BOX or NO_CONNECTION.
     */
    data class AttachmentResponse(val success: Boolean, val syncStatus: SyncStatus)

    enum class SyncStatus {
        CONNECTED_TO_BOX, NO_CONNECTION
    }

    class LocalFileDb(
        var id: String,
        var path: String,
        var date: Date,
        var ssid: String,
        var syncedWithServer: Boolean,
        var meta: String? = null,
        var size: Long? = null,
    )


    class ServerFileDb(
        var id: String,
        var path: String,
        var date: Date,
        var ssid: String,
    )


    enum class LogLevel {
        INFO, WARNING, ERROR
    }


    /**
     * Data class, so equality and copy cover all eight fields, serverFileId included.
     */
    data class AttachmentLocalFile(
        val endPoint: String,
        val orderId: String,
        val fileName: String,
        val path: String,
        val localPath: String,
        val ssid: String,
        val syncStatus: AttachmentSyncStatus,
        val serverFileId: String? = null,
    ) {
        /**
         * Case-insensitive check on the last three letters: "Plan.PRI" lowercases to "plan.pri",
         * ends with "pri" and gives false, while "plan.pdf" gives true. Any name ending in those
         * letters counts, with or without a dot.
         */
        fun syncableAttachment(): Boolean {
            return fileName.lowercase().run {
                !endsWith("pri") && !endsWith("prd")
            }
        }
    }
}
