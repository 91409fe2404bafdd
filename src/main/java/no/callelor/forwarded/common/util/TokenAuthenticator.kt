/*
 * On a 401, renews the access token by logging in again with the stored user name and decrypted
 * password. It saves the new token to the user row, copies it into TokenRenewInterceptor, and
 * returns the failed request with a fresh Bearer header so OkHttp retries it. The user row is
 * found by the request URL up to "api/". Once two refreshes have happened, or if any step throws,
 * the row is deleted and LoggedOutException is thrown. Returning null makes OkHttp give up and
 * pass the original response to the caller.
 */
package no.callelor.forwarded.common.util

import no.callelor.forwarded.user.api.UserApi
import no.callelor.forwarded.user.db.UserDao
import no.callelor.forwarded.user.db.UserDb
import no.callelor.forwarded.user.repository.UserKeyStoreHelper
import no.callelor.forwarded.user.repository.UserRepository
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class TokenAuthenticator(
    private val tokenInterceptor: TokenRenewInterceptor,
    private val refreshTokenApi: UserApi.RefreshTokenApi,
    private val userDao: UserDao,
    private val userKeyStoreHelper: UserKeyStoreHelper
) : Authenticator {

    /**
     * Refresh limit, counted over the whole life of this instance: the first and second 401
     * refresh the token (counter 0 to 1, then 1 to 2), and the third logs out.
     */
    private val tokenRefreshRetry = 2
    private var tokenRefreshCounter = 0

    override fun authenticate(route: Route?, response: Response): Request? {
        return when (response.code) {
            401 -> {
                // Serialises concurrent 401s so the counter check, the database write and the
                // token swap happen together for each response.
                synchronized(this) {
                    // A URL such as base + "api/v1/orders" gives base, which must equal the stored
                    // endPoint for the lookup to find the user.
                    val path = getPathForDb(response.request.url.toString())
                    try {
                        when {
                            tokenRefreshCounter >= tokenRefreshRetry -> logoutUser(path)
                            response.request.header("Authorization") == null -> {
                                null // avoid retry if auth header hasn't already been provided
                            }
                            else -> {
                                // blockingGet runs on OkHttp's calling thread. If no user row
                                // exists the call fails, and the catch below logs the user out.
                                val user = userDao.getUser(path).blockingGet()
                                val authResponse = refreshTokenApi.refreshToken(
                                    "${user.endPoint}api/v1.1/Authorization/login/",
                                    user.userName,
                                    userKeyStoreHelper.decryptString(user.password)
                                ).blockingGet()
                                // Only accessToken changes; the old expiry value is copied over
                                // unchanged.
                                UserDb(
                                    endPoint = user.endPoint,
                                    userName = user.userName,
                                    password = user.password,
                                    accessToken = authResponse.accessToken,
                                    accessTokenExpire = user.accessTokenExpire,
                                    isShippedToRoad = user.isShippedToRoad
                                ).also { userDb ->
                                    userDao.saveUser(userDb)
                                    // Updating the interceptor lets later requests carry the new
                                    // token without hitting another 401. The returned request has
                                    // the old Authorization header removed before the new one is
                                    // added, since addHeader appends.
                                    tokenInterceptor.token = authResponse.accessToken
                                    tokenRefreshCounter++
                                }.let { newUserDb ->
                                    response.request.newBuilder()
                                        .removeHeader("Authorization")
                                        .addHeader("Authorization", "Bearer ${newUserDb.accessToken}")
                                        .build()
                                }
                            }
                        }
                    } catch (e: Exception) {
                        // Any failure, whether network, decryption or database, ends in logout.
                        // logoutUser throws, so this branch never returns normally.
                        logoutUser(path)
                    }
                }
            }
            400 -> {
                logoutUser(getPathForDb(response.request.url.toString()))
                null
            }
            else -> null
        }
    }

    /**
     * Declared to return Request? only so it fits the when branches. It always throws after
     * deleting the row, which fails the OkHttp call with LoggedOutException.
     */
    private fun logoutUser(path: String): Request? {
        // impossible to retrieve token by refresh token,
        userDao.deleteUser(path)
        throw UserRepository.LoggedOutException()
    }

    /**
     * Keeps everything before the first "api/"; a URL without it is returned whole.
     */
    private fun getPathForDb(fullUrl: String): String {
        return fullUrl.substringBefore("api/")
    }
}
