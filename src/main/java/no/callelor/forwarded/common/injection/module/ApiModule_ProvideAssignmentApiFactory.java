/*
 * Dagger factory that supplies a function from ApiModule.ApiInput to AssignmentApi by delegating
 * to ApiModule.provideAssignmentApi. The constructor only stores the module and four providers.
 * Each get() call pulls the shared-preferences helper, the refresh-token API, the user DAO and the
 * key-store helper, then hands them to the static provideAssignmentApi, which rejects a null
 * result. The factory caches nothing itself, so any scoping depends on how the component wraps it.
 */
package no.callelor.forwarded.common.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.jvm.functions.Function1;

import no.callelor.forwarded.assignment.api.AssignmentApi;
import no.callelor.forwarded.user.api.UserApi;
import no.callelor.forwarded.user.db.UserDao;
import no.callelor.forwarded.user.repository.ForwardedSharedPrefsUtil;
import no.callelor.forwarded.user.repository.UserKeyStoreHelper;

public final class ApiModule_ProvideAssignmentApiFactory implements Factory<Function1<ApiModule.ApiInput, AssignmentApi>> {
  private final ApiModule module;

  private final Provider<ForwardedSharedPrefsUtil> sharedPrefsUtilProvider;

  private final Provider<UserApi.RefreshTokenApi> refreshTokenApiProvider;

  private final Provider<UserDao> userDaoProvider;

  private final Provider<UserKeyStoreHelper> userKeyStoreHelperProvider;

  public ApiModule_ProvideAssignmentApiFactory(ApiModule module,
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
  public Function1<ApiModule.ApiInput, AssignmentApi> get() {
    // All four dependencies are fetched on every call, in the order the module method expects. An
    // unscoped provider yields fresh instances each time.
    return provideAssignmentApi(module, sharedPrefsUtilProvider.get(), refreshTokenApiProvider.get(), userDaoProvider.get(), userKeyStoreHelperProvider.get());
  }

  /**
   * Static entry point that only stores the providers and resolves nothing yet.
   */
  public static ApiModule_ProvideAssignmentApiFactory create(ApiModule module,
      Provider<ForwardedSharedPrefsUtil> sharedPrefsUtilProvider,
      Provider<UserApi.RefreshTokenApi> refreshTokenApiProvider,
      Provider<UserDao> userDaoProvider, Provider<UserKeyStoreHelper> userKeyStoreHelperProvider) {
    return new ApiModule_ProvideAssignmentApiFactory(module, sharedPrefsUtilProvider, refreshTokenApiProvider, userDaoProvider, userKeyStoreHelperProvider);
  }

  /**
   * Can also be called directly when the arguments are already at hand. A null return from the
   * module method throws NullPointerException instead of being injected.
   */
  public static Function1<ApiModule.ApiInput, AssignmentApi> provideAssignmentApi(ApiModule instance,
      ForwardedSharedPrefsUtil sharedPrefsUtil, UserApi.RefreshTokenApi refreshTokenApi,
      UserDao userDao, UserKeyStoreHelper userKeyStoreHelper) {
    return Preconditions.checkNotNullFromProvides(instance.provideAssignmentApi(sharedPrefsUtil, refreshTokenApi, userDao, userKeyStoreHelper));
  }
}
