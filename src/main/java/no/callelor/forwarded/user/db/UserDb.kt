/*
 * Room entity for the User table, one row per endpoint; only the token expiry and shipped flag are
 * mutable.
 */
package no.callelor.forwarded.user.db

import androidx.room.Entity

@Entity(tableName = "User", primaryKeys = ["endPoint"])
data class UserDb (

    val endPoint: String,
    val userName: String,
    val password: String,
    val accessToken: String,
    var accessTokenExpire: Long,
    var isShippedToRoad: Boolean
)
