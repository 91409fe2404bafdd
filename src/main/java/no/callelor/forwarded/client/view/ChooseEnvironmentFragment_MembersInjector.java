/*
 * Lets Dagger fill ChooseEnvironmentFragment's injected fields after the fragment already exists,
 * instead of through a constructor. Each call to injectMembers takes one value from each provider,
 * the environment first and then the selector, and hands each to a static setter. The setters take
 * ready values, so they work without providers. create builds an injector from the two providers.
 */
package no.callelor.forwarded.client.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import no.callelor.forwarded.common.util.EnvironmentSelector;
import no.callelor.forwarded.common.util.environment.Environment;

/**
 * Assigns ChooseEnvironmentFragment's `environment` and `environmentSelector` fields directly.
 */
public final class ChooseEnvironmentFragment_MembersInjector implements MembersInjector<ChooseEnvironmentFragment> {
  private final Provider<Environment> environmentProvider;

  private final Provider<EnvironmentSelector> environmentSelectorProvider;

  public ChooseEnvironmentFragment_MembersInjector(Provider<Environment> environmentProvider, Provider<EnvironmentSelector> environmentSelectorProvider) {
    this.environmentProvider = environmentProvider;
    this.environmentSelectorProvider = environmentSelectorProvider;
  }

  public static MembersInjector<ChooseEnvironmentFragment> create(Provider<Environment> environmentProvider, Provider<EnvironmentSelector> environmentSelectorProvider) {
    return new ChooseEnvironmentFragment_MembersInjector(environmentProvider, environmentSelectorProvider);
  }

  @Override
  public void injectMembers(ChooseEnvironmentFragment instance) {
    // get runs once per injected fragment, so whether fragments share an Environment depends on
    // how the binding is scoped, not on this class.
    injectEnvironment(instance, environmentProvider.get());
    injectEnvironmentSelector(instance, environmentSelectorProvider.get());
  }

  public static void injectEnvironment(ChooseEnvironmentFragment instance, Environment environment) {
    instance.environment = environment;
  }

  public static void injectEnvironmentSelector(ChooseEnvironmentFragment instance, EnvironmentSelector environmentSelector) {
    instance.environmentSelector = environmentSelector;
  }
}
