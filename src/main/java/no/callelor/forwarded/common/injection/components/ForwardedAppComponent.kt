/*
 * Declares the Dagger component that builds the app's object graph from AppModule, ApiModule and
 * DbModule and hands it out in two ways. Provision methods return objects from the graph to code
 * that asks for them directly. The inject overloads fill the @Inject members of activities,
 * fragments, a dialog, a worker and a receiver, none of which Dagger constructs itself. Dagger
 * generates the implementation at compile time, and @Singleton-scoped bindings are shared only
 * within one built instance of the component.
 */
package no.callelor.forwarded.common.injection.components

import android.app.Application

import dagger.Component

import javax.inject.Singleton

import no.callelor.feltlogger.log.LogService
import no.callelor.forwarded.addassignment.db.AddedAssignmentDao
import no.callelor.forwarded.addassignment.view.AddAssignmentActivity
import no.callelor.forwarded.addassignment.view.AddAssignmentFragment
import no.callelor.forwarded.assignment.api.AssignmentApi
import no.callelor.forwarded.assignment.db.AssignmentDao
import no.callelor.forwarded.assignment.view.AssignmentActivity
import no.callelor.forwarded.assignment.view.AssignmentFragment
import no.callelor.forwarded.attachment.repository.AttachmentRepository
import no.callelor.forwarded.attachment.view.AttachmentFragment
import no.callelor.forwarded.attachment.view.AttachmentsActivity
import no.callelor.forwarded.client.api.ClientApi
import no.callelor.forwarded.client.db.ClientDao
import no.callelor.forwarded.client.view.ChooseEnvironmentFragment
import no.callelor.forwarded.client.view.ClientActivity
import no.callelor.forwarded.client.view.ClientFragment
import no.callelor.forwarded.common.SetUploadedFileStatus
import no.callelor.forwarded.common.injection.module.ApiModule
import no.callelor.forwarded.common.injection.module.ApiModule.ApiInput
import no.callelor.forwarded.common.injection.module.AppModule
import no.callelor.forwarded.common.injection.module.DbModule
import no.callelor.forwarded.common.util.CacheUtil
import no.callelor.forwarded.common.util.environment.Environment
import no.callelor.forwarded.keyfigures.view.KeyFiguresActivity
import no.callelor.forwarded.keyfigures.view.KeyFiguresFragment
import no.callelor.forwarded.measurementticket.view.MeasurementTicketActivity
import no.callelor.forwarded.measurementticket.view.MeasurementTicketFragment
import no.callelor.forwarded.measurementticket.view.detailsview.MeasurementTicketDetailsActivity
import no.callelor.forwarded.measurementticket.view.detailsview.MeasurementTicketDetailsFragment
import no.callelor.forwarded.order.api.OrderApi
import no.callelor.forwarded.order.db.OrderDao
import no.callelor.forwarded.order.db.OrderStatusDao
import no.callelor.forwarded.order.db.PickupDao
import no.callelor.forwarded.order.db.ProducedDao
import no.callelor.forwarded.order.db.ProducedToPostDao
import no.callelor.forwarded.order.db.ShippedToRoadToPostDao
import no.callelor.forwarded.order.view.OrderActivity
import no.callelor.forwarded.order.view.OrderFragment
import no.callelor.forwarded.syncworker.DownloadDataWorker
import no.callelor.forwarded.syncworker.OnUpgradeReceiver
import no.callelor.forwarded.user.repository.ForwardedSharedPrefsUtil
import no.callelor.forwarded.user.repository.UserRepository
import no.callelor.forwarded.user.view.ForgotPasswordDialog
import no.callelor.forwarded.user.view.UserActivity
import no.callelor.forwarded.user.view.UserLoginFragment
import no.callelor.forwarded.wreckanddowngrade.api.WreckAndDowngradeApi
import no.callelor.forwarded.wreckanddowngrade.view.WreckAndDowngradePerAssortmentActivity
import no.callelor.forwarded.wreckanddowngrade.view.WreckAndDowngradePerAssortmentFragment
import no.callelor.forwarded.wreckanddowngrade.view.total.WreckAndDowngradeTotalActivity
import no.callelor.forwarded.wreckanddowngrade.view.total.WreckAndDowngradeTotalFragment

@Singleton
@Component(modules = [AppModule::class, ApiModule::class, DbModule::class])
interface ForwardedAppComponent {
    /**
     * Provision method: calling it returns the Environment binding, so code that is not injected
     * can still reach it.
     */
    fun provideEnvironment(): Environment
    fun provideApplication(): Application
    fun providedLogService(): LogService
    fun provideSharedPrefsUtil(): ForwardedSharedPrefsUtil
    fun inject(userActivity: UserActivity)
    /**
     * The overload is chosen by the static parameter type, so only members visible from
     * UserLoginFragment are injected.
     */
    fun inject(activity: UserLoginFragment)
    fun provideUserRepository(): UserRepository

    /**
     * Returns a function rather than an API: each call with an ApiInput yields an AssignmentApi,
     * so the input is chosen at runtime instead of when the graph is built.
     */
    fun provideAssignmentApi(): (ApiInput) -> AssignmentApi
    fun provideWreckAndDowngradeApi(): (ApiInput) -> WreckAndDowngradeApi
    fun provideAssignmentDao(): AssignmentDao

    // Attachment
    fun provideAttachmentRepository(): AttachmentRepository
    /**
     * Attachment screens get separate overloads because members injection does not cover one class
     * through another's method.
     */
    fun inject(attachmentsActivity: AttachmentsActivity)
    fun inject(attatchmentFragment: AttachmentFragment)

    // Environment
    fun inject(chooseEnvironmentFragment: ChooseEnvironmentFragment)

    //Cache
    fun provideCacheUtil(): CacheUtil

    //Client
    fun inject(clientActivity: ClientActivity)
    fun inject(clientFragment: ClientFragment)
    fun provideClientApi(): ClientApi
    fun provideClientDao(): ClientDao

    //DownloadData
    fun inject(downloadDataWorker: DownloadDataWorker)
    /**
     * The worker and receiver are not constructed by Dagger, so each must call its overload itself
     * to receive dependencies.
     */
    fun inject(onUpgradeReceiver: OnUpgradeReceiver)

    // Assignment
    fun inject(assignmentActivity: AssignmentActivity)
    fun inject(activity: AssignmentFragment)

    // Order
    fun inject(orderActivity: OrderActivity)
    fun inject(orderFragment: OrderFragment)
    /**
     * Same factory shape as the assignment API: the ApiInput is supplied at call time.
     */
    fun provideOrderApi(): (ApiInput) -> OrderApi
    /**
     * These DAO getters expose database access objects from the graph to code outside members
     * injection.
     */
    fun provideOrderDao(): OrderDao
    fun provideOrderStatusDao(): OrderStatusDao
    fun provideProducedDao(): ProducedDao
    fun provideProducedToPostDao(): ProducedToPostDao
    fun provideShippedToRoadToPostDao(): ShippedToRoadToPostDao
    fun providePickupDao(): PickupDao
    fun provideSetUploadedFileStatus(): SetUploadedFileStatus

    //user
    fun inject(forgotPasswordDialog: ForgotPasswordDialog)

    // wretvolum
    fun inject(wreckAndDowngradeActivity: WreckAndDowngradePerAssortmentActivity)
    /**
     * Per-assortment and total screens each need their own overload, since each declares its own
     * injected members.
     */
    fun inject(wreckAndDowngradeFragment: WreckAndDowngradePerAssortmentFragment)
    fun inject(wreckAndDowngradeTotalActivity: WreckAndDowngradeTotalActivity)
    fun inject(wreckAndDowngradeTotalFragment: WreckAndDowngradeTotalFragment)

    // AddAssignment
    fun inject(addAssignmentActivity: AddAssignmentActivity)
    fun inject(addAssignmentFragment: AddAssignmentFragment)
    /**
     * Unlike the other getters, this one is named providesAddedAssignmentsDao, and callers must
     * use that exact name.
     */
    fun providesAddedAssignmentsDao(): AddedAssignmentDao

    // KeyFigures
    fun inject(keyFiguresActivity: KeyFiguresActivity)
    fun inject(keyFiguresFragment: KeyFiguresFragment)

    // MeasurementTicketActivity
    fun inject(measurementTicketActivity: MeasurementTicketActivity)
    fun inject(measurementTicketFragment: MeasurementTicketFragment)
    fun inject(measurementTicketDetailsActivity: MeasurementTicketDetailsActivity)
    /**
     * Each detail screen class has its own overload, because Dagger injects only the members
     * visible from the declared parameter type.
     */
    fun inject(measurementTicketDetailsFragment: MeasurementTicketDetailsFragment)
}
