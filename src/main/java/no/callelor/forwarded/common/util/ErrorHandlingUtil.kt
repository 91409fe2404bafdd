/*
 * Installs a process-wide RxJava error handler that logs every error it receives and unwraps
 * UndeliverableException to get at the real cause. It swallows I/O, network, interrupt,
 * cache-miss, token-validity and HTTP failures. Any other cause goes to the current thread's
 * uncaught exception handler. logError sets the log level: expected connectivity and cache-miss
 * errors are logged at debug, everything else at error. Errors raised before init runs get
 * RxJava's default handling.
 */
package no.callelor.forwarded.common.util

import androidx.room.EmptyResultSetException
import io.reactivex.exceptions.UndeliverableException
import io.reactivex.plugins.RxJavaPlugins
import java.io.IOException
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import no.callelor.forwarded.user.repository.UserRepository
import retrofit2.HttpException
import timber.log.Timber

object ErrorHandlingUtil {

    fun init() {
        RxJavaPlugins.setErrorHandler { throwable ->
            logError("rx global error handler", throwable)
            // UndeliverableException only wraps the error that could not be delivered, so the
            // cause is what gets matched. A wrapped IOException is still ignored.
            val cause = if (throwable is UndeliverableException) {
                throwable.cause!!
            } else throwable
            when (cause) {
                is IOException, is SocketException -> return@setErrorHandler
                is SocketTimeoutException, is UnknownHostException, is ConnectException -> return@setErrorHandler
                is InterruptedException -> return@setErrorHandler
                is NothingInCache -> return@setErrorHandler
                is UserRepository.TokenNotReallyValidException -> return@setErrorHandler
                is HttpException -> return@setErrorHandler
            }
            Timber.e(cause, "Undeliverable exception received, not sure what to do")
            val currentThread: Thread = Thread.currentThread()
            val uncaughtExceptionHandler: Thread.UncaughtExceptionHandler =
                currentThread.uncaughtExceptionHandler
            // Unrecognised errors are handed on rather than dropped, which reproduces the default
            // crash path.
            uncaughtExceptionHandler.uncaughtException(currentThread, cause)
        }
    }

    fun logError(tag: String, throwable: Throwable) {
        // The first matching branch wins, so UnknownHostException gets its own message even though
        // it is also an IOException.
        when (throwable) {
            is UnknownHostException -> {
                // No network connection
                Timber.tag(tag).d(throwable, "%s UnknownHostException. No connection.", tag)
            }
            is EmptyResultSetException -> {
                // Cache miss
                Timber.tag(tag).d(throwable, "CacheMiss.")
            }
            is IOException -> {
                Timber.tag(tag).d(throwable, "IOException.")
            }
            is SocketTimeoutException -> {
                // Server timeout
                Timber.tag(tag).d(throwable, "SocketTimeoutException.")
            }
            else -> {
                // Unknown error
                Timber.tag(tag).e(throwable, "Observable failed.")
            }
        }
    }
}
