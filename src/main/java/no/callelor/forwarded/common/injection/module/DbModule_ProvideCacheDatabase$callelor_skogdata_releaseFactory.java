/*
 * Dagger factory for CacheDatabase. On each get it fetches the current Environment and the
 * Application and passes both to DbModule, so the module receives the selected environment along
 * with the application every time a database is requested.
 */
package no.callelor.forwarded.common.injection.module;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.callelor.forwarded.common.db.CacheDatabase;
import no.callelor.forwarded.common.util.environment.Environment;

/**
 * Delegates to DbModule.provideCacheDatabase.
 */
public final class DbModule_ProvideCacheDatabase$callelor_skogdata_releaseFactory implements Factory<CacheDatabase> {
  private final DbModule module;

  private final Provider<Environment> environmentProvider;

  private final Provider<Application> applicationProvider;

  public DbModule_ProvideCacheDatabase$callelor_skogdata_releaseFactory(DbModule module, Provider<Environment> environmentProvider, Provider<Application> applicationProvider) {
    this.module = module;
    this.environmentProvider = environmentProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CacheDatabase get() {
    // Java evaluates arguments left to right, so the Environment is resolved before the
    // Application. Any side effects of choosing the environment therefore happen first.
    return provideCacheDatabase$callelor_skogdata_release(module, environmentProvider.get(), applicationProvider.get());
  }

  public static DbModule_ProvideCacheDatabase$callelor_skogdata_releaseFactory create(DbModule module, Provider<Environment> environmentProvider, Provider<Application> applicationProvider) {
    return new DbModule_ProvideCacheDatabase$callelor_skogdata_releaseFactory(module, environmentProvider, applicationProvider);
  }

  public static CacheDatabase provideCacheDatabase$callelor_skogdata_release(DbModule instance, Environment environment, Application application) {
    // A null database from the module throws NullPointerException here instead of reaching DAO
    // bindings.
    return Preconditions.checkNotNullFromProvides(instance.provideCacheDatabase$callelor_skogdata_release(environment, application));
  }
}
