/*
 * Room access to cached key figures, with one row for each pair of order id and end point.
 */
package no.callelor.forwarded.keyfigures.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Single

@Dao
interface KeyFiguresDao {
	@Query("SELECT * FROM key_figures where orderId = :orderId AND endPoint = :endPoint")
	fun getKeyFigures(endPoint: String, orderId: String): Single<KeyFiguresDb>

	/**
	 * A second insert for the same key pair overwrites the stored row.
	 */
	@Insert(onConflict = OnConflictStrategy.REPLACE)
	fun addKeyFigures(keyFigures: KeyFiguresDb)
}
