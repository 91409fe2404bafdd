package no.callelor.forwarded.client.db

import androidx.room.Entity
import androidx.room.PrimaryKey
import no.callelor.forwarded.client.api.ClientApi

@Entity(tableName = "Client")
data class ClientDb(
    val client: ClientApi.ClientDto
) {

    /**
     * Left at 0 so Room assigns the next row id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0

}
