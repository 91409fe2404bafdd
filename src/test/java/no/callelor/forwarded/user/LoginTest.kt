/*
 * Tests the login screen and its forgot-password dialog by typing into the fields, clicking the
 * buttons and reading field errors, the latest dialog and the started activities. A client is
 * stored first, because the login request goes to that client's endpoint. Field checks are read
 * right after the click, while backend answers are awaited with waitFor. The results are checked
 * both in the app (stored user, decrypted password) and in the backend's record of forgot-password
 * requests.
 */
package no.callelor.forwarded.user

import android.app.Dialog
import android.widget.Button
import android.widget.TextView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import io.reactivex.schedulers.Schedulers
import no.callelor.forwarded.ForwardedApplication
import no.callelor.forwarded.assignment.view.AssignmentActivity
import no.callelor.forwarded.lib.R
import no.callelor.forwarded.testing.AppTest
import no.callelor.forwarded.user.repository.ForwardedSharedPrefsUtil
import no.callelor.forwarded.user.repository.UserKeyStoreHelper
import no.callelor.forwarded.user.view.UserActivity
import no.callelor.stubs.SampleData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class LoginTest : AppTest() {
    /**
     * Built fresh for each test in openLogin.
     */
    private lateinit var activity: UserActivity

    @Before
    fun openLogin() {
        // The client URL is stored without a trailing slash. The stored user's endpoint is
        // expected to end with one.
        ForwardedSharedPrefsUtil(app).storeCurrentClient("911111111", "https://client-a.example/vh", "Client A")
        activity = Robolectric.buildActivity(UserActivity::class.java).setup().get()
        // Lets the screen finish the work it posted during setup before a test types anything.
        idle()
    }

    private fun logIn(email: String, password: String) {
        activity.findViewById<TextInputEditText>(R.id.editTextUserName).setText(email)
        activity.findViewById<TextInputEditText>(R.id.editTextPassword).setText(password)
        activity.findViewById<Button>(R.id.buttonLogin).performClick()
    }

    /**
     * Returns null when the layout shows no error.
     */
    private fun error(layout: Int) = activity.findViewById<TextInputLayout>(layout).error?.toString()

    /**
     * Only a dialog that is still showing counts, so a dismissed one reads as null.
     */
    private fun dialogText(): String? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
        ?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    @Test
    fun rightPasswordStoresTheUserWithItsPasswordEncryptedAndOpensTheAssignments() {
        logIn(SampleData.USER, SampleData.PASSWORD)
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }

        assertEquals(AssignmentActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        val user = ForwardedApplication.forwardedAppComponent.provideUserRepository().getUsers().subscribeOn(Schedulers.io()).blockingGet().single()
        assertEquals("https://client-a.example/vh/", user.endPoint)
        // The stored password differs from what was typed, but decrypting it with the app's key
        // store helper gives it back.
        assertNotEquals(SampleData.PASSWORD, user.password)
        assertEquals(SampleData.PASSWORD, UserKeyStoreHelper(app).decryptString(user.password))
    }

    @Test
    fun fieldChecksStopTheLoginBeforeAnyRequest() {
        // Both fields are checked on the same click, so both errors are set at once.
        logIn("", "")
        assertEquals("Enter your email address", error(R.id.layoutUserName))
        assertEquals("Enter your password", error(R.id.layoutPassword))

        logIn("not-an-address", SampleData.PASSWORD)
        assertEquals("The email address is not valid", error(R.id.layoutUserName))
        // Runs any queued main-thread work, so a login wrongly started by the click would show up
        // as a started activity.
        idle()
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun wrongPasswordShowsTheFailedLoginDialog() {
        // The backend answers a wrong password with 401.
        logIn(SampleData.USER, "wrong")
        waitFor { dialogText() != null }

        assertEquals(true, dialogText()!!.startsWith("Login failed"))
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun forgotPasswordSendsTheRequestAndTellsItWasSent() {
        // The dialog's send button shares the screen button's id, so it is looked up inside the
        // dialog's own view.
        activity.findViewById<TextInputEditText>(R.id.editTextUserName).setText(SampleData.USER)
        activity.findViewById<Button>(R.id.buttonForgotPassword).performClick()
        idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("dialog") as androidx.fragment.app.DialogFragment
        val send = dialog.requireView().findViewById<Button>(R.id.buttonForgotPassword)
        send.performClick()
        waitFor { dialogText() != null }

        assertEquals("An email to reset your password has been sent", dialogText())
        // The backend records each accepted request. This list shows that exactly one request for
        // the typed address reached it.
        assertEquals(listOf(SampleData.USER), backend.forgotPasswordRequests)
    }

    @Test
    fun forgotPasswordRefusesAMalformedAddressAndReportsAnUnknownOne() {
        activity.findViewById<Button>(R.id.buttonForgotPassword).performClick()
        idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("dialog") as androidx.fragment.app.DialogFragment
        dialog.requireView().findViewById<TextInputEditText>(R.id.editTextEmail).setText("nobody")
        // An address without an "@" is rejected in the dialog itself, and the error is set before
        // any request.
        dialog.requireView().findViewById<Button>(R.id.buttonForgotPassword).performClick()
        assertEquals("The email address is not valid", dialog.requireView().findViewById<TextInputLayout>(R.id.layoutEmail).error)

        // A well-formed address that is not a known user gets 404 from the backend, which shows
        // the failure message.
        dialog.requireView().findViewById<TextInputEditText>(R.id.editTextEmail).setText("nobody@client-a.example")
        dialog.requireView().findViewById<Button>(R.id.buttonForgotPassword).performClick()
        waitFor { dialogText() != null }
        assertEquals("Could not send the password reset email", dialogText())
    }
}
