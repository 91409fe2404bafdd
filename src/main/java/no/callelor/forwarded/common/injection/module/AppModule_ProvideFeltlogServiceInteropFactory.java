/*
 * Dagger factory that returns whatever AppModule.provideFeltlogServiceInterop yields on each get.
 * It depends on nothing but the module.
 */
package no.callelor.forwarded.common.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import no.callelor.forwarded.FeltlogServiceInterop;

/**
 * The host's FeltlogServiceInterop, or the mock when none is set.
 */
public final class AppModule_ProvideFeltlogServiceInteropFactory implements Factory<FeltlogServiceInterop> {
  private final AppModule module;

  public AppModule_ProvideFeltlogServiceInteropFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public FeltlogServiceInterop get() {
    return provideFeltlogServiceInterop(module);
  }

  public static AppModule_ProvideFeltlogServiceInteropFactory create(AppModule module) {
    return new AppModule_ProvideFeltlogServiceInteropFactory(module);
  }

  public static FeltlogServiceInterop provideFeltlogServiceInterop(AppModule instance) {
    // The binding is not nullable, so a null from the module throws NullPointerException at this
    // point and never reaches a consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideFeltlogServiceInterop());
  }
}
