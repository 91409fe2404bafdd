/*
 * Dagger factory that builds a ClientApi from the Application and the current Environment by
 * calling ApiModule.provideClientApi. Each get() resolves both providers again and delegates to
 * the static provideClientApi, which throws if the module returns null.
 */
package no.callelor.forwarded.common.injection.module;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.callelor.forwarded.client.api.ClientApi;
import no.callelor.forwarded.common.util.environment.Environment;

public final class ApiModule_ProvideClientApiFactory implements Factory<ClientApi> {
  private final ApiModule module;

  private final Provider<android.app.Application> applicationProvider;

  private final Provider<Environment> environmentProvider;

  public ApiModule_ProvideClientApiFactory(ApiModule module,
      Provider<android.app.Application> applicationProvider,
      Provider<Environment> environmentProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.environmentProvider = environmentProvider;
  }

  @Override
  public ClientApi get() {
    // Nothing is cached here, so every call may produce a new ClientApi unless the component
    // scopes this binding.
    return provideClientApi(module, applicationProvider.get(), environmentProvider.get());
  }

  public static ApiModule_ProvideClientApiFactory create(ApiModule module,
      Provider<android.app.Application> applicationProvider,
      Provider<Environment> environmentProvider) {
    return new ApiModule_ProvideClientApiFactory(module, applicationProvider, environmentProvider);
  }

  public static ClientApi provideClientApi(ApiModule instance, Application application,
      Environment environment) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException at
    // injection time.
    return Preconditions.checkNotNullFromProvides(instance.provideClientApi(application, environment));
  }
}
