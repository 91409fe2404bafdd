/*
 * Dagger factory for WreckAndDowngradeTotalViewModel. It takes the same added-assignment DAO,
 * wreck-and-downgrade repository and log service as the per-assortment view model factory, plus a
 * ResourceUtil. Each get() reads all four providers and builds a new view model from them. create
 * wraps providers, and newInstance builds from values already at hand.
 */
package no.callelor.forwarded.wreckanddowngrade.view.total;

import dagger.internal.Factory;

import javax.inject.Provider;

import no.callelor.feltlogger.log.LogService;
import no.callelor.forwarded.addassignment.db.AddedAssignmentDao;
import no.callelor.forwarded.common.util.ResourceUtil;
import no.callelor.forwarded.wreckanddowngrade.repository.WreckAndDowngradeRepository;

/**
 * Supplies WreckAndDowngradeTotalViewModel instances.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WreckAndDowngradeTotalViewModel_Factory implements Factory<WreckAndDowngradeTotalViewModel> {
  private final Provider<AddedAssignmentDao> addedAssignmentDaoProvider;

  private final Provider<WreckAndDowngradeRepository> repositoryProvider;

  private final Provider<LogService> logServiceProvider;

  // Of the two wreck-and-downgrade view model factories, only this one takes a ResourceUtil.
  private final Provider<ResourceUtil> resourceUtilProvider;

  public WreckAndDowngradeTotalViewModel_Factory(Provider<AddedAssignmentDao> addedAssignmentDaoProvider, Provider<WreckAndDowngradeRepository> repositoryProvider, Provider<LogService> logServiceProvider, Provider<ResourceUtil> resourceUtilProvider) {
    this.addedAssignmentDaoProvider = addedAssignmentDaoProvider;
    this.repositoryProvider = repositoryProvider;
    this.logServiceProvider = logServiceProvider;
    this.resourceUtilProvider = resourceUtilProvider;
  }

  @Override
  public WreckAndDowngradeTotalViewModel get() {
    // Providers are read at each call, and the values go to the constructor in the order DAO,
    // repository, log service, resource util.
    return newInstance(addedAssignmentDaoProvider.get(), repositoryProvider.get(), logServiceProvider.get(), resourceUtilProvider.get());
  }

  public static WreckAndDowngradeTotalViewModel_Factory create(Provider<AddedAssignmentDao> addedAssignmentDaoProvider, Provider<WreckAndDowngradeRepository> repositoryProvider, Provider<LogService> logServiceProvider, Provider<ResourceUtil> resourceUtilProvider) {
    return new WreckAndDowngradeTotalViewModel_Factory(addedAssignmentDaoProvider, repositoryProvider, logServiceProvider, resourceUtilProvider);
  }

  public static WreckAndDowngradeTotalViewModel newInstance(AddedAssignmentDao addedAssignmentDao, WreckAndDowngradeRepository repository, LogService logService, ResourceUtil resourceUtil) {
    return new WreckAndDowngradeTotalViewModel(addedAssignmentDao, repository, logService, resourceUtil);
  }
}
