/*
 * Dagger members injector for WreckAndDowngradeTotalFragment. injectMembers takes a
 * ViewModelFactory for WreckAndDowngradeTotalViewModel from the provider on each call and writes
 * it into the fragment's field through injectViewModelFactory.
 */
package no.callelor.forwarded.wreckanddowngrade.view.total;

import dagger.MembersInjector;

import javax.inject.Provider;

import no.callelor.forwarded.common.util.ViewModelFactory;

/**
 * Assigns WreckAndDowngradeTotalFragment's `viewModelFactory` field directly, so that field must stay non-private.
 */
public final class WreckAndDowngradeTotalFragment_MembersInjector implements MembersInjector<WreckAndDowngradeTotalFragment> {
  private final Provider<ViewModelFactory<WreckAndDowngradeTotalViewModel>> viewModelFactoryProvider;

  public WreckAndDowngradeTotalFragment_MembersInjector(Provider<ViewModelFactory<WreckAndDowngradeTotalViewModel>> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<WreckAndDowngradeTotalFragment> create(Provider<ViewModelFactory<WreckAndDowngradeTotalViewModel>> viewModelFactoryProvider) {
    return new WreckAndDowngradeTotalFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(WreckAndDowngradeTotalFragment instance) {
    // Runs on an already-built fragment, whose field is unset until then; a second call overwrites
    // it with whatever the provider gives next.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(WreckAndDowngradeTotalFragment instance, ViewModelFactory<WreckAndDowngradeTotalViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
