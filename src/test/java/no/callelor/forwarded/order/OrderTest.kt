/*
 * Tests the order screen for order 1001, opened by tapping it in the assignment list. It covers
 * lines, totals and choosers, volume registration through the keypad, parallel sends, offline
 * queueing, the pickup and role choices and the everything-delivered switch. The @Before step
 * keeps the tap's intent, so open() can rebuild the screen later with the same extras. register()
 * drives a separately built keypad activity and hands its result back with receiveResult. Results
 * come from shown row texts and the stub backend's stored volumes.
 */
package no.callelor.forwarded.order

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import no.callelor.forwarded.assignment.view.AssignmentActivity
import no.callelor.forwarded.lib.R
import no.callelor.forwarded.order.view.AddVolumeActivity
import no.callelor.forwarded.order.view.OrderActivity
import no.callelor.forwarded.testing.AppTest
import no.callelor.forwarded.testing.rows
import no.callelor.stubs.shownTexts
import no.callelor.forwarded.user.repository.ForwardedSharedPrefsUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class OrderTest : AppTest() {
    private lateinit var activity: OrderActivity

    /**
     * The intent from the tap, kept so open() can rebuild the screen with the same extras.
     */
    private lateinit var orderIntent: Intent

    /** The order is opened as a user does: by tapping it in the assignment list. */
    @Before
    fun openOrder() {
        logIn()
        val assignments = Robolectric.buildActivity(AssignmentActivity::class.java).setup().get()
        val list = assignments.findViewById<RecyclerView>(R.id.recyclerViewOrder)
        waitFor { list.isShown && list.rows().size == 3 }
        // Newest first, so the last row is order 1001.
        list.rows().last().performClick()
        orderIntent = shadowOf(assignments).nextStartedActivity
        open()
    }

    private fun open() {
        activity = Robolectric.buildActivity(OrderActivity::class.java, orderIntent).setup().get()
        // Waits until rows exist and the loader is hidden, so tests start from a settled screen.
        waitFor { rows().isNotEmpty() && activity.findViewById<View>(R.id.progressLoader).isShown.not() }
    }

    private fun list() = activity.findViewById<RecyclerView>(R.id.recyclerViewOrder)
    private fun rows(): List<List<String>> = list().rows().map { it.shownTexts() }
    /**
     * Only volume lines have buttonAdd. Matching on it skips other rows that show the same title
     * text.
     */
    private fun line(title: String) = list().rows().first { it.findViewById<TextView>(R.id.textViewTitle)?.text == title && it.findViewById<View>(R.id.buttonAdd) != null }
    private fun lineTitles() = list().rows().filter { it.findViewById<View>(R.id.buttonAdd) != null }.map { it.findViewById<TextView>(R.id.textViewTitle).text.toString() }
    private fun forwarded(title: String) = line(title).findViewById<TextView>(R.id.textViewAddedVolumeForwarded)

    /** Taps the line's add button and types on the keypad screen it opens; returns that screen. */
    private fun register(title: String, vararg keys: Int): AddVolumeActivity {
        line(title).findViewById<View>(R.id.buttonAdd).performClick()
        // Consumes the keypad request; the tests rebuild the keypad from its intent.
        val request = shadowOf(activity).nextStartedActivityForResult
        val keypad = Robolectric.buildActivity(AddVolumeActivity::class.java, request.intent).setup().get()
        keys.forEach { keypad.findViewById<View>(it).performClick() }
        keypad.findViewById<Button>(R.id.buttonAdd).performClick()
        // Hands the keypad's result code and intent to the order screen by hand, as if the keypad
        // had returned.
        shadowOf(activity).receiveResult(request.intent, shadowOf(keypad).resultCode, shadowOf(keypad).resultIntent)
        return keypad
    }

    @Test
    fun showsTheLinesTotalsMessageAndChoosers() {
        assertEquals("Order 1001", activity.title)
        assertEquals("Nordskog AS", activity.supportActionBar!!.subtitle)
        val texts = rows().flatten()
        listOf("Register shipped to road", "101 - Spruce saw logs", "Sawmill A", "201 - Pine pulp", "Message", "Road is soft").forEach {
            assertTrue("$it in $texts", it in texts)
        }
        val pickups = activity.findViewById<Spinner>(R.id.spinnerChoosePickup)
        assertEquals(listOf("Landing north", "Landing south"), (0 until pickups.adapter.count).map { pickups.adapter.getItem(it) })
        assertEquals("Forwarder", activity.findViewById<Spinner>(R.id.spinnerChooseRole).selectedItem)
    }

    @Test
    fun registeringAVolumeSendsItAndTheTotalsAndHistoryShowIt() {
        // Keys 1 then 2 type "12", which is sent as a volume of 12.0.
        register("101 - Spruce saw logs", R.id.button1, R.id.button2)
        waitFor { forwarded("101 - Spruce saw logs").text == "12" && rows().flatten().any { it.startsWith("Registered") } }

        assertEquals(12.0, backend.client("client-a.example").orders[0].lines[0].shipped.single().volume, 0.0)
        assertTrue(rows().flatten().contains("Registered (2)"))
        assertTrue(rows().flatten().contains("From: ${no.callelor.stubs.SampleData.USER}"))
    }

    @Test
    fun everyLineStillSendingKeepsItsProgressMark() {
        // With each backend answer delayed 4000 ms, both sends are still in flight when checked.
        backend.answerDelayMillis = 4000
        register("101 - Spruce saw logs", R.id.button3)
        register("201 - Pine pulp", R.id.button4)
        // Lets the UI show both loaders while the delayed sends are still pending.
        idle()
        val sending = { title: String -> line(title).findViewById<View>(R.id.progressLoader).isShown }
        assertTrue(sending("101 - Spruce saw logs"))
        assertTrue(sending("201 - Pine pulp"))
        waitFor { !sending("101 - Spruce saw logs") && !sending("201 - Pine pulp") && forwarded("201 - Pine pulp").text == "4" }
    }

    @Test
    fun withTheBackendDownAVolumeIsQueuedShownAsNotSentAndSentByTheSendButton() {
        backend.available = false
        register("101 - Spruce saw logs", R.id.button5)
        waitFor { rows().flatten().contains("Not sent (1)") }
        val volume = forwarded("101 - Spruce saw logs")
        assertEquals("5", volume.text)
        // Red marks a volume that is queued but not sent; after sending, the same view turns
        // black.
        assertEquals(ContextCompat.getColor(app, R.color.red), volume.currentTextColor)

        backend.available = true
        // The send button is shown only on a row that has queued volumes.
        list().rows().first { it.findViewById<Button>(R.id.buttonSendOffline)?.isShown == true }.findViewById<Button>(R.id.buttonSendOffline).performClick()
        waitFor { rows().flatten().contains("Registered (2)") && !rows().flatten().contains("Not sent (1)") }
        assertEquals(5.0, backend.client("client-a.example").orders[0].lines[0].shipped.single().volume, 0.0)
        assertEquals(ContextCompat.getColor(app, R.color.text_black), forwarded("101 - Spruce saw logs").currentTextColor)
    }

    @Test
    fun anotherPickupShowsItsLinesAndIsRememberedForTheOrder() {
        activity.findViewById<Spinner>(R.id.spinnerChoosePickup).setSelection(1)
        waitFor { lineTitles() == listOf("301 - Birch firewood") }
        // The chosen pickup is stored per order id, and reopening the screen restores spinner
        // position 1.
        assertEquals("geo-2", ForwardedSharedPrefsUtil(app).getSelectedPickupId("o-1001"))

        open()
        waitFor { lineTitles() == listOf("301 - Birch firewood") }
        assertEquals(1, activity.findViewById<Spinner>(R.id.spinnerChoosePickup).selectedItemPosition)
    }

    @Test
    fun theHarvesterRoleRegistersProducedVolumesWithDecimals() {
        // Index 1 is the harvester role, which hides the all-forwarded switch and shows "Register
        // produced".
        activity.findViewById<Spinner>(R.id.spinnerChooseRole).setSelection(1)
        waitFor { rows().flatten().contains("Register produced") }
        assertFalse(activity.findViewById<View>(R.id.switchAllForwarded).isShown)

        // Keys 2, comma and 5 type 2.5; the comma key is shown only for this role.
        val keypad = register("201 - Pine pulp", R.id.button2, R.id.buttonComma, R.id.button5)
        assertTrue(keypad.findViewById<View>(R.id.buttonComma).isShown)
        // The comma is replaced so the check holds for either decimal separator. The 6.00 total
        // includes the stub order's earlier produced volumes.
        waitFor { line("201 - Pine pulp").findViewById<TextView>(R.id.textViewAddedVolumeProduced).text.toString().replace(',', '.') == "6.00" }
        assertEquals(2.5, backend.client("client-a.example").orders[0].lines[1].produced.last().volume, 0.0)

        // the role cannot be stored once the user is gone: the screen leaves its loading state
        background { no.callelor.forwarded.ForwardedApplication.forwardedAppComponent.provideUserRepository().logout("https://client-a.example/vh/").blockingAwait() }
        activity.findViewById<Spinner>(R.id.spinnerChooseRole).setSelection(0)
        waitFor { activity.findViewById<TextView>(R.id.textViewErrorMessage).isShown }
    }

    @Test
    fun everythingDeliveredToRoadIsStoredAndAFailureToastsAndReverts() {
        val switch = activity.findViewById<SwitchCompat>(R.id.switchAllForwarded)
        waitFor { switch.isShown && switch.isEnabled }
        switch.performClick()
        // Waits for the backend flag and for the switch to be enabled again, since it is disabled
        // while the update runs.
        waitFor { backend.client("client-a.example").orders[0].everythingDeliveredToRoad && switch.isEnabled }

        backend.available = false
        switch.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() != null && switch.isEnabled }
        assertEquals("Could not update everything delivered to road", ShadowToast.getTextOfLatestToast())
        // After the failed update, the switch is back to checked and the backend flag is
        // unchanged.
        assertTrue(switch.isChecked)
        assertTrue(backend.client("client-a.example").orders[0].everythingDeliveredToRoad)
    }

    @Test
    fun theKeypadEditsItsEntryAndAnEmptyOrClosedEntrySendsNothing() {
        line("101 - Spruce saw logs").findViewById<View>(R.id.buttonAdd).performClick()
        val intent = shadowOf(activity).nextStartedActivityForResult.intent
        val keypad = Robolectric.buildActivity(AddVolumeActivity::class.java, intent).setup().get()
        val entry = keypad.findViewById<EditText>(R.id.editTextInput)
        assertFalse(keypad.findViewById<View>(R.id.buttonComma).isShown)
        // 7 and 3 type "73", and ± negates it to "-73". Subtract then deletes the last digit,
        // giving "-7", and ± gives "7".
        listOf(R.id.button7, R.id.button3, R.id.buttonPLusMinus).forEach { keypad.findViewById<View>(it).performClick() }
        assertEquals("-73", entry.text.toString())
        keypad.findViewById<View>(R.id.buttonSubtract).performClick()
        keypad.findViewById<View>(R.id.buttonPLusMinus).performClick()
        assertEquals("7", entry.text.toString())
        keypad.findViewById<ImageButton>(R.id.buttonClose).performClick()
        // Closing the keypad returns RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(keypad).resultCode)

        // With no keys typed, the add button also cancels, so nothing reaches the backend and no
        // toast appears.
        val empty = register("101 - Spruce saw logs")
        assertEquals(Activity.RESULT_CANCELED, shadowOf(empty).resultCode)
        idle()
        assertTrue(backend.client("client-a.example").orders[0].lines[0].shipped.isEmpty())
        assertNull(ShadowToast.getLatestToast())
    }
}
