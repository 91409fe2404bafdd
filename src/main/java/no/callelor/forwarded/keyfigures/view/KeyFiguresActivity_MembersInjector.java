/*
 * Lets Dagger fill in the environment field of a KeyFiguresActivity that already exists. create
 * wraps the provider once. Each injectMembers call then pulls one Environment from that provider
 * and passes it to the static injectEnvironment, which writes the field.
 */
package no.callelor.forwarded.keyfigures.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import no.callelor.forwarded.common.util.environment.Environment;

/**
 * Assigns KeyFiguresActivity's `environment` field directly.
 */
public final class KeyFiguresActivity_MembersInjector implements MembersInjector<KeyFiguresActivity> {
  private final Provider<Environment> environmentProvider;

  public KeyFiguresActivity_MembersInjector(Provider<Environment> environmentProvider) {
    this.environmentProvider = environmentProvider;
  }

  public static MembersInjector<KeyFiguresActivity> create(Provider<Environment> environmentProvider) {
    return new KeyFiguresActivity_MembersInjector(environmentProvider);
  }

  @Override
  public void injectMembers(KeyFiguresActivity instance) {
    // Injecting the same activity again overwrites the field with whatever the provider returns at
    // that moment.
    injectEnvironment(instance, environmentProvider.get());
  }

  public static void injectEnvironment(KeyFiguresActivity instance, Environment environment) {
    instance.environment = environment;
  }
}
