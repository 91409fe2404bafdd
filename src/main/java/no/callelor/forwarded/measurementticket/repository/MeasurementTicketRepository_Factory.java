/*
 * Builds MeasurementTicketRepository objects for Dagger from three providers held since
 * construction. get reads each provider once, in field order, and passes the results to
 * newInstance, which calls the repository constructor. create and the public constructor are two
 * equivalent ways to make the factory.
 */
package no.callelor.forwarded.measurementticket.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.jvm.functions.Function1;

import no.callelor.forwarded.assignment.api.AssignmentApi;
import no.callelor.forwarded.common.injection.module.ApiModule;
import no.callelor.forwarded.common.util.CacheUtil;
import no.callelor.forwarded.user.repository.UserRepository;

/**
 * Supplies MeasurementTicketRepository instances.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MeasurementTicketRepository_Factory implements Factory<MeasurementTicketRepository> {
  // Yields a function that turns an ApiModule.ApiInput into an AssignmentApi. The function is
  // handed to the repository uncalled, so the choice of API is made inside the repository, not
  // here.
  private final Provider<Function1<ApiModule.ApiInput, AssignmentApi>> assignmentApiGetterProvider;

  private final Provider<CacheUtil> cacheUtilProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public MeasurementTicketRepository_Factory(Provider<Function1<ApiModule.ApiInput, AssignmentApi>> assignmentApiGetterProvider, Provider<CacheUtil> cacheUtilProvider, Provider<UserRepository> userRepositoryProvider) {
    this.assignmentApiGetterProvider = assignmentApiGetterProvider;
    this.cacheUtilProvider = cacheUtilProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public MeasurementTicketRepository get() {
    // Each call constructs a new repository. Whether repositories share the cache utility and user
    // repository depends only on how those providers are scoped.
    return newInstance(assignmentApiGetterProvider.get(), cacheUtilProvider.get(), userRepositoryProvider.get());
  }

  public static MeasurementTicketRepository_Factory create(Provider<Function1<ApiModule.ApiInput, AssignmentApi>> assignmentApiGetterProvider, Provider<CacheUtil> cacheUtilProvider, Provider<UserRepository> userRepositoryProvider) {
    return new MeasurementTicketRepository_Factory(assignmentApiGetterProvider, cacheUtilProvider, userRepositoryProvider);
  }

  public static MeasurementTicketRepository newInstance(Function1<ApiModule.ApiInput, AssignmentApi> assignmentApiGetter, CacheUtil cacheUtil, UserRepository userRepository) {
    return new MeasurementTicketRepository(assignmentApiGetter, cacheUtil, userRepository);
  }
}
