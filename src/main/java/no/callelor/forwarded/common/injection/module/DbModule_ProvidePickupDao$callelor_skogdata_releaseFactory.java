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

  private final Provider<CacheDatabase> oldDatabaseProvider;

  public DbModule_ProvidePickupDao$callelor_skogdata_releaseFactory(DbModule module, Provider<CacheDatabase> oldDatabaseProvider) {
    this.module = module;
    this.oldDatabaseProvider = oldDatabaseProvider;
  }

  @Override
  public PickupDao get() {
    return providePickupDao$callelor_skogdata_release(module, oldDatabaseProvider.get());
  }

  public static DbModule_ProvidePickupDao$callelor_skogdata_releaseFactory create(DbModule module, Provider<CacheDatabase> oldDatabaseProvider) {
    return new DbModule_ProvidePickupDao$callelor_skogdata_releaseFactory(module, oldDatabaseProvider);
  }

  public static PickupDao providePickupDao$callelor_skogdata_release(DbModule instance, CacheDatabase oldDatabase) {
    return Preconditions.checkNotNullFromProvides(instance.providePickupDao$callelor_skogdata_release(oldDatabase));
  }
}
