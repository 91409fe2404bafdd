/*
 * Dagger factory that passes the Application from its provider to DbModule on every get to obtain
 * the AddedAssignmentDatabase. It caches nothing, so one shared database depends on the binding
 * being scoped or on the module keeping a single instance.
 */
package no.callelor.forwarded.common.injection.module;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.callelor.forwarded.addassignment.db.AddedAssignmentDatabase;

/**
 * Delegates to DbModule.provideAddedAssignmentDatabase.
 */
public final class DbModule_ProvideAddedAssignmentDatabase$callelor_skogdata_releaseFactory implements Factory<AddedAssignmentDatabase> {
  private final DbModule module;

  private final Provider<Application> applicationProvider;

  public DbModule_ProvideAddedAssignmentDatabase$callelor_skogdata_releaseFactory(DbModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AddedAssignmentDatabase get() {
    // The Application is requested only when a database is, not when this factory is constructed.
    return provideAddedAssignmentDatabase$callelor_skogdata_release(module, applicationProvider.get());
  }

  public static DbModule_ProvideAddedAssignmentDatabase$callelor_skogdata_releaseFactory create(DbModule module, Provider<Application> applicationProvider) {
    return new DbModule_ProvideAddedAssignmentDatabase$callelor_skogdata_releaseFactory(module, applicationProvider);
  }

  public static AddedAssignmentDatabase provideAddedAssignmentDatabase$callelor_skogdata_release(DbModule instance, Application application) {
    // A null database from the module throws NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideAddedAssignmentDatabase$callelor_skogdata_release(application));
  }
}
