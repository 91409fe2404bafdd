/*
 * Dagger factory that yields a PickupDao: get() takes a CacheDatabase from its provider and passes
 * it with the module to the static provide method. That method calls DbModule and fails with a
 * NullPointerException when the module returns null.
 */
package no.callelor.forwarded.common.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.callelor.forwarded.common.db.CacheDatabase;
import no.callelor.forwarded.order.db.PickupDao;

/**
 * Delegates to DbModule.providePickupDao.
 */
public final class DbModule_ProvidePickupDao$callelor_skogdata_releaseFactory implements Factory<PickupDao> {
  private final DbModule module;

  private final Provider<CacheDatabase> cacheDatabaseProvider;

  public DbModule_ProvidePickupDao$callelor_skogdata_releaseFactory(DbModule module, Provider<CacheDatabase> cacheDatabaseProvider) {
    this.module = module;
    this.cacheDatabaseProvider = cacheDatabaseProvider;
  }

  @Override
  public PickupDao get() {
    // No instance is held here, so every call goes back through cacheDatabaseProvider and the
    // module.
    return providePickupDao$callelor_skogdata_release(module, cacheDatabaseProvider.get());
  }

  public static DbModule_ProvidePickupDao$callelor_skogdata_releaseFactory create(DbModule module, Provider<CacheDatabase> cacheDatabaseProvider) {
    return new DbModule_ProvidePickupDao$callelor_skogdata_releaseFactory(module, cacheDatabaseProvider);
  }

  public static PickupDao providePickupDao$callelor_skogdata_release(DbModule instance, CacheDatabase cacheDatabase) {
    // The null check makes a missing DAO fail here instead of at first use.
    return Preconditions.checkNotNullFromProvides(instance.providePickupDao$callelor_skogdata_release(cacheDatabase));
  }
}
