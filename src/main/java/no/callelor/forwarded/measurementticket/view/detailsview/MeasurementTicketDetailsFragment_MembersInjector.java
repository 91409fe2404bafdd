/*
 * Fills the viewModelFactory field of an already constructed MeasurementTicketDetailsFragment for
 * Dagger. create or the constructor stores one provider. Every injectMembers call draws a factory
 * from it and passes it to the static injectViewModelFactory, which may also be called directly
 * with a factory obtained another way.
 */
package no.callelor.forwarded.measurementticket.view.detailsview;

import dagger.MembersInjector;

import javax.inject.Provider;

import no.callelor.forwarded.common.util.ViewModelFactory;

/**
 * Assigns MeasurementTicketDetailsFragment's `viewModelFactory` field directly, so that field must stay non-private.
 */
public final class MeasurementTicketDetailsFragment_MembersInjector implements MembersInjector<MeasurementTicketDetailsFragment> {
  private final Provider<ViewModelFactory<MeasurementTicketDetailsViewModel>> viewModelFactoryProvider;

  public MeasurementTicketDetailsFragment_MembersInjector(Provider<ViewModelFactory<MeasurementTicketDetailsViewModel>> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<MeasurementTicketDetailsFragment> create(Provider<ViewModelFactory<MeasurementTicketDetailsViewModel>> viewModelFactoryProvider) {
    return new MeasurementTicketDetailsFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(MeasurementTicketDetailsFragment instance) {
    // Injecting the same fragment again overwrites the field with the provider's new result.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(MeasurementTicketDetailsFragment instance, ViewModelFactory<MeasurementTicketDetailsViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
