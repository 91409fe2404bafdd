/*
 * Dagger factory that yields a ShippedToRoadToPostDao backed by the UploadDatabase, the same
 * database source as the produced-to-post DAO factory. get() resolves the upload database on every
 * call and routes it through the static provide method. That method asks DbModule for the DAO and
 * throws if it comes back null.
 */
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

  private final Provider<UploadDatabase> uploadDatabaseProvider;

  public DbModule_ProvideShippedToRoadToPostDao$callelor_skogdata_releaseFactory(DbModule module, Provider<UploadDatabase> uploadDatabaseProvider) {
    this.module = module;
    this.uploadDatabaseProvider = uploadDatabaseProvider;
  }

  @Override
  public ShippedToRoadToPostDao get() {
    // uploadDatabaseProvider is asked on each call; this factory keeps no DAO between calls.
    return provideShippedToRoadToPostDao$callelor_skogdata_release(module, uploadDatabaseProvider.get());
  }

  public static DbModule_ProvideShippedToRoadToPostDao$callelor_skogdata_releaseFactory create(DbModule module, Provider<UploadDatabase> uploadDatabaseProvider) {
    return new DbModule_ProvideShippedToRoadToPostDao$callelor_skogdata_releaseFactory(module, uploadDatabaseProvider);
  }

  public static ShippedToRoadToPostDao provideShippedToRoadToPostDao$callelor_skogdata_release(DbModule instance, UploadDatabase uploadDatabase) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideShippedToRoadToPostDao$callelor_skogdata_release(uploadDatabase));
  }
}
