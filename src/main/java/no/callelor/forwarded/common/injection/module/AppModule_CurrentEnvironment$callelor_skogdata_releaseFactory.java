/*
 * Dagger factory for the Environment binding. On each get it asks the provider for an
 * EnvironmentSelector and passes it to AppModule.currentEnvironment$callelor_skogdata_release, so
 * the environment is worked out from the selector at request time and is never stored here.
 */
package no.callelor.forwarded.common.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.callelor.forwarded.common.util.EnvironmentSelector;
import no.callelor.forwarded.common.util.environment.Environment;

/**
 * The Environment chosen through EnvironmentSelector.
 */
public final class AppModule_CurrentEnvironment$callelor_skogdata_releaseFactory implements Factory<Environment> {
  private final AppModule module;

  private final Provider<EnvironmentSelector> environmentSelectorProvider;

  public AppModule_CurrentEnvironment$callelor_skogdata_releaseFactory(AppModule module, Provider<EnvironmentSelector> environmentSelectorProvider) {
    this.module = module;
    this.environmentSelectorProvider = environmentSelectorProvider;
  }

  @Override
  public Environment get() {
    // The selector is fetched again on every call. Any caching of the result is up to the scope of
    // the binding.
    return currentEnvironment$callelor_skogdata_release(module, environmentSelectorProvider.get());
  }

  public static AppModule_CurrentEnvironment$callelor_skogdata_releaseFactory create(AppModule module, Provider<EnvironmentSelector> environmentSelectorProvider) {
    return new AppModule_CurrentEnvironment$callelor_skogdata_releaseFactory(module, environmentSelectorProvider);
  }

  public static Environment currentEnvironment$callelor_skogdata_release(AppModule instance, EnvironmentSelector environmentSelector) {
    // A null Environment from the module throws NullPointerException here instead of reaching a
    // consumer.
    return Preconditions.checkNotNullFromProvides(instance.currentEnvironment$callelor_skogdata_release(environmentSelector));
  }
}
