/*
 * Room database implementation holding the single key_figures table at schema version 1.
 * createOpenHelper wires a RoomOpenHelper delegate that creates, drops, validates and opens the
 * schema. That delegate forwards lifecycle events to any registered callbacks. The invalidation
 * tracker watches key_figures, so observers learn of changes to it. The DAO is created lazily and
 * shared: getKeyFiguresDao returns one instance per database object.
 */
package no.callelor.forwarded.keyfigures.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room implementation of KeyFiguresDatabase: one `key_figures` row per order and endpoint, at schema version 1.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class KeyFiguresDatabase_Impl extends KeyFiguresDatabase {
  // volatile lets the unsynchronized first check in getKeyFiguresDao see a fully built DAO that
  // another thread published.
  private volatile KeyFiguresDao _keyFiguresDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate's version 1 is the schema version Room compares with the file on disk when
    // deciding whether a migration is needed.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The composite primary key on orderId and endPoint is what makes the DAO's INSERT OR
        // REPLACE overwrite a figure set for the same order and endpoint.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `key_figures` (`orderId` TEXT NOT NULL, `endPoint` TEXT NOT NULL, `keyFigures` TEXT NOT NULL, PRIMARY KEY(`orderId`, `endPoint`))");
        // Room keeps the schema identity in room_master_table; the value stored here must equal
        // the first hash passed to RoomOpenHelper below, or opening the file fails the identity
        // check.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c5e8a1d34f0b967e2a7d5c1b0e93f846')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // After the table is dropped, each registered callback is told about the destructive
        // migration so it can react to the lost data.
        _db.execSQL("DROP TABLE IF EXISTS `key_figures`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set before the invalidation tracker is initialized, because the tracker
        // works on this open database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // FTS sync triggers are dropped before a migration runs; this schema has no FTS tables, so
        // the call affects nothing here beyond what Room itself keeps.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
        // ignore
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The fourth Column argument is the column's place in the primary key: orderId 1, endPoint
        // 2, keyFigures 0 for not part of the key, matching PRIMARY KEY(orderId, endPoint) in
        // createAllTables.
        final HashMap<String, TableInfo.Column> _columnsKeyFigures = new HashMap<String, TableInfo.Column>(3);
        _columnsKeyFigures.put("orderId", new TableInfo.Column("orderId", "TEXT", true, 1, null, 1));
        _columnsKeyFigures.put("endPoint", new TableInfo.Column("endPoint", "TEXT", true, 2, null, 1));
        _columnsKeyFigures.put("keyFigures", new TableInfo.Column("keyFigures", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysKeyFigures = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesKeyFigures = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoKeyFigures = new TableInfo("key_figures", _columnsKeyFigures, _foreignKeysKeyFigures, _indicesKeyFigures);
        final TableInfo _existingKeyFigures = TableInfo.read(_db, "key_figures");
        // Any difference in columns, types, nullability, key order, foreign keys or indices makes
        // validation fail with a message listing the expected and the found table; Room then
        // refuses to open the database.
        if (! _infoKeyFigures.equals(_existingKeyFigures)) {
          return new RoomOpenHelper.ValidationResult(false, "key_figures(no.callelor.forwarded.keyfigures.db.KeyFiguresDb).\n"
                  + " Expected:\n" + _infoKeyFigures + "\n"
                  + " Found:\n" + _existingKeyFigures);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "c5e8a1d34f0b967e2a7d5c1b0e93f846", "648f39e0b1c5d7a2e769b0f43d1a8e5c");
    // Name and callback come from the Room configuration, so the same database name always reaches
    // this helper through the configured open-helper factory.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No shadow tables and no views are declared, so the tracker reports changes to key_figures
    // only.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "key_figures");
  }

  @Override
  public void clearAllTables() {
    // Deleting and vacuuming block, so this must not run on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `key_figures`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The WAL checkpoint runs after the transaction ends so the deletion is written back to the
      // main file before VACUUM compacts it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite does not allow VACUUM inside a transaction, so it is skipped while an outer
      // transaction is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps the DAO to the converters it needs from outside, which is the empty list from
    // KeyFiguresDao_Impl.
    _typeConvertersMap.put(KeyFiguresDao.class, KeyFiguresDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public KeyFiguresDao getKeyFiguresDao() {
    // Double-checked locking: the fast path avoids the lock once the DAO exists, and the second
    // check under the lock stops two threads from each creating one.
    if (_keyFiguresDao != null) {
      return _keyFiguresDao;
    } else {
      synchronized(this) {
        if(_keyFiguresDao == null) {
          _keyFiguresDao = new KeyFiguresDao_Impl(this);
        }
        return _keyFiguresDao;
      }
    }
  }
}
