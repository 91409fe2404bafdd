/*
 * Creates MeasurementTicketDetailsViewModel objects for Dagger from five providers kept since
 * construction. get resolves them in a fixed order: DAO, interop, repository, resource utility,
 * log service. It passes the values to newInstance, which calls the view model constructor in that
 * same order. create wraps the public constructor.
 */
package no.callelor.forwarded.measurementticket.view.detailsview;

import dagger.internal.Factory;

import javax.inject.Provider;

import no.callelor.feltlogger.log.LogService;
import no.callelor.forwarded.FeltlogServiceInterop;
import no.callelor.forwarded.addassignment.db.AddedAssignmentDao;
import no.callelor.forwarded.common.util.ResourceUtil;
import no.callelor.forwarded.measurementticket.repository.MeasurementTicketRepository;

/**
 * Supplies MeasurementTicketDetailsViewModel instances.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MeasurementTicketDetailsViewModel_Factory implements Factory<MeasurementTicketDetailsViewModel> {
  // Providers are held instead of values, so nothing is resolved until get is called.
  private final Provider<AddedAssignmentDao> addedAssignmentDaoProvider;

  private final Provider<FeltlogServiceInterop> feltlogServiceInteropProvider;

  private final Provider<MeasurementTicketRepository> measurementTicketRepositoryProvider;

  private final Provider<ResourceUtil> resourceUtilProvider;

  private final Provider<LogService> logServiceProvider;

  public MeasurementTicketDetailsViewModel_Factory(Provider<AddedAssignmentDao> addedAssignmentDaoProvider, Provider<FeltlogServiceInterop> feltlogServiceInteropProvider, Provider<MeasurementTicketRepository> measurementTicketRepositoryProvider, Provider<ResourceUtil> resourceUtilProvider, Provider<LogService> logServiceProvider) {
    this.addedAssignmentDaoProvider = addedAssignmentDaoProvider;
    this.feltlogServiceInteropProvider = feltlogServiceInteropProvider;
    this.measurementTicketRepositoryProvider = measurementTicketRepositoryProvider;
    this.resourceUtilProvider = resourceUtilProvider;
    this.logServiceProvider = logServiceProvider;
  }

  @Override
  public MeasurementTicketDetailsViewModel get() {
    // Java evaluates arguments left to right, so the providers are queried in this order. Each
    // call returns a new view model, while sharing of its dependencies is decided by the
    // providers' scopes.
    return newInstance(addedAssignmentDaoProvider.get(), feltlogServiceInteropProvider.get(), measurementTicketRepositoryProvider.get(), resourceUtilProvider.get(), logServiceProvider.get());
  }

  public static MeasurementTicketDetailsViewModel_Factory create(Provider<AddedAssignmentDao> addedAssignmentDaoProvider, Provider<FeltlogServiceInterop> feltlogServiceInteropProvider, Provider<MeasurementTicketRepository> measurementTicketRepositoryProvider, Provider<ResourceUtil> resourceUtilProvider, Provider<LogService> logServiceProvider) {
    return new MeasurementTicketDetailsViewModel_Factory(addedAssignmentDaoProvider, feltlogServiceInteropProvider, measurementTicketRepositoryProvider, resourceUtilProvider, logServiceProvider);
  }

  // Static so that callers who already hold resolved dependencies can build a view model without
  // going through providers. A change to the view model constructor's parameters has to be
  // mirrored here, in get and in create.
  public static MeasurementTicketDetailsViewModel newInstance(AddedAssignmentDao addedAssignmentDao, FeltlogServiceInterop feltlogServiceInterop, MeasurementTicketRepository measurementTicketRepository, ResourceUtil resourceUtil, LogService logService) {
    return new MeasurementTicketDetailsViewModel(addedAssignmentDao, feltlogServiceInterop, measurementTicketRepository, resourceUtil, logService);
  }
}
