/*
 * Room database type exposing nine DAOs: the six of CacheDatabase, the two of UploadDatabase and
 * the one of UserDatabase, so it alone reaches every DAO that those three split between them.
 */
package no.callelor.forwarded.common.db

import androidx.room.RoomDatabase
import no.callelor.forwarded.assignment.db.AssignmentDao
import no.callelor.forwarded.client.db.ClientDao
import no.callelor.forwarded.order.db.OrderDao
import no.callelor.forwarded.order.db.OrderStatusDao
import no.callelor.forwarded.order.db.PickupDao
import no.callelor.forwarded.order.db.ProducedDao
import no.callelor.forwarded.order.db.ProducedToPostDao
import no.callelor.forwarded.order.db.ShippedToRoadToPostDao
import no.callelor.forwarded.user.db.UserDao

abstract class OldDatabase : RoomDatabase() {
    abstract fun assignmentDao(): AssignmentDao
    abstract fun clientDao(): ClientDao
    abstract fun orderDao(): OrderDao
    abstract fun orderStatusDao(): OrderStatusDao
    abstract fun pickupDao(): PickupDao
    abstract fun producedDao(): ProducedDao
    abstract fun producedToPostDao(): ProducedToPostDao
    abstract fun shippedToRoadToPostDao(): ShippedToRoadToPostDao
    abstract fun userDao(): UserDao
}
