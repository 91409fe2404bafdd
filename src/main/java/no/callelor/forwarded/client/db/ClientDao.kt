/*
 * Room queries that read, clear and bulk-insert rows of the Client table.
 */
package no.callelor.forwarded.client.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface ClientDao {

    @Query("SELECT * FROM Client")
    fun getClients(): List<ClientDb>

    @Query("DELETE FROM Client")
    fun deleteAllClients()

    /**
     * A row whose id matches an existing row replaces it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveClients(clients: List<ClientDb>)
}
