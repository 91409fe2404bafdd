/*
 * Provides application-wide objects to Dagger: the Application, the selected Environment, a
 * CacheUtil tied to the process lifecycle, event subjects, and integration objects. The mutable
 * fields let whoever owns the module supply real subjects and integrations. When the matching
 * field is null, each provider falls back to a fresh PublishSubject or a mock implementation,
 * except providesMobileGo, which passes null through.
 */
package no.callelor.forwarded.common.injection.module

import android.app.Application
import android.os.Handler
import android.os.Looper

import androidx.lifecycle.ProcessLifecycleOwner

import dagger.Module
import dagger.Provides

import io.reactivex.subjects.PublishSubject

import javax.inject.Singleton

import no.callelor.feltlogger.log.LogService
import no.callelor.forwarded.FeltlogServiceInterop
import no.callelor.forwarded.FeltlogServiceInteropMock
import no.callelor.forwarded.addassignment.db.AddedAssignmentDao
import no.callelor.forwarded.common.MobileGoInterface
import no.callelor.forwarded.common.OrderFileEvent
import no.callelor.forwarded.common.SetUploadedFileStatus
import no.callelor.forwarded.common.util.CacheUtil
import no.callelor.forwarded.common.util.EnvironmentSelector
import no.callelor.forwarded.common.util.environment.Environment
import no.callelor.forwarded.feltlogg.NavigateToFeltLogg
import no.callelor.forwarded.feltlogg.NavigateToFeltLoggMock

import timber.log.Timber

/**
 * Dagger module for providing application context throughout the application.
 */
@Module
open class AppModule(private val application: Application) {

    /**
     * These fields are read when providers run, not at construction, so values assigned before the
     * graph first asks for them take effect.
     */
    var fileUploadedEvent: PublishSubject<OrderFileEvent>? = null
    var syncSuccess: PublishSubject<Boolean>? = null

    var navigateToFeltLogg: NavigateToFeltLogg? = null

    var mobileGo: MobileGoInterface? = null

    var feltlogServiceInterop: FeltlogServiceInterop? = null
    @Provides
    @Singleton
    internal fun provideApplication(): Application = application

    /**
     * Receives the raw field, which may be null, rather than the subject from
     * provideFileUploadedEvent.
     */
    @Provides
    @Singleton
    internal fun provideSetUploadedFileStatus(dao: AddedAssignmentDao) =
        SetUploadedFileStatus(fileUploadedEvent, dao)


    /**
     * Unscoped: when the field is null, each injection gets a separate new subject, so publishers
     * and subscribers share events only through a field that was set.
     */
    @Provides
    internal fun provideFileUploadedEvent(): PublishSubject<OrderFileEvent> = fileUploadedEvent ?: PublishSubject.create()

    @Provides
    internal fun provideSyncSuccess(): PublishSubject<Boolean> = syncSuccess ?: PublishSubject.create()

    @Provides
    internal fun provideNavigateToFeltLogg(): NavigateToFeltLogg = navigateToFeltLogg ?: NavigateToFeltLoggMock()

    /**
     * As a singleton, the environment is chosen and logged once per component.
     */
    @Provides
    @Singleton
    internal fun currentEnvironment(environmentSelector: EnvironmentSelector): Environment {
        val environment = environmentSelector.getEnvironment()
        Timber.d("Environment: %s", environment)
        return environment
    }


    /**
     * Observes the whole process lifecycle. Lifecycle.addObserver must be called on the main
     * thread, so it is posted there: the sync worker's thread may be the first to ask for this.
     */
    @Provides
    @Singleton
    open fun provideCacheUtil(): CacheUtil = CacheUtil()
        .apply { Handler(Looper.getMainLooper()).post { ProcessLifecycleOwner.get().lifecycle.addObserver(this) } }


    @Provides
    open fun provideFeltlogServiceInterop(): FeltlogServiceInterop =
        feltlogServiceInterop ?: FeltlogServiceInteropMock()

    /**
     * Nullable provision, so consumers must handle a missing MobileGo implementation.
     */
    @Provides
    open fun providesMobileGo(): MobileGoInterface? =
        mobileGo

    /**
     * Unscoped, so each injection constructs a new LogService.
     */
    @Provides
    open fun providedLogService(application: Application): LogService = LogService(application, false)
}
