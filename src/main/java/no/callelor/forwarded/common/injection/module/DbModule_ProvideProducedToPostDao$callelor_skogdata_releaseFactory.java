/*
 * Dagger factory that yields a ProducedToPostDao, taking its database from an UploadDatabase
 * provider rather than the cache database used by the order DAOs. get() resolves the upload
 * database and forwards to the static provide method. That method calls DbModule and null-checks
 * what it returns.
 */
package no.callelor.forwarded.common.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.callelor.forwarded.common.db.UploadDatabase;
import no.callelor.forwarded.order.db.ProducedToPostDao;

/**
 * Delegates to DbModule.provideProducedToPostDao.
 */
public final class DbModule_ProvideProducedToPostDao$callelor_skogdata_releaseFactory implements Factory<ProducedToPostDao> {
  private final DbModule module;

  private final Provider<UploadDatabase> uploadDatabaseProvider;

  public DbModule_ProvideProducedToPostDao$callelor_skogdata_releaseFactory(DbModule module, Provider<UploadDatabase> uploadDatabaseProvider) {
    this.module = module;
    this.uploadDatabaseProvider = uploadDatabaseProvider;
  }

  @Override
  public ProducedToPostDao get() {
    // The upload database is resolved from its provider each time; nothing is stored between
    // calls.
    return provideProducedToPostDao$callelor_skogdata_release(module, uploadDatabaseProvider.get());
  }

  public static DbModule_ProvideProducedToPostDao$callelor_skogdata_releaseFactory create(DbModule module, Provider<UploadDatabase> uploadDatabaseProvider) {
    return new DbModule_ProvideProducedToPostDao$callelor_skogdata_releaseFactory(module, uploadDatabaseProvider);
  }

  public static ProducedToPostDao provideProducedToPostDao$callelor_skogdata_release(DbModule instance, UploadDatabase uploadDatabase) {
    // A null result from the module is reported as a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideProducedToPostDao$callelor_skogdata_release(uploadDatabase));
  }
}
