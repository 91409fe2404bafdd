/*
 * Keeps one stored login record per endpoint and talks to that endpoint's user API to log in,
 * re-login and request password resets. A login builds a record with the password encrypted by
 * UserKeyStoreHelper and an expiry time, but neither login nor reLogin stores it; callers must
 * pass it to saveUser. reLogin reads the stored record, decrypts the password and logs in again. A
 * 401 there deletes the record and fails with LoggedOutException.
 */
package no.callelor.forwarded.user.repository

import io.reactivex.Completable
import io.reactivex.Single
import no.callelor.forwarded.common.injection.module.ApiModule
import no.callelor.forwarded.user.api.UserApi
import no.callelor.forwarded.user.db.UserDao
import no.callelor.forwarded.user.db.UserDb
import retrofit2.HttpException
import timber.log.Timber
import javax.inject.Inject

class UserRepository @Inject constructor(
	private val userApiGetter: (ApiModule.ApiInput) -> UserApi,
	private val userDao: UserDao,
	private val userKeyStoreHelper: UserKeyStoreHelper
) {

	/**
	 * Emitted by reLogin only after the stored record for the endpoint has been deleted.
	 */
	class LoggedOutException : Exception()

	/**
	 * Emits the fresh UserDb without saving it; errors from getUser, such as a missing record,
	 * pass through unchanged.
	 */
	fun reLogin(endPoint: String): Single<UserDb> {
		return userDao
			.getUser(endPoint)
			.flatMap { user ->
				login(
					user.userName,
					userKeyStoreHelper.decryptString(user.password),
					endPoint,
					user.isShippedToRoad
				)
					.onErrorResumeNext { throwable: Throwable ->
						if (throwable is HttpException && throwable.code() == 401) {
							Timber.e("Logged out $endPoint")
							// Blocks until the record is deleted, so the logged-out state is
							// stored before the error reaches subscribers.
							logout(endPoint).blockingAwait()
							Single.error(LoggedOutException())
						} else {
							Single.error(throwable)
						}
					}
			}
	}

	/**
	 * Builds API input from the stored token without checking accessTokenExpire.
	 */
	fun getApiInput(endPoint: String): Single<ApiModule.ApiInput> {
		return userDao
			.getUser(endPoint)
			.map { user ->
				ApiModule.ApiInput(
					endPoint = endPoint,
					token = user.accessToken
				)
			}
	}


	class TokenNotReallyValidException : Exception()

	fun login(userName: String, password: String, endPoint: String, isShippedToRoad: Boolean): Single<UserDb> {
		/**
		 * No token is sent, because the caller is not yet authenticated.
		 */
		return userApiGetter(ApiModule.ApiInput(endPoint = endPoint, token = null))
			.login(userName, password)
			.map { accessTokenResponse ->
				// Expire the token one minute early to leave a safety margin
				val expires = System.currentTimeMillis() + (accessTokenResponse.expiresIn * 1000) - (60 * 1000)
				UserDb(
					endPoint = endPoint,
					userName = userName,
					password = userKeyStoreHelper.encryptText(password),
					accessToken = accessTokenResponse.accessToken,
					accessTokenExpire = expires,
					isShippedToRoad = isShippedToRoad
				)
			}
	}

	/**
	 * Builds the reset link by dropping the last character of endPoint and appending
	 * "client/reset"; an empty endPoint makes substring throw.
	 */
	fun forgotPassword(email: String, endPoint: String): Completable {
		return userApiGetter(ApiModule.ApiInput(endPoint = endPoint, token = null))
			.forgotPassword(
				UserApi.ForgotPasswordDto(
					email,
					"${endPoint.substring(0, endPoint.length - 1)}client/reset"
				)
			)
	}

	fun logout(endPoint: String): Completable {
		// Nothing is deleted until the Completable is subscribed.
		return Completable.fromCallable { userDao.deleteUser(endPoint) }
	}

	fun getUsers(): Single<List<UserDb>> {
		return userDao.getUsers()
	}

	fun saveUser(user: UserDb) {
		userDao.saveUser(user)
	}

	/**
	 * Blocks the calling thread until the record is read, so callers must not run it on the main
	 * thread.
	 */
	fun getUserName(endPoint: String): String {
		return userDao.getUser(endPoint).blockingGet().userName
	}

	fun isShippedToRoad(endPoint: String): Boolean {
		return userDao.getUser(endPoint).blockingGet().isShippedToRoad
	}

	/**
	 * Saves inside map, so the change is written only when the Single runs, and it emits the
	 * updated record.
	 */
	fun setShippedToRoad(endPoint: String, isShippedToRoad: Boolean): Single<UserDb> {
		return userDao.getUser(endPoint).map { user ->
			user.isShippedToRoad = isShippedToRoad
			userDao.saveUser(user)
			user
		}
	}

	fun getUserNamePuls(): Single<String> {
		return userDao.getUsername()
	}
}
