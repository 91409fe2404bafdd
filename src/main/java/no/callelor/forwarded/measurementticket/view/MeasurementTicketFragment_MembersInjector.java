/*
 * Fills the viewModelFactory field of an already constructed MeasurementTicketFragment for Dagger.
 * The constructor or create keeps one provider. injectMembers takes a factory from it on each call
 * and passes it to the static injectViewModelFactory, which can also be called directly with a
 * factory obtained elsewhere.
 */
package no.callelor.forwarded.measurementticket.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import no.callelor.forwarded.common.util.ViewModelFactory;
import no.callelor.forwarded.measurementticket.MeasurementTicketViewModel;

/**
 * Assigns MeasurementTicketFragment's `viewModelFactory` field directly, so that field must stay non-private.
 */
public final class MeasurementTicketFragment_MembersInjector implements MembersInjector<MeasurementTicketFragment> {
  private final Provider<ViewModelFactory<MeasurementTicketViewModel>> viewModelFactoryProvider;

  public MeasurementTicketFragment_MembersInjector(Provider<ViewModelFactory<MeasurementTicketViewModel>> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<MeasurementTicketFragment> create(Provider<ViewModelFactory<MeasurementTicketViewModel>> viewModelFactoryProvider) {
    return new MeasurementTicketFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(MeasurementTicketFragment instance) {
    // Calling this twice on one fragment replaces the field with the provider's second result.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(MeasurementTicketFragment instance, ViewModelFactory<MeasurementTicketViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
