/*
 * Implements FeltlogServiceInterop with fixed answers and no side effects. Every list query emits
 * or succeeds with an empty list, every write-style call completes at once, and the lookups by id
 * give null. The two box attachment calls report success with CONNECTED_TO_BOX. No state is kept
 * between calls, so they can run in any order or be repeated with the same result.
 */
package no.callelor.forwarded

import androidx.fragment.app.FragmentActivity

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import java.io.File

class FeltlogServiceInteropMock() : FeltlogServiceInterop {
    /**
     * Observable.just emits one empty list and then completes, so subscribers get one item rather
     * than none.
     */
    override fun getFiles(): Observable<List<FeltlogServiceInterop.LocalFileDb>> {
        return Observable.just(emptyList())
    }

    override fun getGreenBoxFiles(ssid: String): Observable<List<FeltlogServiceInterop.LocalFileDb>> {
        return Observable.just(emptyList())
    }

    /**
     * The file list may be null; it is ignored here, as are all other arguments.
     */
    override fun sendFiles(dir: String, files: List<FeltlogServiceInterop.FileToSend>?): Completable {
        return Completable.complete()
    }

    override fun makeDir(dirname: String): Completable {
        return Completable.complete()
    }

    override fun getMd5sum(dirname: String): Single<List<FeltlogServiceInterop.FileM5Sum>> {
        return Single.just(emptyList())
    }

    override fun saveBoxAttachmentsToLocalDb(
        path: String,
        endpoint: String,
        orderId: String
    ): Single<FeltlogServiceInterop.AttachmentResponse> {
        // Success is reported as true with the connected status, without reading the path,
        // endpoint or order.
        return Single.just(FeltlogServiceInterop.AttachmentResponse(true, FeltlogServiceInterop.SyncStatus.CONNECTED_TO_BOX))
    }

    override fun saveServerAttachmentsToLocalDb(
        attachmentList: List<FeltlogServiceInterop.AttachmentLocalFile>,
        endPoint: String,
        orderId: String
    ): Completable = Completable.complete()

    override fun getFileProvider(): String = ""

    override fun getAttachmentsFromDb(endPoint: String, orderId: String): Single<List<FeltlogServiceInterop.AttachmentLocalFile>> =
        Single.just(emptyList())

    override fun getAttachmentsWithStatusOnlyOnServer(
        endPoint: String,
        orderId: String
    ): Single<List<FeltlogServiceInterop.AttachmentLocalFile>> = Single.just(emptyList())

    override fun updateAttachment(fileId: String, absolutePath: String): Completable = Completable.complete()


    override fun copyAttachmentsFromAppToBox(
        endPoint: String,
        orderId: String,
        dirName: String
    ): Single<FeltlogServiceInterop.AttachmentResponse> = Single.just(
        FeltlogServiceInterop.AttachmentResponse(
            true,
            FeltlogServiceInterop.SyncStatus.CONNECTED_TO_BOX
        )
    )

    override fun getAttachmentsWithStatusOnlyOnBox(
        endPoint: String,
        orderId: String
    ): Single<List<FeltlogServiceInterop.AttachmentLocalFile>> = Single.just(emptyList())

    /**
     * The overload without arguments also yields an empty list.
     */
    override fun getAttachmentsWithStatusOnlyOnBox(): Single<List<FeltlogServiceInterop.AttachmentLocalFile>> =
        Single.just(emptyList())

    override fun updateAttachmentStatusFromBoxToServerAndBox(endPoint: String, orderId: String): Completable {
        return Completable.complete()
    }

    /**
     * No checksum is ever computed here: the text is empty.
     */
    override fun calculateMD5(file: File): String = ""


    /**
     * Any id gives null, so callers always take their not-found path.
     */
    override fun getLocaleFile(fileId: String): FeltlogServiceInterop.LocalFileDb? = null

    override fun getServerFile(fileId: String): FeltlogServiceInterop.ServerFileDb? = null


    /**
     * Does nothing, so no parser screen is opened.
     */
    override fun goToParser(activity: FragmentActivity, localFileId: String, filename: String) {
    }

    /**
     * Nothing is deleted; the call returns at once.
     */
    override fun deleteAttachments(endPoint: String, orderId: String) {
    }


}
