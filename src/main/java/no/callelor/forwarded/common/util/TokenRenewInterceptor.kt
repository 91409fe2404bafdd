/*
 * Adds a Bearer Authorization header carrying the current token to every request.
 * TokenAuthenticator replaces token after each refresh.
 */
package no.callelor.forwarded.common.util

import okhttp3.Interceptor
import okhttp3.Response

class TokenRenewInterceptor : Interceptor {

    var token: String = ""

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .addHeader("Authorization", "Bearer $token").build()
        return chain.proceed(request)
    }
}
