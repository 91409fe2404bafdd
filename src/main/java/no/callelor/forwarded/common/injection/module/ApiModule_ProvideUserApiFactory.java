/*
 * Dagger factory that supplies a function from ApiModule.ApiInput to UserApi through
 * ApiModule.provideUserApi. It stores the module and providers for the shared-preferences helper,
 * the refresh-token API, the user DAO and the key-store helper. Each get() resolves all four and
 * delegates to the static provideUserApi. A null result from the module throws instead of being
 * injected.
 */
package no.callelor.forwarded.common.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.jvm.functions.Function1;

import no.callelor.forwarded.user.api.UserApi;
import no.callelor.forwarded.user.db.UserDao;
import no.callelor.forwarded.user.repository.ForwardedSharedPrefsUtil;
import no.callelor.forwarded.user.repository.UserKeyStoreHelper;

public final class ApiModule_ProvideUserApiFactory implements Factory<Function1<ApiModule.ApiInput, UserApi>> {
  private final ApiModule module;

  private final Provider<ForwardedSharedPrefsUtil> sharedPrefsUtilProvider;

  private final Provider<UserApi.RefreshTokenApi> refreshTokenApiProvider;

  private final Provider<UserDao> userDaoProvider;

  private final Provider<UserKeyStoreHelper> userKeyStoreHelperProvider;

  public ApiModule_ProvideUserApiFactory(ApiModule module,
      Provider<ForwardedSharedPrefsUtil> sharedPrefsUtilProvider,
      Provider<UserApi.RefreshTokenApi> refreshTokenApiProvider,
      Provider<UserDao> userDaoProvider, Provider<UserKeyStoreHelper> userKeyStoreHelperProvider) {
    this.module = module;
    this.sharedPrefsUtilProvider = sharedPrefsUtilProvider;
    this.refreshTokenApiProvider = refreshTokenApiProvider;
    this.userDaoProvider = userDaoProvider;
    this.userKeyStoreHelperProvider = userKeyStoreHelperProvider;
  }

  @Override
  public Function1<ApiModule.ApiInput, UserApi> get() {
    // Each call resolves all four providers anew. Nothing is held between calls apart from the
    // providers themselves.
    return provideUserApi(module, sharedPrefsUtilProvider.get(), refreshTokenApiProvider.get(), userDaoProvider.get(), userKeyStoreHelperProvider.get());
  }

  /**
   * Static entry point for component wiring. No dependency is resolved until get() is called.
   */
  public static ApiModule_ProvideUserApiFactory create(ApiModule module,
      Provider<ForwardedSharedPrefsUtil> sharedPrefsUtilProvider,
      Provider<UserApi.RefreshTokenApi> refreshTokenApiProvider,
      Provider<UserDao> userDaoProvider, Provider<UserKeyStoreHelper> userKeyStoreHelperProvider) {
    return new ApiModule_ProvideUserApiFactory(module, sharedPrefsUtilProvider, refreshTokenApiProvider, userDaoProvider, userKeyStoreHelperProvider);
  }

  /**
   * Arguments are passed straight to the module method in this order. checkNotNullFromProvides
   * throws NullPointerException if it returns null.
   */
  public static Function1<ApiModule.ApiInput, UserApi> provideUserApi(ApiModule instance,
      ForwardedSharedPrefsUtil sharedPrefsUtil, UserApi.RefreshTokenApi refreshTokenApi,
      UserDao userDao, UserKeyStoreHelper userKeyStoreHelper) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserApi(sharedPrefsUtil, refreshTokenApi, userDao, userKeyStoreHelper));
  }
}
