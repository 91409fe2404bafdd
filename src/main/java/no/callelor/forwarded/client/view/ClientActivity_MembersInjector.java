/*
 * Sets ClientActivity's two injected fields from Dagger providers after the activity instance
 * exists. Each call to injectMembers asks each provider for a value, the prefs helper before the
 * environment, and passes it to a static setter that writes the field. The setters take plain
 * values, so they also work without providers.
 */
package no.callelor.forwarded.client.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import no.callelor.forwarded.common.util.environment.Environment;
import no.callelor.forwarded.user.repository.ForwardedSharedPrefsUtil;

/**
 * Assigns ClientActivity's `sharedPrefsUtil` and `environment` fields directly.
 */
public final class ClientActivity_MembersInjector implements MembersInjector<ClientActivity> {
  private final Provider<ForwardedSharedPrefsUtil> sharedPrefsUtilProvider;

  private final Provider<Environment> environmentProvider;

  public ClientActivity_MembersInjector(Provider<ForwardedSharedPrefsUtil> sharedPrefsUtilProvider, Provider<Environment> environmentProvider) {
    this.sharedPrefsUtilProvider = sharedPrefsUtilProvider;
    this.environmentProvider = environmentProvider;
  }

  public static MembersInjector<ClientActivity> create(Provider<ForwardedSharedPrefsUtil> sharedPrefsUtilProvider, Provider<Environment> environmentProvider) {
    return new ClientActivity_MembersInjector(sharedPrefsUtilProvider, environmentProvider);
  }

  @Override
  public void injectMembers(ClientActivity instance) {
    // get runs for each injected activity; the binding's scope decides whether activities share
    // one instance.
    injectSharedPrefsUtil(instance, sharedPrefsUtilProvider.get());
    injectEnvironment(instance, environmentProvider.get());
  }

  public static void injectSharedPrefsUtil(ClientActivity instance, ForwardedSharedPrefsUtil sharedPrefsUtil) {
    instance.sharedPrefsUtil = sharedPrefsUtil;
  }

  public static void injectEnvironment(ClientActivity instance, Environment environment) {
    instance.environment = environment;
  }
}
