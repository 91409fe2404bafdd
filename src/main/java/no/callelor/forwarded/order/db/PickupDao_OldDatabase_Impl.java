package no.callelor.forwarded.order.db;

import androidx.room.RoomDatabase;

/**
 * OldDatabase has the same `pickup` table as CacheDatabase, so its DAO runs the same statements.
 */
public final class PickupDao_OldDatabase_Impl extends PickupDao_CacheDatabase_Impl {
  public PickupDao_OldDatabase_Impl(RoomDatabase database) {
    super(database);
  }
}
