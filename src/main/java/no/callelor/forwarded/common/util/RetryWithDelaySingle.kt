package no.callelor.forwarded.common.util

import io.reactivex.Flowable
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit
import timber.log.Timber

/**
 * RetryWithDelay
 *
 * @param maxRetries int maximum number of retry attempts before finally passing on the Throwable
 * @param retryDelayMillis int number of milliseconds to wait before attempting to get fresh data
 */
class RetryWithDelaySingle(
    private val maxRetries: Int,
    private val retryDelayMillis: Int,
    val throwableType: Class<out Throwable>? = null
) : Function<Flowable<out Throwable>, Flowable<*>> {
    /**
     * The count lives in the instance and is not reset, so one instance serves a single retry
     * chain.
     */
    private var retryCount = 0

    override fun apply(attempts: Flowable<out Throwable>): Flowable<*> {
        return attempts.flatMap { throwable ->
            // When this Observable calls onNext, the original Observable will be retried (i.e. re-subscribed)
            Timber.d("throwableType: $throwableType")
            // Pre-increment means maxRetries = 3 allows 2 retries, and the third failure is passed
            // on. A throwable of another type fails at once.
            if (++retryCount < maxRetries && (throwableType == null || throwableType.isInstance(throwable))) {
                Timber.d("Attempt: $retryCount")
                // When the timer emits, the source is re-subscribed after the delay.
                Flowable.timer(retryDelayMillis.toLong(), TimeUnit.MILLISECONDS)
            } else {
                // Issue only if exceeded maxRetries or the class mismatch
                Flowable.error<Any>(throwable)
            }
        }
    }
}
