/*
 * Dagger factory that obtains an AddedAssignmentDatabase from its provider on each get and passes
 * it to DbModule, which returns the DAO for that database. Because the database is an argument,
 * the database binding must be resolvable before this DAO can be injected.
 */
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

  /**
   * Resolved on each get, so the DAO comes from whichever database instance that binding hands out
   * at that moment.
   */
  private final Provider<AddedAssignmentDatabase> addedAssignmentDatabaseProvider;

  public DbModule_ProvideAddedAssignmentDao$callelor_skogdata_releaseFactory(DbModule module, Provider<AddedAssignmentDatabase> addedAssignmentDatabaseProvider) {
    this.module = module;
    this.addedAssignmentDatabaseProvider = addedAssignmentDatabaseProvider;
  }

  @Override
  public AddedAssignmentDao get() {
    return provideAddedAssignmentDao$callelor_skogdata_release(module, addedAssignmentDatabaseProvider.get());
  }

  public static DbModule_ProvideAddedAssignmentDao$callelor_skogdata_releaseFactory create(DbModule module, Provider<AddedAssignmentDatabase> addedAssignmentDatabaseProvider) {
    return new DbModule_ProvideAddedAssignmentDao$callelor_skogdata_releaseFactory(module, addedAssignmentDatabaseProvider);
  }

  public static AddedAssignmentDao provideAddedAssignmentDao$callelor_skogdata_release(DbModule instance, AddedAssignmentDatabase addedAssignmentDatabase) {
    // Throws NullPointerException if the module returns no DAO.
    return Preconditions.checkNotNullFromProvides(instance.provideAddedAssignmentDao$callelor_skogdata_release(addedAssignmentDatabase));
  }
}
