/*
 * Persists ProducedToPostDb rows in the produced_to_post table of an Android Room database and
 * reads them back as RxJava Singles. Writes go through two adapters built once in the constructor:
 * an insert-or-replace adapter and a delete-by-id adapter. Each write runs in its own transaction.
 * Each read binds its arguments straight away, but runs the query only when the Single is
 * subscribed. Both readers turn every cursor row into an entity in the same way. The two shared
 * converter instances map the DTO column to text and the cached date to a number, in both
 * directions.
 */
package no.callelor.forwarded.order.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import no.callelor.forwarded.common.db.DateConverters;
import no.callelor.forwarded.common.db.DtoTypeConverters;
import no.callelor.forwarded.order.api.OrderApi;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ProducedToPostDao_UploadDatabase_Impl implements ProducedToPostDao {
  // Turns the producedToPost DTO into the text stored in its column and back; the insert binder
  // and both readers share this one instance.
  private final DtoTypeConverters __dtoTypeConverters = new DtoTypeConverters();

  // Maps the cached Date to the long stored in the cached column and back; a null result on either
  // side becomes a NULL column or a null field.
  private final DateConverters __dateConverters = new DateConverters();

  // The database that every adapter, transaction and query in this class runs against.
  private final RoomDatabase __db;

  // Built once in the constructor and reused for every saveOrderToPost call.
  private final EntityInsertionAdapter<ProducedToPostDb> __insertionAdapterOfProducedToPostDb;

  private final EntityDeletionOrUpdateAdapter<ProducedToPostDb> __deletionAdapterOfProducedToPostDb;

  public ProducedToPostDao_UploadDatabase_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Builds the INSERT statement and binds one entity into it; the adapter calls createQuery and
    // then bind for each insert.
    this.__insertionAdapterOfProducedToPostDb = new EntityInsertionAdapter<ProducedToPostDb>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a row whose key already exists overwrite the old one instead of
        // failing. nullif turns an id of 0 into NULL, so an entity that was never saved is written
        // with a NULL key; for an INTEGER PRIMARY KEY column, SQLite then picks the next rowid.
        return "INSERT OR REPLACE INTO `produced_to_post` (`assortmentNum`,`assortmentName`,`pickupId`,`producedToPost`,`userName`,`endPoint`,`cached`,`id`) VALUES (?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProducedToPostDb value) {
        // Bind positions 1 to 8 must follow the column order in the INSERT text; reordering either
        // one alone writes values into the wrong columns.
        stmt.bindLong(1, value.getAssortmentNum());
        if (value.getAssortmentName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAssortmentName());
        }
        if (value.getPickupId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPickupId());
        }
        // The DTO is stored as a single string; a null from the converter binds SQL NULL rather
        // than the text "null".
        final String _tmp = __dtoTypeConverters.fromProducedToPostDto(value.getProducedToPost());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        if (value.getUserName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUserName());
        }
        if (value.getEndPoint() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEndPoint());
        }
        // A null cached date gives a null Long, which is bound as NULL instead of being unboxed
        // into an exception.
        final Long _tmp_1 = __dateConverters.dateToTimestamp(value.getCached());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_1);
        }
        // An id of 0 is bound here as 0, and the nullif in the query turns it into NULL.
        stmt.bindLong(8, value.getId());
      }
    };
    // Deletes by primary key only, so the other fields of the passed entity are ignored.
    this.__deletionAdapterOfProducedToPostDb = new EntityDeletionOrUpdateAdapter<ProducedToPostDb>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `produced_to_post` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProducedToPostDb value) {
        // An id that matches no row deletes nothing and raises no error.
        stmt.bindLong(1, value.getId());
      }
    };
  }

  @Override
  public void saveOrderToPost(final ProducedToPostDb order) {
    // Makes Room refuse the call when it is made from inside a coroutine-based transaction, which
    // this blocking write cannot join.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfProducedToPostDb.insert(order);
      // If insert throws, this line is skipped and endTransaction rolls the write back.
      __db.setTransactionSuccessful();
    } finally {
      // Commits only when the transaction was marked successful; it runs on every path, so the
      // transaction is never left open.
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ProducedToPostDb order) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The result of handle, the number of deleted rows, is dropped, so the caller cannot tell
      // whether a row matched.
      __deletionAdapterOfProducedToPostDb.handle(order);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<List<ProducedToPostDb>> getOrdersToPost(final String pickupId,
      final String userName) {
    final String _sql = "SELECT * FROM produced_to_post WHERE pickupId=? AND userName=?";
    // Takes a pooled statement with two argument slots; it is held until the Callable below is
    // finalized, so each subscription reuses the same bound arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // SQL "= NULL" is never true, so a null pickupId or userName makes the query return an empty
    // list, not rows with NULL in that column.
    if (pickupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pickupId);
    }
    _argIndex = 2;
    if (userName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userName);
    }
    // The query is deferred, and each subscription reruns call(); the Single emits the list, which
    // is empty when no row matches.
    return RxRoom.createSingle(new Callable<List<ProducedToPostDb>>() {
      @Override
      public List<ProducedToPostDb> call() throws Exception {
        // Reads straight from the database cursor, with no copy and no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up once by name before the loop, and a missing column
          // throws, so a table without, say, the cached column fails the whole read.
          final int _cursorIndexOfAssortmentNum = CursorUtil.getColumnIndexOrThrow(_cursor, "assortmentNum");
          final int _cursorIndexOfAssortmentName = CursorUtil.getColumnIndexOrThrow(_cursor, "assortmentName");
          final int _cursorIndexOfPickupId = CursorUtil.getColumnIndexOrThrow(_cursor, "pickupId");
          final int _cursorIndexOfProducedToPost = CursorUtil.getColumnIndexOrThrow(_cursor, "producedToPost");
          final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
          final int _cursorIndexOfEndPoint = CursorUtil.getColumnIndexOrThrow(_cursor, "endPoint");
          final int _cursorIndexOfCached = CursorUtil.getColumnIndexOrThrow(_cursor, "cached");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          // Presizes the list to the row count so the loop adds without regrowing.
          final List<ProducedToPostDb> _result = new ArrayList<ProducedToPostDb>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ProducedToPostDb _item;
            final int _tmpAssortmentNum;
            // assortmentNum is a primitive int, so it is read without the NULL check the nullable
            // columns get.
            _tmpAssortmentNum = _cursor.getInt(_cursorIndexOfAssortmentNum);
            final String _tmpAssortmentName;
            if (_cursor.isNull(_cursorIndexOfAssortmentName)) {
              _tmpAssortmentName = null;
            } else {
              _tmpAssortmentName = _cursor.getString(_cursorIndexOfAssortmentName);
            }
            final String _tmpPickupId;
            if (_cursor.isNull(_cursorIndexOfPickupId)) {
              _tmpPickupId = null;
            } else {
              _tmpPickupId = _cursor.getString(_cursorIndexOfPickupId);
            }
            final OrderApi.ProducedToPostDto _tmpProducedToPost;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfProducedToPost)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfProducedToPost);
            }
            // The converter receives the raw text or null and decides what DTO, if any, a NULL
            // column becomes.
            _tmpProducedToPost = __dtoTypeConverters.toProducedToPostDto(_tmp);
            final String _tmpUserName;
            if (_cursor.isNull(_cursorIndexOfUserName)) {
              _tmpUserName = null;
            } else {
              _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
            }
            final String _tmpEndPoint;
            if (_cursor.isNull(_cursorIndexOfEndPoint)) {
              _tmpEndPoint = null;
            } else {
              _tmpEndPoint = _cursor.getString(_cursorIndexOfEndPoint);
            }
            final Date _tmpCached;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCached)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfCached);
            }
            _tmpCached = __dateConverters.fromTimestamp(_tmp_1);
            _item = new ProducedToPostDb(_tmpAssortmentNum,_tmpAssortmentName,_tmpPickupId,_tmpProducedToPost,_tmpUserName,_tmpEndPoint,_tmpCached);
            // The constructor takes no id, so the key is set afterwards; without this line every
            // loaded entity would keep its default id and could not be found again by delete.
            _item.setId(_cursor.getInt(_cursorIndexOfId));
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closes the cursor even when a column lookup or a converter throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled statement only when the Callable is garbage-collected, since any
        // later subscription still needs it.
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<ProducedToPostDb>> getAllOrdersToPost() {
    final String _sql = "SELECT * FROM produced_to_post";
    // No arguments, so the pooled statement has zero slots and every row of the table is returned.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<ProducedToPostDb>>() {
      @Override
      public List<ProducedToPostDb> call() throws Exception {
        // Same row-to-entity mapping as getOrdersToPost, so a change to the columns must be made
        // in both readers.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfAssortmentNum = CursorUtil.getColumnIndexOrThrow(_cursor, "assortmentNum");
          final int _cursorIndexOfAssortmentName = CursorUtil.getColumnIndexOrThrow(_cursor, "assortmentName");
          final int _cursorIndexOfPickupId = CursorUtil.getColumnIndexOrThrow(_cursor, "pickupId");
          final int _cursorIndexOfProducedToPost = CursorUtil.getColumnIndexOrThrow(_cursor, "producedToPost");
          final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
          final int _cursorIndexOfEndPoint = CursorUtil.getColumnIndexOrThrow(_cursor, "endPoint");
          final int _cursorIndexOfCached = CursorUtil.getColumnIndexOrThrow(_cursor, "cached");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final List<ProducedToPostDb> _result = new ArrayList<ProducedToPostDb>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ProducedToPostDb _item;
            final int _tmpAssortmentNum;
            _tmpAssortmentNum = _cursor.getInt(_cursorIndexOfAssortmentNum);
            final String _tmpAssortmentName;
            if (_cursor.isNull(_cursorIndexOfAssortmentName)) {
              _tmpAssortmentName = null;
            } else {
              _tmpAssortmentName = _cursor.getString(_cursorIndexOfAssortmentName);
            }
            final String _tmpPickupId;
            if (_cursor.isNull(_cursorIndexOfPickupId)) {
              _tmpPickupId = null;
            } else {
              _tmpPickupId = _cursor.getString(_cursorIndexOfPickupId);
            }
            final OrderApi.ProducedToPostDto _tmpProducedToPost;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfProducedToPost)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfProducedToPost);
            }
            _tmpProducedToPost = __dtoTypeConverters.toProducedToPostDto(_tmp);
            final String _tmpUserName;
            if (_cursor.isNull(_cursorIndexOfUserName)) {
              _tmpUserName = null;
            } else {
              _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
            }
            final String _tmpEndPoint;
            if (_cursor.isNull(_cursorIndexOfEndPoint)) {
              _tmpEndPoint = null;
            } else {
              _tmpEndPoint = _cursor.getString(_cursorIndexOfEndPoint);
            }
            final Date _tmpCached;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCached)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfCached);
            }
            _tmpCached = __dateConverters.fromTimestamp(_tmp_1);
            _item = new ProducedToPostDb(_tmpAssortmentNum,_tmpAssortmentName,_tmpPickupId,_tmpProducedToPost,_tmpUserName,_tmpEndPoint,_tmpCached);
            _item.setId(_cursor.getInt(_cursorIndexOfId));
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

  public static List<Class<?>> getRequiredConverters() {
    // No converter instances have to be supplied from outside, because both converters are created
    // directly in the fields above.
    return Collections.emptyList();
  }
}
