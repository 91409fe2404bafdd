/*
 * Implements the Room database that stores the single added_assignment table. createOpenHelper
 * builds a RoomOpenHelper whose delegate creates, drops, opens and validates that table, then
 * hands it to the configured SQLite helper factory. createInvalidationTracker registers
 * added_assignment so observers can be told of writes to it, and clearAllTables empties it and
 * then compacts the file. addedAssignmentDao lazily builds one DAO per database instance, and
 * getRequiredTypeConverters tells Room which converters that DAO needs.
 */
package no.callelor.forwarded.addassignment.db;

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

@SuppressWarnings({"unchecked", "deprecation"})
public final class AddedAssignmentDatabase_Impl extends AddedAssignmentDatabase {
  // Volatile so the unlocked null check in addedAssignmentDao sees a fully built DAO that another
  // thread published.
  private volatile AddedAssignmentDao _addedAssignmentDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 2, as AddedAssignmentDatabase declares. The two hash strings passed after the
    // delegate are checked against the hash stored in room_master_table when the database opens.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The composite primary key lists endPoint before orderId, so each (endPoint, orderId)
        // pair can hold only one row; only the last three columns may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `added_assignment` (`orderId` TEXT NOT NULL, `endPoint` TEXT NOT NULL, `orgNum` TEXT NOT NULL, `clientName` TEXT NOT NULL, `lastUploadedFileId` TEXT, `lastUploadedUploadDate` INTEGER, `nextUploadedFileId` TEXT, PRIMARY KEY(`endPoint`, `orderId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE with a fixed id keeps exactly one row holding the identity hash,
        // overwriting it rather than adding a duplicate if creation runs again.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '76984f8872932d0aa7bf1512f4ea8a26')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the data table is dropped, not room_master_table; each registered callback is then
        // told that a destructive migration happened.
        _db.execSQL("DROP TABLE IF EXISTS `added_assignment`");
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
        // The open connection is stored before the tracker is set up and callbacks run, so both of
        // them and later DAO calls use this connection.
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
        // Removes full-text-search sync triggers before a migration runs, so the migration steps
        // do not fire them.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected shape of the table. Each Column gives name, type, not-null flag, primary-key
        // position (0 means not in the key) and default, so endPoint at position 1 and orderId at
        // 2 match the key order in createAllTables.
        final HashMap<String, TableInfo.Column> _columnsAddedAssignment = new HashMap<String, TableInfo.Column>(7);
        _columnsAddedAssignment.put("orderId", new TableInfo.Column("orderId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddedAssignment.put("endPoint", new TableInfo.Column("endPoint", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddedAssignment.put("orgNum", new TableInfo.Column("orgNum", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddedAssignment.put("clientName", new TableInfo.Column("clientName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddedAssignment.put("lastUploadedFileId", new TableInfo.Column("lastUploadedFileId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddedAssignment.put("lastUploadedUploadDate", new TableInfo.Column("lastUploadedUploadDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddedAssignment.put("nextUploadedFileId", new TableInfo.Column("nextUploadedFileId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAddedAssignment = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAddedAssignment = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAddedAssignment = new TableInfo("added_assignment", _columnsAddedAssignment, _foreignKeysAddedAssignment, _indicesAddedAssignment);
        // Reads the table's actual shape from the database file. Any difference in columns,
        // foreign keys or indices fails validation with a message showing both shapes.
        final TableInfo _existingAddedAssignment = TableInfo.read(_db, "added_assignment");
        if (! _infoAddedAssignment.equals(_existingAddedAssignment)) {
          return new RoomOpenHelper.ValidationResult(false, "added_assignment(no.callelor.forwarded.addassignment.db.AddedAssignmentDb).\n"
                  + " Expected:\n" + _infoAddedAssignment + "\n"
                  + " Found:\n" + _existingAddedAssignment);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "76984f8872932d0aa7bf1512f4ea8a26", "784a55be0d2de0f31382c4742d84836b");
    // The file name comes from the Room configuration, and the callback above runs whenever the
    // helper opens, creates or upgrades that file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views, so the tracker watches only added_assignment.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "added_assignment");
  }

  @Override
  public void clearAllTables() {
    // Deleting and vacuuming block on disk I/O, so this refuses to run on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Deleting inside a transaction means an exception before setTransactionSuccessful rolls
      // back every deletion.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `added_assignment`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // This runs in finally, so it happens even after a failure. The FULL checkpoint writes the
      // write-ahead log back into the main file so that VACUUM can shrink it. VACUUM is skipped
      // while an outer transaction is still open, because SQLite rejects VACUUM inside a
      // transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps the DAO class to the converter classes it declares, so Room can check that those
    // converters were supplied.
    _typeConvertersMap.put(AddedAssignmentDao.class, AddedAssignmentDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public AddedAssignmentDao addedAssignmentDao() {
    // Fast path without a lock. The second null check inside synchronized stops two racing threads
    // from each building a DAO, so every caller gets the same instance.
    if (_addedAssignmentDao != null) {
      return _addedAssignmentDao;
    } else {
      synchronized(this) {
        if(_addedAssignmentDao == null) {
          _addedAssignmentDao = new AddedAssignmentDao_Impl(this);
        }
        return _addedAssignmentDao;
      }
    }
  }
}
