/*
 * OkHttp interceptor that keeps each request's scheme, port, path and query but swaps in the host
 * taken from endPoint.
 */
package no.callelor.forwarded.common.util

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

// Rewrites the host of every request to the host of endPoint
class HostInterceptor(private val endPoint: String) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val original: Request = chain.request()
        // endPoint is parsed on every request and must be a full URL with scheme and host.
        // Otherwise toHttpUrlOrNull returns null and the !! throws.
        val url = original.url.newBuilder()
            .host(endPoint.toHttpUrlOrNull()!!.host)
            .build()
        val request: Request = original.newBuilder()
            .url(url)
            .build()
        return chain.proceed(request)
    }
}
