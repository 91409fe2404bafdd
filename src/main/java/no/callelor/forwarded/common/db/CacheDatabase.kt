/*
 * Room database type exposing six DAOs, for assignments, clients, orders, order statuses, pickups
 * and produced data; each abstract accessor returns the DAO that callers use for that data.
 */
package no.callelor.forwarded.common.db

import androidx.room.RoomDatabase
import no.callelor.forwarded.assignment.db.AssignmentDao
import no.callelor.forwarded.client.db.ClientDao
import no.callelor.forwarded.order.db.OrderDao
import no.callelor.forwarded.order.db.OrderStatusDao
import no.callelor.forwarded.order.db.PickupDao
import no.callelor.forwarded.order.db.ProducedDao

abstract class CacheDatabase : RoomDatabase() {
    abstract fun assignmentDao(): AssignmentDao
    abstract fun clientDao(): ClientDao
    abstract fun orderDao(): OrderDao
    abstract fun orderStatusDao(): OrderStatusDao
    abstract fun pickupDao(): PickupDao
    abstract fun producedDao(): ProducedDao
}
