/*
 * Builds and opens the SQLite database behind UserDatabase through Room. createOpenHelper wraps a
 * RoomOpenHelper.Delegate that creates, drops, opens and validates the one `user` table, then
 * hands that callback to the open-helper factory from the configuration. createInvalidationTracker
 * watches the same table. clearAllTables empties it inside a transaction, and userDao lazily
 * builds one DAO that every caller shares. On open, the callback stores the live database in
 * mDatabase and starts invalidation tracking before any registered callback runs, so callbacks
 * find the tracker ready.
 */
package no.callelor.forwarded.common.db;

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

import no.callelor.forwarded.user.db.UserDao;
import no.callelor.forwarded.user.db.UserDao_UserDatabase_Impl;

/**
 * Room implementation of UserDatabase: the `user` table at schema version 1.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDatabase_Impl extends UserDatabase {
  // Written only under the lock in userDao. It is volatile so that the unlocked read on other
  // threads sees a fully constructed DAO.
  private volatile UserDao _userDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 given to the delegate is the schema version. The first string after the delegate must
    // match the hash that createAllTables writes into room_master_table, because RoomOpenHelper
    // compares the stored hash with it when an existing file is opened.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // endPoint is the primary key, so the table holds at most one row per endpoint. Every
        // column is NOT NULL, and onValidateSchema expects exactly these six columns with these
        // types.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user` (`endPoint` TEXT NOT NULL, `userName` TEXT NOT NULL, `password` TEXT NOT NULL, `accessToken` TEXT NOT NULL, `accessTokenExpire` INTEGER NOT NULL, `isShippedToRoad` INTEGER NOT NULL, PRIMARY KEY(`endPoint`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row for this id, so running this again overwrites the
        // stored hash instead of failing or adding a row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8d2c41f0b7e95a36d1c04e7f2b9a5c18')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `user`");
        // mCallbacks can be null, so it is checked before the loop. Each registered callback is
        // then told that the table was dropped.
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
        // Set before internalInitInvalidationTracker and the callbacks run, so both can reach the
        // database through this instance.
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
        // Removes full-text-search sync triggers before any migration step runs.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
        // ignore
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Describes the expected columns. The fourth argument is the column's position in the
        // primary key: 1 for endPoint and 0 for the rest, matching PRIMARY KEY(`endPoint`) in
        // createAllTables. No column has a default value.
        final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(6);
        _columnsUser.put("endPoint", new TableInfo.Column("endPoint", "TEXT", true, 1, null, 1));
        _columnsUser.put("userName", new TableInfo.Column("userName", "TEXT", true, 0, null, 1));
        _columnsUser.put("password", new TableInfo.Column("password", "TEXT", true, 0, null, 1));
        _columnsUser.put("accessToken", new TableInfo.Column("accessToken", "TEXT", true, 0, null, 1));
        _columnsUser.put("accessTokenExpire", new TableInfo.Column("accessTokenExpire", "INTEGER", true, 0, null, 1));
        _columnsUser.put("isShippedToRoad", new TableInfo.Column("isShippedToRoad", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUser = new TableInfo("user", _columnsUser, _foreignKeysUser, _indicesUser);
        // Reads the real columns, foreign keys and indices from the open file. Any difference in
        // name, type, nullability or key position makes the equality check fail.
        final TableInfo _existingUser = TableInfo.read(_db, "user");
        if (! _infoUser.equals(_existingUser)) {
          // A false result carries both table descriptions, so the error Room reports for a
          // mismatched table shows what was expected and what was found.
          return new RoomOpenHelper.ValidationResult(false, "user(no.callelor.forwarded.user.db.UserDb).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "8d2c41f0b7e95a36d1c04e7f2b9a5c18", "81c5a9b2f7e40c1d63a59e7b0f14c2d8");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the DatabaseConfiguration, so the builder decides which SQLite
    // implementation backs the helper.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only `user` is listed, with no shadow tables or views. Any table added to createAllTables
    // must also be named here, or observers are not told about changes to it.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "user");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, because the delete, the checkpoint and VACUUM below all
    // block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `user`");
      super.setTransactionSuccessful();
    } finally {
      // Runs even when the delete throws, so the transaction is never left open.
      super.endTransaction();
      // A FULL WAL checkpoint writes the log back into the main file before VACUUM. The cursor is
      // closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when an outer transaction on this
      // connection is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps the DAO class to the converters it needs, so Room can match them against the converters
    // given to the builder.
    _typeConvertersMap.put(UserDao.class, UserDao_UserDatabase_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public UserDao userDao() {
    // Double-checked locking. The unlocked read avoids the monitor once the DAO exists, and the
    // second check inside the lock stops two threads from each building a DAO.
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_UserDatabase_Impl(this);
        }
        return _userDao;
      }
    }
  }
}
