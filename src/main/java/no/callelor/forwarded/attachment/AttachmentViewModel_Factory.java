/*
 * Builds AttachmentViewModel instances from four providers: the attachment repository, the
 * shared-preferences helper, the resource helper and the log service. get asks each provider for a
 * value at call time and passes the values to newInstance, so every get call yields a new view
 * model. newInstance is static and takes plain values, so callers can build a view model without
 * providers.
 */
package no.callelor.forwarded.attachment;

import dagger.internal.Factory;

import javax.inject.Provider;

import no.callelor.feltlogger.log.LogService;
import no.callelor.forwarded.attachment.repository.AttachmentRepository;
import no.callelor.forwarded.common.util.ResourceUtil;
import no.callelor.forwarded.user.repository.ForwardedSharedPrefsUtil;

public final class AttachmentViewModel_Factory implements Factory<AttachmentViewModel> {
  private final Provider<AttachmentRepository> repositoryProvider;

  private final Provider<ForwardedSharedPrefsUtil> sharedPrefsUtilProvider;

  private final Provider<ResourceUtil> resourceUtilProvider;

  private final Provider<LogService> logServiceProvider;

  public AttachmentViewModel_Factory(
      Provider<AttachmentRepository> repositoryProvider,
      Provider<ForwardedSharedPrefsUtil> sharedPrefsUtilProvider,
      Provider<ResourceUtil> resourceUtilProvider,
      Provider<LogService> logServiceProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sharedPrefsUtilProvider = sharedPrefsUtilProvider;
    this.resourceUtilProvider = resourceUtilProvider;
    this.logServiceProvider = logServiceProvider;
  }

  @Override
  public AttachmentViewModel get() {
    // Providers are queried left to right in constructor order, repository first; an exception
    // from any of them means no view model is built.
    return newInstance(repositoryProvider.get(), sharedPrefsUtilProvider.get(),
        resourceUtilProvider.get(), logServiceProvider.get());
  }

  public static AttachmentViewModel_Factory create(
      Provider<AttachmentRepository> repositoryProvider,
      Provider<ForwardedSharedPrefsUtil> sharedPrefsUtilProvider,
      Provider<ResourceUtil> resourceUtilProvider,
      Provider<LogService> logServiceProvider) {
    return new AttachmentViewModel_Factory(repositoryProvider, sharedPrefsUtilProvider, resourceUtilProvider, logServiceProvider);
  }

  public static AttachmentViewModel newInstance(AttachmentRepository repository,
      ForwardedSharedPrefsUtil sharedPrefsUtil, ResourceUtil resourceUtil,
      LogService logService) {
    // Arguments are forwarded unchanged in the constructor's order; because all four types differ,
    // a reordered constructor shows up here as a compile error.
    return new AttachmentViewModel(repository, sharedPrefsUtil, resourceUtil, logService);
  }
}
