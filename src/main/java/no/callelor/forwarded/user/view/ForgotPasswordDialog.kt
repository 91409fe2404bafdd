/*
 * Dialog that asks for an email address, checks it against the platform email pattern and sends it
 * back to the fragment that opened it. show() replaces any fragment tagged "dialog", can prefill
 * an email, and sets the caller as target with REQUEST_CODE. A valid tap calls the target's
 * onActivityResult with RESULT_OK and the email under EMAIL_RESPONSE. An invalid address keeps the
 * dialog open and shows an error on the email field.
 */
package no.callelor.forwarded.user.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import no.callelor.forwarded.ForwardedApplication
import no.callelor.forwarded.lib.R

class ForgotPasswordDialog : DialogFragment() {

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Skips injection when the fragment is not attached to an activity.
		if (activity == null) return
		ForwardedApplication.forwardedAppComponent.inject(this)
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		return inflater.inflate(R.layout.dialog_forgot_password, container, false)
	}

	override fun onResume() {
		super.onResume()
		// Runs in onResume because the dialog window exists by then; this makes it full width and
		// only as tall as its content.
		val params = dialog!!.window!!.attributes
		params.width = WindowManager.LayoutParams.MATCH_PARENT
		params.height = WindowManager.LayoutParams.WRAP_CONTENT
		dialog!!.window!!.attributes = params
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// Falls back to an empty field when show() got no email and so set no arguments.
		requireView().findViewById<TextInputEditText>(R.id.editTextEmail).setText(
			arguments?.getString(
				EMAIL
			) ?: ""
		)
		requireView().findViewById<AppCompatButton>(R.id.buttonForgotPassword).setOnClickListener {
			val email = requireView().findViewById<TextInputEditText>(R.id.editTextEmail).text.toString()
			// Clears any earlier error first, so a corrected address no longer shows the old
			// message.
			resetError()
			if (isValid(email)) {
				val intent = Intent().apply {
					putExtra(EMAIL_RESPONSE, email)
				}
				// Throws if show() was bypassed and no target fragment was set.
				targetFragment!!.onActivityResult(targetRequestCode, Activity.RESULT_OK, intent)
				dismiss()
			}
		}
	}

	private fun isValid(email: String): Boolean {
		if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
			requireView().findViewById<TextInputLayout>(R.id.layoutEmail).error =
				getString(R.string.email_not_correct)
			return false
		}
		return true
	}

	private fun resetError() {
		requireView().findViewById<TextInputLayout>(R.id.layoutEmail).isErrorEnabled = false
	}

	companion object {

		private const val EMAIL = "EMAIL"
		const val EMAIL_RESPONSE = "EMAIL_RESPONSE"
		const val REQUEST_CODE = 123

		fun show(fragment: Fragment, email: String? = null) {
			// Throws if the fragment is not attached to a fragment manager.
			val fragmentManager = fragment.fragmentManager!!
			val ft = fragmentManager.beginTransaction()
			// Removing an earlier fragment tagged "dialog" keeps two such dialogs from stacking.
			val prev = fragmentManager.findFragmentByTag("dialog")
			prev?.let {
				ft.remove(prev)
			}
			ft.addToBackStack(null)

			val dialog = ForgotPasswordDialog()
			dialog.setTargetFragment(fragment, REQUEST_CODE)
			email?.let {
				val bundle = Bundle()
				bundle.putString(EMAIL, email)
				dialog.arguments = bundle
			}
			dialog.show(ft, "dialog")
		}
	}
}
