/*
 * Loads the client list either from the network or from the local database, and lets CacheUtil
 * choose between the two through the lambdas passed to getData and the bypass flag. A successful
 * network load replaces every stored client with the fresh list before passing the list on. The
 * database path fails with NothingInCache when no clients are stored.
 */
package no.callelor.forwarded.client

import io.reactivex.Single
import no.callelor.forwarded.client.api.ClientApi
import no.callelor.forwarded.client.db.ClientDao
import no.callelor.forwarded.client.db.ClientDb
import no.callelor.forwarded.common.util.CacheUtil
import no.callelor.forwarded.common.util.NothingInCache
import javax.inject.Inject

class ClientRepository @Inject constructor(
    private val clientApi: ClientApi,
    private val clientDao: ClientDao,
    private val cacheUtil: CacheUtil
) {

    fun getClients(byPassCache: Boolean = false): Single<List<ClientApi.ClientDto>> {
        return cacheUtil.getData(
            { getClientsWeb() },
            { getClientsCache() },
            byPassCache
        )
    }

    fun getClientsWeb(): Single<List<ClientApi.ClientDto>> {
        return clientApi.getClients()
            .map { clients ->
                val clientsDb = clients.map { ClientDb(it) }
                // Saving happens inside map, so it runs on whichever scheduler the caller
                // subscribes on, and the DTOs are still returned unchanged.
                saveClients(clientsDb)
                clients
            }
    }

    private fun getClientsCache(): Single<List<ClientApi.ClientDto>> {
        return Single.fromCallable {
            val cacheResponse = clientDao.getClients().map { it.client }
            // An empty table counts as a miss rather than a valid empty result, so the Single
            // errors instead of emitting an empty list.
            if (cacheResponse.isEmpty()) throw NothingInCache()
            cacheResponse
        }
    }

    private fun saveClients(clientsDb: List<ClientDb>) {
        // Deleting first makes the table mirror the latest response, so clients dropped by the API
        // do not linger in the cache.
        clientDao.deleteAllClients()
        clientDao.saveClients(clientsDb)
    }
}
