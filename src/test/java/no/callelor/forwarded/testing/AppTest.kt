package no.callelor.forwarded.testing

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import no.callelor.forwarded.ForwardedApplication
import no.callelor.forwarded.common.injection.components.DaggerForwardedAppComponent
import no.callelor.forwarded.common.injection.module.ApiModule
import no.callelor.forwarded.common.injection.module.AppModule
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import no.callelor.forwarded.user.repository.ForwardedSharedPrefsUtil
import no.callelor.stubs.AppHost
import no.callelor.stubs.SampleData
import no.callelor.stubs.Backend
import no.callelor.stubs.FeltLoggHost
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode

/**
 * Each test is a fresh install in a fresh process: the stand-in backend holds the sample data, and
 * the app's component is built anew for this test's Application, as ForwardedApplication does once
 * per process.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
abstract class AppTest {
    protected val app: Application get() = ApplicationProvider.getApplicationContext()
    protected lateinit var backend: Backend

    @Before
    fun startHost() {
        if (System.getenv("DEBUG_LOG") != null) { org.robolectric.shadows.ShadowLog.stream = System.out; if (timber.log.Timber.forest().isEmpty()) timber.log.Timber.plant(timber.log.Timber.DebugTree()) }
        backend = AppHost.start()
        TestWork.init(app)
        newProcess()
    }

    /** What a process restart does: the component is built again from the stored settings. */
    protected fun newProcess() {
        ForwardedApplication.appModule = AppModule(app)
        ForwardedApplication.forwardedAppComponent =
            DaggerForwardedAppComponent.builder().appModule(ForwardedApplication.appModule).apiModule(ApiModule()).build()
        (app as? FeltLoggHost)?.handOver(ForwardedApplication.appModule)
    }

    /** Logs in as the login screen does: the client is chosen, and the user stored after the backend's answer. */
    protected fun logIn(host: String = "client-a.example", user: String = SampleData.USER, password: String = SampleData.PASSWORD) {
        val client = backend.client(host)
        ForwardedSharedPrefsUtil(app).storeCurrentClient(client.orgNum, client.endpointUrl, client.name)
        val users = ForwardedApplication.forwardedAppComponent.provideUserRepository()
        users.login(user, password, client.endpointUrl + "/", true).map { users.saveUser(it) }.subscribeOn(Schedulers.io()).blockingGet()
    }

    /** Runs work that the app does off the main thread, such as reading its caches. */
    protected fun <T> background(work: () -> T): T = Single.fromCallable(work).subscribeOn(Schedulers.io()).blockingGet()

    protected fun waitFor(condition: () -> Boolean) = AppHost.waitFor(condition = condition)

    protected fun idle() = org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idle()
}
