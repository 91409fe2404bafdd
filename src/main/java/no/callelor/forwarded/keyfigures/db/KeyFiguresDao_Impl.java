/*
 * Room DAO that reads and writes rows of the key_figures table. Inserts go through an
 * EntityInsertionAdapter inside an explicit transaction. Reads are wrapped in an RxJava Single
 * that runs the query only when subscribed. Both directions pass the key-figures value through one
 * shared KeyFiguresTypeConverters instance: fromKeyFigures on write and toKeyFigures on read.
 */
package no.callelor.forwarded.keyfigures.db;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Single;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The key figures are stored as one JSON text through KeyFiguresTypeConverters.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class KeyFiguresDao_Impl implements KeyFiguresDao {
  private final RoomDatabase __db;

  // Built once in the constructor and reused for every insert; it holds the INSERT statement and
  // the column binding below.
  private final EntityInsertionAdapter<KeyFiguresDb> insertionAdapter;

  private final KeyFiguresTypeConverters __keyFiguresTypeConverters = new KeyFiguresTypeConverters();

  public KeyFiguresDao_Impl(RoomDatabase database) {
    this.__db = database;
    this.insertionAdapter = new EntityInsertionAdapter<KeyFiguresDb>(database) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE means a second row with the same orderId and endPoint overwrites the
        // first instead of failing, because the pair is the table's primary key.
        return "INSERT OR REPLACE INTO `key_figures` (`orderId`,`endPoint`,`keyFigures`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, KeyFiguresDb value) {
        stmt.bindString(1, value.getOrderId());
        stmt.bindString(2, value.getEndPoint());
        // The third placeholder receives the converted text; bind positions 1 to 3 follow the
        // column order orderId, endPoint, keyFigures in the query above.
        stmt.bindString(3, __keyFiguresTypeConverters.fromKeyFigures(value.getKeyFigures()));
      }
    };
  }

  @Override
  public void addKeyFigures(final KeyFiguresDb keyFigures) {
    // Room refuses to run this blocking call inside a suspending transaction; the begin,
    // successful and end sequence commits only if insert does not throw, and finally always ends
    // the transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      insertionAdapter.insert(keyFigures);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<KeyFiguresDb> getKeyFigures(final String endPoint, final String orderId) {
    // The query names :orderId first, so it is bound first.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM key_figures where orderId = ? AND endPoint = ?", 2);
    _statement.bindString(1, orderId);
    _statement.bindString(2, endPoint);
    // The Callable runs only when the Single is subscribed, so the query executes on whatever
    // scheduler the subscriber chooses, not on the calling thread.
    return RxRoom.createSingle(new Callable<KeyFiguresDb>() {
      @Override
      public KeyFiguresDb call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Only the first row is read; since orderId plus endPoint is unique, at most one row
          // matches.
          if (_cursor.moveToFirst()) {
            return new KeyFiguresDb(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "orderId")),
                _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "endPoint")),
                __keyFiguresTypeConverters.toKeyFigures(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "keyFigures"))));
          }
          // With no matching row the Single fails with EmptyResultSetException rather than
          // emitting null; callers must handle that error for a first-time lookup.
          throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query statement when the Callable is collected, so a Single that is
        // subscribed several times can keep rebinding the same statement until then.
        _statement.release();
      }
    });
  }

  // No type converters have to be supplied from outside: this DAO creates its own converter
  // instance.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
