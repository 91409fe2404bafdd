/*
 * Runs the full data sync as a periodic WorkManager job. doWork injects its SyncRepository, blocks
 * until downloadAllData finishes, may post a debug notification, and maps the outcome to a work
 * result. schedulePeriodic and cancel manage the single job under one unique name.
 */
package no.callelor.forwarded.syncworker

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import no.callelor.forwarded.ForwardedApplication
import timber.log.Timber

class DownloadDataWorker(private val context: Context,
                         workerParams: WorkerParameters) : Worker(context, workerParams) {

    @Inject
    lateinit var syncRepository: SyncRepository

    override fun doWork(): Result {
        // Field injection happens here because the constructor doesn't receive the repository, and
        // it must come before any use of syncRepository.
        ForwardedApplication.forwardedAppComponent.inject(this)
        Timber.d("Do work")
        // blockingGet holds this background thread until the sync ends, then returns null on
        // completion or the error that stopped the sync.
        val throwable: Throwable? = syncRepository.downloadAllData().blockingGet()

        if (ForwardedApplication.isDebug) {
            // Shows only the error's cause, so a successful run reads "Sync complete: null".
            DebugWorker.createNotification(applicationContext, "Sync complete: ${throwable?.cause}")
        }

        return if (throwable == null) {
            Timber.d("SUCCESS")
            Result.success()
        } else {
            Timber.d("FAILURE")
            Result.failure()
        }
    }

    companion object {
        private const val DOWNLOAD_DATA_TAG = "DOWNLOAD_DATA"

        fun schedulePeriodic() {
            Timber.d("Worker scheduled.")
            val constraints = Constraints.Builder()
                    .setRequiresCharging(false)
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .setRequiresBatteryNotLow(true)
                    .build()

            val downloadDataWork = PeriodicWorkRequest.Builder(DownloadDataWorker::class.java, 12, TimeUnit.HOURS)
                    .setConstraints(constraints)
                    .build()

            // REPLACE cancels any job already queued under this name, so each call restarts the
            // 12-hour cycle.
            WorkManager.getInstance().enqueueUniquePeriodicWork(DOWNLOAD_DATA_TAG, ExistingPeriodicWorkPolicy.REPLACE, downloadDataWork)
        }

        fun cancel() {
            Timber.d("Worker cancel.")
            WorkManager.getInstance().cancelUniqueWork(DOWNLOAD_DATA_TAG)
        }
    }

}
