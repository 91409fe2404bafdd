/*
 * Stores and loads cached assignments in the `assignment` table, keyed by order id and endpoint
 * together. Each write runs in its own transaction. Saving uses INSERT OR REPLACE, so a row whose
 * orderId and endpoint pair already exists is overwritten. Reads are wrapped by
 * RxRoom.createSingle, so a query runs when its Single is subscribed, not when the method is
 * called. read turns each row back into an AssigntmentDb. Single-row lookups share single, while
 * the per-endpoint listing builds a list.
 */
package no.callelor.forwarded.assignment.db;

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

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import no.callelor.forwarded.assignment.AssignmentRepository;
import no.callelor.forwarded.common.db.DtoTypeConverters;

/**
 * The `assigntment` column holds the whole assignment as one JSON text through DtoTypeConverters.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public class AssignmentDao_CacheDatabase_Impl implements AssignmentDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AssigntmentDb> insertionAdapter;

  // Turns the assignment into text when binding and parses it back in read.
  private final DtoTypeConverters dtoTypeConverters = new DtoTypeConverters();

  // A reusable compiled DELETE; every acquire must be paired with a release, which
  // deleteAllAssignments does in its finally block.
  private final SharedSQLiteStatement deleteAllStatement;

  public AssignmentDao_CacheDatabase_Impl(RoomDatabase database) {
    this.__db = database;
    this.insertionAdapter = new EntityInsertionAdapter<AssigntmentDb>(database) {
      @Override
      public String createQuery() {
        // REPLACE removes any row with the same orderId and endpoint before inserting, so saving
        // again updates the row instead of failing.
        return "INSERT OR REPLACE INTO `assignment` (`orderId`,`endpoint`,`assigntment`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AssigntmentDb value) {
        stmt.bindString(1, value.getOrderId());
        stmt.bindString(2, value.getEndpoint());
        stmt.bindString(3, dtoTypeConverters.fromAssignment(value.getAssigntment()));
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM assignment where endpoint=?";
      }
    };
  }

  @Override
  public void saveAssignments(final List<AssigntmentDb> assigntmentsDb) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in one transaction: if any row throws, none are kept. An empty list
      // commits nothing.
      insertionAdapter.insert(assigntmentsDb);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllAssignments(final String endpoint) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
    // Only rows of this endpoint are removed; rows cached for other endpoints stay.
    _stmt.bindString(1, endpoint);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction, so the statement is handed back for reuse even when the
      // delete throws.
      deleteAllStatement.release(_stmt);
    }
  }

  @Override
  public Single<AssigntmentDb> getAssignment(final String orderId) {
    // Filters on orderId alone, so when an order is cached under several endpoints, single returns
    // whichever matching row SQLite yields first.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM assignment where orderId = ?", 1);
    _statement.bindString(1, orderId);
    return single(_statement);
  }

  @Override
  public Single<AssigntmentDb> getAssignment(final String orderId, final String endpoint) {
    // At most one row can match, because orderId and endpoint together form the table's primary
    // key.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM assignment where orderId = ? AND endpoint=? limit 1", 2);
    _statement.bindString(1, orderId);
    _statement.bindString(2, endpoint);
    return single(_statement);
  }

  @Override
  public Single<List<AssigntmentDb>> getAssignments(final String endpoint) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM assignment where endpoint=?", 1);
    _statement.bindString(1, endpoint);
    // An endpoint with no rows gives an empty list rather than an error, unlike the single-row
    // lookups.
    return RxRoom.createSingle(new Callable<List<AssigntmentDb>>() {
      @Override
      public List<AssigntmentDb> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<AssigntmentDb> _result = new ArrayList<AssigntmentDb>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(read(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is released only when this callable is garbage collected, so each
        // subscription re-runs the same bound query.
        _statement.release();
      }
    });
  }

  /** The first row, or EmptyResultSetException through onError when there is none. */
  private Single<AssigntmentDb> single(final RoomSQLiteQuery _statement) {
    return RxRoom.createSingle(new Callable<AssigntmentDb>() {
      @Override
      public AssigntmentDb call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          if (_cursor.moveToFirst()) {
            return read(_cursor);
          }
          throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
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

  // Column indexes are looked up for every row; a missing column throws inside call, and the
  // Single reports it through onError.
  private AssigntmentDb read(Cursor _cursor) {
    final String _tmpOrderId = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "orderId"));
    final String _tmpEndpoint = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "endpoint"));
    final AssignmentRepository.Assignment _tmpAssigntment = dtoTypeConverters.toAssignment(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "assigntment")));
    return new AssigntmentDb(_tmpOrderId, _tmpEndpoint, _tmpAssigntment);
  }

  // Empty because DtoTypeConverters is constructed in place rather than supplied to the database
  // builder.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
