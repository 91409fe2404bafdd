/*
 * Opens and checks the SQLite file behind LogDatabase and hands out its LogDao. createOpenHelper
 * gives RoomOpenHelper a delegate whose hooks create, drop, open and validate the `log` table.
 * Create, open and destructive-migration events are passed on to any registered callbacks. The
 * invalidation tracker watches only `log`. logDao creates LogDao_Impl on first use and caches it
 * in a volatile field that all threads share.
 */
package no.callelor.feltlogger.log;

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
 * Room implementation of LogDatabase: the `log` table at schema version 1.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LogDatabase_Impl extends LogDatabase {
  // Volatile, so the unlocked read in logDao sees an instance fully built by another thread.
  private volatile LogDao _logDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // RoomOpenHelper compares this version with the file's stored version to choose between
    // creating, migrating and simply opening.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // AUTOINCREMENT keeps ids from being reused after rows are deleted, including after
        // clearAllTables; LogDao_Impl inserts 0 so that SQLite picks the next id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `log` (`time` INTEGER NOT NULL, `logLevel` INTEGER NOT NULL, `message` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This hash must equal the first hash passed to RoomOpenHelper below; on later opens Room
        // compares them and refuses a file whose stored hash differs.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f1a7c3e9b25d840c6e3f9a1d7b5c2e04')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Runs when Room falls back to a destructive migration; callbacks are told only after the
        // table is gone.
        _db.execSQL("DROP TABLE IF EXISTS `log`");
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
        // The connection is stored and the tracker started before the callbacks run, so they see a
        // fully wired database.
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
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
        // ignore
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected shape of `log`: four NOT NULL columns with `id` alone at primary-key position
        // 1, and no foreign keys or indexes; TableInfo.read supplies the actual shape to compare
        // against.
        final HashMap<String, TableInfo.Column> _columnsLog = new HashMap<String, TableInfo.Column>(4);
        _columnsLog.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
        _columnsLog.put("logLevel", new TableInfo.Column("logLevel", "INTEGER", true, 0, null, 1));
        _columnsLog.put("message", new TableInfo.Column("message", "TEXT", true, 0, null, 1));
        _columnsLog.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLog = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLog = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLog = new TableInfo("log", _columnsLog, _foreignKeysLog, _indicesLog);
        final TableInfo _existingLog = TableInfo.read(_db, "log");
        // On false, Room throws with this Expected/Found text, so any edit to the CREATE statement
        // must match this description column for column.
        if (! _infoLog.equals(_existingLog)) {
          return new RoomOpenHelper.ValidationResult(false, "log(no.callelor.feltlogger.log.LogDb).\n"
                  + " Expected:\n" + _infoLog + "\n"
                  + " Found:\n" + _existingLog);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "f1a7c3e9b25d840c6e3f9a1d7b5c2e04", "40e2c5b7d1a9f3e6c048d52b9e3c7a1f");
    // A null name in the configuration opens an in-memory database instead of a file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "log");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless main-thread queries were allowed when the database was
    // built.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `log`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint writes the emptied table into the main
      // file. SQLite forbids VACUUM inside a transaction, so the file is compacted only when the
      // caller holds no outer transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The DAO reports an empty list, so the builder has no converter to supply for it.
    _typeConvertersMap.put(LogDao.class, LogDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public LogDao logDao() {
    // Double-checked locking: once the DAO exists the fast path skips the lock, and the second
    // null check inside the lock stops two threads from each building one.
    if (_logDao != null) {
      return _logDao;
    } else {
      synchronized(this) {
        if(_logDao == null) {
          _logDao = new LogDao_Impl(this);
        }
        return _logDao;
      }
    }
  }
}
