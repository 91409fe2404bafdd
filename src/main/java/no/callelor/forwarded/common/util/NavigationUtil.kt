/*
 * Builds explicit intents for the app's screens, attaches the extras each target reads under that
 * activity's own key constants, and starts the activity. Some helpers set flags that reset the
 * task or pass a pending result on to the next screen. goToAddVolume launches through a fragment
 * for a result, so the outcome comes back to that fragment.
 */
package no.callelor.forwarded.common.util

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import no.callelor.forwarded.assignment.view.AssignmentActivity
import no.callelor.forwarded.client.view.ClientActivity
import no.callelor.forwarded.order.OrderToReportItem
import no.callelor.forwarded.order.view.AddVolumeActivity
import no.callelor.forwarded.order.view.OrderActivity
import no.callelor.forwarded.user.view.UserActivity

object NavigationUtil {
    /**
     * Request code used by goToAddVolume; the fragment compares it in onActivityResult to
     * recognise the add-volume reply.
     */
    const val ADD_VOLUME_RESULT = 123

    fun goToSetClient(activity: Activity?, clearStack: Boolean = true) {
        // The elvis return leaves before any intent is built when activity is null.
        val intent = Intent(activity ?: return, ClientActivity::class.java)
        if (clearStack) {
            // NEW_TASK together with CLEAR_TASK clears the existing back stack, so the client
            // screen becomes the only activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        activity?.startActivity(intent)
    }

    /**
     * UserActivity reads the client name under its CLIENT_BUNDLE_ID key.
     */
    fun goToLogin(activity: Activity, clientName: String) {
        val intent = Intent(activity, UserActivity::class.java)
        intent.putExtra(UserActivity.CLIENT_BUNDLE_ID, clientName)
        activity.startActivity(intent)
    }

    fun goToAssignments(activity: Activity?) {
        val intent = Intent(activity, AssignmentActivity::class.java)
        activity?.startActivity(intent)
    }

    /**
     * requireActivity throws if the fragment is not attached, so call this only while it is
     * attached.
     */
    fun goToLogin(fragment: Fragment, clientTitle: String) {
        val intent = Intent(fragment.requireActivity(), UserActivity::class.java)
        // FORWARD_RESULT hands the current activity's reply target to UserActivity, so a result
        // set there goes to whoever started the current activity.
        intent.flags = Intent.FLAG_ACTIVITY_FORWARD_RESULT
        intent.putExtra(UserActivity.CLIENT_BUNDLE_ID, clientTitle)
        fragment.activity?.startActivity(intent)
    }

    fun goToSelectAssignments(activity: Activity?) {
        val intent = Intent(activity, AssignmentActivity::class.java)
        // Same forwarding as the login overload: the assignment screen's result reaches the
        // original caller.
        intent.flags = Intent.FLAG_ACTIVITY_FORWARD_RESULT
        activity?.startActivity(intent)
    }

    fun goToOrder(activity: Activity, orderId: String, orderNumber: String, supplierName: String) {
        val intent = Intent(activity, OrderActivity::class.java)
        intent.putExtra(OrderActivity.ORDER_ID_BUNDLE_ID, orderId)
        intent.putExtra(OrderActivity.ORDER_NUMBER_BUNDLE_ID, orderNumber)
        intent.putExtra(OrderActivity.ORDER_SUPPLIER_BUNDLE_ID, supplierName)
        activity.startActivity(intent)
    }

    fun goToAddVolume(
        fragment: Fragment,
        order: OrderToReportItem,
        pickupName: String,
        isShippedToRoad: Boolean
    ) {
        val intent = Intent(fragment.activity, AddVolumeActivity::class.java)
        intent.putExtra(AddVolumeActivity.ITEM_ID_BUNDLE_ID, order.tradeOrderLineId)
        intent.putExtra(AddVolumeActivity.ITEM_PLACE_BUNDLE_ID, pickupName)
        intent.putExtra(AddVolumeActivity.ITEM_REPORTED_COUNT_BUNDLE_ID, order.volume.getRegistrationVolume())
        intent.putExtra(AddVolumeActivity.ITEM_TITLE_BUNDLE_ID, order.assortmentTitle)
        intent.putExtra(AddVolumeActivity.ITEM_IS_SHIPPED_TO_ROAD_BUNDLE_ID, isShippedToRoad)
        // Started on the fragment rather than its activity, so the result reaches this fragment's
        // onActivityResult with ADD_VOLUME_RESULT.
        fragment.startActivityForResult(intent,
            ADD_VOLUME_RESULT
        )
    }
}
