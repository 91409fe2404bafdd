/*
 * Dagger factory that builds a ResourceUtil around the Application taken from its provider. Each
 * get() creates a new instance through newInstance.
 */
package no.callelor.forwarded.common.util;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies ResourceUtil instances.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ResourceUtil_Factory implements Factory<ResourceUtil> {
  private final Provider<Application> applicationProvider;

  public ResourceUtil_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ResourceUtil get() {
    // The application is fetched from its provider on every call, and a fresh ResourceUtil is
    // built each time.
    return newInstance(applicationProvider.get());
  }

  public static ResourceUtil_Factory create(Provider<Application> applicationProvider) {
    return new ResourceUtil_Factory(applicationProvider);
  }

  public static ResourceUtil newInstance(Application application) {
    return new ResourceUtil(application);
  }
}
