/*
 * Immutable carrier that pairs a load status with optional data and a message. The private
 * constructor means instances come only from the companion factories, and each factory fixes the
 * status. empty, loading and logout never carry data, while error may carry data alongside its
 * message.
 */
package no.callelor.forwarded.common.util

class Resource<out T> private constructor(
    val status: Status,
    val data: T?,
    val message: String?
) {

    enum class Status {
        SUCCESS,
        ERROR,
        LOADING,
        EMPTY,
        LOGGED_OUT
    }

    companion object {
        fun <T> success(data: T, msg: String? = null): Resource<T> {
            return Resource(Status.SUCCESS, data, msg)
        }

        fun <T> error(msg: String? = null, data: T? = null): Resource<T> {
            return Resource(Status.ERROR, data, msg)
        }

        fun <T> empty(msg: String? = null): Resource<T> {
            return Resource(Status.EMPTY, null, msg)
        }

        fun <T> loading(): Resource<T> {
            return Resource(Status.LOADING, null, null)
        }

        fun <T> logout(): Resource<T> {
            return Resource(Status.LOGGED_OUT, null, null)
        }

        /**
         * Lets callers test a bare status without holding a Resource.
         */
        fun isSuccess(status: Status): Boolean = status == Status.SUCCESS

    }
}
