/*
 * Room database type exposing only the produced-to-post and shipped-to-road-to-post DAOs, a pair
 * that OldDatabase also declares.
 */
package no.callelor.forwarded.common.db

import androidx.room.RoomDatabase
import no.callelor.forwarded.order.db.ProducedToPostDao
import no.callelor.forwarded.order.db.ShippedToRoadToPostDao

abstract class UploadDatabase : RoomDatabase() {
    abstract fun producedToPostDao(): ProducedToPostDao
    abstract fun shippedToRoadToPostDao(): ShippedToRoadToPostDao
}
