/*
 * Dagger factory that turns the CacheDatabase from its provider into an AssignmentDao through
 * DbModule, once per get, and rejects a null result.
 */
package no.callelor.forwarded.common.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.callelor.forwarded.assignment.db.AssignmentDao;
import no.callelor.forwarded.common.db.CacheDatabase;

/**
 * Delegates to DbModule.provideAssignmentDao.
 */
public final class DbModule_ProvideAssignmentDao$callelor_skogdata_releaseFactory implements Factory<AssignmentDao> {
  private final DbModule module;

  /**
   * Read at get time, so the DAO belongs to whatever CacheDatabase that binding yields at that
   * moment.
   */
  private final Provider<CacheDatabase> cacheDatabaseProvider;

  public DbModule_ProvideAssignmentDao$callelor_skogdata_releaseFactory(DbModule module, Provider<CacheDatabase> cacheDatabaseProvider) {
    this.module = module;
    this.cacheDatabaseProvider = cacheDatabaseProvider;
  }

  @Override
  public AssignmentDao get() {
    return provideAssignmentDao$callelor_skogdata_release(module, cacheDatabaseProvider.get());
  }

  public static DbModule_ProvideAssignmentDao$callelor_skogdata_releaseFactory create(DbModule module, Provider<CacheDatabase> cacheDatabaseProvider) {
    return new DbModule_ProvideAssignmentDao$callelor_skogdata_releaseFactory(module, cacheDatabaseProvider);
  }

  public static AssignmentDao provideAssignmentDao$callelor_skogdata_release(DbModule instance, CacheDatabase cacheDatabase) {
    // Throws NullPointerException if the module returns no DAO.
    return Preconditions.checkNotNullFromProvides(instance.provideAssignmentDao$callelor_skogdata_release(cacheDatabase));
  }
}
