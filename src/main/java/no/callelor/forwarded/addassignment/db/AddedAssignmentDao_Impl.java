/*
 * Implements AddedAssignmentDao on a Room database for the added_assignment table. Each row holds
 * an order id, endpoint, organisation number, client name, and last and next uploaded file ids
 * with an upload date. Writes use a reusable insert-or-replace adapter and a shared delete
 * statement, each wrapped in its own transaction that is ended in a finally block. Reads map each
 * row column by column into AddedAssignmentDb, turning the stored long timestamp back into a Date
 * through the same DateConverters instance used on write. The two list queries return Observables
 * that re-run whenever Room reports a change to added_assignment. The single-row lookup returns a
 * Single that fails when no row matches.
 */
package no.callelor.forwarded.addassignment.db;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import no.callelor.forwarded.common.db.DateConverters;

/**
 * Every public method runs its SQL on the calling thread or the Rx subscriber's thread. Callers
 * choose scheduling through the returned Rx types or by calling off the main thread.
 */
public final class AddedAssignmentDao_Impl implements AddedAssignmentDao {
  private final RoomDatabase db;

  /**
   * Compiled once per DAO instance and reused for every save, so the insert statement text is not
   * rebuilt per call.
   */
  private final EntityInsertionAdapter<AddedAssignmentDb> __insertionAdapterOfAddedAssignmentDb;

  /**
   * Wraps one compiled delete statement that callers must acquire and then release.
   * deleteAddedAssignment does both in that order.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAddedAssignment;

  /**
   * Shared by the insert binding and all three read mappings, so a Date written here is read back
   * through the matching conversion.
   */
  private final DateConverters __dateConverters = new DateConverters();

  /**
   * Only prepares the two write statements here. The read queries are built per call, because each
   * needs its own RoomSQLiteQuery bound to that call's arguments.
   */
  public AddedAssignmentDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfAddedAssignmentDb = new EntityInsertionAdapter<AddedAssignmentDb>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that saving a row that collides on the table's key overwrites the
        // existing row instead of failing. Saving the same order twice therefore leaves a single,
        // updated record.
        return "INSERT OR REPLACE INTO `added_assignment` (`orderId`,`endPoint`,`orgNum`,`clientName`,`lastUploadedFileId`,`lastUploadedUploadDate`,`nextUploadedFileId`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AddedAssignmentDb value) {
        // Placeholders are bound by 1-based position in the column list above. For example,
        // orderId goes to 1 and nextUploadedFileId to 7. Reordering either side without the other
        // would store values in the wrong columns.
        if (value.getOrderId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getOrderId());
        }
        if (value.getEndPoint() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEndPoint());
        }
        if (value.getOrgNum() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getOrgNum());
        }
        if (value.getClientName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getClientName());
        }
        if (value.getLastUploadedFileId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLastUploadedFileId());
        }
        // The Date is stored as a Long timestamp. A null result from the converter is written as
        // SQL NULL instead of being unboxed, which would throw.
        final Long _tmp = __dateConverters.dateToTimestamp(value.getLastUploadedUploadDate());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp);
        }
        if (value.getNextUploadedFileId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getNextUploadedFileId());
        }
      }
    };
    // One shared statement serves every delete. Only its single parameter changes between calls.
    this.__preparedStmtOfDeleteAddedAssignment = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM added_assignment WHERE orderId=?";
        return _query;
      }
    };
  }

  /**
   * A failed insert throws before setTransactionSuccessful, so endTransaction rolls the write back
   * rather than committing a partial state.
   */
  @Override
  public void saveAddAssignment(final AddedAssignmentDb addedAssignment) {
    // Checks the calling context before any transaction is opened, so a misuse fails without
    // touching the database.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      __insertionAdapterOfAddedAssignmentDb.insert(addedAssignment);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Removes the row whose orderId equals the argument. A null argument is bound as NULL, and
   * because NULL never compares equal in SQL, nothing is deleted.
   */
  @Override
  public void deleteAddedAssignment(final String orderId) {
    db.assertNotSuspendingTransaction();
    // The statement is bound before the transaction starts. The release in the finally block
    // returns it even if execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAddedAssignment.acquire();
    if (orderId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, orderId);
    }
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      // Release comes after endTransaction, so the shared statement is not handed to another
      // caller while this transaction is still open.
      __preparedStmtOfDeleteAddedAssignment.release(_stmt);
    }
  }

  /**
   * Emits the whole table as a list on subscription and again each time Room reports
   * added_assignment as changed. An empty table emits an empty list, not an error.
   */
  @Override
  public Observable<List<AddedAssignmentDb>> getAddedAssignmentsObservable() {
    final String _sql = "SELECT * FROM added_assignment";
    // Zero arguments to bind. The same acquired query is re-run by the callable on every emission
    // and is only released when the callable is finalized.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table-name array tells Room which table's invalidations trigger a re-query. The false
    // flag runs each query outside a transaction.
    return RxRoom.createObservable(db, false, new String[]{"added_assignment"}, new Callable<List<AddedAssignmentDb>>() {
      @Override
      public List<AddedAssignmentDb> call() throws Exception {
        // The cursor is closed in the finally block even when mapping throws, so a failed emission
        // does not leak it.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Columns are looked up by name because SELECT * leaves their order to the schema. If a
          // column is missing, the call throws rather than reading a wrong index.
          final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
          final int _cursorIndexOfEndPoint = CursorUtil.getColumnIndexOrThrow(_cursor, "endPoint");
          final int _cursorIndexOfOrgNum = CursorUtil.getColumnIndexOrThrow(_cursor, "orgNum");
          final int _cursorIndexOfClientName = CursorUtil.getColumnIndexOrThrow(_cursor, "clientName");
          final int _cursorIndexOfLastUploadedFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUploadedFileId");
          final int _cursorIndexOfLastUploadedUploadDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUploadedUploadDate");
          final int _cursorIndexOfNextUploadedFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "nextUploadedFileId");
          // Sized to the row count up front. Zero rows gives an empty list that is still returned
          // and emitted.
          final List<AddedAssignmentDb> _result = new ArrayList<AddedAssignmentDb>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AddedAssignmentDb _item;
            final String _tmpOrderId;
            if (_cursor.isNull(_cursorIndexOfOrderId)) {
              _tmpOrderId = null;
            } else {
              _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
            }
            final String _tmpEndPoint;
            if (_cursor.isNull(_cursorIndexOfEndPoint)) {
              _tmpEndPoint = null;
            } else {
              _tmpEndPoint = _cursor.getString(_cursorIndexOfEndPoint);
            }
            final String _tmpOrgNum;
            if (_cursor.isNull(_cursorIndexOfOrgNum)) {
              _tmpOrgNum = null;
            } else {
              _tmpOrgNum = _cursor.getString(_cursorIndexOfOrgNum);
            }
            final String _tmpClientName;
            if (_cursor.isNull(_cursorIndexOfClientName)) {
              _tmpClientName = null;
            } else {
              _tmpClientName = _cursor.getString(_cursorIndexOfClientName);
            }
            final String _tmpLastUploadedFileId;
            if (_cursor.isNull(_cursorIndexOfLastUploadedFileId)) {
              _tmpLastUploadedFileId = null;
            } else {
              _tmpLastUploadedFileId = _cursor.getString(_cursorIndexOfLastUploadedFileId);
            }
            // The timestamp is read into a nullable Long so that a NULL column stays null instead
            // of becoming 0. The converter then turns that Long back into a Date.
            final Date _tmpLastUploadedUploadDate;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfLastUploadedUploadDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfLastUploadedUploadDate);
            }
            _tmpLastUploadedUploadDate = __dateConverters.fromTimestamp(_tmp);
            final String _tmpNextUploadedFileId;
            if (_cursor.isNull(_cursorIndexOfNextUploadedFileId)) {
              _tmpNextUploadedFileId = null;
            } else {
              _tmpNextUploadedFileId = _cursor.getString(_cursorIndexOfNextUploadedFileId);
            }
            // Constructor arguments follow the table's column order. Each field is either its
            // stored value or null when the column is NULL.
            _item = new AddedAssignmentDb(_tmpOrderId,_tmpEndPoint,_tmpOrgNum,_tmpClientName,_tmpLastUploadedFileId,_tmpLastUploadedUploadDate,_tmpNextUploadedFileId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the pooled query object once this callable is garbage-collected. Releasing earlier
      // would break later re-runs of the same Observable.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Same query, mapping and change tracking as getAddedAssignmentsObservable. Both return a fresh
   * Observable over the full table.
   */
  @Override
  public Observable<List<AddedAssignmentDb>> getAddedAssignments() {
    final String _sql = "SELECT * FROM added_assignment";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createObservable(db, false, new String[]{"added_assignment"}, new Callable<List<AddedAssignmentDb>>() {
      @Override
      public List<AddedAssignmentDb> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
          final int _cursorIndexOfEndPoint = CursorUtil.getColumnIndexOrThrow(_cursor, "endPoint");
          final int _cursorIndexOfOrgNum = CursorUtil.getColumnIndexOrThrow(_cursor, "orgNum");
          final int _cursorIndexOfClientName = CursorUtil.getColumnIndexOrThrow(_cursor, "clientName");
          final int _cursorIndexOfLastUploadedFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUploadedFileId");
          final int _cursorIndexOfLastUploadedUploadDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUploadedUploadDate");
          final int _cursorIndexOfNextUploadedFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "nextUploadedFileId");
          final List<AddedAssignmentDb> _result = new ArrayList<AddedAssignmentDb>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AddedAssignmentDb _item;
            final String _tmpOrderId;
            if (_cursor.isNull(_cursorIndexOfOrderId)) {
              _tmpOrderId = null;
            } else {
              _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
            }
            final String _tmpEndPoint;
            if (_cursor.isNull(_cursorIndexOfEndPoint)) {
              _tmpEndPoint = null;
            } else {
              _tmpEndPoint = _cursor.getString(_cursorIndexOfEndPoint);
            }
            final String _tmpOrgNum;
            if (_cursor.isNull(_cursorIndexOfOrgNum)) {
              _tmpOrgNum = null;
            } else {
              _tmpOrgNum = _cursor.getString(_cursorIndexOfOrgNum);
            }
            final String _tmpClientName;
            if (_cursor.isNull(_cursorIndexOfClientName)) {
              _tmpClientName = null;
            } else {
              _tmpClientName = _cursor.getString(_cursorIndexOfClientName);
            }
            final String _tmpLastUploadedFileId;
            if (_cursor.isNull(_cursorIndexOfLastUploadedFileId)) {
              _tmpLastUploadedFileId = null;
            } else {
              _tmpLastUploadedFileId = _cursor.getString(_cursorIndexOfLastUploadedFileId);
            }
            final Date _tmpLastUploadedUploadDate;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfLastUploadedUploadDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfLastUploadedUploadDate);
            }
            _tmpLastUploadedUploadDate = __dateConverters.fromTimestamp(_tmp);
            final String _tmpNextUploadedFileId;
            if (_cursor.isNull(_cursorIndexOfNextUploadedFileId)) {
              _tmpNextUploadedFileId = null;
            } else {
              _tmpNextUploadedFileId = _cursor.getString(_cursorIndexOfNextUploadedFileId);
            }
            _item = new AddedAssignmentDb(_tmpOrderId,_tmpEndPoint,_tmpOrgNum,_tmpClientName,_tmpLastUploadedFileId,_tmpLastUploadedUploadDate,_tmpNextUploadedFileId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Unlike the list queries, this runs once per subscription and does not re-emit on table
   * changes.
   */
  @Override
  public Single<AddedAssignmentDb> getAddedAssignment(final String orderId) {
    final String _sql = "SELECT * FROM added_assignment WHERE orderId == ?";
    // Binds the one parameter before the Single is built, so the value is fixed for every
    // subscription to this Single.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null orderId binds NULL, which no row can equal. Such a lookup always ends in the
    // EmptyResultSetException below.
    if (orderId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, orderId);
    }
    return RxRoom.createSingle(new Callable<AddedAssignmentDb>() {
      @Override
      public AddedAssignmentDb call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
          final int _cursorIndexOfEndPoint = CursorUtil.getColumnIndexOrThrow(_cursor, "endPoint");
          final int _cursorIndexOfOrgNum = CursorUtil.getColumnIndexOrThrow(_cursor, "orgNum");
          final int _cursorIndexOfClientName = CursorUtil.getColumnIndexOrThrow(_cursor, "clientName");
          final int _cursorIndexOfLastUploadedFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUploadedFileId");
          final int _cursorIndexOfLastUploadedUploadDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUploadedUploadDate");
          final int _cursorIndexOfNextUploadedFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "nextUploadedFileId");
          final AddedAssignmentDb _result;
          // Only the first row is mapped. If several rows shared an orderId, the rest would be
          // ignored.
          if(_cursor.moveToFirst()) {
            final String _tmpOrderId;
            if (_cursor.isNull(_cursorIndexOfOrderId)) {
              _tmpOrderId = null;
            } else {
              _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
            }
            final String _tmpEndPoint;
            if (_cursor.isNull(_cursorIndexOfEndPoint)) {
              _tmpEndPoint = null;
            } else {
              _tmpEndPoint = _cursor.getString(_cursorIndexOfEndPoint);
            }
            final String _tmpOrgNum;
            if (_cursor.isNull(_cursorIndexOfOrgNum)) {
              _tmpOrgNum = null;
            } else {
              _tmpOrgNum = _cursor.getString(_cursorIndexOfOrgNum);
            }
            final String _tmpClientName;
            if (_cursor.isNull(_cursorIndexOfClientName)) {
              _tmpClientName = null;
            } else {
              _tmpClientName = _cursor.getString(_cursorIndexOfClientName);
            }
            final String _tmpLastUploadedFileId;
            if (_cursor.isNull(_cursorIndexOfLastUploadedFileId)) {
              _tmpLastUploadedFileId = null;
            } else {
              _tmpLastUploadedFileId = _cursor.getString(_cursorIndexOfLastUploadedFileId);
            }
            final Date _tmpLastUploadedUploadDate;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfLastUploadedUploadDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfLastUploadedUploadDate);
            }
            _tmpLastUploadedUploadDate = __dateConverters.fromTimestamp(_tmp);
            final String _tmpNextUploadedFileId;
            if (_cursor.isNull(_cursorIndexOfNextUploadedFileId)) {
              _tmpNextUploadedFileId = null;
            } else {
              _tmpNextUploadedFileId = _cursor.getString(_cursorIndexOfNextUploadedFileId);
            }
            _result = new AddedAssignmentDb(_tmpOrderId,_tmpEndPoint,_tmpOrgNum,_tmpClientName,_tmpLastUploadedFileId,_tmpLastUploadedUploadDate,_tmpNextUploadedFileId);
          } else {
            // A null here marks an empty result rather than a row with null fields. The check
            // below turns it into an error.
            _result = null;
          }
          // Since a Single cannot emit null, an empty result is signalled as an error that
          // subscribers receive through onError. For example, asking for an orderId that was never
          // saved, or was deleted, fails here.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns an empty list because this DAO builds its own DateConverters instance, so it needs no
   * converter supplied from outside.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
