/*
 * Sets the Environment field of an AssignmentActivity from a Dagger Provider. create wraps the
 * provider, and each injectMembers call fetches one value from it and hands it to the static
 * injectEnvironment, which writes the field directly, so that field cannot be private.
 */
package no.callelor.forwarded.assignment.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import no.callelor.forwarded.common.util.environment.Environment;

public final class AssignmentActivity_MembersInjector implements MembersInjector<AssignmentActivity> {
  private final Provider<Environment> environmentProvider;

  public AssignmentActivity_MembersInjector(Provider<Environment> environmentProvider) {
    this.environmentProvider = environmentProvider;
  }

  public static MembersInjector<AssignmentActivity> create(
      Provider<Environment> environmentProvider) {
    return new AssignmentActivity_MembersInjector(environmentProvider);
  }

  @Override
  public void injectMembers(AssignmentActivity instance) {
    injectEnvironment(instance, environmentProvider.get());
  }

  public static void injectEnvironment(AssignmentActivity instance, Environment environment) {
    instance.environment = environment;
  }
}
