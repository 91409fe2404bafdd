/*
 * Dagger factory for a PublishSubject<Boolean>. Each get forwards to AppModule and returns the
 * subject it yields, rejecting null.
 */
package no.callelor.forwarded.common.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.subjects.PublishSubject;

/**
 * The host's sync-success subject, or a new one.
 */
public final class AppModule_ProvideSyncSuccess$callelor_skogdata_releaseFactory implements Factory<PublishSubject<Boolean>> {
  private final AppModule module;

  public AppModule_ProvideSyncSuccess$callelor_skogdata_releaseFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public PublishSubject<Boolean> get() {
    // This factory keeps no subject of its own. Whether callers share one subject, and so see the
    // same events, depends on what the module returns.
    return provideSyncSuccess$callelor_skogdata_release(module);
  }

  public static AppModule_ProvideSyncSuccess$callelor_skogdata_releaseFactory create(AppModule module) {
    return new AppModule_ProvideSyncSuccess$callelor_skogdata_releaseFactory(module);
  }

  public static PublishSubject<Boolean> provideSyncSuccess$callelor_skogdata_release(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSyncSuccess$callelor_skogdata_release());
  }
}
