/*
 * Builds UserViewModel objects for Dagger from five providers held since construction. get
 * resolves them left to right: user repository, shared preferences utility, resource utility,
 * mobileGo, log service. newInstance hands the results in that order to the view model
 * constructor. create is a static alias for the constructor.
 */
package no.callelor.forwarded.user;

import dagger.internal.Factory;

import javax.inject.Provider;

import no.callelor.feltlogger.log.LogService;
import no.callelor.forwarded.common.MobileGoInterface;
import no.callelor.forwarded.common.util.ResourceUtil;
import no.callelor.forwarded.user.repository.ForwardedSharedPrefsUtil;
import no.callelor.forwarded.user.repository.UserRepository;

/**
 * Supplies UserViewModel instances; mobileGo may be null.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserViewModel_Factory implements Factory<UserViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ForwardedSharedPrefsUtil> sharedPrefsUtilProvider;

  private final Provider<ResourceUtil> resourceUtilProvider;

  private final Provider<MobileGoInterface> mobileGoProvider;

  private final Provider<LogService> logServiceProvider;

  public UserViewModel_Factory(Provider<UserRepository> userRepositoryProvider, Provider<ForwardedSharedPrefsUtil> sharedPrefsUtilProvider, Provider<ResourceUtil> resourceUtilProvider, Provider<MobileGoInterface> mobileGoProvider, Provider<LogService> logServiceProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.sharedPrefsUtilProvider = sharedPrefsUtilProvider;
    this.resourceUtilProvider = resourceUtilProvider;
    this.mobileGoProvider = mobileGoProvider;
    this.logServiceProvider = logServiceProvider;
  }

  @Override
  public UserViewModel get() {
    // Each call makes a new view model. The provider results are passed through without any check,
    // so whatever mobileGoProvider returns reaches the view model as it is.
    return newInstance(userRepositoryProvider.get(), sharedPrefsUtilProvider.get(), resourceUtilProvider.get(), mobileGoProvider.get(), logServiceProvider.get());
  }

  public static UserViewModel_Factory create(Provider<UserRepository> userRepositoryProvider, Provider<ForwardedSharedPrefsUtil> sharedPrefsUtilProvider, Provider<ResourceUtil> resourceUtilProvider, Provider<MobileGoInterface> mobileGoProvider, Provider<LogService> logServiceProvider) {
    return new UserViewModel_Factory(userRepositoryProvider, sharedPrefsUtilProvider, resourceUtilProvider, mobileGoProvider, logServiceProvider);
  }

  // Static so that callers already holding the five dependencies can build a view model without
  // providers. Changes to the view model's constructor must be mirrored here, in get and in
  // create.
  public static UserViewModel newInstance(UserRepository userRepository, ForwardedSharedPrefsUtil sharedPrefsUtil, ResourceUtil resourceUtil, MobileGoInterface mobileGo, LogService logService) {
    return new UserViewModel(userRepository, sharedPrefsUtil, resourceUtil, mobileGo, logService);
  }
}
