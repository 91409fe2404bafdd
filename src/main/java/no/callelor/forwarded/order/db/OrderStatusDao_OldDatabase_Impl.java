/*
 * Keeps per-order forwarding status in the `order_status` table of the supplied RoomDatabase.
 * saveOrderStatus upserts an OrderStatusDb, getOrderStatus returns the single row for an order id
 * and endpoint or null, and deleteAll wipes an endpoint's rows. allForwarded is written as 1 or 0
 * and cached as a long via DateConverters, and both are decoded on read. Writes are transactional,
 * and the shared delete statement is released in finally.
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

@SuppressWarnings("unchecked")
public final class OrderStatusDao_OldDatabase_Impl implements OrderStatusDao {
  /**
   * Converts the cached Date for storage and back on read.
   */
  private final DateConverters __dateConverters = new DateConverters();

  private final RoomDatabase __db;

  /**
   * One compiled insert, reused for each save.
   */
  private final EntityInsertionAdapter<OrderStatusDb> __insertionAdapterOfOrderStatusDb;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public OrderStatusDao_OldDatabase_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOrderStatusDb = new EntityInsertionAdapter<OrderStatusDb>(__db) {
      @Override
      public String createQuery() {
        // Clashing rows are replaced, so a key holds only its latest status.
        return "INSERT OR REPLACE INTO `order_status` (`orderId`,`endpoint`,`allForwarded`,`cached`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OrderStatusDb value) {
        // Bind order matches the column list, and null strings become NULL.
        if (value.getOrderId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getOrderId());
        }
        if (value.getEndpoint() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEndpoint());
        }
        final int _tmp;
        // The flag is stored as 1 or 0, never NULL.
        _tmp = value.getAllForwarded() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        final Long _tmp_1 = __dateConverters.dateToTimestamp(value.getCached());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_1);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only the endpoint test is case-insensitive, so "Edge" deletes "edge" rows.
        final String _query = "DELETE FROM order_status WHERE endpoint=? COLLATE NOCASE";
        return _query;
      }
    };
  }

  @Override
  public void saveOrderStatus(final OrderStatusDb orderStatus) {
    __db.assertNotSuspendingTransaction();
    // Without setTransactionSuccessful, which an exception skips, endTransaction rolls back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfOrderStatusDb.insert(orderStatus);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final String endpoint) {
    __db.assertNotSuspendingTransaction();
    // Binding NULL matches no row, so a null endpoint deletes nothing.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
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
      // Returns the statement for reuse even if the delete threw.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public OrderStatusDb getOrderStatus(final String orderId, final String endpoint) {
    final String _sql = "SELECT * FROM order_status WHERE orderId=? AND endpoint=? COLLATE NOCASE";
    // Declares two placeholders. The query is released once the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (orderId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orderId);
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
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
      final int _cursorIndexOfEndpoint = CursorUtil.getColumnIndexOrThrow(_cursor, "endpoint");
      final int _cursorIndexOfAllForwarded = CursorUtil.getColumnIndexOrThrow(_cursor, "allForwarded");
      final int _cursorIndexOfCached = CursorUtil.getColumnIndexOrThrow(_cursor, "cached");
      final OrderStatusDb _result;
      // Reads the first row, or returns null when there is none. Multiple case-variant matches
      // return no fixed row.
      if (_cursor.moveToFirst()) {
        final String _tmpOrderId;
        if (_cursor.isNull(_cursorIndexOfOrderId)) {
          _tmpOrderId = null;
        } else {
          _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
        }
        final String _tmpEndpoint;
        if (_cursor.isNull(_cursorIndexOfEndpoint)) {
          _tmpEndpoint = null;
        } else {
          _tmpEndpoint = _cursor.getString(_cursorIndexOfEndpoint);
        }
        final boolean _tmpAllForwarded;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfAllForwarded);
        // Nonzero is true, so 0 gives false and 1 gives true.
        _tmpAllForwarded = _tmp != 0;
        final Date _tmpCached;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCached)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfCached);
        }
        _tmpCached = __dateConverters.fromTimestamp(_tmp_1);
        _result = new OrderStatusDb(_tmpOrderId,_tmpEndpoint,_tmpAllForwarded,_tmpCached);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Close the cursor, then give the query back to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * No external converters are needed, since the one used is a field here.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
