/*
 * Builds the client list shown on screen and posts it as a Resource through LiveData. Clients from
 * the repository are turned into ClientUi and marked as logged in when a stored user's endpoint
 * starts with the client's URL. Logged-in clients are then sorted to the front. On the first
 * successful load only, a single logged-in client is pushed to goToClient before that LiveData is
 * reset to empty.
 */
package no.callelor.forwarded.client

import androidx.lifecycle.MutableLiveData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import no.callelor.feltlogger.log.LogService
import no.callelor.forwarded.FeltlogServiceInterop
import no.callelor.forwarded.common.util.BaseViewModel
import no.callelor.forwarded.common.util.Resource
import no.callelor.forwarded.common.util.ResourceUtil
import no.callelor.forwarded.lib.R
import no.callelor.forwarded.user.repository.ForwardedSharedPrefsUtil
import no.callelor.forwarded.user.repository.UserRepository
import timber.log.Timber
import javax.inject.Inject

class ClientViewModel @Inject constructor(
    private val clientRepository: ClientRepository,
    private val sharedPrefsUtil: ForwardedSharedPrefsUtil,
    private val userRepository: UserRepository,
    private val resourceUtil: ResourceUtil,
    private val feltlogServiceInterop: FeltlogServiceInterop,
    private val logService: LogService
) : BaseViewModel() {

    /**
     * Cleared after the first successful load, so the automatic jump happens at most once for each
     * ViewModel.
     */
    var automaticallyGoToClient = true

    var clientLiveData: MutableLiveData<Resource<List<ClientUi>>> = MutableLiveData()
    var goToClient: MutableLiveData<Resource<ClientUi>> = MutableLiveData()

    fun getClientData() {
        clientLiveData.postValue(Resource.loading())

        val disposable = clientRepository.getClients()
            .subscribeOn(Schedulers.io())
            .map { clientList ->
                clientList.map { ClientUi(it.orgNum, it.clientName, it.orgNum, it.endpointUrl) }
            }
            .flatMap { clientList ->
                userRepository.getUsers()
                    .map { users ->
                        users.forEach { user ->
                            val client = clientList.firstOrNull { user.endPoint.startsWith(it.endpointUrl) }
                            client?.loggedIn = true
                        }
                        // The sort is stable and true sorts above false, so [A, B(logged in), C]
                        // becomes [B, A, C].
                        clientList.sortedByDescending { it.loggedIn }
                    }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { clientList ->
                    goToClientWhenOnlyOneIsLoggedIn(clientList)
                    clientLiveData.postValue(Resource.success(clientList))
                    Timber.d("Success: %s", clientList)
                },
                { e ->
                    logService.e("Getting clients failed", e)
                    clientLiveData.postValue(Resource.error(resourceUtil.getString(R.string.get_clients_failed)))
                    Timber.d(e, "Failed ")
                })
        bindToLifeCycle(disposable)
    }

    private fun goToClientWhenOnlyOneIsLoggedIn(clientList: List<ClientUi>) {
        if (automaticallyGoToClient) {
            val singleLoggedInClient = clientList.count { it.loggedIn } == 1
            if (singleLoggedInClient) {
                // Because of the earlier sort, the one logged-in client is always first in the
                // list.
                clientList.firstOrNull()?.let { goToClient.setValue(Resource.success(it)) }
            }
            automaticallyGoToClient = false
            // setValue is allowed here because results are observed on the main thread; the empty
            // value follows any navigation value so it is not replayed later.
            goToClient.setValue(Resource.empty())
        }
    }

    fun storeClient(orgNum: String, endpointUrl: String, clientName: String) {
        sharedPrefsUtil.storeCurrentClient(orgNum, endpointUrl, clientName)
    }

    class ClientUi(
        val orgNum: String,
        val clientTitle: String,
        val clientSubtile: String,
        val endpointUrl: String
    ) {
        var loggedIn: Boolean = false
    }
}
