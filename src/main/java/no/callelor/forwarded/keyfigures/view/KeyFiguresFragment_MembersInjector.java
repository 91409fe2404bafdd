/*
 * Fills the viewModelFactory field of an already constructed KeyFiguresFragment for Dagger. The
 * provider is stored once, by create or by the constructor. Each injectMembers call asks it for a
 * factory and hands that to the static injectViewModelFactory. Other code can also call
 * injectViewModelFactory directly with a factory it got elsewhere.
 */
package no.callelor.forwarded.keyfigures.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import no.callelor.forwarded.common.util.ViewModelFactory;
import no.callelor.forwarded.keyfigures.KeyFiguresViewModel;

/**
 * Assigns KeyFiguresFragment's `viewModelFactory` field directly, so that field must stay non-private.
 */
public final class KeyFiguresFragment_MembersInjector implements MembersInjector<KeyFiguresFragment> {
  private final Provider<ViewModelFactory<KeyFiguresViewModel>> viewModelFactoryProvider;

  public KeyFiguresFragment_MembersInjector(Provider<ViewModelFactory<KeyFiguresViewModel>> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<KeyFiguresFragment> create(Provider<ViewModelFactory<KeyFiguresViewModel>> viewModelFactoryProvider) {
    return new KeyFiguresFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(KeyFiguresFragment instance) {
    // A repeated call for the same fragment replaces the field with whatever the provider returns
    // then.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(KeyFiguresFragment instance, ViewModelFactory<KeyFiguresViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
