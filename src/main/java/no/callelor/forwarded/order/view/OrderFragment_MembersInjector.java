/*
 * Fills an OrderFragment's viewModelFactory field with a ViewModelFactory for OrderViewModel,
 * taken from the Provider once per injectMembers call.
 */
package no.callelor.forwarded.order.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import no.callelor.forwarded.common.util.ViewModelFactory;
import no.callelor.forwarded.order.OrderViewModel;

public final class OrderFragment_MembersInjector implements MembersInjector<OrderFragment> {
  private final Provider<ViewModelFactory<OrderViewModel>> viewModelFactoryProvider;

  public OrderFragment_MembersInjector(
      Provider<ViewModelFactory<OrderViewModel>> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Static factory that does the same as calling the constructor.
   */
  public static MembersInjector<OrderFragment> create(
      Provider<ViewModelFactory<OrderViewModel>> viewModelFactoryProvider) {
    return new OrderFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(OrderFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Assigns the field directly, so the field must be visible from this package, and each injection
   * overwrites the previous value.
   */
  public static void injectViewModelFactory(OrderFragment instance,
      ViewModelFactory<OrderViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
