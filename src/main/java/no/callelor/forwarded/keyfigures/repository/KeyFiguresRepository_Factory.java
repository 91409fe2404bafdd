/*
 * Dagger factory that assembles a KeyFiguresRepository from five providers. These are a function
 * that maps an ApiModule.ApiInput to an AssignmentApi, the user repository, the key-figures DAO, a
 * cache utility and the field-log service interop. get() resolves every provider and calls the
 * constructor through newInstance in the same order. The DAO usually reaches this factory through
 * the DbModule DAO factory, so building a repository can open the key-figures database through
 * that chain.
 */
package no.callelor.forwarded.keyfigures.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.jvm.functions.Function1;

import no.callelor.forwarded.FeltlogServiceInterop;
import no.callelor.forwarded.assignment.api.AssignmentApi;
import no.callelor.forwarded.common.injection.module.ApiModule;
import no.callelor.forwarded.common.util.CacheUtil;
import no.callelor.forwarded.keyfigures.db.KeyFiguresDao;
import no.callelor.forwarded.user.repository.UserRepository;

/**
 * Supplies KeyFiguresRepository instances.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class KeyFiguresRepository_Factory implements Factory<KeyFiguresRepository> {
  // The provider yields a function rather than an API object; the repository decides which
  // ApiInput to pass, and so which AssignmentApi it gets, each time it applies that function.
  private final Provider<Function1<ApiModule.ApiInput, AssignmentApi>> assignmentApiGetterProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<KeyFiguresDao> keyFiguresDaoProvider;

  private final Provider<CacheUtil> cacheUtilProvider;

  private final Provider<FeltlogServiceInterop> feltlogServiceInteropProvider;

  public KeyFiguresRepository_Factory(Provider<Function1<ApiModule.ApiInput, AssignmentApi>> assignmentApiGetterProvider, Provider<UserRepository> userRepositoryProvider, Provider<KeyFiguresDao> keyFiguresDaoProvider, Provider<CacheUtil> cacheUtilProvider, Provider<FeltlogServiceInterop> feltlogServiceInteropProvider) {
    this.assignmentApiGetterProvider = assignmentApiGetterProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.keyFiguresDaoProvider = keyFiguresDaoProvider;
    this.cacheUtilProvider = cacheUtilProvider;
    this.feltlogServiceInteropProvider = feltlogServiceInteropProvider;
  }

  @Override
  public KeyFiguresRepository get() {
    // All five providers are resolved left to right on each call, and a new repository is built
    // every time, so several view models can each hold their own repository unless the caller
    // scopes this factory.
    return newInstance(assignmentApiGetterProvider.get(), userRepositoryProvider.get(), keyFiguresDaoProvider.get(), cacheUtilProvider.get(), feltlogServiceInteropProvider.get());
  }

  public static KeyFiguresRepository_Factory create(Provider<Function1<ApiModule.ApiInput, AssignmentApi>> assignmentApiGetterProvider, Provider<UserRepository> userRepositoryProvider, Provider<KeyFiguresDao> keyFiguresDaoProvider, Provider<CacheUtil> cacheUtilProvider, Provider<FeltlogServiceInterop> feltlogServiceInteropProvider) {
    return new KeyFiguresRepository_Factory(assignmentApiGetterProvider, userRepositoryProvider, keyFiguresDaoProvider, cacheUtilProvider, feltlogServiceInteropProvider);
  }

  // Constructs the repository directly from resolved dependencies, without null checks, for
  // callers that already hold the parts.
  public static KeyFiguresRepository newInstance(Function1<ApiModule.ApiInput, AssignmentApi> assignmentApiGetter, UserRepository userRepository, KeyFiguresDao keyFiguresDao, CacheUtil cacheUtil, FeltlogServiceInterop feltlogServiceInterop) {
    return new KeyFiguresRepository(assignmentApiGetter, userRepository, keyFiguresDao, cacheUtil, feltlogServiceInterop);
  }
}
