/*
 * Room database type exposing only the user DAO, which OldDatabase also declares.
 */
package no.callelor.forwarded.common.db

import androidx.room.RoomDatabase
import no.callelor.forwarded.user.db.UserDao

abstract class UserDatabase : RoomDatabase() {
    abstract fun userDao(): UserDao
}
