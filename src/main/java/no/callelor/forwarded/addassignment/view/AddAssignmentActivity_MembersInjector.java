/*
 * Dagger injector for AddAssignmentActivity: it holds a Provider for Environment and, on
 * injectMembers, takes one value and writes it into the activity's environment field through the
 * static injectEnvironment.
 */
package no.callelor.forwarded.addassignment.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import no.callelor.forwarded.common.util.environment.Environment;

public final class AddAssignmentActivity_MembersInjector implements MembersInjector<AddAssignmentActivity> {
  private final Provider<Environment> environmentProvider;

  public AddAssignmentActivity_MembersInjector(Provider<Environment> environmentProvider) {
    this.environmentProvider = environmentProvider;
  }

  public static MembersInjector<AddAssignmentActivity> create(
      Provider<Environment> environmentProvider) {
    return new AddAssignmentActivity_MembersInjector(environmentProvider);
  }

  @Override
  public void injectMembers(AddAssignmentActivity instance) {
    // The provider is asked at each injection, so its binding's scope decides whether activities
    // share one Environment.
    injectEnvironment(instance, environmentProvider.get());
  }

  public static void injectEnvironment(AddAssignmentActivity instance, Environment environment) {
    instance.environment = environment;
  }
}
