/*
 * Drives the login and forgot-password screens by running repository calls on the IO scheduler and
 * publishing loading, success or error states through two LiveData fields that the UI observes.
 * Login authenticates against the current endpoint, then signs in to mobileGo when it is present
 * and saves the user, all in one chain, so a failure at any step reaches the same error branch.
 * Each subscription is handed to bindToLifeCycle.
 */
package no.callelor.forwarded.user

import androidx.lifecycle.MutableLiveData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import no.callelor.feltlogger.log.LogService
import no.callelor.forwarded.common.MobileGoInterface
import no.callelor.forwarded.common.util.BaseViewModel
import no.callelor.forwarded.common.util.Resource
import no.callelor.forwarded.common.util.ResourceUtil
import no.callelor.forwarded.lib.R
import no.callelor.forwarded.user.db.UserDb
import no.callelor.forwarded.user.repository.ForwardedSharedPrefsUtil
import no.callelor.forwarded.user.repository.UserRepository
import timber.log.Timber

class UserViewModel @Inject constructor(private val userRepository: UserRepository,
                                        private val sharedPrefsUtil: ForwardedSharedPrefsUtil,
                                        private val resourceUtil: ResourceUtil,
                                        private val mobileGo: MobileGoInterface?,
                                        private val logService: LogService
) : BaseViewModel() {

    var userLiveData = MutableLiveData<Resource<LoginStatus>>()
    var forgotPasswordLiveData = MutableLiveData<Resource<LoginStatus>>()

    /**
     * Posts loading first, so observers see a pending state before any network result arrives.
     */
    fun login(userName: String,
              password: String,
              isShippedToRoad: Boolean) {
        userLiveData.postValue(Resource.loading())
        // The map block runs on the IO thread because of subscribeOn, so blockingAwait blocks that
        // thread rather than the UI. When mobileGo is null, that sign-in is skipped. An error it
        // throws is routed to the error callback, and the user is then not saved.
        val disposable = userRepository.login(userName, password, sharedPrefsUtil.getCurrentEndpoint(), isShippedToRoad)
                .map { user: UserDb ->
                    mobileGo?.login(userName, password, sharedPrefsUtil.getCurrentClientOrgNr())?.blockingAwait()
                    // The result of saveUser becomes the mapped value, which the success callback
                    // ignores.
                    userRepository.saveUser(user)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    userLiveData.postValue(Resource.success(LoginStatus()))
                    Timber.d("Success")
                }, {
                    logService.e("Login failed", it)
                    // The message is the localized prefix, then ": ", then the exception's own
                    // text, for example the prefix followed by ": timeout".
                    userLiveData.postValue(Resource.error(resourceUtil.getString(R.string.login_failed) + ": " + it.localizedMessage))
                    Timber.d(it, "Login failed ")
                })
        bindToLifeCycle(disposable)
    }

    fun forgotPassword(email: String) {
        forgotPasswordLiveData.postValue(Resource.loading())
        val disposable = userRepository.forgotPassword(email, sharedPrefsUtil.getCurrentEndpoint())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    forgotPasswordLiveData.postValue(Resource.success(LoginStatus(), resourceUtil.getString(R.string.forgot_password_sent)))
                    Timber.d("Success")
                }, {
                    // Unlike login, the error shown here leaves out the exception text, which goes
                    // only to logService.
                    forgotPasswordLiveData.postValue(Resource.error(resourceUtil.getString(R.string.forgot_password_failed)))
                    logService.e("Forgot password failed", it)
                    Timber.d(it, "Login failed ")
                })
        bindToLifeCycle(disposable)
    }

    /**
     * Every status posted in this class uses the default instance, so both error fields stay null.
     */
    data class LoginStatus(var userNameError: String? = null, var passwordError: String? = null)
}
