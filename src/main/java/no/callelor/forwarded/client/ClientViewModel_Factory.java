/*
 * Supplies ClientViewModel objects to Dagger. The constructor stores six providers, and each get
 * call resolves all six and hands them to newInstance in constructor order. newInstance then calls
 * the ClientViewModel constructor. create is a static wrapper around the constructor. The factory
 * holds nothing but the providers, so one instance can build any number of view models.
 */
package no.callelor.forwarded.client;

import dagger.internal.Factory;

import javax.inject.Provider;

import no.callelor.feltlogger.log.LogService;
import no.callelor.forwarded.FeltlogServiceInterop;
import no.callelor.forwarded.common.util.ResourceUtil;
import no.callelor.forwarded.user.repository.ForwardedSharedPrefsUtil;
import no.callelor.forwarded.user.repository.UserRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ClientViewModel_Factory implements Factory<ClientViewModel> {
  // There is one provider per constructor parameter. The field order matches the argument order
  // that get and newInstance use.
  private final Provider<ClientRepository> clientRepositoryProvider;

  private final Provider<ForwardedSharedPrefsUtil> sharedPrefsUtilProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ResourceUtil> resourceUtilProvider;

  private final Provider<FeltlogServiceInterop> feltlogServiceInteropProvider;

  private final Provider<LogService> logServiceProvider;

  public ClientViewModel_Factory(Provider<ClientRepository> clientRepositoryProvider,
      Provider<ForwardedSharedPrefsUtil> sharedPrefsUtilProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<ResourceUtil> resourceUtilProvider,
      Provider<FeltlogServiceInterop> feltlogServiceInteropProvider,
      Provider<LogService> logServiceProvider) {
    this.clientRepositoryProvider = clientRepositoryProvider;
    this.sharedPrefsUtilProvider = sharedPrefsUtilProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.resourceUtilProvider = resourceUtilProvider;
    this.feltlogServiceInteropProvider = feltlogServiceInteropProvider;
    this.logServiceProvider = logServiceProvider;
  }

  // Providers are resolved left to right, from the repository to the log service. If any provider
  // throws, the exception leaves get before a view model is built.
  @Override
  public ClientViewModel get() {
    return newInstance(clientRepositoryProvider.get(), sharedPrefsUtilProvider.get(), userRepositoryProvider.get(), resourceUtilProvider.get(), feltlogServiceInteropProvider.get(), logServiceProvider.get());
  }

  // Lets a caller obtain the factory without calling the constructor directly.
  public static ClientViewModel_Factory create(
      Provider<ClientRepository> clientRepositoryProvider,
      Provider<ForwardedSharedPrefsUtil> sharedPrefsUtilProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<ResourceUtil> resourceUtilProvider,
      Provider<FeltlogServiceInterop> feltlogServiceInteropProvider,
      Provider<LogService> logServiceProvider) {
    return new ClientViewModel_Factory(clientRepositoryProvider, sharedPrefsUtilProvider, userRepositoryProvider, resourceUtilProvider, feltlogServiceInteropProvider, logServiceProvider);
  }

  // Builds the view model straight from ready dependencies without going through the providers.
  // The argument order must stay the same as the ClientViewModel constructor's.
  public static ClientViewModel newInstance(ClientRepository clientRepository,
      ForwardedSharedPrefsUtil sharedPrefsUtil, UserRepository userRepository,
      ResourceUtil resourceUtil, FeltlogServiceInterop feltlogServiceInterop,
      LogService logService) {
    return new ClientViewModel(clientRepository, sharedPrefsUtil, userRepository, resourceUtil, feltlogServiceInterop, logService);
  }
}
