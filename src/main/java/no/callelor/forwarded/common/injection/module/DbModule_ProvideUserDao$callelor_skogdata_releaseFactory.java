/*
 * Dagger factory that yields a UserDao from DbModule, taking the database from a UserDatabase
 * provider. get() resolves the database and forwards to the static provide method. That method
 * calls the module and rejects a null result.
 */
package no.callelor.forwarded.common.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.callelor.forwarded.common.db.UserDatabase;
import no.callelor.forwarded.user.db.UserDao;

/**
 * Delegates to DbModule.provideUserDao.
 */
public final class DbModule_ProvideUserDao$callelor_skogdata_releaseFactory implements Factory<UserDao> {
  private final DbModule module;

  private final Provider<UserDatabase> userDatabaseProvider;

  public DbModule_ProvideUserDao$callelor_skogdata_releaseFactory(DbModule module, Provider<UserDatabase> userDatabaseProvider) {
    this.module = module;
    this.userDatabaseProvider = userDatabaseProvider;
  }

  @Override
  public UserDao get() {
    // Every call resolves userDatabaseProvider again; this factory holds no DAO of its own.
    return provideUserDao$callelor_skogdata_release(module, userDatabaseProvider.get());
  }

  public static DbModule_ProvideUserDao$callelor_skogdata_releaseFactory create(DbModule module, Provider<UserDatabase> userDatabaseProvider) {
    return new DbModule_ProvideUserDao$callelor_skogdata_releaseFactory(module, userDatabaseProvider);
  }

  public static UserDao provideUserDao$callelor_skogdata_release(DbModule instance, UserDatabase userDatabase) {
    // A null DAO from the module fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideUserDao$callelor_skogdata_release(userDatabase));
  }
}
