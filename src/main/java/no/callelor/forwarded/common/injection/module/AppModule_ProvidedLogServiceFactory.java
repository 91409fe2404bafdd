/*
 * Dagger factory for LogService. Each get fetches the Application from its provider, hands it to
 * AppModule.providedLogService and returns the checked result.
 */
package no.callelor.forwarded.common.injection.module;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.callelor.feltlogger.log.LogService;

/**
 * A new LogService for each request.
 */
public final class AppModule_ProvidedLogServiceFactory implements Factory<LogService> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public AppModule_ProvidedLogServiceFactory(AppModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LogService get() {
    // This factory caches nothing. Any reuse of a LogService across gets is up to the module
    // method or a scoping wrapper.
    return providedLogService(module, applicationProvider.get());
  }

  public static AppModule_ProvidedLogServiceFactory create(AppModule module, Provider<Application> applicationProvider) {
    return new AppModule_ProvidedLogServiceFactory(module, applicationProvider);
  }

  public static LogService providedLogService(AppModule instance, Application application) {
    // A null LogService from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providedLogService(application));
  }
}
