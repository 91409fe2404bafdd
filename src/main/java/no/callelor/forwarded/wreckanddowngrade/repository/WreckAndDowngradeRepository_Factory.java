/*
 * Dagger factory for WreckAndDowngradeRepository, built from four providers: a function from
 * ApiModule.ApiInput to WreckAndDowngradeApi, a CacheUtil, the UserRepository and a ResourceUtil.
 * get() reads all four on each call and passes the values to a new repository in that order.
 * create and newInstance are the static routes, one taking providers and one taking plain values.
 * Because UserRepository is one of the inputs, this repository can be built only once a user
 * repository can be supplied.
 */
package no.callelor.forwarded.wreckanddowngrade.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.jvm.functions.Function1;

import no.callelor.forwarded.common.injection.module.ApiModule;
import no.callelor.forwarded.common.util.CacheUtil;
import no.callelor.forwarded.common.util.ResourceUtil;
import no.callelor.forwarded.user.repository.UserRepository;
import no.callelor.forwarded.wreckanddowngrade.api.WreckAndDowngradeApi;

/**
 * Supplies WreckAndDowngradeRepository instances.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WreckAndDowngradeRepository_Factory implements Factory<WreckAndDowngradeRepository> {
  // Yields a function that turns an ApiModule.ApiInput into a WreckAndDowngradeApi; the repository
  // receives that function rather than an API object.
  private final Provider<Function1<ApiModule.ApiInput, WreckAndDowngradeApi>> assignmentApiGetterProvider;

  private final Provider<CacheUtil> cacheUtilProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ResourceUtil> resourceUtilProvider;

  public WreckAndDowngradeRepository_Factory(Provider<Function1<ApiModule.ApiInput, WreckAndDowngradeApi>> assignmentApiGetterProvider, Provider<CacheUtil> cacheUtilProvider, Provider<UserRepository> userRepositoryProvider, Provider<ResourceUtil> resourceUtilProvider) {
    this.assignmentApiGetterProvider = assignmentApiGetterProvider;
    this.cacheUtilProvider = cacheUtilProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.resourceUtilProvider = resourceUtilProvider;
  }

  @Override
  public WreckAndDowngradeRepository get() {
    // All four providers are read afresh at each call, in declaration order.
    return newInstance(assignmentApiGetterProvider.get(), cacheUtilProvider.get(), userRepositoryProvider.get(), resourceUtilProvider.get());
  }

  public static WreckAndDowngradeRepository_Factory create(Provider<Function1<ApiModule.ApiInput, WreckAndDowngradeApi>> assignmentApiGetterProvider, Provider<CacheUtil> cacheUtilProvider, Provider<UserRepository> userRepositoryProvider, Provider<ResourceUtil> resourceUtilProvider) {
    return new WreckAndDowngradeRepository_Factory(assignmentApiGetterProvider, cacheUtilProvider, userRepositoryProvider, resourceUtilProvider);
  }

  public static WreckAndDowngradeRepository newInstance(Function1<ApiModule.ApiInput, WreckAndDowngradeApi> assignmentApiGetter, CacheUtil cacheUtil, UserRepository userRepository, ResourceUtil resourceUtil) {
    return new WreckAndDowngradeRepository(assignmentApiGetter, cacheUtil, userRepository, resourceUtil);
  }
}
