/*
 * Saves, deletes and reads produced-to-post entries in the produced_to_post table through a Room
 * database. Each entry holds a ProducedToPostDto stored as text through DtoTypeConverters and a
 * cached Date stored as a Long timestamp through DateConverters; both conversions run on insert
 * and are reversed on read. Inserts replace a clashing row, deletes match on id alone, and both
 * run inside a transaction that commits only if the adapter call returns normally. The two reads
 * return RxJava Singles that run their query on each subscription and rebuild every entity column
 * by column, setting id after construction.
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
public final class ProducedToPostDao_OldDatabase_Impl implements ProducedToPostDao {
  private final RoomDatabase __db;

  // Built once and reused by every save; binds one ProducedToPostDb to the eight placeholders of
  // the insert.
  private final EntityInsertionAdapter<ProducedToPostDb> insertionAdapter;

  private final DtoTypeConverters dtoTypeConverters = new DtoTypeConverters();

  // Turns the cached Date into a Long for storage and back again in both read methods.
  private final DateConverters dateConverters = new DateConverters();

  // Deletes by primary key; only the entity's id is read when binding.
  private final EntityDeletionOrUpdateAdapter<ProducedToPostDb> deletionAdapter;

  public ProducedToPostDao_OldDatabase_Impl(RoomDatabase database) {
    this.__db = database;
    this.insertionAdapter = new EntityInsertionAdapter<ProducedToPostDb>(database) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE replaces a row that clashes on a unique constraint; nullif(?, 0)
        // stores NULL instead of an id of 0.
        return "INSERT OR REPLACE INTO `produced_to_post` (`assortmentNum`,`assortmentName`,`pickupId`,`producedToPost`,`userName`,`endPoint`,`cached`,`id`) VALUES (?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProducedToPostDb value) {
        // assortmentNum is a primitive int and is always bound, so inserts never write NULL into
        // this column.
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
        final String _tmp;
        // The DTO is stored as the converter's string; a null string from the converter is written
        // as SQL NULL.
        _tmp = dtoTypeConverters.fromProducedToPostDto(value.getProducedToPost());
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
        final Long _tmp_1;
        // A null result from dateToTimestamp is written as SQL NULL; any other result is stored as
        // a long.
        _tmp_1 = dateConverters.dateToTimestamp(value.getCached());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_1);
        }
        // Bind index 8 lines up with the nullif placeholder, so an id of 0 becomes NULL there.
        stmt.bindLong(8, value.getId());
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<ProducedToPostDb>(database) {
      @Override
      public String createQuery() {
        // Matches on id only: the other fields of the passed entity play no part, and an id that
        // matches no row deletes nothing and raises no error.
        return "DELETE FROM `produced_to_post` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProducedToPostDb value) {
        stmt.bindLong(1, value.getId());
      }
    };
  }

  @Override
  public void saveOrderToPost(final ProducedToPostDb shippedToRoadToPost) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One entity per call; a clash on a unique constraint replaces the stored row instead of
      // adding a second one.
      insertionAdapter.insert(shippedToRoadToPost);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ProducedToPostDb shippedToRoadToPost) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the entity's id and runs the delete inside the open transaction, so the
      // commit below makes it permanent.
      deletionAdapter.handle(shippedToRoadToPost);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<List<ProducedToPostDb>> getOrdersToPost(final String pickupId,
      final String userName) {
    // No COLLATE clause is given, so pickupId and userName compare by their columns' own
    // collation; a null argument binds NULL and matches no row.
    final String _sql = "SELECT * FROM produced_to_post WHERE pickupId=? AND userName=?";
    // 2 is the placeholder count; the query object is released only in finalize below, so every
    // subscription reuses the same bindings.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    if (pickupId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, pickupId);
    }
    if (userName == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, userName);
    }
    // The query runs once per subscription, not here, so rows saved between this call and
    // subscribing are included.
    return RxRoom.createSingle(new Callable<List<ProducedToPostDb>>() {
      @Override
      public List<ProducedToPostDb> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run; a missing column throws before
          // any row is read.
          final int _cursorIndexOfAssortmentNum = CursorUtil.getColumnIndexOrThrow(_cursor, "assortmentNum");
          final int _cursorIndexOfAssortmentName = CursorUtil.getColumnIndexOrThrow(_cursor, "assortmentName");
          final int _cursorIndexOfPickupId = CursorUtil.getColumnIndexOrThrow(_cursor, "pickupId");
          final int _cursorIndexOfProducedToPost = CursorUtil.getColumnIndexOrThrow(_cursor, "producedToPost");
          final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
          final int _cursorIndexOfEndPoint = CursorUtil.getColumnIndexOrThrow(_cursor, "endPoint");
          final int _cursorIndexOfCached = CursorUtil.getColumnIndexOrThrow(_cursor, "cached");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          // Sized from getCount; a query with no matches gives an empty list.
          final List<ProducedToPostDb> _result = new ArrayList<ProducedToPostDb>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ProducedToPostDb _item;
            final int _tmpAssortmentNum;
            // Read with no null check because the entity takes a primitive int.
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
            // Column text is passed to the converter even when null, so the converter decides what
            // a missing DTO becomes.
            _tmpProducedToPost = dtoTypeConverters.toProducedToPostDto(_tmp);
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
            // A NULL cached column reaches fromTimestamp as null, so the converter decides the
            // resulting Date.
            _tmpCached = dateConverters.fromTimestamp(_tmp_1);
            _item = new ProducedToPostDb(_tmpAssortmentNum,_tmpAssortmentName,_tmpPickupId,_tmpProducedToPost,_tmpUserName,_tmpEndPoint,_tmpCached);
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
        // Tying the release to this callable's finalization keeps the statement bound for repeated
        // subscriptions.
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<ProducedToPostDb>> getAllOrdersToPost() {
    // No WHERE clause: returns every stored entry, whatever its pickupId, userName or endPoint.
    final String _sql = "SELECT * FROM produced_to_post";
    // 0 placeholders, so nothing is bound before the Single is built.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<ProducedToPostDb>>() {
      @Override
      public List<ProducedToPostDb> call() throws Exception {
        // Each subscription opens a fresh cursor over the whole table and closes it in finally,
        // even when a converter throws.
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
            _tmpProducedToPost = dtoTypeConverters.toProducedToPostDto(_tmp);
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
            _tmpCached = dateConverters.fromTimestamp(_tmp_1);
            // Entities are rebuilt the same way as in getOrdersToPost, so a change to the columns
            // or converters has to be made in both read methods.
            _item = new ProducedToPostDb(_tmpAssortmentNum,_tmpAssortmentName,_tmpPickupId,_tmpProducedToPost,_tmpUserName,_tmpEndPoint,_tmpCached);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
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
        // The released query goes back to Room's pool only when this callable is finalized.
        _statement.release();
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    // Returns an empty list; the converters used here are created directly as fields instead.
    return Collections.emptyList();
  }
}
