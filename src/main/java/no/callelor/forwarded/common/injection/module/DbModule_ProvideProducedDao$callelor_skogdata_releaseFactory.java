/*
 * Dagger factory that yields a ProducedDao from DbModule, using a CacheDatabase resolved through
 * its provider on each get(). The static provide method performs the module call and rejects a
 * null result. create and the constructor only store their arguments; all work happens in get().
 */
package no.callelor.forwarded.common.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.callelor.forwarded.common.db.CacheDatabase;
import no.callelor.forwarded.order.db.ProducedDao;

/**
 * Delegates to DbModule.provideProducedDao.
 */
public final class DbModule_ProvideProducedDao$callelor_skogdata_releaseFactory implements Factory<ProducedDao> {
  private final DbModule module;

  private final Provider<CacheDatabase> cacheDatabaseProvider;

  public DbModule_ProvideProducedDao$callelor_skogdata_releaseFactory(DbModule module, Provider<CacheDatabase> cacheDatabaseProvider) {
    this.module = module;
    this.cacheDatabaseProvider = cacheDatabaseProvider;
  }

  @Override
  public ProducedDao get() {
    // The database provider is consulted on every call; reuse of one DAO, if wanted, must come
    // from the caller's scoping.
    return provideProducedDao$callelor_skogdata_release(module, cacheDatabaseProvider.get());
  }

  public static DbModule_ProvideProducedDao$callelor_skogdata_releaseFactory create(DbModule module, Provider<CacheDatabase> cacheDatabaseProvider) {
    return new DbModule_ProvideProducedDao$callelor_skogdata_releaseFactory(module, cacheDatabaseProvider);
  }

  public static ProducedDao provideProducedDao$callelor_skogdata_release(DbModule instance, CacheDatabase cacheDatabase) {
    // Throws a NullPointerException if the module returns null for this DAO.
    return Preconditions.checkNotNullFromProvides(instance.provideProducedDao$callelor_skogdata_release(cacheDatabase));
  }
}
