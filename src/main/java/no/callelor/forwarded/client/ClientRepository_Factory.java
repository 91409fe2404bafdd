/*
 * Builds ClientRepository objects for Dagger. Each get call takes one ClientApi, one ClientDao and
 * one CacheUtil from the stored providers and passes them in that order to the constructor through
 * newInstance.
 */
package no.callelor.forwarded.client;

import dagger.internal.Factory;

import javax.inject.Provider;

import no.callelor.forwarded.client.api.ClientApi;
import no.callelor.forwarded.client.db.ClientDao;
import no.callelor.forwarded.common.util.CacheUtil;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ClientRepository_Factory implements Factory<ClientRepository> {
  private final Provider<ClientApi> clientApiProvider;

  private final Provider<ClientDao> clientDaoProvider;

  private final Provider<CacheUtil> cacheUtilProvider;

  public ClientRepository_Factory(Provider<ClientApi> clientApiProvider,
      Provider<ClientDao> clientDaoProvider, Provider<CacheUtil> cacheUtilProvider) {
    this.clientApiProvider = clientApiProvider;
    this.clientDaoProvider = clientDaoProvider;
    this.cacheUtilProvider = cacheUtilProvider;
  }

  // Every call asks each provider again. Whether repositories share their dependencies therefore
  // depends on how the providers are scoped, not on this factory.
  @Override
  public ClientRepository get() {
    return newInstance(clientApiProvider.get(), clientDaoProvider.get(), cacheUtilProvider.get());
  }

  public static ClientRepository_Factory create(Provider<ClientApi> clientApiProvider,
      Provider<ClientDao> clientDaoProvider, Provider<CacheUtil> cacheUtilProvider) {
    return new ClientRepository_Factory(clientApiProvider, clientDaoProvider, cacheUtilProvider);
  }

  // Lets a caller that already holds the three dependencies build a repository without any
  // providers.
  public static ClientRepository newInstance(ClientApi clientApi, ClientDao clientDao,
      CacheUtil cacheUtil) {
    return new ClientRepository(clientApi, clientDao, cacheUtil);
  }
}
