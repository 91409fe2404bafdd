/*
 * Implements NavigateToFeltLogg with bodies that do nothing, so code holding this instance can
 * call every navigation or sync method without a screen opening or a sync starting.
 */
package no.callelor.forwarded.feltlogg

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class NavigateToFeltLoggMock: NavigateToFeltLogg{

    override fun goToMain(activity: FragmentActivity) {

    }

    /**
     * Kotlin does not let an override restate default values, so requestCode and fragment appear
     * here without them.
     */
    override fun goToAssignmentMenu(
        activity: AppCompatActivity,
        supplierName: String,
        orderId: String,
        organizationNumber: String,
        orderNumber: Int,
        requestCode: Int?,
        fragment: Fragment?) {
    }

    override fun goToActiveAssignments(
        activity: AppCompatActivity,
        orderId: String,
        endpoint: String,
        clientOrgNr: String,
        clientName: String
    ) {

    }

    override fun goToReport(
        activity: AppCompatActivity,
        orderId: String,
        supplierName: String,
        organizationNumber: String
    ) {
    }

    override fun startSync(requireActivity: FragmentActivity) {
    }

}
