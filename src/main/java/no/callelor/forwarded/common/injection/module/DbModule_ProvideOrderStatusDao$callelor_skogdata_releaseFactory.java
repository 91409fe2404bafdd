/*
 * Dagger factory that yields an OrderStatusDao from DbModule, backed by the CacheDatabase supplied
 * through its provider. get() resolves the database and forwards to the static provide method.
 * That method delegates to the module and null-checks the result, so the DAO always comes from the
 * same cache database provider as the other cache-backed DAOs wired this way.
 */
package no.callelor.forwarded.common.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.callelor.forwarded.common.db.CacheDatabase;
import no.callelor.forwarded.order.db.OrderStatusDao;

/**
 * Delegates to DbModule.provideOrderStatusDao.
 */
public final class DbModule_ProvideOrderStatusDao$callelor_skogdata_releaseFactory implements Factory<OrderStatusDao> {
  private final DbModule module;

  private final Provider<CacheDatabase> cacheDatabaseProvider;

  public DbModule_ProvideOrderStatusDao$callelor_skogdata_releaseFactory(DbModule module, Provider<CacheDatabase> cacheDatabaseProvider) {
    this.module = module;
    this.cacheDatabaseProvider = cacheDatabaseProvider;
  }

  @Override
  public OrderStatusDao get() {
    // Each call resolves cacheDatabaseProvider afresh; whether that returns one shared database is
    // up to the provider passed to create.
    return provideOrderStatusDao$callelor_skogdata_release(module, cacheDatabaseProvider.get());
  }

  public static DbModule_ProvideOrderStatusDao$callelor_skogdata_releaseFactory create(DbModule module, Provider<CacheDatabase> cacheDatabaseProvider) {
    return new DbModule_ProvideOrderStatusDao$callelor_skogdata_releaseFactory(module, cacheDatabaseProvider);
  }

  public static OrderStatusDao provideOrderStatusDao$callelor_skogdata_release(DbModule instance, CacheDatabase cacheDatabase) {
    // A null return from the module is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideOrderStatusDao$callelor_skogdata_release(cacheDatabase));
  }
}
