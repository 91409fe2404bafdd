/*
 * Stand-in for androidx.room:room-rxjava2's EmptyResultSetException (see RxRoom.java beside it):
 * what a single-row query reports through onError when it finds no row.
 */
package androidx.room;

public class EmptyResultSetException extends RuntimeException {
  public EmptyResultSetException(String message) {
    super(message);
  }
}
