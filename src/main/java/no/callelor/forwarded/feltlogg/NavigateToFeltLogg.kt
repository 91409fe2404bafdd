/*
 * Declares the navigation calls into the field-log feature: opening its main screen, an assignment
 * menu, active assignments or a report for an order, and starting a sync, each driven by the
 * calling activity.
 */
package no.callelor.forwarded.feltlogg

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

interface NavigateToFeltLogg{
    fun goToMain(activity: FragmentActivity)

    /**
     * requestCode and fragment default to null, so callers may leave them out.
     */
    fun goToAssignmentMenu(
        activity: AppCompatActivity,
        supplierName: String,
        orderId: String,
        organizationNumber: String,
        orderNumber: Int,
        requestCode: Int? = null,
        fragment: Fragment? = null
    )

    fun goToActiveAssignments(
        activity: AppCompatActivity,
        orderId: String,
        endpoint: String,
        clientOrgNr: String,
        clientName: String
    )

    fun goToReport(
        activity: AppCompatActivity,
        orderId: String,
        supplierName: String,
        organizationNumber: String
    )

    fun startSync(requireActivity: FragmentActivity)
}
