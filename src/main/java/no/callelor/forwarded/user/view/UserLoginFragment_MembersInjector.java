/*
 * Dagger members injector for an already-constructed UserLoginFragment. injectMembers takes a
 * ViewModelFactory for UserViewModel from the provider and passes it to injectViewModelFactory,
 * which other code can also call directly with a ready factory.
 */
package no.callelor.forwarded.user.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import no.callelor.forwarded.common.util.ViewModelFactory;
import no.callelor.forwarded.user.UserViewModel;

/**
 * Assigns UserLoginFragment's `viewModelFactory` field directly, so that field must stay non-private.
 */
public final class UserLoginFragment_MembersInjector implements MembersInjector<UserLoginFragment> {
  private final Provider<ViewModelFactory<UserViewModel>> viewModelFactoryProvider;

  public UserLoginFragment_MembersInjector(Provider<ViewModelFactory<UserViewModel>> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<UserLoginFragment> create(Provider<ViewModelFactory<UserViewModel>> viewModelFactoryProvider) {
    return new UserLoginFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(UserLoginFragment instance) {
    // The provider is read on each call, so injecting twice may store a different factory
    // instance, depending on the provider.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(UserLoginFragment instance, ViewModelFactory<UserViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
