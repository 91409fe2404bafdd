/*
 * Fills three fields of an AttachmentFragment: the feltlog interop, the log service and the
 * AttachmentViewModel factory. injectMembers takes one value from each stored provider and passes
 * it to the matching static inject method, which assigns the field directly. The static methods
 * can also be used alone, for instance to place a test double on a fragment without going through
 * providers.
 */
package no.callelor.forwarded.attachment.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import no.callelor.feltlogger.log.LogService;
import no.callelor.forwarded.FeltlogServiceInterop;
import no.callelor.forwarded.attachment.AttachmentViewModel;
import no.callelor.forwarded.common.util.ViewModelFactory;

public final class AttachmentFragment_MembersInjector implements MembersInjector<AttachmentFragment> {
  private final Provider<FeltlogServiceInterop> feltlogServiceInteropProvider;

  private final Provider<LogService> logServiceProvider;

  private final Provider<ViewModelFactory<AttachmentViewModel>> viewModelFactoryProvider;

  public AttachmentFragment_MembersInjector(
      Provider<FeltlogServiceInterop> feltlogServiceInteropProvider,
      Provider<LogService> logServiceProvider,
      Provider<ViewModelFactory<AttachmentViewModel>> viewModelFactoryProvider) {
    this.feltlogServiceInteropProvider = feltlogServiceInteropProvider;
    this.logServiceProvider = logServiceProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AttachmentFragment> create(
      Provider<FeltlogServiceInterop> feltlogServiceInteropProvider,
      Provider<LogService> logServiceProvider,
      Provider<ViewModelFactory<AttachmentViewModel>> viewModelFactoryProvider) {
    return new AttachmentFragment_MembersInjector(
        feltlogServiceInteropProvider, logServiceProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AttachmentFragment instance) {
    // Assignment follows declaration order, so if a provider throws, the fields after it are left
    // as they were while the earlier ones are already set.
    injectFeltlogServiceInterop(instance, feltlogServiceInteropProvider.get());
    injectLogService(instance, logServiceProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectFeltlogServiceInterop(AttachmentFragment instance,
      FeltlogServiceInterop feltlogServiceInterop) {
    instance.feltlogServiceInterop = feltlogServiceInterop;
  }

  public static void injectLogService(AttachmentFragment instance, LogService logService) {
    instance.logService = logService;
  }

  /**
   * Takes the factory typed to AttachmentViewModel; the fragment's viewModelFactory field must
   * accept that exact generic type and be visible from this package.
   */
  public static void injectViewModelFactory(AttachmentFragment instance,
      ViewModelFactory<AttachmentViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
