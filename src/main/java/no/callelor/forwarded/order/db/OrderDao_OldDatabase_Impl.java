/*
 * Persists pickup orders in the `pickup_order` table of a given RoomDatabase and reads them back.
 * saveOrder upserts one OrderDb. getOrder looks up a single row by pickup id plus endpoint. delete
 * drops one order, and deleteAllOrders drops all orders of an endpoint. Field values go in by
 * position: the order is converted to text and the cached Date to a long through the converter
 * fields, and both are converted back on read. Each write is wrapped in a transaction, and the
 * reusable statements are released in finally after running.
 */
package no.callelor.forwarded.order.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.Date;
import java.util.List;

import no.callelor.forwarded.common.db.DateConverters;
import no.callelor.forwarded.common.db.DtoTypeConverters;
import no.callelor.forwarded.order.OrderRepository;

@SuppressWarnings("unchecked")
public final class OrderDao_OldDatabase_Impl implements OrderDao {
  /**
   * Maps the order object to and from the text in the `order` column. It is created here since no
   * external converters are required.
   */
  private final DtoTypeConverters __dtoTypeConverters = new DtoTypeConverters();

  /**
   * Maps the cached Date to and from a long column value.
   */
  private final DateConverters __dateConverters = new DateConverters();

  private final RoomDatabase __db;

  /**
   * The compiled insert is built once per DAO and reused by saveOrder.
   */
  private final EntityInsertionAdapter<OrderDb> __insertionAdapterOfOrderDb;

  /**
   * Each shared delete statement is reused across calls, one holder at a time.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllOrders;

  public OrderDao_OldDatabase_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOrderDb = new EntityInsertionAdapter<OrderDb>(__db) {
      @Override
      public String createQuery() {
        // A row that collides on a uniqueness constraint is replaced, so repeated saves of one key
        // overwrite rather than duplicate.
        return "INSERT OR REPLACE INTO `pickup_order` (`pickupId`,`endpoint`,`order`,`cached`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OrderDb value) {
        // Position 1 is pickupId and 2 is endpoint, matching the column list. Nulls become SQL
        // NULL.
        if (value.getPickupId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPickupId());
        }
        if (value.getEndpoint() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEndpoint());
        }
        // The converter's text, or NULL when it returns null, fills position 3.
        final String _tmp = __dtoTypeConverters.fromPickup(value.getOrder());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        // The cached timestamp fills position 4, or NULL when the converter returns null.
        final Long _tmp_1 = __dateConverters.dateToTimestamp(value.getCached());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_1);
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // COLLATE NOCASE attaches to the endpoint placeholder only, so "Hub" equals "hub" there
        // while pickupId keeps the column's collation.
        final String _query = "DELETE FROM pickup_order WHERE pickupId=? AND endpoint=? COLLATE NOCASE";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllOrders = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes all of an endpoint's rows, case-insensitively, regardless of pickupId.
        final String _query = "DELETE FROM pickup_order WHERE endpoint=? COLLATE NOCASE";
        return _query;
      }
    };
  }

  @Override
  public void saveOrder(final OrderDb order) {
    __db.assertNotSuspendingTransaction();
    // A throw from insert leaves the transaction unmarked, so endTransaction rolls it back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfOrderDb.insert(order);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final String pickupId, final String endpoint) {
    __db.assertNotSuspendingTransaction();
    // Binding NULL for either argument matches nothing, because `= NULL` is never true in SQL.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    if (pickupId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, pickupId);
    }
    if (endpoint == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, endpoint);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement returns for reuse whether or not the delete succeeded.
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public void deleteAllOrders(final String endpoint) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllOrders.acquire();
    if (endpoint == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, endpoint);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllOrders.release(_stmt);
    }
  }

  @Override
  public OrderDb getOrder(final String pickupId, final String endpoint) {
    final String _sql = "SELECT * FROM pickup_order WHERE pickupId=? AND endpoint=? COLLATE NOCASE";
    // The second argument states the two placeholders. The pooled query is released after the
    // cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (pickupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pickupId);
    }
    _argIndex = 2;
    if (endpoint == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, endpoint);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each lookup throws if the table lacks the column, so schema drift fails here.
      final int _cursorIndexOfPickupId = CursorUtil.getColumnIndexOrThrow(_cursor, "pickupId");
      final int _cursorIndexOfEndpoint = CursorUtil.getColumnIndexOrThrow(_cursor, "endpoint");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final int _cursorIndexOfCached = CursorUtil.getColumnIndexOrThrow(_cursor, "cached");
      final OrderDb _result;
      // Only the first row counts, and no row yields null. With no ORDER BY, which of several
      // case-variant endpoint rows comes first is not fixed.
      if (_cursor.moveToFirst()) {
        final String _tmpPickupId;
        if (_cursor.isNull(_cursorIndexOfPickupId)) {
          _tmpPickupId = null;
        } else {
          _tmpPickupId = _cursor.getString(_cursorIndexOfPickupId);
        }
        final String _tmpEndpoint;
        if (_cursor.isNull(_cursorIndexOfEndpoint)) {
          _tmpEndpoint = null;
        } else {
          _tmpEndpoint = _cursor.getString(_cursorIndexOfEndpoint);
        }
        final OrderRepository.Order _tmpOrder;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfOrder)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfOrder);
        }
        // A NULL order column reaches toPickup as null.
        _tmpOrder = __dtoTypeConverters.toPickup(_tmp);
        final Date _tmpCached;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCached)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfCached);
        }
        // A NULL cached column reaches fromTimestamp as null.
        _tmpCached = __dateConverters.fromTimestamp(_tmp_1);
        _result = new OrderDb(_tmpPickupId,_tmpEndpoint,_tmpOrder,_tmpCached);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor closes first, then the query goes back to its pool.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Empty, since the converters used here are built in this class's own fields.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
