/*
 * Dagger factory that turns a DbModule and a KeyFiguresDatabase provider into KeyFiguresDao
 * instances. get() pulls a database from dbProvider and passes it with the module to the static
 * provide method. That method calls the module and rejects a null result through
 * Preconditions.checkNotNullFromProvides.
 */
package no.callelor.forwarded.common.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.callelor.forwarded.keyfigures.db.KeyFiguresDao;
import no.callelor.forwarded.keyfigures.db.KeyFiguresDatabase;

/**
 * Delegates to DbModule.provideKeyFiguresDao.
 */
public final class DbModule_ProvideKeyFiguresDao$callelor_skogdata_releaseFactory implements Factory<KeyFiguresDao> {
  private final DbModule module;

  private final Provider<KeyFiguresDatabase> dbProvider;

  public DbModule_ProvideKeyFiguresDao$callelor_skogdata_releaseFactory(DbModule module, Provider<KeyFiguresDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public KeyFiguresDao get() {
    // Nothing is cached here, so each get() asks dbProvider again and calls the module again; any
    // sharing of one DAO depends on how this factory is wrapped by its caller.
    return provideKeyFiguresDao$callelor_skogdata_release(module, dbProvider.get());
  }

  public static DbModule_ProvideKeyFiguresDao$callelor_skogdata_releaseFactory create(DbModule module, Provider<KeyFiguresDatabase> dbProvider) {
    return new DbModule_ProvideKeyFiguresDao$callelor_skogdata_releaseFactory(module, dbProvider);
  }

  public static KeyFiguresDao provideKeyFiguresDao$callelor_skogdata_release(DbModule instance, KeyFiguresDatabase db) {
    // If the module method returns null, this throws a NullPointerException instead of passing
    // null on to the injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideKeyFiguresDao$callelor_skogdata_release(db));
  }
}
