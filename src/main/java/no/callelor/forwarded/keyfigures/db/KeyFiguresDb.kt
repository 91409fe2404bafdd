/*
 * One cached row holding the key figures for an order and end point; those two fields together
 * form the composite primary key.
 */
package no.callelor.forwarded.keyfigures.db

import androidx.room.Entity

import no.callelor.forwarded.keyfigures.repository.KeyFiguresRepository.KeyFigures

@Entity(
	tableName = "key_figures",
	primaryKeys = ["orderId", "endPoint"]
)
data class KeyFiguresDb(
	val orderId: String,
	val endPoint: String,
	val keyFigures: KeyFigures
)
