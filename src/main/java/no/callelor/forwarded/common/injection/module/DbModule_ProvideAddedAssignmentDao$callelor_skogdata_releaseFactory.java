package no.callelor.forwarded.common.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.callelor.forwarded.addassignment.db.AddedAssignmentDao;
import no.callelor.forwarded.addassignment.db.AddedAssignmentDatabase;

/**
 * Delegates to DbModule.provideAddedAssignmentDao.
 */
public final class DbModule_ProvideAddedAssignmentDao$callelor_skogdata_releaseFactory implements Factory<AddedAssignmentDao> {
  private final DbModule module;

  private final Provider<AddedAssignmentDatabase> oldDatabaseProvider;

  public DbModule_ProvideAddedAssignmentDao$callelor_skogdata_releaseFactory(DbModule module, Provider<AddedAssignmentDatabase> oldDatabaseProvider) {
    this.module = module;
    this.oldDatabaseProvider = oldDatabaseProvider;
  }

  @Override
  public AddedAssignmentDao get() {
    return provideAddedAssignmentDao$callelor_skogdata_release(module, oldDatabaseProvider.get());
  }

  public static DbModule_ProvideAddedAssignmentDao$callelor_skogdata_releaseFactory create(DbModule module, Provider<AddedAssignmentDatabase> oldDatabaseProvider) {
    return new DbModule_ProvideAddedAssignmentDao$callelor_skogdata_releaseFactory(module, oldDatabaseProvider);
  }

  public static AddedAssignmentDao provideAddedAssignmentDao$callelor_skogdata_release(DbModule instance, AddedAssignmentDatabase oldDatabase) {
    return Preconditions.checkNotNullFromProvides(instance.provideAddedAssignmentDao$callelor_skogdata_release(oldDatabase));
  }
}
