/*
 * Reads and writes rows of the `log` table for LogDatabase_Impl. The insert and update adapters
 * built in the constructor share bindLog, so both bind `time`, `logLevel`, `message` and `id` to
 * parameters 1 to 4. The update also binds the id a fifth time for its WHERE clause. Each write
 * runs in its own transaction. Both reads go through query, which turns each cursor row back into
 * a LogDb.
 */
package no.callelor.feltlogger.log;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Log rows with `time` stored as epoch milliseconds through Converters.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LogDao_Impl implements LogDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<LogDb> insertionAdapter;

  private final EntityDeletionOrUpdateAdapter<LogDb> updateAdapter;

  // Used in both directions: dateToTimestamp when binding and fromTimestamp when reading rows.
  private final Converters __converters = new Converters();

  public LogDao_Impl(RoomDatabase database) {
    this.__db = database;
    this.insertionAdapter = new EntityInsertionAdapter<LogDb>(database) {
      @Override
      public String createQuery() {
        // nullif turns an unset id of 0 into NULL, so the database assigns the next one.
        return "INSERT OR ABORT INTO `log` (`time`,`logLevel`,`message`,`id`) VALUES (?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LogDb value) {
        bindLog(stmt, value);
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<LogDb>(database) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `log` SET `time` = ?,`logLevel` = ?,`message` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LogDb value) {
        bindLog(stmt, value);
        // The id is bound again as parameter 5, so the WHERE clause finds the row by its id; an id
        // with no row updates nothing and raises no error.
        stmt.bindLong(5, value.getId());
      }
    };
  }

  private void bindLog(SupportSQLiteStatement stmt, LogDb value) {
    // A null result binds NULL, which the NOT NULL `time` column rejects, so the statement aborts
    // and the surrounding transaction is not marked successful.
    final Long _tmp = __converters.dateToTimestamp(value.getTime());
    if (_tmp == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindLong(1, _tmp);
    }
    stmt.bindLong(2, value.getLogLevel());
    stmt.bindString(3, value.getMessage());
    // On insert, nullif turns 0 into a new id; on update, `id` is set to the same value it is
    // matched on, so the key stays unchanged.
    stmt.bindLong(4, value.getId());
  }

  @Override
  public void insertLog(final LogDb log) {
    // Throws if called from inside a suspending Room transaction, where this blocking access is
    // not allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      insertionAdapter.insert(log);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final LogDb log) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      updateAdapter.handle(log);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<LogDb> getLatestLogs(final int size) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM log ORDER BY time DESC LIMIT ?", 1);
    // Rows come newest first. A size of 0 gives an empty list, and in SQLite a negative LIMIT
    // means no limit, so every row comes back.
    _statement.bindLong(1, size);
    return query(_statement);
  }

  @Override
  public LogDb getLatestLogLine() {
    final List<LogDb> _rows = query(RoomSQLiteQuery.acquire("SELECT * FROM log ORDER BY time DESC LIMIT 1", 0));
    // An empty table yields null rather than an exception; rows sharing the newest time come back
    // in whatever order SQLite picks.
    return _rows.isEmpty() ? null : _rows.get(0);
  }

  private List<LogDb> query(RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once before the loop; a missing column throws
      // IllegalArgumentException.
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfLogLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "logLevel");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final List<LogDb> _result = new ArrayList<LogDb>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Date _tmpTime = __converters.fromTimestamp(_cursor.isNull(_cursorIndexOfTime) ? null : _cursor.getLong(_cursorIndexOfTime));
        final LogDb _item = new LogDb(_tmpTime, _cursor.getInt(_cursorIndexOfLogLevel), _cursor.getString(_cursorIndexOfMessage));
        // The id is not a constructor argument, so it is set afterwards; rows read here keep their
        // database id and can be passed to update.
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Returns the statement to Room's shared pool once the cursor is closed; it must not be used
      // after this.
      _statement.release();
    }
  }

  // Empty because Converters is created in place rather than supplied to the database builder.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
