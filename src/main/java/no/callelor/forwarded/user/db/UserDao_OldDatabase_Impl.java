package no.callelor.forwarded.user.db;

import androidx.room.RoomDatabase;

/**
 * OldDatabase has the same `user` table as UserDatabase, so its DAO runs the same statements.
 */
public final class UserDao_OldDatabase_Impl extends UserDao_UserDatabase_Impl {
  public UserDao_OldDatabase_Impl(RoomDatabase database) {
    super(database);
  }
}
