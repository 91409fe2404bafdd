package no.callelor.forwarded.common.injection.module;

import dagger.internal.Factory;

import no.callelor.forwarded.common.MobileGoInterface;

/**
 * The host's MobileGoInterface, or null when no host set one.
 */
public final class AppModule_ProvidesMobileGoFactory implements Factory<MobileGoInterface> {
  private final AppModule module;

  public AppModule_ProvidesMobileGoFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public MobileGoInterface get() {
    return providesMobileGo(module);
  }

  public static AppModule_ProvidesMobileGoFactory create(AppModule module) {
    return new AppModule_ProvidesMobileGoFactory(module);
  }

  public static MobileGoInterface providesMobileGo(AppModule instance) {
    // A nullable binding: null is handed on as it is, so there is no null check here.
    return instance.providesMobileGo();
  }
}
