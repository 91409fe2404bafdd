/*
 * Room DAO for the `user` table. Writes go through one INSERT OR REPLACE adapter and two shared
 * DELETE statements, and each write runs in its own transaction on the calling thread. Reads
 * return RxJava Singles whose query runs only when subscribed. The DAO builds its three statement
 * holders once in the constructor and reuses them on every call. getUser and getUsers map rows
 * through read, which finds columns by name, so the column order of SELECT * does not matter. A
 * lookup that finds no row fails its Single with EmptyResultSetException, while getUsers on an
 * empty table emits an empty list.
 */
package no.callelor.forwarded.user.db;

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

/**
 * One row per endPoint in table `user`; saving again for an endPoint replaces its row.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public class UserDao_UserDatabase_Impl implements UserDao {
  private final RoomDatabase __db;

  // Shared by both save methods; for a list it binds and runs the same statement once per element.
  private final EntityInsertionAdapter<UserDb> insertionAdapter;

  private final SharedSQLiteStatement deleteUserStatement;

  private final SharedSQLiteStatement deleteAllUsersStatement;

  public UserDao_UserDatabase_Impl(RoomDatabase database) {
    this.__db = database;
    this.insertionAdapter = new EntityInsertionAdapter<UserDb>(database) {
      @Override
      public String createQuery() {
        // The six placeholders are filled by bind below in this column order, so adding a column
        // means changing both this list and the bind indexes.
        return "INSERT OR REPLACE INTO `user` (`endPoint`,`userName`,`password`,`accessToken`,`accessTokenExpire`,`isShippedToRoad`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserDb value) {
        stmt.bindString(1, value.getEndPoint());
        stmt.bindString(2, value.getUserName());
        stmt.bindString(3, value.getPassword());
        stmt.bindString(4, value.getAccessToken());
        stmt.bindLong(5, value.getAccessTokenExpire());
        // SQLite has no boolean type, so the flag is stored as 1 or 0, and read turns it back with
        // != 0 (true → 1 → true).
        stmt.bindLong(6, value.isShippedToRoad() ? 1 : 0);
      }
    };
    this.deleteUserStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // SQLite matches table and column names regardless of case, so USER and EndPoint reach the
        // `user` table and its endPoint column.
        return "DELETE FROM USER WHERE EndPoint = ?";
      }
    };
    this.deleteAllUsersStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM USER";
      }
    };
  }

  @Override
  public void saveUser(final UserDb userDb) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      insertionAdapter.insert(userDb);
      // Marking success before endTransaction is what commits; if insert throws, this line is
      // skipped and endTransaction rolls the write back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void saveUsers(final List<UserDb> userDb) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list shares one transaction, so if any element fails, none of its rows are kept;
      // an empty list commits nothing.
      insertionAdapter.insert(userDb);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteUser(final String endPoint) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is compiled once and handed out here; it goes back through release in
    // the finally block, after the transaction ends, so later calls can reuse it.
    final SupportSQLiteStatement _stmt = deleteUserStatement.acquire();
    _stmt.bindString(1, endPoint);
    __db.beginTransaction();
    try {
      // An endPoint with no row deletes zero rows and raises no error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      deleteUserStatement.release(_stmt);
    }
  }

  @Override
  public void deleteAllUsers() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteAllUsersStatement.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      deleteAllUsersStatement.release(_stmt);
    }
  }

  @Override
  public Single<UserDb> getUser(final String endPoint) {
    // The endPoint is bound when getUser is called, not at subscription; the pooled query stays
    // held until the callable below is finalized.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM USER WHERE EndPoint = ?", 1);
    _statement.bindString(1, endPoint);
    return RxRoom.createSingle(new Callable<UserDb>() {
      @Override
      public UserDb call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          if (_cursor.moveToFirst()) {
            return read(_cursor);
          }
          // A missing endPoint fails the Single instead of emitting null, so subscribers must
          // handle this error for an unknown endPoint.
          throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query goes back to Room's pool only when this callable is garbage-collected,
        // because the Single may be subscribed more than once.
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<UserDb>> getUsers() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM USER", 0);
    return RxRoom.createSingle(new Callable<List<UserDb>>() {
      @Override
      public List<UserDb> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getCount sizes the list up front; an empty table yields an empty list, not an error.
          final List<UserDb> _result = new ArrayList<UserDb>(_cursor.getCount());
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
        _statement.release();
      }
    });
  }

  @Override
  public Single<String> getUsername() {
    // With several rows, only the userName from the first row the cursor returns is emitted.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT UserName FROM USER", 0);
    return RxRoom.createSingle(new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // A stored null userName is treated like no row and fails the Single.
          if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
            return _cursor.getString(0);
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

  // Looks up each column by name on every row and throws if one is missing, so the cursor must
  // come from a query that selects all six columns.
  private UserDb read(Cursor _cursor) {
    return new UserDb(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "endPoint")),
        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "userName")),
        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "password")),
        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "accessToken")),
        _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "accessTokenExpire")),
        _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "isShippedToRoad")) != 0);
  }

  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, because every field maps to a text or integer column.
    return Collections.emptyList();
  }
}
