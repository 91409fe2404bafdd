/*
 * Stores and reads upload records in the shipped_to_road_to_post table through a RoomDatabase
 * handle. The constructor builds one insert adapter and one delete adapter, whose bind methods map
 * entity getters to statement slots. saveOrderToPost and delete each run their adapter inside a
 * transaction. The two query methods bind their arguments at call time but only run SQL when the
 * returned Single is subscribed. Each row is turned back into an entity through the same two
 * converter fields the insert path uses, so the stored text and timestamp formats round-trip
 * through one pair of converters.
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

@SuppressWarnings("unchecked")
public final class ShippedToRoadToPostDao_UploadDatabase_Impl implements ShippedToRoadToPostDao {
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused for every save; its statement text fixes the column
   * order that bind must follow, slots 1 to 7.
   */
  private final EntityInsertionAdapter<ShippedToRoadToPostDb> __insertionAdapterOfShippedToRoadToPostDb;

  /**
   * Deletes by id alone, so the other fields of the passed entity do not affect which row goes.
   */
  private final EntityDeletionOrUpdateAdapter<ShippedToRoadToPostDb> __deletionAdapterOfShippedToRoadToPostDb;

  /**
   * Turns the shipped-to-road-to-post DTO into text on insert and back into a DTO on read, so that
   * column holds text.
   */
  private final DtoTypeConverters __dtoTypeConverters = new DtoTypeConverters();

  /**
   * Converts the cached Date to a Long on insert and back on read, so the cached column holds a
   * number.
   */
  private final DateConverters __dateConverters = new DateConverters();

  public ShippedToRoadToPostDao_UploadDatabase_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfShippedToRoadToPostDb = new EntityInsertionAdapter<ShippedToRoadToPostDb>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a save that conflicts with an existing row overwrite it instead of
        // failing. nullif(?, 0) binds an id of 0 as NULL, so an entity with no id yet is written
        // with a NULL key rather than key 0, while an id of 7 is written as 7 and replaces any row
        // already keyed 7.
        return "INSERT OR REPLACE INTO `shipped_to_road_to_post` (`assortmentName`,`pickupId`,`shippedToRoadToPost`,`userName`,`endPoint`,`cached`,`id`) VALUES (?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShippedToRoadToPostDb value) {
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
        // The DTO goes through the converter first; if the converter returns null the column is
        // set to NULL, the same as the plain string fields above.
        final String _tmp;
        _tmp = __dtoTypeConverters.fromSendOrderDto(value.getShippedToRoadToPost());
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
        // A Date the converter maps to null leaves cached NULL; otherwise its Long value is bound.
        final Long _tmp_1;
        _tmp_1 = __dateConverters.dateToTimestamp(value.getCached());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_1);
        }
        // The id is bound as a primitive with no null check; the nullif in the statement is what
        // handles the 0 case.
        stmt.bindLong(7, value.getId());
      }
    };
    this.__deletionAdapterOfShippedToRoadToPostDb = new EntityDeletionOrUpdateAdapter<ShippedToRoadToPostDb>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `shipped_to_road_to_post` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShippedToRoadToPostDb value) {
        stmt.bindLong(1, value.getId());
      }
    };
  }

  @Override
  public void saveOrderToPost(final ShippedToRoadToPostDb shippedToRoadToPost) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If insert throws, setTransactionSuccessful is skipped and endTransaction in the finally
      // block rolls the write back.
      __insertionAdapterOfShippedToRoadToPostDb.insert(shippedToRoadToPost);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ShippedToRoadToPostDb shippedToRoadToPost) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted, which is ignored here; an entity whose id
      // matches no row deletes nothing and raises no error.
      __deletionAdapterOfShippedToRoadToPostDb.handle(shippedToRoadToPost);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<List<ShippedToRoadToPostDb>> getOrdersToPost(final String pickupId,
      final String userName) {
    // The plain = comparison means a null pickupId or userName, bound as NULL, matches no row, so
    // the Single emits an empty list.
    final String _sql = "SELECT * FROM shipped_to_road_to_post WHERE pickupId=? AND userName=?";
    // The statement is taken from Room's pool with two argument slots, which are filled now at
    // call time, not at subscription.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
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
    // Nothing runs until subscription; the Callable then queries and emits the list, which is
    // empty when no row matches.
    return RxRoom.createSingle(new Callable<List<ShippedToRoadToPostDb>>() {
      @Override
      public List<ShippedToRoadToPostDb> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once per query, so the loop below does not depend
          // on the order in which SELECT * returns columns; a missing column throws.
          final int _cursorIndexOfAssortmentName = CursorUtil.getColumnIndexOrThrow(_cursor, "assortmentName");
          final int _cursorIndexOfPickupId = CursorUtil.getColumnIndexOrThrow(_cursor, "pickupId");
          final int _cursorIndexOfShippedToRoadToPost = CursorUtil.getColumnIndexOrThrow(_cursor, "shippedToRoadToPost");
          final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
          final int _cursorIndexOfEndPoint = CursorUtil.getColumnIndexOrThrow(_cursor, "endPoint");
          final int _cursorIndexOfCached = CursorUtil.getColumnIndexOrThrow(_cursor, "cached");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          // The list is presized to the cursor's row count.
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
            // The raw text, or null, is handed to the converter; what it returns for null is up to
            // DtoTypeConverters.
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
            // A NULL cached column reaches fromTimestamp as a null Long, the same way the DTO text
            // is handled above.
            _tmpCached = __dateConverters.fromTimestamp(_tmp_1);
            // The constructor takes six fields and no id, so the id is set afterwards from the id
            // column.
            _item = new ShippedToRoadToPostDb(_tmpAssortmentName,_tmpPickupId,_tmpShippedToRoadToPost,_tmpUserName,_tmpEndPoint,_tmpCached);
            _item.setId(_cursor.getInt(_cursorIndexOfId));
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when a column lookup or a converter throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled statement is returned only when the Callable is garbage collected, not after
        // each run, so the same Single can be subscribed again with the same bound arguments.
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<ShippedToRoadToPostDb>> getAllOrdersToPost() {
    // Uses the same row mapping as getOrdersToPost but with no filter, so every stored record of
    // every user and pickup is returned.
    final String _sql = "SELECT * FROM shipped_to_road_to_post";
    // There are zero argument slots, since the SQL has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<ShippedToRoadToPostDb>>() {
      @Override
      public List<ShippedToRoadToPostDb> call() throws Exception {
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
        // The statement is released late here too, for the same reason as in getOrdersToPost.
        _statement.release();
      }
    });
  }

  /**
   * Returns an empty list; the two converters this class uses are created by its own fields, not
   * passed in.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
