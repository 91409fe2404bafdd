/*
 * Dagger factory that forwards each get to AppModule.provideCacheUtil and returns its result,
 * failing fast on null.
 */
package no.callelor.forwarded.common.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import no.callelor.forwarded.common.util.CacheUtil;

/**
 * The CacheUtil, registered with the process lifecycle by AppModule.
 */
public final class AppModule_ProvideCacheUtilFactory implements Factory<CacheUtil> {
  private final AppModule module;

  public AppModule_ProvideCacheUtilFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public CacheUtil get() {
    return provideCacheUtil(module);
  }

  public static AppModule_ProvideCacheUtilFactory create(AppModule module) {
    return new AppModule_ProvideCacheUtilFactory(module);
  }

  public static CacheUtil provideCacheUtil(AppModule instance) {
    // A null CacheUtil from the module throws NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideCacheUtil());
  }
}
