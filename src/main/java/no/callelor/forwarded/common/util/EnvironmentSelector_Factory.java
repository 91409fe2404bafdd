/*
 * Dagger factory that builds an EnvironmentSelector around a ForwardedSharedPrefsUtil taken from
 * its provider. get() resolves the prefs utility on each call and hands it to newInstance, which
 * calls the constructor directly.
 */
package no.callelor.forwarded.common.util;

import dagger.internal.Factory;

import javax.inject.Provider;

import no.callelor.forwarded.user.repository.ForwardedSharedPrefsUtil;

/**
 * Supplies EnvironmentSelector instances.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EnvironmentSelector_Factory implements Factory<EnvironmentSelector> {
  private final Provider<ForwardedSharedPrefsUtil> sharedPrefsUtilProvider;

  public EnvironmentSelector_Factory(Provider<ForwardedSharedPrefsUtil> sharedPrefsUtilProvider) {
    this.sharedPrefsUtilProvider = sharedPrefsUtilProvider;
  }

  @Override
  public EnvironmentSelector get() {
    // A new EnvironmentSelector is made on every call, since nothing here caches the instance.
    return newInstance(sharedPrefsUtilProvider.get());
  }

  public static EnvironmentSelector_Factory create(Provider<ForwardedSharedPrefsUtil> sharedPrefsUtilProvider) {
    return new EnvironmentSelector_Factory(sharedPrefsUtilProvider);
  }

  // Unlike the DbModule factories, no null check is applied; whatever the provider returned goes
  // straight to the constructor.
  public static EnvironmentSelector newInstance(ForwardedSharedPrefsUtil sharedPrefsUtil) {
    return new EnvironmentSelector(sharedPrefsUtil);
  }
}
