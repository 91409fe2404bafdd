/*
 * Dagger factory for NavigateToFeltLogg. Each get forwards to the module's provide method and
 * returns the result unchanged once it has been checked for null.
 */
package no.callelor.forwarded.common.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import no.callelor.forwarded.feltlogg.NavigateToFeltLogg;

/**
 * The host's navigation, or the mock when none is set.
 */
public final class AppModule_ProvideNavigateToFeltLogg$callelor_skogdata_releaseFactory implements Factory<NavigateToFeltLogg> {
  private final AppModule module;

  public AppModule_ProvideNavigateToFeltLogg$callelor_skogdata_releaseFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public NavigateToFeltLogg get() {
    return provideNavigateToFeltLogg$callelor_skogdata_release(module);
  }

  public static AppModule_ProvideNavigateToFeltLogg$callelor_skogdata_releaseFactory create(AppModule module) {
    return new AppModule_ProvideNavigateToFeltLogg$callelor_skogdata_releaseFactory(module);
  }

  public static NavigateToFeltLogg provideNavigateToFeltLogg$callelor_skogdata_release(AppModule instance) {
    // checkNotNullFromProvides throws NullPointerException on a null result, so any fallback value
    // has to be chosen inside AppModule itself.
    return Preconditions.checkNotNullFromProvides(instance.provideNavigateToFeltLogg$callelor_skogdata_release());
  }
}
