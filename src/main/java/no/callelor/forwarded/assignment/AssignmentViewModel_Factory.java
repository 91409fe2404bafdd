/*
 * Dagger factory that builds AssignmentViewModel from seven dependencies: two repositories, shared
 * preferences, resources, the field-log interop and the log service. The constructor and create
 * only store the providers. get() asks each provider once, in constructor order, and passes the
 * results to newInstance, which calls the view-model constructor. Each get produces a separate
 * view model, and whether the dependencies are shared depends on how their providers are bound.
 */
package no.callelor.forwarded.assignment;

import dagger.internal.Factory;

import javax.inject.Provider;

import no.callelor.feltlogger.log.LogService;
import no.callelor.forwarded.FeltlogServiceInterop;
import no.callelor.forwarded.common.util.ResourceUtil;
import no.callelor.forwarded.order.OrderRepository;
import no.callelor.forwarded.user.repository.ForwardedSharedPrefsUtil;
import no.callelor.forwarded.user.repository.UserRepository;

/**
 * Implements Dagger's Factory, so it can itself be used wherever a Provider of AssignmentViewModel
 * is expected.
 */
public final class AssignmentViewModel_Factory implements Factory<AssignmentViewModel> {
  private final Provider<AssignmentRepository> assignmentRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<ForwardedSharedPrefsUtil> sharedPrefsUtilProvider;

  private final Provider<ResourceUtil> resourceUtilProvider;

  private final Provider<FeltlogServiceInterop> feltlogServiceInteropProvider;

  /**
   * LogService comes from the no.callelor.feltlogger package and is injected alongside the interop
   * type from the forwarded package.
   */
  private final Provider<LogService> logServiceProvider;

  public AssignmentViewModel_Factory(
      Provider<AssignmentRepository> assignmentRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<ForwardedSharedPrefsUtil> sharedPrefsUtilProvider,
      Provider<ResourceUtil> resourceUtilProvider,
      Provider<FeltlogServiceInterop> feltlogServiceInteropProvider,
      Provider<LogService> logServiceProvider) {
    this.assignmentRepositoryProvider = assignmentRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.sharedPrefsUtilProvider = sharedPrefsUtilProvider;
    this.resourceUtilProvider = resourceUtilProvider;
    this.feltlogServiceInteropProvider = feltlogServiceInteropProvider;
    this.logServiceProvider = logServiceProvider;
  }

  @Override
  public AssignmentViewModel get() {
    // The seven values are fetched in the listed order, so any side effects of the providers
    // happen in that order. Adding a dependency means adding it here, in the constructor, in
    // create and in newInstance at the same position.
    return newInstance(assignmentRepositoryProvider.get(), userRepositoryProvider.get(), orderRepositoryProvider.get(), sharedPrefsUtilProvider.get(), resourceUtilProvider.get(), feltlogServiceInteropProvider.get(), logServiceProvider.get());
  }

  public static AssignmentViewModel_Factory create(
      Provider<AssignmentRepository> assignmentRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<ForwardedSharedPrefsUtil> sharedPrefsUtilProvider,
      Provider<ResourceUtil> resourceUtilProvider,
      Provider<FeltlogServiceInterop> feltlogServiceInteropProvider,
      Provider<LogService> logServiceProvider) {
    // Performs no lookups, so this is cheap to call while the dependency graph is being wired.
    return new AssignmentViewModel_Factory(assignmentRepositoryProvider, userRepositoryProvider, orderRepositoryProvider, sharedPrefsUtilProvider, resourceUtilProvider, feltlogServiceInteropProvider, logServiceProvider);
  }

  /**
   * Builds the view model directly from values the caller already holds, for example in tests,
   * without any providers.
   */
  public static AssignmentViewModel newInstance(AssignmentRepository assignmentRepository,
      UserRepository userRepository, OrderRepository orderRepository,
      ForwardedSharedPrefsUtil sharedPrefsUtil, ResourceUtil resourceUtil,
      FeltlogServiceInterop feltlogServiceInterop, LogService logService) {
    return new AssignmentViewModel(assignmentRepository, userRepository, orderRepository, sharedPrefsUtil, resourceUtil, feltlogServiceInterop, logService);
  }
}
