/*
 * Builds MeasurementTicketViewModel instances from five Providers, one for each constructor
 * argument. create or the constructor stores the providers; get asks each for its value on every
 * call and passes the results to newInstance, which calls the view model constructor directly.
 * newInstance needs no providers, so it can also be called with values already at hand.
 */
package no.callelor.forwarded.measurementticket;

import dagger.internal.Factory;

import javax.inject.Provider;

import no.callelor.feltlogger.log.LogService;
import no.callelor.forwarded.FeltlogServiceInterop;
import no.callelor.forwarded.addassignment.db.AddedAssignmentDao;
import no.callelor.forwarded.common.util.ResourceUtil;
import no.callelor.forwarded.measurementticket.repository.MeasurementTicketRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MeasurementTicketViewModel_Factory implements Factory<MeasurementTicketViewModel> {
  // Providers are held instead of their values, so dependencies are resolved each time get runs;
  // whether that yields shared or new objects depends on how each provider was built.
  private final Provider<AddedAssignmentDao> addedAssignmentDaoProvider;

  private final Provider<FeltlogServiceInterop> feltlogServiceInteropProvider;

  private final Provider<MeasurementTicketRepository> measurementTicketRepositoryProvider;

  private final Provider<ResourceUtil> resourceUtilProvider;

  private final Provider<LogService> logServiceProvider;

  // Providers are stored as given without null checks; a null one fails only when get is called.
  public MeasurementTicketViewModel_Factory(Provider<AddedAssignmentDao> addedAssignmentDaoProvider,
      Provider<FeltlogServiceInterop> feltlogServiceInteropProvider,
      Provider<MeasurementTicketRepository> measurementTicketRepositoryProvider,
      Provider<ResourceUtil> resourceUtilProvider, Provider<LogService> logServiceProvider) {
    this.addedAssignmentDaoProvider = addedAssignmentDaoProvider;
    this.feltlogServiceInteropProvider = feltlogServiceInteropProvider;
    this.measurementTicketRepositoryProvider = measurementTicketRepositoryProvider;
    this.resourceUtilProvider = resourceUtilProvider;
    this.logServiceProvider = logServiceProvider;
  }

  @Override
  public MeasurementTicketViewModel get() {
    // Java evaluates the arguments left to right in constructor order, so if one provider throws,
    // the later ones are not asked and no view model is built.
    return newInstance(addedAssignmentDaoProvider.get(), feltlogServiceInteropProvider.get(), measurementTicketRepositoryProvider.get(), resourceUtilProvider.get(), logServiceProvider.get());
  }

  // Static counterpart of the constructor with the same parameter order and no extra checks.
  public static MeasurementTicketViewModel_Factory create(
      Provider<AddedAssignmentDao> addedAssignmentDaoProvider,
      Provider<FeltlogServiceInterop> feltlogServiceInteropProvider,
      Provider<MeasurementTicketRepository> measurementTicketRepositoryProvider,
      Provider<ResourceUtil> resourceUtilProvider, Provider<LogService> logServiceProvider) {
    return new MeasurementTicketViewModel_Factory(addedAssignmentDaoProvider, feltlogServiceInteropProvider, measurementTicketRepositoryProvider, resourceUtilProvider, logServiceProvider);
  }

  // Parameter order must match the MeasurementTicketViewModel constructor, since values are passed
  // straight through in that order.
  public static MeasurementTicketViewModel newInstance(AddedAssignmentDao addedAssignmentDao,
      FeltlogServiceInterop feltlogServiceInterop,
      MeasurementTicketRepository measurementTicketRepository, ResourceUtil resourceUtil,
      LogService logService) {
    return new MeasurementTicketViewModel(addedAssignmentDao, feltlogServiceInterop, measurementTicketRepository, resourceUtil, logService);
  }
}
