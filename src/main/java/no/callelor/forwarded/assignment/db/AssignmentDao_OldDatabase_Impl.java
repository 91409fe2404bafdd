package no.callelor.forwarded.assignment.db;

import androidx.room.RoomDatabase;

/**
 * OldDatabase has the same `assignment` table as CacheDatabase, so its DAO runs the same statements.
 */
public final class AssignmentDao_OldDatabase_Impl extends AssignmentDao_CacheDatabase_Impl {
  public AssignmentDao_OldDatabase_Impl(RoomDatabase database) {
    super(database);
  }
}
