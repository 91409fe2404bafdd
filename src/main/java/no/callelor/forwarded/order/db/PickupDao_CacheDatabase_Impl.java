/*
 * Stores and reads pickup rows with Room. Writes block the calling thread, and each runs in its
 * own transaction: one insertion adapter handles bulk saves, and two compiled delete statements
 * are borrowed and returned per call. getPickups returns an RxJava Single that runs its query on
 * subscription. It turns the cached column back into a date with the same DateConverters instance
 * used for writing.
 */
package no.callelor.forwarded.order.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import no.callelor.forwarded.common.db.DateConverters;

/**
 * Pickups live in table `pickup`, keyed by pickupId and endpoint; `cached` is stored as epoch
 * milliseconds through DateConverters.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public class PickupDao_CacheDatabase_Impl implements PickupDao {
  private final RoomDatabase __db;

  // Writes with INSERT OR REPLACE, so saving a pickup whose key already exists replaces the stored
  // row instead of failing.
  private final EntityInsertionAdapter<PickupDb> insertionAdapter;

  private final DateConverters __dateConverters = new DateConverters();

  private final SharedSQLiteStatement deleteAllStatement;

  private final SharedSQLiteStatement deleteStatement;

  public PickupDao_CacheDatabase_Impl(RoomDatabase database) {
    this.__db = database;
    this.insertionAdapter = new EntityInsertionAdapter<PickupDb>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `pickup` (`pickupId`,`endpoint`,`orderId`,`name`,`cached`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PickupDb value) {
        stmt.bindString(1, value.getPickupId());
        stmt.bindString(2, value.getEndpoint());
        stmt.bindString(3, value.getOrderId());
        stmt.bindString(4, value.getName());
        // The converter may yield null. Column 5 then gets SQL NULL instead of a number, and
        // getPickups turns that NULL back into a null passed to fromTimestamp.
        final Long _tmp = __dateConverters.dateToTimestamp(value.getCached());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp);
        }
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM pickup WHERE endpoint=? COLLATE NOCASE";
      }
    };
    this.deleteStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // The collation binds only to endpoint=?, so orderId must match exactly while endpoint
        // ignores ASCII case. For example, delete("a1", "ABC") removes a row stored as ("a1",
        // "abc") but not one stored as ("A1", "abc"). The same applies to the SELECT in
        // getPickups.
        return "DELETE FROM pickup WHERE orderId=? AND endpoint=? COLLATE NOCASE";
      }
    };
  }

  @Override
  public void savePickup(final List<PickupDb> orderList) {
    // Room's check against running this blocking call inside a suspending transaction comes first.
    // The whole list is then inserted in one transaction: if any row fails, endTransaction runs
    // without the success flag and none of the list is kept.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      insertionAdapter.insert(orderList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final String endpoint) {
    __db.assertNotSuspendingTransaction();
    // The compiled statement is borrowed and bound before the transaction opens. The finally block
    // ends the transaction before returning the statement, so a failed delete rolls back and still
    // frees the statement for the next call.
    final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
    _stmt.bindString(1, endpoint);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      deleteAllStatement.release(_stmt);
    }
  }

  @Override
  public void delete(final String orderId, final String endpoint) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteStatement.acquire();
    _stmt.bindString(1, orderId);
    _stmt.bindString(2, endpoint);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      deleteStatement.release(_stmt);
    }
  }

  @Override
  public Single<List<PickupDb>> getPickups(final String orderId, final String endpoint) {
    // Arguments are bound now, at call time, but the query only runs when the Single is
    // subscribed. A later subscription reruns it and sees the table as it is then.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM pickup WHERE orderId=? AND endpoint=? COLLATE NOCASE", 2);
    _statement.bindString(1, orderId);
    _statement.bindString(2, endpoint);
    return RxRoom.createSingle(new Callable<List<PickupDb>>() {
      @Override
      public List<PickupDb> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPickupId = CursorUtil.getColumnIndexOrThrow(_cursor, "pickupId");
          final int _cursorIndexOfEndpoint = CursorUtil.getColumnIndexOrThrow(_cursor, "endpoint");
          final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCached = CursorUtil.getColumnIndexOrThrow(_cursor, "cached");
          // With no matching rows the loop never runs, and the Single emits an empty list rather
          // than an error.
          final List<PickupDb> _result = new ArrayList<PickupDb>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Long _tmp = _cursor.isNull(_cursorIndexOfCached) ? null : _cursor.getLong(_cursorIndexOfCached);
            _result.add(new PickupDb(_cursor.getString(_cursorIndexOfPickupId), _cursor.getString(_cursorIndexOfEndpoint),
                _cursor.getString(_cursorIndexOfOrderId), _cursor.getString(_cursorIndexOfName), __dateConverters.fromTimestamp(_tmp)));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is released only when this callable is garbage-collected, not after the
      // first run, because every subscription to the Single reuses the same bound statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Empty because the DateConverters this class needs is built by its own field initializer rather
  // than supplied from outside.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
