/*
 * Builds AttachmentRepository instances from eight providers covering the application, two
 * API-building functions, the assignment DAO, the feltlog interop, the user repository, the cache
 * helper and the log service. create stores the providers, and get pulls one value from each at
 * call time and passes them to newInstance, which calls the repository constructor directly. Each
 * get call therefore produces a new repository. Whether its dependencies are shared with other
 * objects depends on how the supplied providers are bound.
 */
package no.callelor.forwarded.attachment.repository;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.jvm.functions.Function1;

import no.callelor.feltlogger.log.LogService;
import no.callelor.forwarded.FeltlogServiceInterop;
import no.callelor.forwarded.assignment.api.AssignmentApi;
import no.callelor.forwarded.assignment.db.AssignmentDao;
import no.callelor.forwarded.common.injection.module.ApiModule.ApiInput;
import no.callelor.forwarded.common.util.CacheUtil;
import no.callelor.forwarded.order.api.OrderApi;
import no.callelor.forwarded.user.repository.UserRepository;

public final class AttachmentRepository_Factory implements Factory<AttachmentRepository> {
  private final Provider<Application> applicationProvider;

  /**
   * Supplies a Kotlin function from ApiInput to AssignmentApi, not an AssignmentApi itself. The
   * repository therefore receives a way to build the API, and an API object is made only when that
   * function is invoked with an ApiInput.
   */
  private final Provider<Function1<ApiInput, AssignmentApi>> assignmentApiGetterProvider;

  /**
   * Follows the same pattern as the assignment getter, producing an OrderApi from an ApiInput.
   */
  private final Provider<Function1<ApiInput, OrderApi>> orderApiGetterProvider;

  private final Provider<AssignmentDao> assignmentDaoProvider;

  private final Provider<FeltlogServiceInterop> feltlogServiceInteropProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<CacheUtil> cacheUtilProvider;

  private final Provider<LogService> logServiceProvider;

  public AttachmentRepository_Factory(
      Provider<Application> applicationProvider,
      Provider<Function1<ApiInput, AssignmentApi>> assignmentApiGetterProvider,
      Provider<Function1<ApiInput, OrderApi>> orderApiGetterProvider,
      Provider<AssignmentDao> assignmentDaoProvider,
      Provider<FeltlogServiceInterop> feltlogServiceInteropProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<CacheUtil> cacheUtilProvider,
      Provider<LogService> logServiceProvider) {
    this.applicationProvider = applicationProvider;
    this.assignmentApiGetterProvider = assignmentApiGetterProvider;
    this.orderApiGetterProvider = orderApiGetterProvider;
    this.assignmentDaoProvider = assignmentDaoProvider;
    this.feltlogServiceInteropProvider = feltlogServiceInteropProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.cacheUtilProvider = cacheUtilProvider;
    this.logServiceProvider = logServiceProvider;
  }

  @Override
  public AttachmentRepository get() {
    // The eight get calls run left to right in constructor order; an exception from any provider
    // stops construction before the repository exists.
    return newInstance(applicationProvider.get(), assignmentApiGetterProvider.get(),
        orderApiGetterProvider.get(), assignmentDaoProvider.get(),
        feltlogServiceInteropProvider.get(), userRepositoryProvider.get(), cacheUtilProvider.get(),
        logServiceProvider.get());
  }

  public static AttachmentRepository_Factory create(
      Provider<Application> applicationProvider,
      Provider<Function1<ApiInput, AssignmentApi>> assignmentApiGetterProvider,
      Provider<Function1<ApiInput, OrderApi>> orderApiGetterProvider,
      Provider<AssignmentDao> assignmentDaoProvider,
      Provider<FeltlogServiceInterop> feltlogServiceInteropProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<CacheUtil> cacheUtilProvider,
      Provider<LogService> logServiceProvider) {
    return new AttachmentRepository_Factory(applicationProvider, assignmentApiGetterProvider, orderApiGetterProvider, assignmentDaoProvider, feltlogServiceInteropProvider, userRepositoryProvider, cacheUtilProvider, logServiceProvider);
  }

  public static AttachmentRepository newInstance(Application application,
      Function1<ApiInput, AssignmentApi> assignmentApiGetter,
      Function1<ApiInput, OrderApi> orderApiGetter, AssignmentDao assignmentDao,
      FeltlogServiceInterop feltlogServiceInterop, UserRepository userRepository,
      CacheUtil cacheUtil, LogService logService) {
    // Parameters pass straight through in constructor order. The two getter parameters share the
    // Function1 shape and differ only in their result type, so their order relative to each other
    // matters.
    return new AttachmentRepository(application, assignmentApiGetter, orderApiGetter, assignmentDao, feltlogServiceInterop, userRepository, cacheUtil, logService);
  }
}
