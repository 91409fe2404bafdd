/*
 * Dagger factory that builds a new UserKeyStoreHelper from the Application on each get(). create
 * wraps a provider, and newInstance takes an Application directly.
 */
package no.callelor.forwarded.user.repository;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies UserKeyStoreHelper instances.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserKeyStoreHelper_Factory implements Factory<UserKeyStoreHelper> {
  private final Provider<Application> applicationProvider;

  public UserKeyStoreHelper_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public UserKeyStoreHelper get() {
    // The provider is read at each call, not when the factory is built.
    return newInstance(applicationProvider.get());
  }

  public static UserKeyStoreHelper_Factory create(Provider<Application> applicationProvider) {
    return new UserKeyStoreHelper_Factory(applicationProvider);
  }

  public static UserKeyStoreHelper newInstance(Application application) {
    return new UserKeyStoreHelper(application);
  }
}
