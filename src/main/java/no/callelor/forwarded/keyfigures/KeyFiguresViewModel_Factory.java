/*
 * Dagger factory that assembles a KeyFiguresViewModel from four providers: the key-figures
 * repository, the shared-prefs utility, the resource utility and the log service. get() resolves
 * all four and passes them to newInstance, which calls the constructor in the same argument order.
 * The repository it receives comes from KeyFiguresRepository_Factory, which in turn depends on the
 * DAO from DbModule, so one get() can pull in that whole chain.
 */
package no.callelor.forwarded.keyfigures;

import dagger.internal.Factory;

import javax.inject.Provider;

import no.callelor.feltlogger.log.LogService;
import no.callelor.forwarded.common.util.ResourceUtil;
import no.callelor.forwarded.keyfigures.repository.KeyFiguresRepository;
import no.callelor.forwarded.user.repository.ForwardedSharedPrefsUtil;

/**
 * Supplies KeyFiguresViewModel instances.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class KeyFiguresViewModel_Factory implements Factory<KeyFiguresViewModel> {
  private final Provider<KeyFiguresRepository> repositoryProvider;

  private final Provider<ForwardedSharedPrefsUtil> sharedPrefsUtilProvider;

  private final Provider<ResourceUtil> resourceUtilProvider;

  private final Provider<LogService> logServiceProvider;

  public KeyFiguresViewModel_Factory(Provider<KeyFiguresRepository> repositoryProvider, Provider<ForwardedSharedPrefsUtil> sharedPrefsUtilProvider, Provider<ResourceUtil> resourceUtilProvider, Provider<LogService> logServiceProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sharedPrefsUtilProvider = sharedPrefsUtilProvider;
    this.resourceUtilProvider = resourceUtilProvider;
    this.logServiceProvider = logServiceProvider;
  }

  @Override
  public KeyFiguresViewModel get() {
    // Providers are resolved left to right: repository, prefs, resources, then logging. A new view
    // model is made on every call, so sharing one instance must be handled by the caller.
    return newInstance(repositoryProvider.get(), sharedPrefsUtilProvider.get(), resourceUtilProvider.get(), logServiceProvider.get());
  }

  public static KeyFiguresViewModel_Factory create(Provider<KeyFiguresRepository> repositoryProvider, Provider<ForwardedSharedPrefsUtil> sharedPrefsUtilProvider, Provider<ResourceUtil> resourceUtilProvider, Provider<LogService> logServiceProvider) {
    return new KeyFiguresViewModel_Factory(repositoryProvider, sharedPrefsUtilProvider, resourceUtilProvider, logServiceProvider);
  }

  // Builds the view model directly from already-resolved dependencies, with no null checks on any
  // of the four arguments.
  public static KeyFiguresViewModel newInstance(KeyFiguresRepository repository, ForwardedSharedPrefsUtil sharedPrefsUtil, ResourceUtil resourceUtil, LogService logService) {
    return new KeyFiguresViewModel(repository, sharedPrefsUtil, resourceUtil, logService);
  }
}
