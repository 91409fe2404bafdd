/*
 * Dagger members injector that sets the viewModelFactory field of an existing
 * WreckAndDowngradePerAssortmentFragment. injectMembers draws a ViewModelFactory for
 * WreckAndDowngradePerAssortmentViewModel from the provider at each call and passes it to the
 * static injectViewModelFactory, which writes the field. Nothing else on the fragment is touched.
 */
package no.callelor.forwarded.wreckanddowngrade.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import no.callelor.forwarded.common.util.ViewModelFactory;
import no.callelor.forwarded.wreckanddowngrade.WreckAndDowngradePerAssortmentViewModel;

/**
 * Assigns WreckAndDowngradePerAssortmentFragment's `viewModelFactory` field directly, so that field must stay non-private.
 */
public final class WreckAndDowngradePerAssortmentFragment_MembersInjector implements MembersInjector<WreckAndDowngradePerAssortmentFragment> {
  private final Provider<ViewModelFactory<WreckAndDowngradePerAssortmentViewModel>> viewModelFactoryProvider;

  public WreckAndDowngradePerAssortmentFragment_MembersInjector(Provider<ViewModelFactory<WreckAndDowngradePerAssortmentViewModel>> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<WreckAndDowngradePerAssortmentFragment> create(Provider<ViewModelFactory<WreckAndDowngradePerAssortmentViewModel>> viewModelFactoryProvider) {
    return new WreckAndDowngradePerAssortmentFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(WreckAndDowngradePerAssortmentFragment instance) {
    // The field stays unset until this runs, so the fragment must be injected before it first uses
    // the factory.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(WreckAndDowngradePerAssortmentFragment instance, ViewModelFactory<WreckAndDowngradePerAssortmentViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
