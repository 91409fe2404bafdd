/*
 * Implements a Room database over nine SQLite tables and hands out one lazily built object for
 * each DAO interface, each constructed with this database instance. createOpenHelper wires a
 * RoomOpenHelper delegate that creates or drops the tables and runs registered callbacks. On open,
 * that delegate checks each table's live shape against the expected columns and keys before the
 * file is used. The same nine table names recur in createAllTables, dropAllTables,
 * onValidateSchema, createInvalidationTracker and clearAllTables, so adding, renaming or removing
 * a table means changing every one of those lists together. clearAllTables empties all nine tables
 * in one transaction and then compacts the file.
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
import no.callelor.forwarded.assignment.db.AssignmentDao_OldDatabase_Impl;
import no.callelor.forwarded.client.db.ClientDao;
import no.callelor.forwarded.client.db.ClientDao_OldDatabase_Impl;
import no.callelor.forwarded.order.db.OrderDao;
import no.callelor.forwarded.order.db.OrderDao_OldDatabase_Impl;
import no.callelor.forwarded.order.db.OrderStatusDao;
import no.callelor.forwarded.order.db.OrderStatusDao_OldDatabase_Impl;
import no.callelor.forwarded.order.db.PickupDao;
import no.callelor.forwarded.order.db.PickupDao_OldDatabase_Impl;
import no.callelor.forwarded.order.db.ProducedDao;
import no.callelor.forwarded.order.db.ProducedDao_OldDatabase_Impl;
import no.callelor.forwarded.order.db.ProducedToPostDao;
import no.callelor.forwarded.order.db.ProducedToPostDao_OldDatabase_Impl;
import no.callelor.forwarded.order.db.ShippedToRoadToPostDao;
import no.callelor.forwarded.order.db.ShippedToRoadToPostDao_OldDatabase_Impl;
import no.callelor.forwarded.user.db.UserDao;
import no.callelor.forwarded.user.db.UserDao_OldDatabase_Impl;

@SuppressWarnings({"unchecked", "deprecation"})
public final class OldDatabase_Impl extends OldDatabase {
  // Volatile so that a thread reading this field outside the lock in assignmentDao sees either
  // null or a fully constructed DAO; the same holds for each DAO field below, each of which stays
  // null until its getter first runs.
  private volatile AssignmentDao _assignmentDao;

  private volatile ClientDao _clientDao;

  private volatile OrderDao _orderDao;

  private volatile PickupDao _pickupDao;

  private volatile ProducedDao _producedDao;

  private volatile OrderStatusDao _orderStatusDao;

  private volatile ShippedToRoadToPostDao _shippedToRoadToPostDao;

  private volatile ProducedToPostDao _producedToPostDao;

  private volatile UserDao _userDao;

  // Builds the SQLite open helper behind every connection. The delegate below decides what happens
  // on first creation, on a destructive rebuild, on open and during the schema check. The concrete
  // helper comes from the factory in the configuration.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate carries schema version 1. At open, RoomOpenHelper compares the hash stored in
    // room_master_table with the first hash passed at the end of this call, accepting the second,
    // legacy hash as well, and refuses to open on a mismatch with either.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Composite key (orderId, endpoint) allows one assignment row per order per endpoint;
        // inserting the same pair again conflicts instead of adding a second row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `assignment` (`orderId` TEXT NOT NULL, `endpoint` TEXT NOT NULL, `assigntment` TEXT NOT NULL, PRIMARY KEY(`orderId`, `endpoint`))");
        // AUTOINCREMENT makes SQLite hand out ids that are never reused, even after rows are
        // deleted; the client text itself carries no uniqueness rule.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `client` (`client` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // endPoint alone is the key, so there is at most one user row per endpoint.
        // accessTokenExpire and isShippedToRoad are INTEGER columns, so the entity fields feeding
        // them must map to whole numbers.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user` (`endPoint` TEXT NOT NULL, `userName` TEXT NOT NULL, `password` TEXT NOT NULL, `accessToken` TEXT NOT NULL, `accessTokenExpire` INTEGER NOT NULL, `isShippedToRoad` INTEGER NOT NULL, PRIMARY KEY(`endPoint`))");
        // The column named order must stay backtick-quoted in any hand-written query, because
        // ORDER is an SQL keyword.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `pickup_order` (`pickupId` TEXT NOT NULL, `endpoint` TEXT NOT NULL, `order` TEXT NOT NULL, `cached` INTEGER NOT NULL, PRIMARY KEY(`pickupId`, `endpoint`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `pickup` (`pickupId` TEXT NOT NULL, `endpoint` TEXT NOT NULL, `orderId` TEXT NOT NULL, `name` TEXT NOT NULL, `cached` INTEGER NOT NULL, PRIMARY KEY(`pickupId`, `endpoint`))");
        // Same key shape as assignment: one status row per (orderId, endpoint) pair.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `order_status` (`orderId` TEXT NOT NULL, `endpoint` TEXT NOT NULL, `allForwarded` INTEGER NOT NULL, `cached` INTEGER NOT NULL, PRIMARY KEY(`orderId`, `endpoint`))");
        // Only id is the key here, so the same orderId and endpoint may appear in many rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `produced` (`orderId` TEXT NOT NULL, `endpoint` TEXT NOT NULL, `producedMessages` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // No natural key: rows with identical pickupId, userName and endPoint can coexist, told
        // apart only by id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `shipped_to_road_to_post` (`assortmentName` TEXT NOT NULL, `pickupId` TEXT NOT NULL, `shippedToRoadToPost` TEXT NOT NULL, `userName` TEXT NOT NULL, `endPoint` TEXT NOT NULL, `cached` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `produced_to_post` (`assortmentNum` INTEGER NOT NULL, `assortmentName` TEXT NOT NULL, `pickupId` TEXT NOT NULL, `producedToPost` TEXT NOT NULL, `userName` TEXT NOT NULL, `endPoint` TEXT NOT NULL, `cached` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // room_master_table holds the identity hash that Room checks at every open.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id keeps exactly one row. This string must equal the
        // first hash passed to RoomOpenHelper below, or the next open fails the integrity check.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c7acc3beefc6ce9a46da7a8000f4e444')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Used for destructive rebuilds. It drops the nine entity tables but leaves
        // room_master_table, then notifies each callback. The drop order does not matter, because
        // no table declares foreign keys.
        _db.execSQL("DROP TABLE IF EXISTS `assignment`");
        _db.execSQL("DROP TABLE IF EXISTS `client`");
        _db.execSQL("DROP TABLE IF EXISTS `user`");
        _db.execSQL("DROP TABLE IF EXISTS `pickup_order`");
        _db.execSQL("DROP TABLE IF EXISTS `pickup`");
        _db.execSQL("DROP TABLE IF EXISTS `order_status`");
        _db.execSQL("DROP TABLE IF EXISTS `produced`");
        _db.execSQL("DROP TABLE IF EXISTS `shipped_to_road_to_post`");
        _db.execSQL("DROP TABLE IF EXISTS `produced_to_post`");
        // mCallbacks is null-checked before every callback loop in this delegate.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Reached after createAllTables on a brand-new file, so callbacks see the finished tables.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the open database and starts change tracking on it before any callback's onOpen
        // runs, so callback code can already query and observe tables.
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
        // Clears any FTS sync triggers from the file before the migration steps run.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
        // ignore
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Builds each table's expected shape and compares it with what TableInfo.read finds in the
        // file. Tables are checked in the order assignment, client, user, pickup_order, pickup,
        // order_status, produced, shipped_to_road_to_post, produced_to_post. The method returns at
        // the first mismatch, so the failure message names only one table even when several
        // differ.
        final HashMap<String, TableInfo.Column> _columnsAssignment = new HashMap<String, TableInfo.Column>(3);
        // The fourth argument is the column's position in the primary key, where 0 means the
        // column is not part of it. Here orderId is 1 and endpoint is 2, matching PRIMARY
        // KEY(orderId, endpoint); swapping the two numbers would fail validation even though both
        // are key columns.
        _columnsAssignment.put("orderId", new TableInfo.Column("orderId", "TEXT", true, 1, null, 1));
        _columnsAssignment.put("endpoint", new TableInfo.Column("endpoint", "TEXT", true, 2, null, 1));
        _columnsAssignment.put("assigntment", new TableInfo.Column("assigntment", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAssignment = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAssignment = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAssignment = new TableInfo("assignment", _columnsAssignment, _foreignKeysAssignment, _indicesAssignment);
        final TableInfo _existingAssignment = TableInfo.read(_db, "assignment");
        // TableInfo equality compares the name, columns, foreign keys and indices. A table absent
        // from the file reads back with no columns and so also fails here.
        if (! _infoAssignment.equals(_existingAssignment)) {
          // The text in parentheses names the entity class mapped to this table. Both shapes are
          // printed so the expected and found definitions can be compared directly.
          return new RoomOpenHelper.ValidationResult(false, "assignment(no.callelor.forwarded.assignment.db.AssigntmentDb).\n"
                  + " Expected:\n" + _infoAssignment + "\n"
                  + " Found:\n" + _existingAssignment);
        }
        final HashMap<String, TableInfo.Column> _columnsClient = new HashMap<String, TableInfo.Column>(2);
        _columnsClient.put("client", new TableInfo.Column("client", "TEXT", true, 0, null, 1));
        // id is the sole key column (position 1); client is an ordinary NOT NULL value.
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
        final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(6);
        // endPoint has key position 1 and no other column has a nonzero position, mirroring
        // PRIMARY KEY(endPoint).
        _columnsUser.put("endPoint", new TableInfo.Column("endPoint", "TEXT", true, 1, null, 1));
        _columnsUser.put("userName", new TableInfo.Column("userName", "TEXT", true, 0, null, 1));
        _columnsUser.put("password", new TableInfo.Column("password", "TEXT", true, 0, null, 1));
        _columnsUser.put("accessToken", new TableInfo.Column("accessToken", "TEXT", true, 0, null, 1));
        _columnsUser.put("accessTokenExpire", new TableInfo.Column("accessTokenExpire", "INTEGER", true, 0, null, 1));
        _columnsUser.put("isShippedToRoad", new TableInfo.Column("isShippedToRoad", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUser = new TableInfo("user", _columnsUser, _foreignKeysUser, _indicesUser);
        final TableInfo _existingUser = TableInfo.read(_db, "user");
        if (! _infoUser.equals(_existingUser)) {
          return new RoomOpenHelper.ValidationResult(false, "user(no.callelor.forwarded.user.db.UserDb).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }
        final HashMap<String, TableInfo.Column> _columnsPickupOrder = new HashMap<String, TableInfo.Column>(4);
        // pickupId 1, endpoint 2: the key order must match PRIMARY KEY(pickupId, endpoint)
        // exactly.
        _columnsPickupOrder.put("pickupId", new TableInfo.Column("pickupId", "TEXT", true, 1, null, 1));
        _columnsPickupOrder.put("endpoint", new TableInfo.Column("endpoint", "TEXT", true, 2, null, 1));
        _columnsPickupOrder.put("order", new TableInfo.Column("order", "TEXT", true, 0, null, 1));
        _columnsPickupOrder.put("cached", new TableInfo.Column("cached", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPickupOrder = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPickupOrder = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPickupOrder = new TableInfo("pickup_order", _columnsPickupOrder, _foreignKeysPickupOrder, _indicesPickupOrder);
        final TableInfo _existingPickupOrder = TableInfo.read(_db, "pickup_order");
        if (! _infoPickupOrder.equals(_existingPickupOrder)) {
          return new RoomOpenHelper.ValidationResult(false, "pickup_order(no.callelor.forwarded.order.db.OrderDb).\n"
                  + " Expected:\n" + _infoPickupOrder + "\n"
                  + " Found:\n" + _existingPickupOrder);
        }
        final HashMap<String, TableInfo.Column> _columnsPickup = new HashMap<String, TableInfo.Column>(5);
        // Same two-column key as pickup_order, but this table adds orderId and name as plain
        // columns.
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
        // Both positions are 0: unlike in assignment and order_status, orderId and endpoint are
        // plain columns here, and only id (position 1) forms the key.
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
        final HashMap<String, TableInfo.Column> _columnsShippedToRoadToPost = new HashMap<String, TableInfo.Column>(7);
        _columnsShippedToRoadToPost.put("assortmentName", new TableInfo.Column("assortmentName", "TEXT", true, 0, null, 1));
        _columnsShippedToRoadToPost.put("pickupId", new TableInfo.Column("pickupId", "TEXT", true, 0, null, 1));
        _columnsShippedToRoadToPost.put("shippedToRoadToPost", new TableInfo.Column("shippedToRoadToPost", "TEXT", true, 0, null, 1));
        _columnsShippedToRoadToPost.put("userName", new TableInfo.Column("userName", "TEXT", true, 0, null, 1));
        _columnsShippedToRoadToPost.put("endPoint", new TableInfo.Column("endPoint", "TEXT", true, 0, null, 1));
        _columnsShippedToRoadToPost.put("cached", new TableInfo.Column("cached", "INTEGER", true, 0, null, 1));
        // id is the only key column; every other column of this table is an ordinary NOT NULL
        // value.
        _columnsShippedToRoadToPost.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysShippedToRoadToPost = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesShippedToRoadToPost = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoShippedToRoadToPost = new TableInfo("shipped_to_road_to_post", _columnsShippedToRoadToPost, _foreignKeysShippedToRoadToPost, _indicesShippedToRoadToPost);
        final TableInfo _existingShippedToRoadToPost = TableInfo.read(_db, "shipped_to_road_to_post");
        if (! _infoShippedToRoadToPost.equals(_existingShippedToRoadToPost)) {
          return new RoomOpenHelper.ValidationResult(false, "shipped_to_road_to_post(no.callelor.forwarded.order.db.ShippedToRoadToPostDb).\n"
                  + " Expected:\n" + _infoShippedToRoadToPost + "\n"
                  + " Found:\n" + _existingShippedToRoadToPost);
        }
        final HashMap<String, TableInfo.Column> _columnsProducedToPost = new HashMap<String, TableInfo.Column>(8);
        _columnsProducedToPost.put("assortmentNum", new TableInfo.Column("assortmentNum", "INTEGER", true, 0, null, 1));
        _columnsProducedToPost.put("assortmentName", new TableInfo.Column("assortmentName", "TEXT", true, 0, null, 1));
        _columnsProducedToPost.put("pickupId", new TableInfo.Column("pickupId", "TEXT", true, 0, null, 1));
        _columnsProducedToPost.put("producedToPost", new TableInfo.Column("producedToPost", "TEXT", true, 0, null, 1));
        _columnsProducedToPost.put("userName", new TableInfo.Column("userName", "TEXT", true, 0, null, 1));
        _columnsProducedToPost.put("endPoint", new TableInfo.Column("endPoint", "TEXT", true, 0, null, 1));
        _columnsProducedToPost.put("cached", new TableInfo.Column("cached", "INTEGER", true, 0, null, 1));
        // Eight columns, matching the map capacity above; assortmentNum is the one INTEGER value
        // column besides cached.
        _columnsProducedToPost.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProducedToPost = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProducedToPost = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProducedToPost = new TableInfo("produced_to_post", _columnsProducedToPost, _foreignKeysProducedToPost, _indicesProducedToPost);
        final TableInfo _existingProducedToPost = TableInfo.read(_db, "produced_to_post");
        if (! _infoProducedToPost.equals(_existingProducedToPost)) {
          return new RoomOpenHelper.ValidationResult(false, "produced_to_post(no.callelor.forwarded.order.db.ProducedToPostDb).\n"
                  + " Expected:\n" + _infoProducedToPost + "\n"
                  + " Found:\n" + _existingProducedToPost);
        }
        // Reached only after all nine tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "c7acc3beefc6ce9a46da7a8000f4e444", "5d185413d83ad791705fcc3734077e1b");
    // Reuses the context and file name from Room's configuration and installs the RoomOpenHelper
    // above as the callback, so create, upgrade and open all pass through the delegate.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory supplied in the configuration picks the concrete SQLite implementation; this
    // method only describes what to open and how.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No shadow tables or views exist, so both maps are empty and the tracker watches the nine
    // names given directly. A table left out of this list would never report its changes to
    // observers.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "assignment","client","user","pickup_order","pickup","order_status","produced","shipped_to_road_to_post","produced_to_post");
  }

  @Override
  public void clearAllTables() {
    // Refuses to run on the main thread, since the work below does blocking writes, a checkpoint
    // and a VACUUM.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All nine deletes share one transaction. If any DELETE throws, setTransactionSuccessful is
      // skipped and endTransaction rolls every table back together.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `assignment`");
      _db.execSQL("DELETE FROM `client`");
      _db.execSQL("DELETE FROM `user`");
      _db.execSQL("DELETE FROM `pickup_order`");
      _db.execSQL("DELETE FROM `pickup`");
      _db.execSQL("DELETE FROM `order_status`");
      // DELETE FROM leaves SQLite's AUTOINCREMENT counters in place. After a clear, ids in client,
      // produced and the two tables that follow keep counting up from their previous maximum
      // instead of restarting at 1.
      _db.execSQL("DELETE FROM `produced`");
      _db.execSQL("DELETE FROM `shipped_to_road_to_post`");
      _db.execSQL("DELETE FROM `produced_to_post`");
      super.setTransactionSuccessful();
    } finally {
      // Runs whether or not the deletes succeeded, so the checkpoint and the VACUUM attempt follow
      // a rollback too.
      super.endTransaction();
      // A FULL checkpoint copies the write-ahead log back into the main file before VACUUM
      // rebuilds it. The returned cursor is closed at once because its rows are not needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. If this call was nested in an outer
      // transaction, that transaction is still open here, inTransaction is true and the VACUUM is
      // skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each of the nine DAO interfaces, not their implementation classes, to the converter
    // classes its implementation reports needing. Room checks these against the converters
    // supplied when the database is built.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(AssignmentDao.class, AssignmentDao_OldDatabase_Impl.getRequiredConverters());
    _typeConvertersMap.put(ClientDao.class, ClientDao_OldDatabase_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserDao.class, UserDao_OldDatabase_Impl.getRequiredConverters());
    _typeConvertersMap.put(OrderDao.class, OrderDao_OldDatabase_Impl.getRequiredConverters());
    _typeConvertersMap.put(PickupDao.class, PickupDao_OldDatabase_Impl.getRequiredConverters());
    _typeConvertersMap.put(ProducedDao.class, ProducedDao_OldDatabase_Impl.getRequiredConverters());
    _typeConvertersMap.put(OrderStatusDao.class, OrderStatusDao_OldDatabase_Impl.getRequiredConverters());
    _typeConvertersMap.put(ShippedToRoadToPostDao.class, ShippedToRoadToPostDao_OldDatabase_Impl.getRequiredConverters());
    _typeConvertersMap.put(ProducedToPostDao.class, ProducedToPostDao_OldDatabase_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public AssignmentDao assignmentDao() {
    // Double-checked locking: the fast path returns the cached DAO without locking. On the first
    // call the lock on this database is taken and the field rechecked, so two racing threads still
    // end up sharing one instance.
    if (_assignmentDao != null) {
      return _assignmentDao;
    } else {
      synchronized(this) {
        // The recheck is required because another thread may have created the DAO while this one
        // waited for the lock.
        if(_assignmentDao == null) {
          _assignmentDao = new AssignmentDao_OldDatabase_Impl(this);
        }
        return _assignmentDao;
      }
    }
  }

  @Override
  public ClientDao clientDao() {
    // Same once-only creation as assignmentDao, guarded by the same lock on this database.
    if (_clientDao != null) {
      return _clientDao;
    } else {
      synchronized(this) {
        if(_clientDao == null) {
          // As with every DAO here, the implementation is constructed with this database instance.
          _clientDao = new ClientDao_OldDatabase_Impl(this);
        }
        return _clientDao;
      }
    }
  }

  @Override
  public UserDao userDao() {
    // Once created, the same UserDao is returned for the life of this database object.
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_OldDatabase_Impl(this);
        }
        return _userDao;
      }
    }
  }

  @Override
  public OrderDao orderDao() {
    // Same fast path and locked recheck as the other getters.
    if (_orderDao != null) {
      return _orderDao;
    } else {
      synchronized(this) {
        if(_orderDao == null) {
          _orderDao = new OrderDao_OldDatabase_Impl(this);
        }
        return _orderDao;
      }
    }
  }

  @Override
  public PickupDao pickupDao() {
    // The synchronized block locks on this database, so creating one DAO briefly blocks the first
    // creation of any other DAO.
    if (_pickupDao != null) {
      return _pickupDao;
    } else {
      synchronized(this) {
        if(_pickupDao == null) {
          _pickupDao = new PickupDao_OldDatabase_Impl(this);
        }
        return _pickupDao;
      }
    }
  }

  @Override
  public ProducedDao producedDao() {
    // Same once-only creation; the produced table behind this DAO is keyed only by id.
    if (_producedDao != null) {
      return _producedDao;
    } else {
      synchronized(this) {
        if(_producedDao == null) {
          _producedDao = new ProducedDao_OldDatabase_Impl(this);
        }
        return _producedDao;
      }
    }
  }

  @Override
  public OrderStatusDao orderStatusDao() {
    // Same once-only creation pattern; a null field here always means this getter has not finished
    // its first call.
    if (_orderStatusDao != null) {
      return _orderStatusDao;
    } else {
      synchronized(this) {
        if(_orderStatusDao == null) {
          _orderStatusDao = new OrderStatusDao_OldDatabase_Impl(this);
        }
        return _orderStatusDao;
      }
    }
  }

  @Override
  public ShippedToRoadToPostDao shippedToRoadToPostDao() {
    // Same fast path and locked recheck.
    if (_shippedToRoadToPostDao != null) {
      return _shippedToRoadToPostDao;
    } else {
      synchronized(this) {
        if(_shippedToRoadToPostDao == null) {
          _shippedToRoadToPostDao = new ShippedToRoadToPostDao_OldDatabase_Impl(this);
        }
        return _shippedToRoadToPostDao;
      }
    }
  }

  @Override
  public ProducedToPostDao producedToPostDao() {
    // Last of the nine getters, built the same way; each DAO field is written only inside its own
    // synchronized block.
    if (_producedToPostDao != null) {
      return _producedToPostDao;
    } else {
      synchronized(this) {
        if(_producedToPostDao == null) {
          _producedToPostDao = new ProducedToPostDao_OldDatabase_Impl(this);
        }
        return _producedToPostDao;
      }
    }
  }
}
