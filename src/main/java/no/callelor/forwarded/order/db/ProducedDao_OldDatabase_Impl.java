/*
 * Stores, deletes and reads produced-message rows in the produced table through a Room database.
 * Writes are wrapped in a transaction that commits only if setTransactionSuccessful is reached, so
 * an insert or delete that throws leaves nothing partly written. The producedMessages value is
 * stored as text, converted by the shared DtoTypeConverters instance on insert and on read.
 * getProducedList returns an RxJava Single whose query runs on subscription, not when the method
 * is called.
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

import no.callelor.forwarded.common.db.DtoTypeConverters;
import no.callelor.forwarded.order.OrderRepository;

@SuppressWarnings({"unchecked", "deprecation"})
public class ProducedDao_OldDatabase_Impl implements ProducedDao {
  private final RoomDatabase __db;

  // Built once here and reused for every save; binds one ProducedDb to the four placeholders of
  // the insert.
  private final EntityInsertionAdapter<ProducedDb> insertionAdapter;

  private final DtoTypeConverters dtoTypeConverters = new DtoTypeConverters();

  // Compiled delete statements shared across calls; each acquire must be paired with a release so
  // the statement can be handed out again.
  private final SharedSQLiteStatement deleteStatement;

  private final SharedSQLiteStatement deleteAllStatement;

  public ProducedDao_OldDatabase_Impl(RoomDatabase database) {
    this.__db = database;
    this.insertionAdapter = new EntityInsertionAdapter<ProducedDb>(database) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE overwrites a row that clashes on a unique constraint instead of
        // failing; nullif(?, 0) writes NULL instead of an id of 0.
        return "INSERT OR REPLACE INTO `produced` (`orderId`,`endpoint`,`producedMessages`,`id`) VALUES (?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProducedDb value) {
        // Bind indexes 1 to 4 must follow the column order of the insert query, and a null string
        // needs bindNull.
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
        final String _tmp;
        _tmp = dtoTypeConverters.fromProducedMessages(value.getProducedMessages());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        // id is a primitive and is always bound; an id of 0 reaches the table as NULL through
        // nullif in the query.
        stmt.bindLong(4, value.getId());
      }
    };
    this.deleteStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // COLLATE NOCASE applies only to the endpoint comparison, so endpoint matches regardless
        // of ASCII letter case, while orderId uses the column's own collation.
        final String _query = "DELETE FROM produced WHERE orderId=? AND endpoint=? COLLATE NOCASE";
        return _query;
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // Removes every row for the endpoint, whatever its orderId, with the same case rule as the
        // single delete.
        final String _query = "DELETE FROM produced WHERE endpoint=? COLLATE NOCASE";
        return _query;
      }
    };
  }

  @Override
  public void saveProduced(final List<ProducedDb> orderList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in one transaction, so a failure on any row also rolls back the rows
      // this call already inserted; an empty list commits without writing anything.
      insertionAdapter.insert(orderList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final String orderId, final String endpoint) {
    __db.assertNotSuspendingTransaction();
    // Values are bound before the transaction starts; a null argument binds NULL, and an equality
    // test against NULL is never true in SQL, so no row is deleted.
    final SupportSQLiteStatement _stmt = deleteStatement.acquire();
    if (orderId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, orderId);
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
      // Released in finally, after the transaction ends, so the statement is returned for reuse
      // even when the delete throws.
      deleteStatement.release(_stmt);
    }
  }

  @Override
  public void deleteAll(final String endpoint) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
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
      deleteAllStatement.release(_stmt);
    }
  }

  @Override
  public Single<List<ProducedDb>> getProducedList(final String orderId, final String endpoint) {
    final String _sql = "SELECT * FROM produced WHERE orderId=? AND endpoint=? COLLATE NOCASE";
    // 2 is the placeholder count; the query object is released only in finalize below, not after
    // each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    if (orderId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, orderId);
    }
    if (endpoint == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, endpoint);
    }
    // Each subscription runs the query again on the subscriber's thread, reusing the same bound
    // statement.
    return RxRoom.createSingle(new Callable<List<ProducedDb>>() {
      @Override
      public List<ProducedDb> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
          final int _cursorIndexOfEndpoint = CursorUtil.getColumnIndexOrThrow(_cursor, "endpoint");
          final int _cursorIndexOfProducedMessages = CursorUtil.getColumnIndexOrThrow(_cursor, "producedMessages");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          // getCount sizes the list; no matching rows give an empty list, not an error.
          final List<ProducedDb> _result = new ArrayList<ProducedDb>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ProducedDb _item;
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
            final OrderRepository.ProducedMessages _tmpProducedMessages;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfProducedMessages)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfProducedMessages);
            }
            // Column text is passed to the converter even when it is null, so the converter
            // decides what a missing value becomes.
            _tmpProducedMessages = dtoTypeConverters.toProducedMessages(_tmp);
            _item = new ProducedDb(_tmpOrderId,_tmpEndpoint,_tmpProducedMessages);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            // id is not a constructor argument, so it is set on the built entity afterwards.
            _item.setId(_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Keeping the release here leaves the statement usable for every subscription until the
        // Single is no longer reachable.
        _statement.release();
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
