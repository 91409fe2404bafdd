/*
 * Dagger factory that builds the UserDatabase from a DbModule, an Environment and the Application.
 * get() fetches both inputs from their providers and passes them to the static provide method.
 * That method asks the module for the database and throws if it returns null. The user DAO factory
 * draws its database from a provider of this type.
 */
package no.callelor.forwarded.common.injection.module;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.callelor.forwarded.common.db.UserDatabase;
import no.callelor.forwarded.common.util.environment.Environment;

/**
 * Delegates to DbModule.provideUserDatabase.
 */
public final class DbModule_ProvideUserDatabase$callelor_skogdata_releaseFactory implements Factory<UserDatabase> {
  private final DbModule module;

  private final Provider<Environment> environmentProvider;

  private final Provider<Application> applicationProvider;

  public DbModule_ProvideUserDatabase$callelor_skogdata_releaseFactory(DbModule module, Provider<Environment> environmentProvider, Provider<Application> applicationProvider) {
    this.module = module;
    this.environmentProvider = environmentProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public UserDatabase get() {
    // Arguments are resolved left to right, environment first, and anew on each call.
    return provideUserDatabase$callelor_skogdata_release(module, environmentProvider.get(), applicationProvider.get());
  }

  public static DbModule_ProvideUserDatabase$callelor_skogdata_releaseFactory create(DbModule module, Provider<Environment> environmentProvider, Provider<Application> applicationProvider) {
    return new DbModule_ProvideUserDatabase$callelor_skogdata_releaseFactory(module, environmentProvider, applicationProvider);
  }

  public static UserDatabase provideUserDatabase$callelor_skogdata_release(DbModule instance, Environment environment, Application application) {
    // checkNotNullFromProvides makes a null database fail immediately with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideUserDatabase$callelor_skogdata_release(environment, application));
  }
}
