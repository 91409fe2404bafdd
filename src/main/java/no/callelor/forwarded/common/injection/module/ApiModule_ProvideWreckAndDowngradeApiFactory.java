/*
 * Dagger factory that, on each get, pulls the shared-preferences util, the refresh-token API, the
 * user DAO and the keystore helper from their providers and passes them to
 * ApiModule.provideWreckAndDowngradeApi. What comes back is a Function1, not a ready API, so the
 * caller chooses the ApiModule.ApiInput later and can build several APIs from one binding. A null
 * result from the module fails at once instead of reaching an injection site.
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
import no.callelor.forwarded.wreckanddowngrade.api.WreckAndDowngradeApi;

/**
 * Dagger factory for the WreckAndDowngradeApi binding: a function from ApiModule.ApiInput to the API.
 */
public final class ApiModule_ProvideWreckAndDowngradeApiFactory implements Factory<Function1<ApiModule.ApiInput, WreckAndDowngradeApi>> {
  /**
   * The module instance that does the actual building. This factory only gathers the arguments and
   * forwards them.
   */
  private final ApiModule module;

  private final Provider<ForwardedSharedPrefsUtil> sharedPrefsUtilProvider;

  private final Provider<UserApi.RefreshTokenApi> refreshTokenApiProvider;

  private final Provider<UserDao> userDaoProvider;

  private final Provider<UserKeyStoreHelper> userKeyStoreHelperProvider;

  public ApiModule_ProvideWreckAndDowngradeApiFactory(ApiModule module, Provider<ForwardedSharedPrefsUtil> sharedPrefsUtilProvider, Provider<UserApi.RefreshTokenApi> refreshTokenApiProvider, Provider<UserDao> userDaoProvider, Provider<UserKeyStoreHelper> userKeyStoreHelperProvider) {
    this.module = module;
    this.sharedPrefsUtilProvider = sharedPrefsUtilProvider;
    this.refreshTokenApiProvider = refreshTokenApiProvider;
    this.userDaoProvider = userDaoProvider;
    this.userKeyStoreHelperProvider = userKeyStoreHelperProvider;
  }

  @Override
  public Function1<ApiModule.ApiInput, WreckAndDowngradeApi> get() {
    // Each provider is asked again on every get. Whether they return shared instances depends on
    // their own bindings, not on this factory.
    return provideWreckAndDowngradeApi(module, sharedPrefsUtilProvider.get(), refreshTokenApiProvider.get(), userDaoProvider.get(), userKeyStoreHelperProvider.get());
  }

  /**
   * Static entry point for wiring this factory from four providers and the module without calling
   * the constructor directly.
   */
  public static ApiModule_ProvideWreckAndDowngradeApiFactory create(ApiModule module, Provider<ForwardedSharedPrefsUtil> sharedPrefsUtilProvider, Provider<UserApi.RefreshTokenApi> refreshTokenApiProvider, Provider<UserDao> userDaoProvider, Provider<UserKeyStoreHelper> userKeyStoreHelperProvider) {
    return new ApiModule_ProvideWreckAndDowngradeApiFactory(module, sharedPrefsUtilProvider, refreshTokenApiProvider, userDaoProvider, userKeyStoreHelperProvider);
  }

  public static Function1<ApiModule.ApiInput, WreckAndDowngradeApi> provideWreckAndDowngradeApi(ApiModule instance, ForwardedSharedPrefsUtil sharedPrefsUtil, UserApi.RefreshTokenApi refreshTokenApi, UserDao userDao, UserKeyStoreHelper userKeyStoreHelper) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, because
    // this binding is not nullable.
    return Preconditions.checkNotNullFromProvides(instance.provideWreckAndDowngradeApi(sharedPrefsUtil, refreshTokenApi, userDao, userKeyStoreHelper));
  }
}
