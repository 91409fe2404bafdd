/*
 * Contract for logging in with username, password and organization number, and for enabling or
 * removing an order by id and organization number; login and enableSkogDataOrder report completion
 * or failure through a Completable, while removeOrder returns nothing.
 */
package no.callelor.forwarded.common

import io.reactivex.Completable

interface MobileGoInterface {

    fun login(
        username: String,
        password: String,
        organizationNumber: String
    ) : Completable

    fun enableSkogDataOrder(
        orderId: String,
        organizationNumber: String
    ) : Completable

    fun removeOrder(
        orderId: String,
        organizationNumber: String
    )
}
