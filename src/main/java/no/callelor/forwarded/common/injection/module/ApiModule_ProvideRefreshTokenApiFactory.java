/*
 * Dagger factory for UserApi.RefreshTokenApi, which depends only on the Environment. The
 * assignment, order and user factories take a RefreshTokenApi provider as one of their inputs.
 */
package no.callelor.forwarded.common.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.callelor.forwarded.common.util.environment.Environment;
import no.callelor.forwarded.user.api.UserApi;

public final class ApiModule_ProvideRefreshTokenApiFactory implements Factory<UserApi.RefreshTokenApi> {
  private final ApiModule module;

  private final Provider<Environment> environmentProvider;

  public ApiModule_ProvideRefreshTokenApiFactory(ApiModule module,
      Provider<Environment> environmentProvider) {
    this.module = module;
    this.environmentProvider = environmentProvider;
  }

  @Override
  public UserApi.RefreshTokenApi get() {
    // The environment is read on each call, so a new API can be built for whichever environment
    // the provider currently returns.
    return provideRefreshTokenApi(module, environmentProvider.get());
  }

  public static ApiModule_ProvideRefreshTokenApiFactory create(ApiModule module,
      Provider<Environment> environmentProvider) {
    return new ApiModule_ProvideRefreshTokenApiFactory(module, environmentProvider);
  }

  public static UserApi.RefreshTokenApi provideRefreshTokenApi(ApiModule instance,
      Environment environment) {
    // A null from provideRefreshTokenApi becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideRefreshTokenApi(environment));
  }
}
