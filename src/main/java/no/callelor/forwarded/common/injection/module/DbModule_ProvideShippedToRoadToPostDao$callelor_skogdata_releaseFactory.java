package no.callelor.forwarded.common.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.callelor.forwarded.common.db.UploadDatabase;
import no.callelor.forwarded.order.db.ShippedToRoadToPostDao;

/**
 * Delegates to DbModule.provideShippedToRoadToPostDao.
 */
public final class DbModule_ProvideShippedToRoadToPostDao$callelor_skogdata_releaseFactory implements Factory<ShippedToRoadToPostDao> {
  private final DbModule module;

  private final Provider<UploadDatabase> oldDatabaseProvider;

  public DbModule_ProvideShippedToRoadToPostDao$callelor_skogdata_releaseFactory(DbModule module, Provider<UploadDatabase> oldDatabaseProvider) {
    this.module = module;
    this.oldDatabaseProvider = oldDatabaseProvider;
  }

  @Override
  public ShippedToRoadToPostDao get() {
    return provideShippedToRoadToPostDao$callelor_skogdata_release(module, oldDatabaseProvider.get());
  }

  public static DbModule_ProvideShippedToRoadToPostDao$callelor_skogdata_releaseFactory create(DbModule module, Provider<UploadDatabase> oldDatabaseProvider) {
    return new DbModule_ProvideShippedToRoadToPostDao$callelor_skogdata_releaseFactory(module, oldDatabaseProvider);
  }

  public static ShippedToRoadToPostDao provideShippedToRoadToPostDao$callelor_skogdata_release(DbModule instance, UploadDatabase oldDatabase) {
    return Preconditions.checkNotNullFromProvides(instance.provideShippedToRoadToPostDao$callelor_skogdata_release(oldDatabase));
  }
}
