/*
 * Dagger factory that needs only the module and forwards each get to its application provide
 * method, returning the result once it has been checked for null.
 */
package no.callelor.forwarded.common.injection.module;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Hands out the Application that AppModule was built with.
 */
public final class AppModule_ProvideApplication$callelor_skogdata_releaseFactory implements Factory<Application> {
  private final AppModule module;

  public AppModule_ProvideApplication$callelor_skogdata_releaseFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Application get() {
    return provideApplication$callelor_skogdata_release(module);
  }

  public static AppModule_ProvideApplication$callelor_skogdata_releaseFactory create(AppModule module) {
    return new AppModule_ProvideApplication$callelor_skogdata_releaseFactory(module);
  }

  public static Application provideApplication$callelor_skogdata_release(AppModule instance) {
    // Throws NullPointerException if the module yields no Application, so injected code never
    // receives null.
    return Preconditions.checkNotNullFromProvides(instance.provideApplication$callelor_skogdata_release());
  }
}
