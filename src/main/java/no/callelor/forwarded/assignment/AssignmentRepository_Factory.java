/*
 * Dagger factory that builds AssignmentRepository from four dependencies. create only wraps the
 * providers and resolves nothing. get() takes one value from each provider and passes them to
 * newInstance, which calls the constructor. Each get therefore yields a new repository built from
 * whatever the providers return at that moment.
 */
package no.callelor.forwarded.assignment;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.jvm.functions.Function1;

import no.callelor.forwarded.assignment.api.AssignmentApi;
import no.callelor.forwarded.assignment.db.AssignmentDao;
import no.callelor.forwarded.common.injection.module.ApiModule;
import no.callelor.forwarded.common.util.CacheUtil;
import no.callelor.forwarded.user.repository.UserRepository;

public final class AssignmentRepository_Factory implements Factory<AssignmentRepository> {
  /**
   * This provider supplies a function from ApiModule.ApiInput to AssignmentApi, not an API object.
   * The repository receives the function and can obtain an API for whatever input it passes.
   */
  private final Provider<Function1<ApiModule.ApiInput, AssignmentApi>> assignmentApiGetterProvider;

  private final Provider<AssignmentDao> assignmentDaoProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<CacheUtil> cacheUtilProvider;

  public AssignmentRepository_Factory(
      Provider<Function1<ApiModule.ApiInput, AssignmentApi>> assignmentApiGetterProvider,
      Provider<AssignmentDao> assignmentDaoProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<CacheUtil> cacheUtilProvider) {
    this.assignmentApiGetterProvider = assignmentApiGetterProvider;
    this.assignmentDaoProvider = assignmentDaoProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.cacheUtilProvider = cacheUtilProvider;
  }

  @Override
  public AssignmentRepository get() {
    // The arguments must stay in the same order as newInstance's parameters. Every provider is
    // called on each get, even if it was called before.
    return newInstance(assignmentApiGetterProvider.get(), assignmentDaoProvider.get(), userRepositoryProvider.get(), cacheUtilProvider.get());
  }

  public static AssignmentRepository_Factory create(
      Provider<Function1<ApiModule.ApiInput, AssignmentApi>> assignmentApiGetterProvider,
      Provider<AssignmentDao> assignmentDaoProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<CacheUtil> cacheUtilProvider) {
    return new AssignmentRepository_Factory(assignmentApiGetterProvider, assignmentDaoProvider, userRepositoryProvider, cacheUtilProvider);
  }

  /**
   * Builds the repository from ready-made values, skipping the providers.
   */
  public static AssignmentRepository newInstance(
      Function1<ApiModule.ApiInput, AssignmentApi> assignmentApiGetter,
      AssignmentDao assignmentDao, UserRepository userRepository, CacheUtil cacheUtil) {
    return new AssignmentRepository(assignmentApiGetter, assignmentDao, userRepository, cacheUtil);
  }
}
