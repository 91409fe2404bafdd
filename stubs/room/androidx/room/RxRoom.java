/*
 * Stand-in for the two members of androidx.room:room-rxjava2's RxRoom that the checked-in Room code
 * calls. That artifact is served by no registry here, so this small replacement is compiled with the
 * main code. It is not the library's source: it is written from its callers.
 */
package androidx.room;

import androidx.annotation.NonNull;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.Set;
import java.util.concurrent.Callable;

public final class RxRoom {
  private RxRoom() {
  }

  /** Runs the query on each subscription; any exception, EmptyResultSetException too, goes to onError. */
  public static <T> Single<T> createSingle(final Callable<T> callable) {
    return Single.fromCallable(callable);
  }

  /**
   * Emits the query's result on subscription and again each time one of the tables changes, as the
   * database's InvalidationTracker reports it. The observer is removed on dispose.
   */
  public static <T> Observable<T> createObservable(final RoomDatabase database, final boolean inTransaction,
      final String[] tableNames, final Callable<T> callable) {
    return Observable.<Object>create(emitter -> {
      final InvalidationTracker.Observer observer = new InvalidationTracker.Observer(tableNames) {
        @Override
        public void onInvalidated(@NonNull Set<String> tables) {
          emitter.onNext(tables);
        }
      };
      database.getInvalidationTracker().addObserver(observer);
      emitter.setCancellable(() -> database.getInvalidationTracker().removeObserver(observer));
      emitter.onNext(tableNames);
    }).map(ignored -> {
      if (!inTransaction) {
        return callable.call();
      }
      database.beginTransaction();
      try {
        T result = callable.call();
        database.setTransactionSuccessful();
        return result;
      } finally {
        database.endTransaction();
      }
    });
  }
}
