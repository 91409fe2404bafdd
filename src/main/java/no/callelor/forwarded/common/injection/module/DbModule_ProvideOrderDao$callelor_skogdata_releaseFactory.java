/*
 * Dagger factory that yields an OrderDao by handing a CacheDatabase from its provider to DbModule.
 * get() resolves the database each time and routes it through the static provide method. That
 * method null-checks the module's result, so a module returning null fails at this point rather
 * than later.
 */
package no.callelor.forwarded.common.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.callelor.forwarded.common.db.CacheDatabase;
import no.callelor.forwarded.order.db.OrderDao;

/**
 * Delegates to DbModule.provideOrderDao.
 */
public final class DbModule_ProvideOrderDao$callelor_skogdata_releaseFactory implements Factory<OrderDao> {
  private final DbModule module;

  private final Provider<CacheDatabase> cacheDatabaseProvider;

  public DbModule_ProvideOrderDao$callelor_skogdata_releaseFactory(DbModule module, Provider<CacheDatabase> cacheDatabaseProvider) {
    this.module = module;
    this.cacheDatabaseProvider = cacheDatabaseProvider;
  }

  @Override
  public OrderDao get() {
    // The cache database is fetched from its provider on every get(); this class keeps no instance
    // of its own.
    return provideOrderDao$callelor_skogdata_release(module, cacheDatabaseProvider.get());
  }

  public static DbModule_ProvideOrderDao$callelor_skogdata_releaseFactory create(DbModule module, Provider<CacheDatabase> cacheDatabaseProvider) {
    return new DbModule_ProvideOrderDao$callelor_skogdata_releaseFactory(module, cacheDatabaseProvider);
  }

  public static OrderDao provideOrderDao$callelor_skogdata_release(DbModule instance, CacheDatabase cacheDatabase) {
    // checkNotNullFromProvides throws a NullPointerException when the module yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideOrderDao$callelor_skogdata_release(cacheDatabase));
  }
}
