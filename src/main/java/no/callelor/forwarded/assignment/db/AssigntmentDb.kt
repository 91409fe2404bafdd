/*
 * Room entity for one stored assignment, keyed by the orderId and endpoint pair, with the
 * assignment's own fields flattened into the same row.
 */
package no.callelor.forwarded.assignment.db

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import no.callelor.forwarded.assignment.AssignmentRepository

@Entity(tableName = "assignment", primaryKeys = ["orderId", "endpoint"])
data class AssigntmentDb(
        @ColumnInfo(name = "orderId")
        var orderId: String,

        @ColumnInfo(name = "endpoint")
        var endpoint: String,

        @Embedded
        val assigntment: AssignmentRepository.Assignment
)
