/*
 * Dagger members injector that sets UserActivity's environment field on an existing activity,
 * drawing a value from the provider at every injectMembers call.
 */
package no.callelor.forwarded.user.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import no.callelor.forwarded.common.util.environment.Environment;

/**
 * Assigns UserActivity's `environment` field directly.
 */
public final class UserActivity_MembersInjector implements MembersInjector<UserActivity> {
  private final Provider<Environment> environmentProvider;

  public UserActivity_MembersInjector(Provider<Environment> environmentProvider) {
    this.environmentProvider = environmentProvider;
  }

  public static MembersInjector<UserActivity> create(Provider<Environment> environmentProvider) {
    return new UserActivity_MembersInjector(environmentProvider);
  }

  @Override
  public void injectMembers(UserActivity instance) {
    injectEnvironment(instance, environmentProvider.get());
  }

  public static void injectEnvironment(UserActivity instance, Environment environment) {
    // A plain field write from this package, so the field must stay at least package-visible; it
    // stays unset until injection runs.
    instance.environment = environment;
  }
}
