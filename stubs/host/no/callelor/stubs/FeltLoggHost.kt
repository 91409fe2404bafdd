/*
 * Stand-in for the field-logging host app, another program that runs this code inside itself. It
 * does the host's part and no more: its Application builds this code's component through
 * ForwardedApplication.appComponent and hands over its parts (navigation, file service, sync and
 * upload events); its navigation hands results back to the screens that asked (the chosen
 * assignment, or the operation picked in its assignment menu); its sync reports success.
 * Tests and runs use it with Robolectric's @Config(application = FeltLoggHost::class).
 */
package no.callelor.stubs

import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ProcessLifecycleOwner
import io.reactivex.subjects.PublishSubject
import no.callelor.forwarded.ForwardedApplication
import no.callelor.forwarded.addassignment.view.AddAssignmentFragment
import no.callelor.forwarded.common.OrderFileEvent
import no.callelor.forwarded.common.injection.module.AppModule
import no.callelor.forwarded.feltlogg.AssignmentToAddParcelable
import no.callelor.forwarded.feltlogg.NavigateToFeltLogg

class FeltLoggHost : Application() {
    lateinit var files: HostFileService
    val syncSuccess: PublishSubject<Boolean> = PublishSubject.create()
    val fileUploadedEvent: PublishSubject<OrderFileEvent> = PublishSubject.create()

    override fun onCreate() {
        super.onCreate()
        files = HostFileService(this)
        ForwardedApplication.appComponent(this)
        handOver(ForwardedApplication.appModule)
    }

    /**
     * What the host sets on AppModule before anything is injected (mobileGo stays null); then it
     * starts the component's SetUploadedFileStatus, which marks files reported on upload events.
     */
    fun handOver(appModule: AppModule) {
        appModule.navigateToFeltLogg = Navigation()
        appModule.feltlogServiceInterop = files
        appModule.syncSuccess = syncSuccess
        appModule.fileUploadedEvent = fileUploadedEvent
        ProcessLifecycleOwner.get().lifecycle.addObserver(ForwardedApplication.forwardedAppComponent.provideSetUploadedFileStatus())
    }

    inner class Navigation : NavigateToFeltLogg {
        override fun goToMain(activity: FragmentActivity) = activity.finish()

        /** The host's assignment menu: add one of its files to the assignment, or remove it. */
        override fun goToAssignmentMenu(activity: AppCompatActivity, supplierName: String, orderId: String,
                                        organizationNumber: String, orderNumber: Int, requestCode: Int?, fragment: Fragment?) {
            val localFiles = files.localFiles()
            val choices = localFiles.map { "Add file ${it.path.substringAfterLast('/')}" } + "Remove assignment"
            AlertDialog.Builder(activity).setTitle("$orderNumber $supplierName").setItems(choices.toTypedArray()) { _, which ->
                val result = Intent().putExtra(AddAssignmentFragment.ORDER_BUNDLE_ID, orderId)
                if (which < localFiles.size) {
                    result.putExtra(AddAssignmentFragment.OPERATION_BUNDLE_ID, AddAssignmentFragment.AddAssignmentMenuOperation.ADD_FILE.ordinal)
                        .putExtra(AddAssignmentFragment.FILE_BUNDLE_ID, localFiles[which].id)
                } else {
                    result.putExtra(AddAssignmentFragment.OPERATION_BUNDLE_ID, AddAssignmentFragment.AddAssignmentMenuOperation.REMOVE_ADD_ASSIGNMENT.ordinal)
                }
                (fragment ?: activity.supportFragmentManager.fragments.first()).onActivityResult(requestCode ?: 0, Activity.RESULT_OK, result)
            }.show()
        }

        /** Hands the chosen assignment back along the forwarded result chain to the active assignments. */
        override fun goToActiveAssignments(activity: AppCompatActivity, orderId: String, endpoint: String, clientOrgNr: String, clientName: String) {
            activity.setResult(Activity.RESULT_OK, Intent().putExtra(AddAssignmentFragment.ASSIGNEMNT_TO_ADD_BUNDLE_ID,
                AssignmentToAddParcelable(orderId, endpoint, clientOrgNr, clientName)))
            activity.finish()
        }

        override fun goToReport(activity: AppCompatActivity, orderId: String, supplierName: String, organizationNumber: String) =
            activity.finish()

        override fun startSync(requireActivity: FragmentActivity) = syncSuccess.onNext(true)
    }
}
