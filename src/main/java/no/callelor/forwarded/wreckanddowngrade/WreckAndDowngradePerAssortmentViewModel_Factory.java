/*
 * Dagger factory for WreckAndDowngradePerAssortmentViewModel. It holds providers for the
 * added-assignment DAO, the wreck-and-downgrade repository and the log service, and every get()
 * draws one value from each and builds a new view model. The static create wraps providers the
 * same way, and newInstance builds from values already at hand.
 */
package no.callelor.forwarded.wreckanddowngrade;

import dagger.internal.Factory;

import javax.inject.Provider;

import no.callelor.feltlogger.log.LogService;
import no.callelor.forwarded.addassignment.db.AddedAssignmentDao;
import no.callelor.forwarded.wreckanddowngrade.repository.WreckAndDowngradeRepository;

/**
 * Supplies WreckAndDowngradePerAssortmentViewModel instances.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WreckAndDowngradePerAssortmentViewModel_Factory implements Factory<WreckAndDowngradePerAssortmentViewModel> {
  private final Provider<AddedAssignmentDao> addedAssignmentDaoProvider;

  private final Provider<WreckAndDowngradeRepository> repositoryProvider;

  private final Provider<LogService> logServiceProvider;

  public WreckAndDowngradePerAssortmentViewModel_Factory(Provider<AddedAssignmentDao> addedAssignmentDaoProvider, Provider<WreckAndDowngradeRepository> repositoryProvider, Provider<LogService> logServiceProvider) {
    this.addedAssignmentDaoProvider = addedAssignmentDaoProvider;
    this.repositoryProvider = repositoryProvider;
    this.logServiceProvider = logServiceProvider;
  }

  @Override
  public WreckAndDowngradePerAssortmentViewModel get() {
    // The arguments follow the constructor order (DAO, repository, log service), and each provider
    // is read at this call, not when the factory is created.
    return newInstance(addedAssignmentDaoProvider.get(), repositoryProvider.get(), logServiceProvider.get());
  }

  public static WreckAndDowngradePerAssortmentViewModel_Factory create(Provider<AddedAssignmentDao> addedAssignmentDaoProvider, Provider<WreckAndDowngradeRepository> repositoryProvider, Provider<LogService> logServiceProvider) {
    return new WreckAndDowngradePerAssortmentViewModel_Factory(addedAssignmentDaoProvider, repositoryProvider, logServiceProvider);
  }

  public static WreckAndDowngradePerAssortmentViewModel newInstance(AddedAssignmentDao addedAssignmentDao, WreckAndDowngradeRepository repository, LogService logService) {
    return new WreckAndDowngradePerAssortmentViewModel(addedAssignmentDao, repository, logService);
  }
}
