/*
 * Fills three fields of an AssignmentFragment: the FeltLogg navigator, the AssignmentViewModel
 * factory and the shared-preferences helper. The three providers are stored at construction but
 * only queried inside injectMembers, so each injection takes values from them at that moment. Each
 * static inject method writes one field and can be called on its own, for example to put a test
 * double on a fragment without any providers.
 */
package no.callelor.forwarded.assignment.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import no.callelor.forwarded.assignment.AssignmentViewModel;
import no.callelor.forwarded.common.util.ViewModelFactory;
import no.callelor.forwarded.feltlogg.NavigateToFeltLogg;
import no.callelor.forwarded.user.repository.ForwardedSharedPrefsUtil;

public final class AssignmentFragment_MembersInjector
    implements MembersInjector<AssignmentFragment> {
  private final Provider<NavigateToFeltLogg> navigateToFeltLoggProvider;

  private final Provider<ViewModelFactory<AssignmentViewModel>> viewModelFactoryProvider;

  private final Provider<ForwardedSharedPrefsUtil> sharedPrefsUtilProvider;

  public AssignmentFragment_MembersInjector(
      Provider<NavigateToFeltLogg> navigateToFeltLoggProvider,
      Provider<ViewModelFactory<AssignmentViewModel>> viewModelFactoryProvider,
      Provider<ForwardedSharedPrefsUtil> sharedPrefsUtilProvider) {
    this.navigateToFeltLoggProvider = navigateToFeltLoggProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.sharedPrefsUtilProvider = sharedPrefsUtilProvider;
  }

  public static MembersInjector<AssignmentFragment> create(
      Provider<NavigateToFeltLogg> navigateToFeltLoggProvider,
      Provider<ViewModelFactory<AssignmentViewModel>> viewModelFactoryProvider,
      Provider<ForwardedSharedPrefsUtil> sharedPrefsUtilProvider) {
    return new AssignmentFragment_MembersInjector(
        navigateToFeltLoggProvider, viewModelFactoryProvider, sharedPrefsUtilProvider);
  }

  @Override
  public void injectMembers(AssignmentFragment instance) {
    // Fields are assigned in declaration order; if a provider's get throws, the fields after it
    // stay unset while the earlier ones are already written.
    injectNavigateToFeltLogg(instance, navigateToFeltLoggProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectSharedPrefsUtil(instance, sharedPrefsUtilProvider.get());
  }

  public static void injectNavigateToFeltLogg(
      AssignmentFragment instance, NavigateToFeltLogg navigateToFeltLogg) {
    instance.navigateToFeltLogg = navigateToFeltLogg;
  }

  /**
   * Writes the field directly, so the viewModelFactory field on AssignmentFragment must stay
   * visible from this package and keep this exact generic type.
   */
  public static void injectViewModelFactory(
      AssignmentFragment instance, ViewModelFactory<AssignmentViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectSharedPrefsUtil(
      AssignmentFragment instance, ForwardedSharedPrefsUtil sharedPrefsUtil) {
    instance.sharedPrefsUtil = sharedPrefsUtil;
  }
}
