/*
 * Saves, deletes and queries ShippedToRoadToPostDb rows in the shipped_to_road_to_post table of an
 * Android Room database, and exposes reads as RxJava Singles. The constructor prepares an
 * insert-or-replace adapter and a delete-by-id adapter, and the DAO methods run each write in its
 * own transaction. Queries bind their arguments at call time, but run on subscription, mapping
 * every cursor row back into an entity. Both directions share two converter instances, which turn
 * the ShippedToRoadToPostDto into text and the cached date into a long.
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
public final class ShippedToRoadToPostDao_OldDatabase_Impl implements ShippedToRoadToPostDao {
  // Serializes the ShippedToRoadToPostDto for its text column through fromSendOrderDto, and reads
  // it back through toOrderDto.
  private final DtoTypeConverters __dtoTypeConverters = new DtoTypeConverters();

  // Converts cached between Date and the long kept in the database; a null on either side stays
  // null.
  private final DateConverters __dateConverters = new DateConverters();

  // The single database shared by the adapters, the transactions and the query callables.
  private final RoomDatabase __db;

  // Created once and reused by every saveOrderToPost call.
  private final EntityInsertionAdapter<ShippedToRoadToPostDb> __insertionAdapterOfShippedToRoadToPostDb;

  private final EntityDeletionOrUpdateAdapter<ShippedToRoadToPostDb> __deletionAdapterOfShippedToRoadToPostDb;

  public ShippedToRoadToPostDao_OldDatabase_Impl(RoomDatabase __db) {
    this.__db = __db;
    // createQuery gives the INSERT text, and bind fills its seven placeholders from one entity
    // each time insert runs.
    this.__insertionAdapterOfShippedToRoadToPostDb = new EntityInsertionAdapter<ShippedToRoadToPostDb>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE overwrites any row with the same key. nullif maps an id of 0 to NULL, so a
        // new entity is stored without a fixed key; when the column is an INTEGER PRIMARY KEY,
        // SQLite assigns the next rowid.
        return "INSERT OR REPLACE INTO `shipped_to_road_to_post` (`assortmentName`,`pickupId`,`shippedToRoadToPost`,`userName`,`endPoint`,`cached`,`id`) VALUES (?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShippedToRoadToPostDb value) {
        // Positions 1 to 7 track the column list in the INSERT text; changing the order of one
        // without the other puts data in the wrong columns.
        if (value.getAssortmentName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAssortmentName());
        }
        if (value.getPickupId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPickupId());
        }
        // The whole DTO becomes one string column; a null result is bound as SQL NULL.
        final String _tmp = __dtoTypeConverters.fromSendOrderDto(value.getShippedToRoadToPost());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        if (value.getUserName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUserName());
        }
        if (value.getEndPoint() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEndPoint());
        }
        // A null date gives a null Long, which is bound as NULL instead of being unboxed.
        final Long _tmp_1 = __dateConverters.dateToTimestamp(value.getCached());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_1);
        }
        // Bound as given; an id of 0 becomes NULL only because of the nullif in the query.
        stmt.bindLong(7, value.getId());
      }
    };
    // Matches rows by id alone, so the other fields of the passed entity do not affect which row
    // is removed.
    this.__deletionAdapterOfShippedToRoadToPostDb = new EntityDeletionOrUpdateAdapter<ShippedToRoadToPostDb>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `shipped_to_road_to_post` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShippedToRoadToPostDb value) {
        // When no row has this id, nothing is deleted and no error is raised.
        stmt.bindLong(1, value.getId());
      }
    };
  }

  @Override
  public void saveOrderToPost(final ShippedToRoadToPostDb order) {
    // Fails fast when called from within a coroutine-based transaction, which this blocking write
    // cannot take part in.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfShippedToRoadToPostDb.insert(order);
      // Skipped when insert throws, so the following endTransaction rolls the insert back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on every path and commits only a transaction marked successful, so none is left open.
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ShippedToRoadToPostDb order) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of deleted rows from handle is discarded, so the caller gets no signal when
      // nothing matched.
      __deletionAdapterOfShippedToRoadToPostDb.handle(order);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<List<ShippedToRoadToPostDb>> getOrdersToPost(final String pickupId,
      final String userName) {
    final String _sql = "SELECT * FROM shipped_to_road_to_post WHERE pickupId=? AND userName=?";
    // A pooled statement with two slots; it is kept bound until the Callable is finalized, so
    // repeated subscriptions rerun the same query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null argument binds NULL, and "= NULL" matches no row in SQL, so the result is an empty
    // list.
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
    // Nothing runs until subscription; each subscriber triggers call() anew and receives the list,
    // which may be empty.
    return RxRoom.createSingle(new Callable<List<ShippedToRoadToPostDb>>() {
      @Override
      public List<ShippedToRoadToPostDb> call() throws Exception {
        // Queries the database directly, without copying the cursor and without a cancellation
        // signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are resolved by name once per query; if a column such as shippedToRoadToPost
          // is absent, the lookup throws and the Single fails.
          final int _cursorIndexOfAssortmentName = CursorUtil.getColumnIndexOrThrow(_cursor, "assortmentName");
          final int _cursorIndexOfPickupId = CursorUtil.getColumnIndexOrThrow(_cursor, "pickupId");
          final int _cursorIndexOfShippedToRoadToPost = CursorUtil.getColumnIndexOrThrow(_cursor, "shippedToRoadToPost");
          final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
          final int _cursorIndexOfEndPoint = CursorUtil.getColumnIndexOrThrow(_cursor, "endPoint");
          final int _cursorIndexOfCached = CursorUtil.getColumnIndexOrThrow(_cursor, "cached");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          // Sized to the cursor's row count to avoid regrowing while rows are added.
          final List<ShippedToRoadToPostDb> _result = new ArrayList<ShippedToRoadToPostDb>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ShippedToRoadToPostDb _item;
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
            final OrderApi.ShippedToRoadToPostDto _tmpShippedToRoadToPost;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfShippedToRoadToPost)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfShippedToRoadToPost);
            }
            // The read side uses toOrderDto, the counterpart of fromSendOrderDto in the binder, so
            // the two must stay in step for a stored row to load back into the same DTO.
            _tmpShippedToRoadToPost = __dtoTypeConverters.toOrderDto(_tmp);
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
            _item = new ShippedToRoadToPostDb(_tmpAssortmentName,_tmpPickupId,_tmpShippedToRoadToPost,_tmpUserName,_tmpEndPoint,_tmpCached);
            // The id is not a constructor argument and is set afterwards; a loaded entity without
            // it could not be matched by delete.
            _item.setId(_cursor.getInt(_cursorIndexOfId));
            _result.add(_item);
          }
          return _result;
        } finally {
          // Always closes the cursor, including when a column lookup or a conversion throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Gives the pooled statement back only once the Callable is garbage-collected, as later
        // subscriptions still use it.
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<ShippedToRoadToPostDb>> getAllOrdersToPost() {
    final String _sql = "SELECT * FROM shipped_to_road_to_post";
    // Zero argument slots, so every stored row comes back, whatever its pickupId and userName.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<ShippedToRoadToPostDb>>() {
      @Override
      public List<ShippedToRoadToPostDb> call() throws Exception {
        // Uses the same row mapping as getOrdersToPost, so a column change has to be made in both
        // readers.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfAssortmentName = CursorUtil.getColumnIndexOrThrow(_cursor, "assortmentName");
          final int _cursorIndexOfPickupId = CursorUtil.getColumnIndexOrThrow(_cursor, "pickupId");
          final int _cursorIndexOfShippedToRoadToPost = CursorUtil.getColumnIndexOrThrow(_cursor, "shippedToRoadToPost");
          final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
          final int _cursorIndexOfEndPoint = CursorUtil.getColumnIndexOrThrow(_cursor, "endPoint");
          final int _cursorIndexOfCached = CursorUtil.getColumnIndexOrThrow(_cursor, "cached");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final List<ShippedToRoadToPostDb> _result = new ArrayList<ShippedToRoadToPostDb>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ShippedToRoadToPostDb _item;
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
            final OrderApi.ShippedToRoadToPostDto _tmpShippedToRoadToPost;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfShippedToRoadToPost)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfShippedToRoadToPost);
            }
            _tmpShippedToRoadToPost = __dtoTypeConverters.toOrderDto(_tmp);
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
            _item = new ShippedToRoadToPostDb(_tmpAssortmentName,_tmpPickupId,_tmpShippedToRoadToPost,_tmpUserName,_tmpEndPoint,_tmpCached);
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
    // Empty because both converters are created directly in this class, so none has to be
    // registered with the database.
    return Collections.emptyList();
  }
}
