package no.callelor.forwarded.order.db;

import androidx.room.RoomDatabase;

/**
 * CacheDatabase has the same `produced` table as OldDatabase, so its DAO runs the same statements.
 */
public final class ProducedDao_CacheDatabase_Impl extends ProducedDao_OldDatabase_Impl {
  public ProducedDao_CacheDatabase_Impl(RoomDatabase database) {
    super(database);
  }
}
