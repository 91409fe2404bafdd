/*
 * Dagger factory that builds a new ForwardedSharedPrefsUtil from the Application on each get().
 * create wraps a provider, and newInstance skips providers for callers that already hold the
 * Application.
 */
package no.callelor.forwarded.user.repository;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies ForwardedSharedPrefsUtil instances.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ForwardedSharedPrefsUtil_Factory implements Factory<ForwardedSharedPrefsUtil> {
  private final Provider<Application> applicationProvider;

  public ForwardedSharedPrefsUtil_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ForwardedSharedPrefsUtil get() {
    // The provider is read on each call, not when the factory is built.
    return newInstance(applicationProvider.get());
  }

  public static ForwardedSharedPrefsUtil_Factory create(Provider<Application> applicationProvider) {
    return new ForwardedSharedPrefsUtil_Factory(applicationProvider);
  }

  public static ForwardedSharedPrefsUtil newInstance(Application application) {
    return new ForwardedSharedPrefsUtil(application);
  }
}
