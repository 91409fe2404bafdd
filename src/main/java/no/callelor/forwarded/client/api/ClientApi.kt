/*
 * Declares the Retrofit call that returns the list of clients, with their endpoint details, as a
 * single RxJava emission.
 */
package no.callelor.forwarded.client.api

import io.reactivex.Single
import retrofit2.http.GET

interface ClientApi {

    @GET("RegisterSrv/api/party/GetVirkeshandelApiEndpoint")
    fun getClients(): Single<List<ClientDto>>

    data class ClientDto(
        val endpointUrl: String,
        val clientName: String,
        val orgNum: String,
        val appEnvironment: String
    )
}
