/*
 * Creates, validates and clears the six cache tables behind CacheDatabase and hands out six DAOs.
 * createOpenHelper gives RoomOpenHelper a delegate in which createAllTables, dropAllTables and
 * onValidateSchema each cover the same six tables. A table added to one of them must also go into
 * the others, into clearAllTables and into the invalidation tracker's list. Create, open and
 * destructive-migration events are passed on to any registered callbacks. Each DAO getter builds
 * its implementation on first use under the database's lock and caches it in a volatile field.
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

import no.callelor.forwarded.assignment.db.AssignmentDao;
import no.callelor.forwarded.assignment.db.AssignmentDao_CacheDatabase_Impl;
import no.callelor.forwarded.client.db.ClientDao;
import no.callelor.forwarded.client.db.ClientDao_CacheDatabase_Impl;
import no.callelor.forwarded.order.db.OrderDao;
import no.callelor.forwarded.order.db.OrderDao_CacheDatabase_Impl;
import no.callelor.forwarded.order.db.OrderStatusDao;
import no.callelor.forwarded.order.db.OrderStatusDao_CacheDatabase_Impl;
import no.callelor.forwarded.order.db.PickupDao;
import no.callelor.forwarded.order.db.PickupDao_CacheDatabase_Impl;
import no.callelor.forwarded.order.db.ProducedDao;
import no.callelor.forwarded.order.db.ProducedDao_CacheDatabase_Impl;

/**
 * Room implementation of CacheDatabase: the cache tables that its DAO implementations query, at schema version 1.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CacheDatabase_Impl extends CacheDatabase {
  // Volatile, so the unlocked first read in each getter sees a DAO fully built by another thread;
  // all six fields follow this rule.
  private volatile AssignmentDao _assignmentDao;

  private volatile ClientDao _clientDao;

  private volatile OrderDao _orderDao;

  private volatile OrderStatusDao _orderStatusDao;

  private volatile PickupDao _pickupDao;

  private volatile ProducedDao _producedDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // RoomOpenHelper compares the delegate's version with the file's stored version to choose
    // between creating, migrating and simply opening.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The composite key lets one order be cached once per endpoint; AssignmentDao's INSERT OR
        // REPLACE overwrites on this pair.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `assignment` (`orderId` TEXT NOT NULL, `endpoint` TEXT NOT NULL, `assigntment` TEXT NOT NULL, PRIMARY KEY(`orderId`, `endpoint`))");
        // AUTOINCREMENT ids are never reused, even after clearAllTables has deleted every row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `client` (`client` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // `order` is an SQL keyword, so it must stay backquoted here and in every query that names
        // the column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `pickup_order` (`pickupId` TEXT NOT NULL, `endpoint` TEXT NOT NULL, `order` TEXT NOT NULL, `cached` INTEGER NOT NULL, PRIMARY KEY(`pickupId`, `endpoint`))");
        // Keyed like pickup_order on pickupId and endpoint, so a pickup id appears at most once
        // per endpoint in each table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `pickup` (`pickupId` TEXT NOT NULL, `endpoint` TEXT NOT NULL, `orderId` TEXT NOT NULL, `name` TEXT NOT NULL, `cached` INTEGER NOT NULL, PRIMARY KEY(`pickupId`, `endpoint`))");
        // One status row per order and endpoint pair; a new row with the same pair clashes with
        // the existing one.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `order_status` (`orderId` TEXT NOT NULL, `endpoint` TEXT NOT NULL, `allForwarded` INTEGER NOT NULL, `cached` INTEGER NOT NULL, PRIMARY KEY(`orderId`, `endpoint`))");
        // Unlike the other order tables, orderId and endpoint form no key here; the generated `id`
        // does, so one pair may hold many rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `produced` (`orderId` TEXT NOT NULL, `endpoint` TEXT NOT NULL, `producedMessages` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This hash must equal the first hash passed to RoomOpenHelper below; on later opens Room
        // compares them and refuses a file whose stored hash differs.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3b0e6f9d8a4c2e71c5d0a9b8e7f61234')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // The drops mirror createAllTables table by table; IF EXISTS lets a partly created file be
        // dropped without error.
        _db.execSQL("DROP TABLE IF EXISTS `assignment`");
        _db.execSQL("DROP TABLE IF EXISTS `client`");
        _db.execSQL("DROP TABLE IF EXISTS `pickup_order`");
        _db.execSQL("DROP TABLE IF EXISTS `pickup`");
        _db.execSQL("DROP TABLE IF EXISTS `order_status`");
        _db.execSQL("DROP TABLE IF EXISTS `produced`");
        // Callbacks hear of the destructive migration only after all six tables are gone.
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
        // database already set up for change notifications.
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
        // Each block below states one table's expected columns and compares them with
        // TableInfo.read. The first mismatch returns at once, so the message names only that
        // table. Room then throws with this text.
        final HashMap<String, TableInfo.Column> _columnsAssignment = new HashMap<String, TableInfo.Column>(3);
        // Key positions 1 and 2 follow the column order in PRIMARY KEY(`orderId`, `endpoint`);
        // swapping them in the CREATE statement would fail this check.
        _columnsAssignment.put("orderId", new TableInfo.Column("orderId", "TEXT", true, 1, null, 1));
        _columnsAssignment.put("endpoint", new TableInfo.Column("endpoint", "TEXT", true, 2, null, 1));
        _columnsAssignment.put("assigntment", new TableInfo.Column("assigntment", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAssignment = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAssignment = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAssignment = new TableInfo("assignment", _columnsAssignment, _foreignKeysAssignment, _indicesAssignment);
        final TableInfo _existingAssignment = TableInfo.read(_db, "assignment");
        if (! _infoAssignment.equals(_existingAssignment)) {
          return new RoomOpenHelper.ValidationResult(false, "assignment(no.callelor.forwarded.assignment.db.AssigntmentDb).\n"
                  + " Expected:\n" + _infoAssignment + "\n"
                  + " Found:\n" + _existingAssignment);
        }
        final HashMap<String, TableInfo.Column> _columnsClient = new HashMap<String, TableInfo.Column>(2);
        _columnsClient.put("client", new TableInfo.Column("client", "TEXT", true, 0, null, 1));
        // `id` alone is the key, at position 1, matching the AUTOINCREMENT column.
        _columnsClient.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysClient = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesClient = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoClient = new TableInfo("client", _columnsClient, _foreignKeysClient, _indicesClient);
        final TableInfo _existingClient = TableInfo.read(_db, "client");
        if (! _infoClient.equals(_existingClient)) {
          return new RoomOpenHelper.ValidationResult(false, "client(no.callelor.forwarded.client.db.ClientDb).\n"
                  + " Expected:\n" + _infoClient + "\n"
                  + " Found:\n" + _existingClient);
        }
        final HashMap<String, TableInfo.Column> _columnsPickupOrder = new HashMap<String, TableInfo.Column>(4);
        _columnsPickupOrder.put("pickupId", new TableInfo.Column("pickupId", "TEXT", true, 1, null, 1));
        _columnsPickupOrder.put("endpoint", new TableInfo.Column("endpoint", "TEXT", true, 2, null, 1));
        _columnsPickupOrder.put("order", new TableInfo.Column("order", "TEXT", true, 0, null, 1));
        _columnsPickupOrder.put("cached", new TableInfo.Column("cached", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPickupOrder = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPickupOrder = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPickupOrder = new TableInfo("pickup_order", _columnsPickupOrder, _foreignKeysPickupOrder, _indicesPickupOrder);
        final TableInfo _existingPickupOrder = TableInfo.read(_db, "pickup_order");
        if (! _infoPickupOrder.equals(_existingPickupOrder)) {
          // The message names OrderDb as the entity behind pickup_order, whose table name differs
          // from the class name.
          return new RoomOpenHelper.ValidationResult(false, "pickup_order(no.callelor.forwarded.order.db.OrderDb).\n"
                  + " Expected:\n" + _infoPickupOrder + "\n"
                  + " Found:\n" + _existingPickupOrder);
        }
        final HashMap<String, TableInfo.Column> _columnsPickup = new HashMap<String, TableInfo.Column>(5);
        _columnsPickup.put("pickupId", new TableInfo.Column("pickupId", "TEXT", true, 1, null, 1));
        _columnsPickup.put("endpoint", new TableInfo.Column("endpoint", "TEXT", true, 2, null, 1));
        _columnsPickup.put("orderId", new TableInfo.Column("orderId", "TEXT", true, 0, null, 1));
        _columnsPickup.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsPickup.put("cached", new TableInfo.Column("cached", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPickup = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPickup = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPickup = new TableInfo("pickup", _columnsPickup, _foreignKeysPickup, _indicesPickup);
        final TableInfo _existingPickup = TableInfo.read(_db, "pickup");
        if (! _infoPickup.equals(_existingPickup)) {
          return new RoomOpenHelper.ValidationResult(false, "pickup(no.callelor.forwarded.order.db.PickupDb).\n"
                  + " Expected:\n" + _infoPickup + "\n"
                  + " Found:\n" + _existingPickup);
        }
        final HashMap<String, TableInfo.Column> _columnsOrderStatus = new HashMap<String, TableInfo.Column>(4);
        _columnsOrderStatus.put("orderId", new TableInfo.Column("orderId", "TEXT", true, 1, null, 1));
        _columnsOrderStatus.put("endpoint", new TableInfo.Column("endpoint", "TEXT", true, 2, null, 1));
        // Declared INTEGER and NOT NULL on both sides; changing the type in only one place fails
        // validation.
        _columnsOrderStatus.put("allForwarded", new TableInfo.Column("allForwarded", "INTEGER", true, 0, null, 1));
        _columnsOrderStatus.put("cached", new TableInfo.Column("cached", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOrderStatus = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOrderStatus = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOrderStatus = new TableInfo("order_status", _columnsOrderStatus, _foreignKeysOrderStatus, _indicesOrderStatus);
        final TableInfo _existingOrderStatus = TableInfo.read(_db, "order_status");
        if (! _infoOrderStatus.equals(_existingOrderStatus)) {
          return new RoomOpenHelper.ValidationResult(false, "order_status(no.callelor.forwarded.order.db.OrderStatusDb).\n"
                  + " Expected:\n" + _infoOrderStatus + "\n"
                  + " Found:\n" + _existingOrderStatus);
        }
        final HashMap<String, TableInfo.Column> _columnsProduced = new HashMap<String, TableInfo.Column>(4);
        // Position 0 marks orderId and endpoint as plain columns, matching the CREATE statement,
        // where only `id` is the key.
        _columnsProduced.put("orderId", new TableInfo.Column("orderId", "TEXT", true, 0, null, 1));
        _columnsProduced.put("endpoint", new TableInfo.Column("endpoint", "TEXT", true, 0, null, 1));
        _columnsProduced.put("producedMessages", new TableInfo.Column("producedMessages", "TEXT", true, 0, null, 1));
        _columnsProduced.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProduced = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProduced = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProduced = new TableInfo("produced", _columnsProduced, _foreignKeysProduced, _indicesProduced);
        final TableInfo _existingProduced = TableInfo.read(_db, "produced");
        if (! _infoProduced.equals(_existingProduced)) {
          return new RoomOpenHelper.ValidationResult(false, "produced(no.callelor.forwarded.order.db.ProducedDb).\n"
                  + " Expected:\n" + _infoProduced + "\n"
                  + " Found:\n" + _existingProduced);
        }
        // Reached only when all six tables match their expected shapes.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "3b0e6f9d8a4c2e71c5d0a9b8e7f61234", "43216f7e8b9a0d5c17e2c4a8d9f6e0b3");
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
    // Lists all six tables, so queries that observe any of them are re-run after writes; there are
    // no shadow tables or views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "assignment","client","pickup_order","pickup","order_status","produced");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless main-thread queries were allowed when the database was
    // built.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All six deletes share one transaction, so a failure partway leaves every table as it was.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `assignment`");
      _db.execSQL("DELETE FROM `client`");
      _db.execSQL("DELETE FROM `pickup_order`");
      _db.execSQL("DELETE FROM `pickup`");
      _db.execSQL("DELETE FROM `order_status`");
      _db.execSQL("DELETE FROM `produced`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint writes the emptied pages into the main
      // file; the cursor is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot VACUUM inside a transaction, so the file is compacted only when no outer
      // transaction is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each DAO maps to the converter classes its implementation reports;
    // AssignmentDao_CacheDatabase_Impl reports none.
    _typeConvertersMap.put(AssignmentDao.class, AssignmentDao_CacheDatabase_Impl.getRequiredConverters());
    _typeConvertersMap.put(ClientDao.class, ClientDao_CacheDatabase_Impl.getRequiredConverters());
    _typeConvertersMap.put(OrderDao.class, OrderDao_CacheDatabase_Impl.getRequiredConverters());
    _typeConvertersMap.put(OrderStatusDao.class, OrderStatusDao_CacheDatabase_Impl.getRequiredConverters());
    _typeConvertersMap.put(PickupDao.class, PickupDao_CacheDatabase_Impl.getRequiredConverters());
    _typeConvertersMap.put(ProducedDao.class, ProducedDao_CacheDatabase_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public AssignmentDao assignmentDao() {
    // Double-checked locking: after the first call the unlocked read returns the cached DAO, and
    // the second check inside the lock stops two threads from each building one.
    if (_assignmentDao != null) {
      return _assignmentDao;
    } else {
      synchronized(this) {
        if(_assignmentDao == null) {
          _assignmentDao = new AssignmentDao_CacheDatabase_Impl(this);
        }
        return _assignmentDao;
      }
    }
  }

  @Override
  public ClientDao clientDao() {
    // Same lazy, locked creation as assignmentDao; every caller shares one
    // ClientDao_CacheDatabase_Impl.
    if (_clientDao != null) {
      return _clientDao;
    } else {
      synchronized(this) {
        if(_clientDao == null) {
          _clientDao = new ClientDao_CacheDatabase_Impl(this);
        }
        return _clientDao;
      }
    }
  }

  @Override
  public OrderDao orderDao() {
    // One OrderDao_CacheDatabase_Impl per database, built on the first call under the database's
    // lock.
    if (_orderDao != null) {
      return _orderDao;
    } else {
      synchronized(this) {
        if(_orderDao == null) {
          _orderDao = new OrderDao_CacheDatabase_Impl(this);
        }
        return _orderDao;
      }
    }
  }

  @Override
  public OrderStatusDao orderStatusDao() {
    // The same lazy pattern; later calls return the cached instance without locking.
    if (_orderStatusDao != null) {
      return _orderStatusDao;
    } else {
      synchronized(this) {
        if(_orderStatusDao == null) {
          _orderStatusDao = new OrderStatusDao_CacheDatabase_Impl(this);
        }
        return _orderStatusDao;
      }
    }
  }

  @Override
  public PickupDao pickupDao() {
    // Built at most once, even when several threads make their first call at the same time.
    if (_pickupDao != null) {
      return _pickupDao;
    } else {
      synchronized(this) {
        if(_pickupDao == null) {
          _pickupDao = new PickupDao_CacheDatabase_Impl(this);
        }
        return _pickupDao;
      }
    }
  }

  @Override
  public ProducedDao producedDao() {
    // The last of the six lazy getters; the volatile read keeps the fast path correct without the
    // lock.
    if (_producedDao != null) {
      return _producedDao;
    } else {
      synchronized(this) {
        if(_producedDao == null) {
          _producedDao = new ProducedDao_CacheDatabase_Impl(this);
        }
        return _producedDao;
      }
    }
  }
}
