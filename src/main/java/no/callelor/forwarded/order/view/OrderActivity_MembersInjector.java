/*
 * Sets the environment field of an OrderActivity from a Provider, which injectMembers asks for a
 * value once per call.
 */
package no.callelor.forwarded.order.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import no.callelor.forwarded.common.util.environment.Environment;

public final class OrderActivity_MembersInjector implements MembersInjector<OrderActivity> {
  private final Provider<Environment> environmentProvider;

  public OrderActivity_MembersInjector(Provider<Environment> environmentProvider) {
    this.environmentProvider = environmentProvider;
  }

  public static MembersInjector<OrderActivity> create(Provider<Environment> environmentProvider) {
    return new OrderActivity_MembersInjector(environmentProvider);
  }

  @Override
  public void injectMembers(OrderActivity instance) {
    injectEnvironment(instance, environmentProvider.get());
  }

  /**
   * Static, so it can be called directly with an Environment; it writes the field without checking
   * for null.
   */
  public static void injectEnvironment(OrderActivity instance, Environment environment) {
    instance.environment = environment;
  }
}
