/*
 * Writes a ViewModelFactory for ClientViewModel into ClientFragment after the fragment is created.
 * Each call to injectMembers fetches a factory from the provider and passes it to the static
 * setter. That setter can also be called directly with a ready factory.
 */
package no.callelor.forwarded.client.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import no.callelor.forwarded.client.ClientViewModel;
import no.callelor.forwarded.common.util.ViewModelFactory;

/**
 * Assigns ClientFragment's `viewModelFactory` field directly, so that field must stay non-private.
 */
public final class ClientFragment_MembersInjector implements MembersInjector<ClientFragment> {
  private final Provider<ViewModelFactory<ClientViewModel>> viewModelFactoryProvider;

  public ClientFragment_MembersInjector(Provider<ViewModelFactory<ClientViewModel>> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ClientFragment> create(Provider<ViewModelFactory<ClientViewModel>> viewModelFactoryProvider) {
    return new ClientFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ClientFragment instance) {
    // There is no null check: whatever the provider returns is stored as it is.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(ClientFragment instance, ViewModelFactory<ClientViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
