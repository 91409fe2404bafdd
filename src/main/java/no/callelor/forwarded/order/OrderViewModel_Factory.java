/*
 * Builds OrderViewModel objects for Dagger from seven providers: the order and assignment
 * repositories, the user repository, the shared preferences utility, the resource utility, the
 * interop and the log service. get resolves every provider once per call, left to right in field
 * order. newInstance then passes the results positionally to the view model constructor. create is
 * a static alias for the constructor.
 */
package no.callelor.forwarded.order;

import dagger.internal.Factory;

import javax.inject.Provider;

import no.callelor.feltlogger.log.LogService;
import no.callelor.forwarded.FeltlogServiceInterop;
import no.callelor.forwarded.assignment.AssignmentRepository;
import no.callelor.forwarded.common.util.ResourceUtil;
import no.callelor.forwarded.user.repository.ForwardedSharedPrefsUtil;
import no.callelor.forwarded.user.repository.UserRepository;

/**
 * Supplies OrderViewModel instances.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OrderViewModel_Factory implements Factory<OrderViewModel> {
  // Holding providers instead of values defers every lookup until get, so building the factory
  // itself resolves nothing.
  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<AssignmentRepository> assignmentRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ForwardedSharedPrefsUtil> sharedPrefsUtilProvider;

  private final Provider<ResourceUtil> resourceUtilProvider;

  private final Provider<FeltlogServiceInterop> feltlogServiceInteropProvider;

  private final Provider<LogService> logServiceProvider;

  public OrderViewModel_Factory(Provider<OrderRepository> orderRepositoryProvider, Provider<AssignmentRepository> assignmentRepositoryProvider, Provider<UserRepository> userRepositoryProvider, Provider<ForwardedSharedPrefsUtil> sharedPrefsUtilProvider, Provider<ResourceUtil> resourceUtilProvider, Provider<FeltlogServiceInterop> feltlogServiceInteropProvider, Provider<LogService> logServiceProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.assignmentRepositoryProvider = assignmentRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.sharedPrefsUtilProvider = sharedPrefsUtilProvider;
    this.resourceUtilProvider = resourceUtilProvider;
    this.feltlogServiceInteropProvider = feltlogServiceInteropProvider;
    this.logServiceProvider = logServiceProvider;
  }

  @Override
  public OrderViewModel get() {
    // Each call returns a distinct OrderViewModel. Whether two of them share a repository or
    // utility depends on how each provider is scoped, not on this factory.
    return newInstance(orderRepositoryProvider.get(), assignmentRepositoryProvider.get(), userRepositoryProvider.get(), sharedPrefsUtilProvider.get(), resourceUtilProvider.get(), feltlogServiceInteropProvider.get(), logServiceProvider.get());
  }

  public static OrderViewModel_Factory create(Provider<OrderRepository> orderRepositoryProvider, Provider<AssignmentRepository> assignmentRepositoryProvider, Provider<UserRepository> userRepositoryProvider, Provider<ForwardedSharedPrefsUtil> sharedPrefsUtilProvider, Provider<ResourceUtil> resourceUtilProvider, Provider<FeltlogServiceInterop> feltlogServiceInteropProvider, Provider<LogService> logServiceProvider) {
    return new OrderViewModel_Factory(orderRepositoryProvider, assignmentRepositoryProvider, userRepositoryProvider, sharedPrefsUtilProvider, resourceUtilProvider, feltlogServiceInteropProvider, logServiceProvider);
  }

  // Static so that code already holding the seven dependencies can construct a view model without
  // providers. A change to the view model's constructor parameters has to be mirrored here, in
  // get, in create and in the fields.
  public static OrderViewModel newInstance(OrderRepository orderRepository, AssignmentRepository assignmentRepository, UserRepository userRepository, ForwardedSharedPrefsUtil sharedPrefsUtil, ResourceUtil resourceUtil, FeltlogServiceInterop feltlogServiceInterop, LogService logService) {
    return new OrderViewModel(orderRepository, assignmentRepository, userRepository, sharedPrefsUtil, resourceUtil, feltlogServiceInterop, logService);
  }
}
