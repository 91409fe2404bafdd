/*
 * Fills three fields of an AddAssignmentFragment for Dagger. The constructor only stores the
 * providers. injectMembers asks each provider once and assigns the values through the static
 * setters, in this order: view-model factory, shared-preferences helper, then the field-log
 * navigator.
 */
package no.callelor.forwarded.addassignment.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import no.callelor.forwarded.addassignment.AddAssignmentViewModel;
import no.callelor.forwarded.common.util.ViewModelFactory;
import no.callelor.forwarded.feltlogg.NavigateToFeltLogg;
import no.callelor.forwarded.user.repository.ForwardedSharedPrefsUtil;

public final class AddAssignmentFragment_MembersInjector implements MembersInjector<AddAssignmentFragment> {
  /**
   * This provider supplies a factory typed to AddAssignmentViewModel, not the view model itself,
   * so the fragment creates its view model through the factory.
   */
  private final Provider<ViewModelFactory<AddAssignmentViewModel>> viewModelFactoryProvider;

  private final Provider<ForwardedSharedPrefsUtil> sharedPrefsUtilProvider;

  private final Provider<NavigateToFeltLogg> navigateToFeltLoggProvider;

  public AddAssignmentFragment_MembersInjector(
      Provider<ViewModelFactory<AddAssignmentViewModel>> viewModelFactoryProvider,
      Provider<ForwardedSharedPrefsUtil> sharedPrefsUtilProvider,
      Provider<NavigateToFeltLogg> navigateToFeltLoggProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.sharedPrefsUtilProvider = sharedPrefsUtilProvider;
    this.navigateToFeltLoggProvider = navigateToFeltLoggProvider;
  }

  public static MembersInjector<AddAssignmentFragment> create(
      Provider<ViewModelFactory<AddAssignmentViewModel>> viewModelFactoryProvider,
      Provider<ForwardedSharedPrefsUtil> sharedPrefsUtilProvider,
      Provider<NavigateToFeltLogg> navigateToFeltLoggProvider) {
    return new AddAssignmentFragment_MembersInjector(viewModelFactoryProvider, sharedPrefsUtilProvider, navigateToFeltLoggProvider);
  }

  @Override
  public void injectMembers(AddAssignmentFragment instance) {
    // Each call takes fresh values from the providers, so injecting the same fragment again
    // overwrites all three fields.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectSharedPrefsUtil(instance, sharedPrefsUtilProvider.get());
    injectNavigateToFeltLogg(instance, navigateToFeltLoggProvider.get());
  }

  /**
   * The static setters write the fields directly, so code that already holds the values can inject
   * without building this injector.
   */
  public static void injectViewModelFactory(AddAssignmentFragment instance,
      ViewModelFactory<AddAssignmentViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectSharedPrefsUtil(AddAssignmentFragment instance,
      ForwardedSharedPrefsUtil sharedPrefsUtil) {
    instance.sharedPrefsUtil = sharedPrefsUtil;
  }

  public static void injectNavigateToFeltLogg(AddAssignmentFragment instance,
      NavigateToFeltLogg navigateToFeltLogg) {
    instance.navigateToFeltLogg = navigateToFeltLogg;
  }
}
