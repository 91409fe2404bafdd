/*
 * Sets the Environment field of an AttachmentsActivity from a Dagger Provider. create wraps the
 * provider, and each injectMembers call fetches one value from it and passes it to the static
 * injectEnvironment, which writes the field directly, so that field cannot be private.
 */
package no.callelor.forwarded.attachment.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import no.callelor.forwarded.common.util.environment.Environment;

public final class AttachmentsActivity_MembersInjector implements MembersInjector<AttachmentsActivity> {
  private final Provider<Environment> environmentProvider;

  public AttachmentsActivity_MembersInjector(Provider<Environment> environmentProvider) {
    this.environmentProvider = environmentProvider;
  }

  public static MembersInjector<AttachmentsActivity> create(
      Provider<Environment> environmentProvider) {
    return new AttachmentsActivity_MembersInjector(environmentProvider);
  }

  @Override
  public void injectMembers(AttachmentsActivity instance) {
    injectEnvironment(instance, environmentProvider.get());
  }

  public static void injectEnvironment(AttachmentsActivity instance, Environment environment) {
    instance.environment = environment;
  }
}
