package no.callelor.forwarded.testing

import android.content.Context
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * What the manifest's WorkManager initializer does on a device, once per test: a WorkManager over an
 * in-memory database whose bookkeeping runs on the calling thread and whose workers run on a
 * background thread, as on a device.
 */
object TestWork {
    fun init(context: Context): WorkManagerImpl {
        val direct = Executor { it.run() }
        val configuration = Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor()).setTaskExecutor(direct).build()
        return WorkManagerImpl(context.applicationContext, configuration, WorkManagerTaskExecutor(direct), true)
            .also { WorkManagerImpl.setDelegate(it) }
    }
}
