/*
 * Gives Room access to the `client` table of one database. saveClients writes ClientDb rows
 * through an INSERT OR REPLACE adapter, deleteAllClients runs a shared DELETE statement, and
 * getClients reads every row back. The client column holds the ClientDto turned into a string by
 * DtoTypeConverters, and the same converter turns it back on read. Each write runs in its own
 * transaction on the calling thread.
 */
package no.callelor.forwarded.client.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import no.callelor.forwarded.client.api.ClientApi;
import no.callelor.forwarded.common.db.DtoTypeConverters;

@SuppressWarnings("unchecked")
public final class ClientDao_CacheDatabase_Impl implements ClientDao {
  private final RoomDatabase __db;

  /**
   * Holds the prepared insert that saveClients reuses for every row in a list.
   */
  private final EntityInsertionAdapter<ClientDb> __insertionAdapterOfClientDb;

  /**
   * A single converter instance serves both the bind step of inserts and the row mapping in
   * getClients.
   */
  private final DtoTypeConverters __dtoTypeConverters = new DtoTypeConverters();

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllClients;

  public ClientDao_CacheDatabase_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfClientDb = new EntityInsertionAdapter<ClientDb>(__db) {
      @Override
      public String createQuery() {
        // nullif binds an id of 0 as NULL, while any other id, such as 7, is written unchanged.
        return "INSERT OR REPLACE INTO `client` (`client`,`id`) VALUES (?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ClientDb value) {
        final String _tmp;
        _tmp = __dtoTypeConverters.fromClientDto(value.getClient());
        // A null string from the converter goes through bindNull, so the column stores SQL NULL
        // instead of calling bindString with null.
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        stmt.bindLong(2, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAllClients = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM client";
        return _query;
      }
    };
  }

  @Override
  public void saveClients(final List<ClientDb> clients) {
    // The whole list is inserted inside one transaction. If any row throws, endTransaction runs
    // without setTransactionSuccessful, so none of the call's rows are kept.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfClientDb.insert(clients);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllClients() {
    __db.assertNotSuspendingTransaction();
    // The pooled statement is acquired before the transaction and released in finally after it
    // ends. It therefore returns to the pool even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllClients.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllClients.release(_stmt);
    }
  }

  @Override
  public List<ClientDb> getClients() {
    final String _sql = "SELECT * FROM client";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs on the calling thread without a cancellation signal. The finally block closes the
    // cursor and releases the pooled query.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfClient = CursorUtil.getColumnIndexOrThrow(_cursor, "client");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // Presized to the row count. An empty table gives an empty list, not null.
      final List<ClientDb> _result = new ArrayList<ClientDb>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ClientDb _item;
        final ClientApi.ClientDto _tmpClient;
        final String _tmp;
        // A NULL client column reaches toClientDto as null. What it yields for null is decided by
        // DtoTypeConverters.
        if (_cursor.isNull(_cursorIndexOfClient)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfClient);
        }
        _tmpClient = __dtoTypeConverters.toClientDto(_tmp);
        _item = new ClientDb(_tmpClient);
        final int _tmpId;
        // The id is read as an int and set after construction, because the ClientDb constructor
        // here takes only the client.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lists no converter classes.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
