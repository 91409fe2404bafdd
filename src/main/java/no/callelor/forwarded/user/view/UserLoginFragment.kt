/*
 * Drives a login screen. The fragment injects its view-model factory, gets a UserViewModel scoped
 * to itself, and observes two LiveData streams: one for login and one for password reset. A login
 * tap reads both text fields and validates them locally before calling login. The forgot-password
 * button opens a dialog, and its result returns through onActivityResult to start the reset
 * request. In both streams LOADING shows the progress loader and SUCCESS or ERROR hides it, while
 * the observers reach their views through view!!, so they expect the view to exist when an update
 * arrives.
 */
package no.callelor.forwarded.user.view

import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.text.Spanned
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import javax.inject.Inject
import no.callelor.forwarded.ForwardedApplication
import no.callelor.forwarded.common.util.NavigationUtil
import no.callelor.forwarded.common.util.Resource
import no.callelor.forwarded.common.util.UiUtil
import no.callelor.forwarded.common.util.ViewModelFactory
import no.callelor.forwarded.common.view.DataStatusView
import no.callelor.forwarded.feltlogg.AppUtil
import no.callelor.forwarded.lib.R
import no.callelor.forwarded.user.UserViewModel

class UserLoginFragment : Fragment() {

    lateinit var userViewModel: UserViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<UserViewModel>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without an attached activity, onCreate stops here, so injection, the view model and the
        // observers are all skipped.
        val activity = activity ?: return

        // Injection has to come before the provider call below, which reads the lateinit
        // viewModelFactory.
        ForwardedApplication.forwardedAppComponent.inject(this)

        // The view model is scoped to this fragment, so the same instance comes back across
        // configuration changes while the fragment lives.
        userViewModel = ViewModelProviders.of(this, viewModelFactory).get(UserViewModel::class.java)

        initObservers(activity)
    }

    private fun initObservers(activity: FragmentActivity) {
        // With the fragment as lifecycle owner, updates arrive only while it is at least started.
        userViewModel.userLiveData.observe(this, Observer { resource ->
            when (resource.status) {
                Resource.Status.SUCCESS -> {
                    view!!.findViewById<DataStatusView>(R.id.dataStatusView).hideProgressLoader()
                    UiUtil.closeKeyboard(view?.findViewById(R.id.layoutUserName))

                    // The activity captured in onCreate picks the route, while navigation and
                    // finish use getActivity() at call time.
                    if (AppUtil.isFeltLoggApp(activity)) {
                        NavigationUtil.goToSelectAssignments(getActivity())
                    } else {
                        NavigationUtil.goToAssignments(getActivity())
                    }

                    // Finishing the host activity after navigating keeps Back from returning to
                    // the login screen.
                    getActivity()?.finish()
                }
                Resource.Status.ERROR -> {
                    view!!.findViewById<DataStatusView>(R.id.dataStatusView).hideProgressLoader()

                    // An error without a message only hides the loader and shows no dialog.
                    if (resource.message != null) {
                        UiUtil.showDialog(activity, resource.message)
                    }
                }
                Resource.Status.LOADING -> {
                    view!!.findViewById<DataStatusView>(R.id.dataStatusView).showProgressLoader()
                    // Clears the field errors set by validateLogin on an earlier attempt.
                    view!!.findViewById<TextInputLayout>(R.id.layoutUserName).also { it.isErrorEnabled = false }
                    view!!.findViewById<TextInputLayout>(R.id.layoutPassword).also { it.isErrorEnabled = false }
                }
                else -> {}
            }
        })

        userViewModel.forgotPasswordLiveData.observe(this, Observer { resource ->
            when (resource.status) {
                Resource.Status.SUCCESS -> {
                    view!!.findViewById<DataStatusView>(R.id.dataStatusView).hideProgressLoader()
                    // Both outcomes show the message in a dialog, so this stream needs a message
                    // on SUCCESS and ERROR.
                    UiUtil.showDialog(activity, resource.message!!)
                }
                Resource.Status.ERROR -> {
                    view!!.findViewById<DataStatusView>(R.id.dataStatusView).hideProgressLoader()
                    UiUtil.showDialog(activity, resource.message!!)
                }
                Resource.Status.LOADING -> {
                    view!!.findViewById<DataStatusView>(R.id.dataStatusView).showProgressLoader()
                }
                else -> {}
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view is not attached to the container here, because the fragment manager adds the
        // returned view itself.
        return inflater.inflate(R.layout.fragment_user, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both init methods look views up through view!!, so they can only run once the view has
        // been inflated.
        initButton()
        initEditText()
    }

    private fun initEditText() {
        // The keyboard's Done action on the password field performs a login click, so the same
        // validation runs. Returning true consumes the action, and returning false leaves other
        // actions to default handling.
        view!!.findViewById<TextInputEditText>(R.id.editTextPassword).setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                view!!.findViewById<Button>(R.id.buttonLogin).performClick()

                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
        // Debug builds prefill both fields with fixed test values.
        if (ForwardedApplication.isDebug) {
            view!!.findViewById<TextInputEditText>(R.id.editTextUserName).setText("demo.user@login.example")
            view!!.findViewById<TextInputEditText>(R.id.editTextPassword).setText("DEBUG_PASSWORD_PLACEHOLDER")
        }
    }

    private fun initButton() {
        view!!.findViewById<Button>(R.id.buttonLogin).setOnClickListener {
            val userName = view!!.findViewById<TextInputEditText>(R.id.editTextUserName).text.toString()
            val password = view!!.findViewById<TextInputEditText>(R.id.editTextPassword).text.toString()

            // When validation fails, login is skipped and the errors are already shown on the
            // layouts.
            if (validateLogin(userName, password)) {
                userViewModel.login(userName, password, true)
            }
        }
        // Forces the user name to lower case while typing
        view!!.findViewById<TextInputEditText>(R.id.editTextUserName).also {
            it.filters = arrayOf<InputFilter>(object : InputFilter.AllCaps() {
                override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence {
                    return source.toString().lowercase()
                }
            })
        }

        view!!.findViewById<Button>(R.id.buttonForgotPassword).setOnClickListener {
            // Passes the current user-name text to the dialog, which is empty if nothing has been
            // typed.
            ForgotPasswordDialog.show(this, view!!.findViewById<TextInputEditText>(R.id.editTextUserName).text.toString())
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only the forgot-password dialog's request code triggers a reset. Null data or a missing
        // extra sends an empty string.
        if (requestCode == ForgotPasswordDialog.REQUEST_CODE) {
            userViewModel.forgotPassword(data?.getStringExtra(ForgotPasswordDialog.EMAIL_RESPONSE) ?: "")
        }
    }

    /**
     * Checks every rule instead of stopping at the first failure, so all bad fields show errors at
     * once. For example, "user" with an empty password sets the pattern error and the password
     * error and returns false.
     */
    private fun validateLogin(userName: String, password: String): Boolean {
        var isValid = true

        if (userName.isEmpty()) {
            view!!.findViewById<TextInputLayout>(R.id.layoutUserName).error = getString(R.string.email_empty)
            isValid = false
        } else if (!Patterns.EMAIL_ADDRESS.matcher(userName).matches()) {
            view!!.findViewById<TextInputLayout>(R.id.layoutUserName).error = getString(R.string.email_not_correct)
            isValid = false
        }
        // The password gets only an emptiness check and no format rule.
        if (password.isEmpty()) {
            view!!.findViewById<TextInputLayout>(R.id.layoutPassword).error = getString(R.string.password_empty)
            isValid = false
        }
        return isValid
    }
}
