/*
 * Dagger factory that takes the CacheDatabase from its provider and asks DbModule for the
 * ClientDao built on it, once per get, rejecting null.
 */
package no.callelor.forwarded.common.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.callelor.forwarded.client.db.ClientDao;
import no.callelor.forwarded.common.db.CacheDatabase;

/**
 * Delegates to DbModule.provideClientDao.
 */
public final class DbModule_ProvideClientDao$callelor_skogdata_releaseFactory implements Factory<ClientDao> {
  private final DbModule module;

  /**
   * Resolved lazily, so the DAO is tied to whichever CacheDatabase the binding hands out when get
   * is called.
   */
  private final Provider<CacheDatabase> cacheDatabaseProvider;

  public DbModule_ProvideClientDao$callelor_skogdata_releaseFactory(DbModule module, Provider<CacheDatabase> cacheDatabaseProvider) {
    this.module = module;
    this.cacheDatabaseProvider = cacheDatabaseProvider;
  }

  @Override
  public ClientDao get() {
    return provideClientDao$callelor_skogdata_release(module, cacheDatabaseProvider.get());
  }

  public static DbModule_ProvideClientDao$callelor_skogdata_releaseFactory create(DbModule module, Provider<CacheDatabase> cacheDatabaseProvider) {
    return new DbModule_ProvideClientDao$callelor_skogdata_releaseFactory(module, cacheDatabaseProvider);
  }

  public static ClientDao provideClientDao$callelor_skogdata_release(DbModule instance, CacheDatabase cacheDatabase) {
    // Throws NullPointerException if the module returns no ClientDao.
    return Preconditions.checkNotNullFromProvides(instance.provideClientDao$callelor_skogdata_release(cacheDatabase));
  }
}
