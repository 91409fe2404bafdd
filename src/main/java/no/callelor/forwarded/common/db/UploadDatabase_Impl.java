/*
 * Builds the Room database that holds the shipped_to_road_to_post and produced_to_post tables and
 * hands out one DAO for each. createOpenHelper passes a RoomOpenHelper delegate into the
 * configured SQLite helper factory. That delegate creates, drops and validates the two tables and
 * writes the identity hash into room_master_table, so a later open can detect a schema mismatch.
 * createInvalidationTracker watches the same two tables, so observers are told about writes to
 * either one. Each DAO getter builds its instance lazily and then shares it with every caller.
 * clearAllTables empties both tables in one transaction, then checkpoints and vacuums the file.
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

import no.callelor.forwarded.order.db.ProducedToPostDao;
import no.callelor.forwarded.order.db.ProducedToPostDao_UploadDatabase_Impl;
import no.callelor.forwarded.order.db.ShippedToRoadToPostDao;
import no.callelor.forwarded.order.db.ShippedToRoadToPostDao_UploadDatabase_Impl;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UploadDatabase_Impl extends UploadDatabase {
  // Set lazily by shippedToRoadToPostDao(). It is volatile so that the unsynchronized null check
  // on the fast path sees a fully built instance.
  private volatile ShippedToRoadToPostDao _shippedToRoadToPostDao;

  // Set lazily by producedToPostDao(), with the same volatile publication rule as the field above.
  private volatile ProducedToPostDao _producedToPostDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // RoomOpenHelper compares the 1 passed here, the schema version, with the version stored in
    // the file to choose between create, migrate and plain open. The two trailing strings are the
    // identity and legacy hashes it checks against room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // AUTOINCREMENT stops SQLite from reusing the id of a deleted row. Every other column is
        // NOT NULL, so inserting a null field fails with a constraint error.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `shipped_to_road_to_post` (`assortmentName` TEXT NOT NULL, `pickupId` TEXT NOT NULL, `shippedToRoadToPost` TEXT NOT NULL, `userName` TEXT NOT NULL, `endPoint` TEXT NOT NULL, `cached` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // Same layout as shipped_to_road_to_post plus assortmentNum. The two tables declare no
        // foreign keys between them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `produced_to_post` (`assortmentNum` INTEGER NOT NULL, `assortmentName` TEXT NOT NULL, `pickupId` TEXT NOT NULL, `producedToPost` TEXT NOT NULL, `userName` TEXT NOT NULL, `endPoint` TEXT NOT NULL, `cached` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps exactly one row, which RoomOpenHelper reads on
        // later opens to confirm the file matches this schema.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '29f7b7563a21b19ffcaf5abc61e6eb97')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // RoomOpenHelper calls this for a destructive migration, before createAllTables rebuilds
        // the schema. room_master_table is not dropped, because createAllTables rewrites its row.
        _db.execSQL("DROP TABLE IF EXISTS `shipped_to_road_to_post`");
        _db.execSQL("DROP TABLE IF EXISTS `produced_to_post`");
        // mCallbacks may be null. Each registered callback is told that the data was discarded, in
        // registration order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Runs after createAllTables on a fresh file, so callbacks see the empty tables.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The connection is stored before the tracker is set up, so the tracker and RoomDatabase
        // queries use it. Callbacks run last and see a fully ready database.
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
        // Removes full-text-search sync triggers before migrating. This schema declares no FTS
        // tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Empty because there are no FTS tables or views to restore after a migration.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Compares the expected shape of each table with what TableInfo.read finds in the file and
      // returns on the first mismatch, with both descriptions in the message. If a column is added
      // to a CREATE statement but not here, or the reverse, validation fails after create or
      // migration.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The capacity of 7 matches the column count. The map is keyed by column name, so column
        // order does not affect equality.
        final HashMap<String, TableInfo.Column> _columnsShippedToRoadToPost = new HashMap<String, TableInfo.Column>(7);
        _columnsShippedToRoadToPost.put("assortmentName", new TableInfo.Column("assortmentName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShippedToRoadToPost.put("pickupId", new TableInfo.Column("pickupId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShippedToRoadToPost.put("shippedToRoadToPost", new TableInfo.Column("shippedToRoadToPost", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShippedToRoadToPost.put("userName", new TableInfo.Column("userName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShippedToRoadToPost.put("endPoint", new TableInfo.Column("endPoint", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShippedToRoadToPost.put("cached", new TableInfo.Column("cached", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Primary-key position 1 marks id as the only key column, and 0 on the others means they
        // are not part of the key. The true argument is notNull and matches the NOT NULL in the
        // DDL.
        _columnsShippedToRoadToPost.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // Both sets are empty because the table declares no foreign keys or indices. An index
        // added later must appear both here and in the DDL.
        final HashSet<TableInfo.ForeignKey> _foreignKeysShippedToRoadToPost = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesShippedToRoadToPost = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoShippedToRoadToPost = new TableInfo("shipped_to_road_to_post", _columnsShippedToRoadToPost, _foreignKeysShippedToRoadToPost, _indicesShippedToRoadToPost);
        final TableInfo _existingShippedToRoadToPost = TableInfo.read(_db, "shipped_to_road_to_post");
        // A table missing from the file reads back with no columns, so it fails this check as
        // well.
        if (! _infoShippedToRoadToPost.equals(_existingShippedToRoadToPost)) {
          return new RoomOpenHelper.ValidationResult(false, "shipped_to_road_to_post(no.callelor.forwarded.order.db.ShippedToRoadToPostDb).\n"
                  + " Expected:\n" + _infoShippedToRoadToPost + "\n"
                  + " Found:\n" + _existingShippedToRoadToPost);
        }
        // The same check for produced_to_post, with eight columns because assortmentNum is added.
        final HashMap<String, TableInfo.Column> _columnsProducedToPost = new HashMap<String, TableInfo.Column>(8);
        _columnsProducedToPost.put("assortmentNum", new TableInfo.Column("assortmentNum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducedToPost.put("assortmentName", new TableInfo.Column("assortmentName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducedToPost.put("pickupId", new TableInfo.Column("pickupId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducedToPost.put("producedToPost", new TableInfo.Column("producedToPost", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducedToPost.put("userName", new TableInfo.Column("userName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducedToPost.put("endPoint", new TableInfo.Column("endPoint", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducedToPost.put("cached", new TableInfo.Column("cached", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducedToPost.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProducedToPost = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProducedToPost = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProducedToPost = new TableInfo("produced_to_post", _columnsProducedToPost, _foreignKeysProducedToPost, _indicesProducedToPost);
        final TableInfo _existingProducedToPost = TableInfo.read(_db, "produced_to_post");
        if (! _infoProducedToPost.equals(_existingProducedToPost)) {
          return new RoomOpenHelper.ValidationResult(false, "produced_to_post(no.callelor.forwarded.order.db.ProducedToPostDb).\n"
                  + " Expected:\n" + _infoProducedToPost + "\n"
                  + " Found:\n" + _existingProducedToPost);
        }
        // Reached only when both tables match, so no error message is needed.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "29f7b7563a21b19ffcaf5abc61e6eb97", "5e9fefb713de0f55ac1a5ec8dae4d4d4");
    // The file name comes from the builder configuration. A null name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory the builder supplied receives the callback, so table creation, migration and
    // validation run when the helper first opens the file.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because there are no FTS shadow tables or views. A table left out of the
    // list below would never notify observers.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "shipped_to_road_to_post","produced_to_post");
  }

  @Override
  public void clearAllTables() {
    // Throws unless main-thread queries were allowed, because the deletes, checkpoint and VACUUM
    // below all block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so a failure in the second rolls back the first.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `shipped_to_road_to_post`");
      _db.execSQL("DELETE FROM `produced_to_post`");
      // Without this call, endTransaction rolls the deletes back.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint moves the changes into the main file.
      // The cursor is closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction is
      // still open. Otherwise it shrinks the file after the deletes.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation requires, so Room can
    // check when the database is built that they were supplied.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ShippedToRoadToPostDao.class, ShippedToRoadToPostDao_UploadDatabase_Impl.getRequiredConverters());
    _typeConvertersMap.put(ProducedToPostDao.class, ProducedToPostDao_UploadDatabase_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public ShippedToRoadToPostDao shippedToRoadToPostDao() {
    // Double-checked locking: the unsynchronized read serves the common case, and the second check
    // inside the lock stops two threads from each creating a DAO.
    if (_shippedToRoadToPostDao != null) {
      return _shippedToRoadToPostDao;
    } else {
      synchronized(this) {
        if(_shippedToRoadToPostDao == null) {
          _shippedToRoadToPostDao = new ShippedToRoadToPostDao_UploadDatabase_Impl(this);
        }
        return _shippedToRoadToPostDao;
      }
    }
  }

  @Override
  public ProducedToPostDao producedToPostDao() {
    // Same double-checked pattern as shippedToRoadToPostDao, locking on the same database
    // instance.
    if (_producedToPostDao != null) {
      return _producedToPostDao;
    } else {
      synchronized(this) {
        if(_producedToPostDao == null) {
          _producedToPostDao = new ProducedToPostDao_UploadDatabase_Impl(this);
        }
        return _producedToPostDao;
      }
    }
  }
}
