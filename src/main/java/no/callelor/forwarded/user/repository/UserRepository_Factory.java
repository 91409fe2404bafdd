/*
 * Dagger factory for UserRepository. It keeps three providers, and on each get() it draws the API
 * getter, the DAO and the keystore helper and passes them to the constructor in that order, giving
 * a new repository every time. create wraps the providers, and newInstance takes ready values for
 * callers that build the repository without providers.
 */
package no.callelor.forwarded.user.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.jvm.functions.Function1;

import no.callelor.forwarded.common.injection.module.ApiModule;
import no.callelor.forwarded.user.api.UserApi;
import no.callelor.forwarded.user.db.UserDao;

/**
 * Supplies UserRepository instances.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserRepository_Factory implements Factory<UserRepository> {
  // Supplies a function that turns an ApiModule.ApiInput into a UserApi; the repository receives
  // that function rather than a UserApi object.
  private final Provider<Function1<ApiModule.ApiInput, UserApi>> userApiGetterProvider;

  private final Provider<UserDao> userDaoProvider;

  private final Provider<UserKeyStoreHelper> userKeyStoreHelperProvider;

  public UserRepository_Factory(Provider<Function1<ApiModule.ApiInput, UserApi>> userApiGetterProvider, Provider<UserDao> userDaoProvider, Provider<UserKeyStoreHelper> userKeyStoreHelperProvider) {
    this.userApiGetterProvider = userApiGetterProvider;
    this.userDaoProvider = userDaoProvider;
    this.userKeyStoreHelperProvider = userKeyStoreHelperProvider;
  }

  @Override
  public UserRepository get() {
    return newInstance(userApiGetterProvider.get(), userDaoProvider.get(), userKeyStoreHelperProvider.get());
  }

  public static UserRepository_Factory create(Provider<Function1<ApiModule.ApiInput, UserApi>> userApiGetterProvider, Provider<UserDao> userDaoProvider, Provider<UserKeyStoreHelper> userKeyStoreHelperProvider) {
    return new UserRepository_Factory(userApiGetterProvider, userDaoProvider, userKeyStoreHelperProvider);
  }

  public static UserRepository newInstance(Function1<ApiModule.ApiInput, UserApi> userApiGetter, UserDao userDao, UserKeyStoreHelper userKeyStoreHelper) {
    return new UserRepository(userApiGetter, userDao, userKeyStoreHelper);
  }
}
