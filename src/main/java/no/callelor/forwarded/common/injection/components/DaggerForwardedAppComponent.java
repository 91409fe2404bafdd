/*
 * Builds and holds the app's object graph. The Builder collects AppModule, ApiModule and DbModule,
 * and the constructor stores the app and API modules before calling initialize, which links
 * factory providers for the environment, databases, DAOs, APIs, repositories and view models.
 * Providers wrapped in DoubleCheck.provider compute once and then return that same object for the
 * life of this component, so the Environment, the main databases, most DAOs, three API functions
 * and CacheUtil are shared, while unwrapped providers build a new object on each get. The public
 * provide methods hand these objects to callers of ForwardedAppComponent. The inject methods fill
 * fields of activities, fragments and a worker, mostly with ViewModelFactory objects that create
 * their view model lazily through the linked providers.
 */
package no.callelor.forwarded.common.injection.components;

import android.app.Application;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.subjects.PublishSubject;

import javax.inject.Provider;

import kotlin.jvm.functions.Function1;

import no.callelor.feltlogger.log.LogService;
import no.callelor.forwarded.FeltlogServiceInterop;
import no.callelor.forwarded.addassignment.AddAssignmentViewModel;
import no.callelor.forwarded.addassignment.AddAssignmentViewModel_Factory;
import no.callelor.forwarded.addassignment.db.AddedAssignmentDao;
import no.callelor.forwarded.addassignment.db.AddedAssignmentDatabase;
import no.callelor.forwarded.addassignment.view.AddAssignmentActivity;
import no.callelor.forwarded.addassignment.view.AddAssignmentActivity_MembersInjector;
import no.callelor.forwarded.addassignment.view.AddAssignmentFragment;
import no.callelor.forwarded.addassignment.view.AddAssignmentFragment_MembersInjector;
import no.callelor.forwarded.assignment.AssignmentRepository;
import no.callelor.forwarded.assignment.AssignmentRepository_Factory;
import no.callelor.forwarded.assignment.AssignmentViewModel;
import no.callelor.forwarded.assignment.AssignmentViewModel_Factory;
import no.callelor.forwarded.assignment.api.AssignmentApi;
import no.callelor.forwarded.assignment.db.AssignmentDao;
import no.callelor.forwarded.assignment.view.AssignmentActivity;
import no.callelor.forwarded.assignment.view.AssignmentActivity_MembersInjector;
import no.callelor.forwarded.assignment.view.AssignmentFragment;
import no.callelor.forwarded.assignment.view.AssignmentFragment_MembersInjector;
import no.callelor.forwarded.attachment.AttachmentViewModel;
import no.callelor.forwarded.attachment.AttachmentViewModel_Factory;
import no.callelor.forwarded.attachment.repository.AttachmentRepository;
import no.callelor.forwarded.attachment.repository.AttachmentRepository_Factory;
import no.callelor.forwarded.attachment.view.AttachmentFragment;
import no.callelor.forwarded.attachment.view.AttachmentFragment_MembersInjector;
import no.callelor.forwarded.attachment.view.AttachmentsActivity;
import no.callelor.forwarded.attachment.view.AttachmentsActivity_MembersInjector;
import no.callelor.forwarded.client.ClientRepository;
import no.callelor.forwarded.client.ClientRepository_Factory;
import no.callelor.forwarded.client.ClientViewModel;
import no.callelor.forwarded.client.ClientViewModel_Factory;
import no.callelor.forwarded.client.api.ClientApi;
import no.callelor.forwarded.client.db.ClientDao;
import no.callelor.forwarded.client.view.ChooseEnvironmentFragment;
import no.callelor.forwarded.client.view.ChooseEnvironmentFragment_MembersInjector;
import no.callelor.forwarded.client.view.ClientActivity;
import no.callelor.forwarded.client.view.ClientActivity_MembersInjector;
import no.callelor.forwarded.client.view.ClientFragment;
import no.callelor.forwarded.client.view.ClientFragment_MembersInjector;
import no.callelor.forwarded.common.MobileGoInterface;
import no.callelor.forwarded.common.SetUploadedFileStatus;
import no.callelor.forwarded.common.db.CacheDatabase;
import no.callelor.forwarded.common.db.UploadDatabase;
import no.callelor.forwarded.common.db.UserDatabase;
import no.callelor.forwarded.common.injection.module.ApiModule;
import no.callelor.forwarded.common.injection.module.ApiModule_ProvideAssignmentApiFactory;
import no.callelor.forwarded.common.injection.module.ApiModule_ProvideClientApiFactory;
import no.callelor.forwarded.common.injection.module.ApiModule_ProvideOrderApiFactory;
import no.callelor.forwarded.common.injection.module.ApiModule_ProvideRefreshTokenApiFactory;
import no.callelor.forwarded.common.injection.module.ApiModule_ProvideUserApiFactory;
import no.callelor.forwarded.common.injection.module.ApiModule_ProvideWreckAndDowngradeApiFactory;
import no.callelor.forwarded.common.injection.module.AppModule;
import no.callelor.forwarded.common.injection.module.AppModule_CurrentEnvironment$callelor_skogdata_releaseFactory;
import no.callelor.forwarded.common.injection.module.AppModule_ProvideApplication$callelor_skogdata_releaseFactory;
import no.callelor.forwarded.common.injection.module.AppModule_ProvideCacheUtilFactory;
import no.callelor.forwarded.common.injection.module.AppModule_ProvideFeltlogServiceInteropFactory;
import no.callelor.forwarded.common.injection.module.AppModule_ProvideNavigateToFeltLogg$callelor_skogdata_releaseFactory;
import no.callelor.forwarded.common.injection.module.AppModule_ProvideSetUploadedFileStatus$callelor_skogdata_releaseFactory;
import no.callelor.forwarded.common.injection.module.AppModule_ProvideSyncSuccess$callelor_skogdata_releaseFactory;
import no.callelor.forwarded.common.injection.module.AppModule_ProvidedLogServiceFactory;
import no.callelor.forwarded.common.injection.module.AppModule_ProvidesMobileGoFactory;
import no.callelor.forwarded.common.injection.module.DbModule;
import no.callelor.forwarded.common.injection.module.DbModule_ProvideAddedAssignmentDao$callelor_skogdata_releaseFactory;
import no.callelor.forwarded.common.injection.module.DbModule_ProvideAddedAssignmentDatabase$callelor_skogdata_releaseFactory;
import no.callelor.forwarded.common.injection.module.DbModule_ProvideAssignmentDao$callelor_skogdata_releaseFactory;
import no.callelor.forwarded.common.injection.module.DbModule_ProvideCacheDatabase$callelor_skogdata_releaseFactory;
import no.callelor.forwarded.common.injection.module.DbModule_ProvideClientDao$callelor_skogdata_releaseFactory;
import no.callelor.forwarded.common.injection.module.DbModule_ProvideKeyFiguresDao$callelor_skogdata_releaseFactory;
import no.callelor.forwarded.common.injection.module.DbModule_ProvideKeyFiguresDatabase$callelor_skogdata_releaseFactory;
import no.callelor.forwarded.common.injection.module.DbModule_ProvideOrderDao$callelor_skogdata_releaseFactory;
import no.callelor.forwarded.common.injection.module.DbModule_ProvideOrderStatusDao$callelor_skogdata_releaseFactory;
import no.callelor.forwarded.common.injection.module.DbModule_ProvidePickupDao$callelor_skogdata_releaseFactory;
import no.callelor.forwarded.common.injection.module.DbModule_ProvideProducedDao$callelor_skogdata_releaseFactory;
import no.callelor.forwarded.common.injection.module.DbModule_ProvideProducedToPostDao$callelor_skogdata_releaseFactory;
import no.callelor.forwarded.common.injection.module.DbModule_ProvideShippedToRoadToPostDao$callelor_skogdata_releaseFactory;
import no.callelor.forwarded.common.injection.module.DbModule_ProvideUploadDatabase$callelor_skogdata_releaseFactory;
import no.callelor.forwarded.common.injection.module.DbModule_ProvideUserDao$callelor_skogdata_releaseFactory;
import no.callelor.forwarded.common.injection.module.DbModule_ProvideUserDatabase$callelor_skogdata_releaseFactory;
import no.callelor.forwarded.common.util.CacheUtil;
import no.callelor.forwarded.common.util.EnvironmentSelector;
import no.callelor.forwarded.common.util.EnvironmentSelector_Factory;
import no.callelor.forwarded.common.util.ResourceUtil;
import no.callelor.forwarded.common.util.ResourceUtil_Factory;
import no.callelor.forwarded.common.util.ViewModelFactory;
import no.callelor.forwarded.common.util.environment.Environment;
import no.callelor.forwarded.keyfigures.KeyFiguresViewModel;
import no.callelor.forwarded.keyfigures.KeyFiguresViewModel_Factory;
import no.callelor.forwarded.keyfigures.db.KeyFiguresDao;
import no.callelor.forwarded.keyfigures.db.KeyFiguresDatabase;
import no.callelor.forwarded.keyfigures.repository.KeyFiguresRepository;
import no.callelor.forwarded.keyfigures.repository.KeyFiguresRepository_Factory;
import no.callelor.forwarded.keyfigures.view.KeyFiguresActivity;
import no.callelor.forwarded.keyfigures.view.KeyFiguresActivity_MembersInjector;
import no.callelor.forwarded.keyfigures.view.KeyFiguresFragment;
import no.callelor.forwarded.keyfigures.view.KeyFiguresFragment_MembersInjector;
import no.callelor.forwarded.measurementticket.MeasurementTicketViewModel;
import no.callelor.forwarded.measurementticket.MeasurementTicketViewModel_Factory;
import no.callelor.forwarded.measurementticket.repository.MeasurementTicketRepository;
import no.callelor.forwarded.measurementticket.repository.MeasurementTicketRepository_Factory;
import no.callelor.forwarded.measurementticket.view.MeasurementTicketActivity;
import no.callelor.forwarded.measurementticket.view.MeasurementTicketFragment;
import no.callelor.forwarded.measurementticket.view.MeasurementTicketFragment_MembersInjector;
import no.callelor.forwarded.measurementticket.view.detailsview.MeasurementTicketDetailsActivity;
import no.callelor.forwarded.measurementticket.view.detailsview.MeasurementTicketDetailsFragment;
import no.callelor.forwarded.measurementticket.view.detailsview.MeasurementTicketDetailsFragment_MembersInjector;
import no.callelor.forwarded.measurementticket.view.detailsview.MeasurementTicketDetailsViewModel;
import no.callelor.forwarded.measurementticket.view.detailsview.MeasurementTicketDetailsViewModel_Factory;
import no.callelor.forwarded.order.OrderRepository;
import no.callelor.forwarded.order.OrderRepository_Factory;
import no.callelor.forwarded.order.OrderViewModel;
import no.callelor.forwarded.order.OrderViewModel_Factory;
import no.callelor.forwarded.order.api.OrderApi;
import no.callelor.forwarded.order.db.OrderDao;
import no.callelor.forwarded.order.db.OrderStatusDao;
import no.callelor.forwarded.order.db.PickupDao;
import no.callelor.forwarded.order.db.ProducedDao;
import no.callelor.forwarded.order.db.ProducedToPostDao;
import no.callelor.forwarded.order.db.ShippedToRoadToPostDao;
import no.callelor.forwarded.order.view.OrderActivity;
import no.callelor.forwarded.order.view.OrderActivity_MembersInjector;
import no.callelor.forwarded.order.view.OrderFragment;
import no.callelor.forwarded.order.view.OrderFragment_MembersInjector;
import no.callelor.forwarded.syncworker.DownloadDataWorker;
import no.callelor.forwarded.syncworker.DownloadDataWorker_MembersInjector;
import no.callelor.forwarded.syncworker.OnUpgradeReceiver;
import no.callelor.forwarded.syncworker.SyncRepository;
import no.callelor.forwarded.user.UserViewModel;
import no.callelor.forwarded.user.UserViewModel_Factory;
import no.callelor.forwarded.user.api.UserApi;
import no.callelor.forwarded.user.db.UserDao;
import no.callelor.forwarded.user.repository.ForwardedSharedPrefsUtil;
import no.callelor.forwarded.user.repository.ForwardedSharedPrefsUtil_Factory;
import no.callelor.forwarded.user.repository.UserKeyStoreHelper;
import no.callelor.forwarded.user.repository.UserKeyStoreHelper_Factory;
import no.callelor.forwarded.user.repository.UserRepository;
import no.callelor.forwarded.user.repository.UserRepository_Factory;
import no.callelor.forwarded.user.view.ForgotPasswordDialog;
import no.callelor.forwarded.user.view.UserActivity;
import no.callelor.forwarded.user.view.UserActivity_MembersInjector;
import no.callelor.forwarded.user.view.UserLoginFragment;
import no.callelor.forwarded.user.view.UserLoginFragment_MembersInjector;
import no.callelor.forwarded.wreckanddowngrade.WreckAndDowngradePerAssortmentViewModel;
import no.callelor.forwarded.wreckanddowngrade.WreckAndDowngradePerAssortmentViewModel_Factory;
import no.callelor.forwarded.wreckanddowngrade.api.WreckAndDowngradeApi;
import no.callelor.forwarded.wreckanddowngrade.repository.WreckAndDowngradeRepository;
import no.callelor.forwarded.wreckanddowngrade.repository.WreckAndDowngradeRepository_Factory;
import no.callelor.forwarded.wreckanddowngrade.view.WreckAndDowngradePerAssortmentActivity;
import no.callelor.forwarded.wreckanddowngrade.view.WreckAndDowngradePerAssortmentFragment;
import no.callelor.forwarded.wreckanddowngrade.view.WreckAndDowngradePerAssortmentFragment_MembersInjector;
import no.callelor.forwarded.wreckanddowngrade.view.total.WreckAndDowngradeTotalActivity;
import no.callelor.forwarded.wreckanddowngrade.view.total.WreckAndDowngradeTotalFragment;
import no.callelor.forwarded.wreckanddowngrade.view.total.WreckAndDowngradeTotalFragment_MembersInjector;
import no.callelor.forwarded.wreckanddowngrade.view.total.WreckAndDowngradeTotalViewModel;
import no.callelor.forwarded.wreckanddowngrade.view.total.WreckAndDowngradeTotalViewModel_Factory;

/**
 * Each instance is a separate graph: objects cached by DoubleCheck are shared only within one
 * component, so two components built from the Builder would each open their own databases and
 * resolve their own Environment. Every provider field stays null until initialize has run in the
 * constructor.
 */
public final class DaggerForwardedAppComponent implements ForwardedAppComponent {
  /**
   * Cached provider; the first get resolves the Environment through the EnvironmentSelector, and
   * every later get returns that same object, which the databases, the refresh-token API, the
   * client API and the activities all read.
   */
  private Provider<Environment> currentEnvironment$callelor_skogdata_releaseProvider;

  /**
   * Unscoped provider, but it is read only by the cached Environment provider, so in practice it
   * builds one selector.
   */
  private Provider<EnvironmentSelector> environmentSelectorProvider;

  /**
   * Unscoped: each get builds a new ForwardedSharedPrefsUtil over the cached Application.
   */
  private Provider<ForwardedSharedPrefsUtil> forwardedSharedPrefsUtilProvider;

  /**
   * Cached provider of the Application taken from AppModule; nearly every other provider depends
   * on it.
   */
  private Provider<Application> provideApplication$callelor_skogdata_releaseProvider;

  /**
   * Cached, so the user database is built once from the Environment and Application and then
   * shared by the UserDao provider.
   */
  private Provider<UserDatabase> provideUserDatabase$callelor_skogdata_releaseProvider;

  private Provider<UserDao> provideUserDao$callelor_skogdata_releaseProvider;

  private Provider<ShippedToRoadToPostDao> provideShippedToRoadToPostDao$callelor_skogdata_releaseProvider;

  /**
   * Cached database shared by the ShippedToRoadToPost and ProducedToPost DAO providers.
   */
  private Provider<UploadDatabase> provideUploadDatabase$callelor_skogdata_releaseProvider;

  private Provider<ProducedToPostDao> provideProducedToPostDao$callelor_skogdata_releaseProvider;

  private Provider<ClientDao> provideClientDao$callelor_skogdata_releaseProvider;

  /**
   * Cached database shared by six DAO providers: client, produced, order status, pickup, order and
   * assignment.
   */
  private Provider<CacheDatabase> provideCacheDatabase$callelor_skogdata_releaseProvider;

  private Provider<ProducedDao> provideProducedDao$callelor_skogdata_releaseProvider;

  private Provider<OrderStatusDao> provideOrderStatusDao$callelor_skogdata_releaseProvider;

  private Provider<PickupDao> providePickupDao$callelor_skogdata_releaseProvider;

  private Provider<OrderDao> provideOrderDao$callelor_skogdata_releaseProvider;

  private Provider<AssignmentDao> provideAssignmentDao$callelor_skogdata_releaseProvider;

  /**
   * Unscoped: each get asks ApiModule again, passing the cached Environment.
   */
  private Provider<UserApi.RefreshTokenApi> provideRefreshTokenApiProvider;

  private Provider<UserKeyStoreHelper> userKeyStoreHelperProvider;

  /**
   * Cached function from ApiModule.ApiInput to an AssignmentApi; the key-figures,
   * measurement-ticket and attachment repositories reuse this same function rather than one of
   * their own.
   */
  private Provider<Function1<ApiModule.ApiInput, AssignmentApi>> provideAssignmentApiProvider;

  private Provider<Function1<ApiModule.ApiInput, WreckAndDowngradeApi>> provideWreckAndDowngradeApiProvider;

  private Provider<Function1<ApiModule.ApiInput, OrderApi>> provideOrderApiProvider;

  /**
   * Unlike the assignment, order and wreck-and-downgrade API functions, this one is not cached, so
   * each get rebuilds the function from its five dependencies.
   */
  private Provider<Function1<ApiModule.ApiInput, UserApi>> provideUserApiProvider;

  private Provider<CacheUtil> provideCacheUtilProvider;

  private Provider<SetUploadedFileStatus> provideSetUploadedFileStatus$callelor_skogdata_releaseProvider;

  private Provider<AddedAssignmentDao> provideAddedAssignmentDao$callelor_skogdata_releaseProvider;

  private Provider<AddedAssignmentDatabase> provideAddedAssignmentDatabase$callelor_skogdata_releaseProvider;

  /**
   * Unscoped: every repository or view model built through the providers receives its own
   * UserRepository.
   */
  private Provider<UserRepository> userRepositoryProvider;

  private Provider<ResourceUtil> resourceUtilProvider;

  private Provider<MobileGoInterface> providesMobileGoProvider;

  private Provider<LogService> providedLogServiceProvider;

  private Provider<UserViewModel> userViewModelProvider;

  private Provider<AssignmentRepository> assignmentRepositoryProvider;

  private Provider<OrderRepository> orderRepositoryProvider;

  private Provider<FeltlogServiceInterop> provideFeltlogServiceInteropProvider;

  private Provider<AssignmentViewModel> assignmentViewModelProvider;

  private Provider<ClientApi> provideClientApiProvider;

  private Provider<ClientRepository> clientRepositoryProvider;

  private Provider<ClientViewModel> clientViewModelProvider;

  private Provider<OrderViewModel> orderViewModelProvider;

  private Provider<KeyFiguresDao> provideKeyFiguresDao$callelor_skogdata_releaseProvider;

  private Provider<KeyFiguresDatabase> provideKeyFiguresDatabase$callelor_skogdata_releaseProvider;

  private Provider<KeyFiguresRepository> keyFiguresRepositoryProvider;

  private Provider<KeyFiguresViewModel> keyFiguresViewModelProvider;

  private Provider<MeasurementTicketRepository> measurementTicketRepositoryProvider;

  private Provider<MeasurementTicketViewModel> measurementTicketViewModelProvider;

  private Provider<MeasurementTicketDetailsViewModel> measurementTicketDetailsViewModelProvider;

  private Provider<WreckAndDowngradeRepository> wreckAndDowngradeRepositoryProvider;

  private Provider<WreckAndDowngradePerAssortmentViewModel> wreckAndDowngradePerAssortmentViewModelProvider;

  private Provider<WreckAndDowngradeTotalViewModel> wreckAndDowngradeTotalViewModelProvider;

  private Provider<AttachmentRepository> attachmentRepositoryProvider;

  private Provider<AttachmentViewModel> attachmentViewModelProvider;

  /**
   * Unscoped; each get asks AppModule for a PublishSubject, and only the AddAssignmentViewModel
   * provider consumes it.
   */
  private Provider<PublishSubject<Boolean>> provideSyncSuccess$callelor_skogdata_releaseProvider;

  private Provider<AddAssignmentViewModel> addAssignmentViewModelProvider;

  /**
   * Kept beyond initialize because the direct provide methods and the private helpers call
   * ApiModule functions on it at each request.
   */
  private final ApiModule apiModule;

  /**
   * Kept beyond initialize for direct calls to AppModule functions, such as the navigation
   * callback, the Feltlog interop and the log service.
   */
  private final AppModule appModule;

  private final DaggerForwardedAppComponent forwardedAppComponent = this;

  /**
   * Only Builder.build calls this. DbModule is not stored in a field because only initialize uses
   * it; the other two modules are assigned before initialize so the direct methods can reach them.
   */
  private DaggerForwardedAppComponent(AppModule appModuleParam, ApiModule apiModuleParam,
      DbModule dbModuleParam) {
    this.apiModule = apiModuleParam;
    this.appModule = appModuleParam;
    initialize(appModuleParam, apiModuleParam, dbModuleParam);
  }

  /**
   * Entry point for creating the component; see Builder.build for which modules are required.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Goes to ApiModule on every call with the cached Environment, so nothing is cached at this
   * level; provideRefreshTokenApiProvider follows the same path for the provider graph.
   */
  private UserApi.RefreshTokenApi refreshTokenApi() {
    return ApiModule_ProvideRefreshTokenApiFactory.provideRefreshTokenApi(apiModule, currentEnvironment$callelor_skogdata_releaseProvider.get());
  }

  /**
   * Builds a new helper over the cached Application on each call.
   */
  private UserKeyStoreHelper userKeyStoreHelper() {
    return new UserKeyStoreHelper(provideApplication$callelor_skogdata_releaseProvider.get());
  }

  /**
   * Builds the user API function directly from the module with a fresh prefs util, a fresh
   * refresh-token API, the cached UserDao and a fresh key-store helper; the same five inputs feed
   * provideUserApiProvider in initialize.
   */
  private Function1<ApiModule.ApiInput, UserApi> function1OfApiInputAndUserApi() {
    return ApiModule_ProvideUserApiFactory.provideUserApi(apiModule, provideSharedPrefsUtil(), refreshTokenApi(), provideUserDao$callelor_skogdata_releaseProvider.get(), userKeyStoreHelper());
  }

  /**
   * The DoubleCheck.lazy wrapper calls the unscoped view model provider on its first get and
   * returns that object afterwards, so one factory yields at most one view model from this lazy;
   * each injection builds a new factory and therefore a new lazy.
   */
  private ViewModelFactory<UserViewModel> viewModelFactoryOfUserViewModel() {
    return new ViewModelFactory<UserViewModel>(DoubleCheck.lazy(userViewModelProvider));
  }

  /**
   * Same lazy pattern as the user view model factory, over the assignment view model provider.
   */
  private ViewModelFactory<AssignmentViewModel> viewModelFactoryOfAssignmentViewModel() {
    return new ViewModelFactory<AssignmentViewModel>(DoubleCheck.lazy(assignmentViewModelProvider));
  }

  /**
   * New repository per call; the client API comes straight from ApiModule, while the ClientDao and
   * CacheUtil are the cached shared instances.
   */
  private ClientRepository clientRepository() {
    return new ClientRepository(provideClientApi(), provideClientDao$callelor_skogdata_releaseProvider.get(), provideCacheUtilProvider.get());
  }

  /**
   * New repository per call, with its own UserRepository from provideUserRepository; the nine
   * arguments follow the same order as OrderRepository_Factory.create in initialize, and the six
   * DAOs and the order API function are the cached ones.
   */
  private OrderRepository orderRepository() {
    return new OrderRepository(provideOrderApiProvider.get(), provideOrderDao$callelor_skogdata_releaseProvider.get(), providePickupDao$callelor_skogdata_releaseProvider.get(), provideOrderStatusDao$callelor_skogdata_releaseProvider.get(), provideShippedToRoadToPostDao$callelor_skogdata_releaseProvider.get(), provideProducedToPostDao$callelor_skogdata_releaseProvider.get(), provideProducedDao$callelor_skogdata_releaseProvider.get(), provideUserRepository(), provideCacheUtilProvider.get());
  }

  /**
   * Lazy factory over the client view model provider.
   */
  private ViewModelFactory<ClientViewModel> viewModelFactoryOfClientViewModel() {
    return new ViewModelFactory<ClientViewModel>(DoubleCheck.lazy(clientViewModelProvider));
  }

  /**
   * Lazy factory over the order view model provider.
   */
  private ViewModelFactory<OrderViewModel> viewModelFactoryOfOrderViewModel() {
    return new ViewModelFactory<OrderViewModel>(DoubleCheck.lazy(orderViewModelProvider));
  }

  /**
   * New repository per call: cached assignment API function and AssignmentDao, a new
   * UserRepository, and the cached CacheUtil.
   */
  private AssignmentRepository assignmentRepository() {
    return new AssignmentRepository(provideAssignmentApiProvider.get(), provideAssignmentDao$callelor_skogdata_releaseProvider.get(), provideUserRepository(), provideCacheUtilProvider.get());
  }

  /**
   * Each call builds new client, order and assignment repositories; the order and assignment ones
   * each make their own UserRepository, so one SyncRepository holds two distinct UserRepository
   * objects that share only the cached DAOs and API functions.
   */
  private SyncRepository syncRepository() {
    return new SyncRepository(provideUserDao$callelor_skogdata_releaseProvider.get(), clientRepository(), orderRepository(), assignmentRepository());
  }

  /**
   * A new selector over a new prefs util on each call; it is separate from the selector the cached
   * Environment was resolved through.
   */
  private EnvironmentSelector environmentSelector() {
    return new EnvironmentSelector(provideSharedPrefsUtil());
  }

  /**
   * Lazy factory over the key figures view model provider.
   */
  private ViewModelFactory<KeyFiguresViewModel> viewModelFactoryOfKeyFiguresViewModel() {
    return new ViewModelFactory<KeyFiguresViewModel>(DoubleCheck.lazy(keyFiguresViewModelProvider));
  }

  private ViewModelFactory<MeasurementTicketViewModel> viewModelFactoryOfMeasurementTicketViewModel(
      ) {
    // Lazy factory over the measurement ticket view model provider.
    return new ViewModelFactory<MeasurementTicketViewModel>(DoubleCheck.lazy(measurementTicketViewModelProvider));
  }

  private ViewModelFactory<MeasurementTicketDetailsViewModel> viewModelFactoryOfMeasurementTicketDetailsViewModel(
      ) {
    // Lazy factory over the measurement ticket details view model provider.
    return new ViewModelFactory<MeasurementTicketDetailsViewModel>(DoubleCheck.lazy(measurementTicketDetailsViewModelProvider));
  }

  private ViewModelFactory<WreckAndDowngradePerAssortmentViewModel> viewModelFactoryOfWreckAndDowngradePerAssortmentViewModel(
      ) {
    // Lazy factory over the per-assortment wreck-and-downgrade view model provider.
    return new ViewModelFactory<WreckAndDowngradePerAssortmentViewModel>(DoubleCheck.lazy(wreckAndDowngradePerAssortmentViewModelProvider));
  }

  private ViewModelFactory<WreckAndDowngradeTotalViewModel> viewModelFactoryOfWreckAndDowngradeTotalViewModel(
      ) {
    // Lazy factory over the total wreck-and-downgrade view model provider.
    return new ViewModelFactory<WreckAndDowngradeTotalViewModel>(DoubleCheck.lazy(wreckAndDowngradeTotalViewModelProvider));
  }

  private ViewModelFactory<AttachmentViewModel> viewModelFactoryOfAttachmentViewModel() {
    // Lazy factory over the attachment view model provider.
    return new ViewModelFactory<AttachmentViewModel>(DoubleCheck.lazy(attachmentViewModelProvider));
  }

  private ViewModelFactory<AddAssignmentViewModel> viewModelFactoryOfAddAssignmentViewModel() {
    // Lazy factory over the add-assignment view model provider, the one with the widest set of
    // dependencies.
    return new ViewModelFactory<AddAssignmentViewModel>(DoubleCheck.lazy(addAssignmentViewModelProvider));
  }

  /**
   * Statement order matters: a factory's create keeps the provider reference it is given, so every
   * provider field must be assigned before a later statement passes it on; passing a field that is
   * still null would leave that factory holding null and fail on its first get.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AppModule appModuleParam, final ApiModule apiModuleParam,
      final DbModule dbModuleParam) {
    // Java evaluates the nested arguments innermost first, so this single statement assigns, in
    // order, the cached Application provider, the prefs util factory, the EnvironmentSelector
    // factory, the cached Environment provider, the cached UserDatabase provider built from
    // Environment and Application, and finally the cached UserDao provider.
    this.provideUserDao$callelor_skogdata_releaseProvider = DoubleCheck.provider(DbModule_ProvideUserDao$callelor_skogdata_releaseFactory.create(dbModuleParam, provideUserDatabase$callelor_skogdata_releaseProvider = DoubleCheck.provider(DbModule_ProvideUserDatabase$callelor_skogdata_releaseFactory.create(dbModuleParam, currentEnvironment$callelor_skogdata_releaseProvider = DoubleCheck.provider(AppModule_CurrentEnvironment$callelor_skogdata_releaseFactory.create(appModuleParam, environmentSelectorProvider = EnvironmentSelector_Factory.create(forwardedSharedPrefsUtilProvider = ForwardedSharedPrefsUtil_Factory.create(provideApplication$callelor_skogdata_releaseProvider = DoubleCheck.provider(AppModule_ProvideApplication$callelor_skogdata_releaseFactory.create(appModuleParam)))))), provideApplication$callelor_skogdata_releaseProvider))));
    // The upload database is built once from the cached Environment and Application; its first
    // DAO, ShippedToRoadToPost, is also cached.
    this.provideShippedToRoadToPostDao$callelor_skogdata_releaseProvider = DoubleCheck.provider(DbModule_ProvideShippedToRoadToPostDao$callelor_skogdata_releaseFactory.create(dbModuleParam, provideUploadDatabase$callelor_skogdata_releaseProvider = DoubleCheck.provider(DbModule_ProvideUploadDatabase$callelor_skogdata_releaseFactory.create(dbModuleParam, currentEnvironment$callelor_skogdata_releaseProvider, provideApplication$callelor_skogdata_releaseProvider))));
    // Shares the upload database assigned on the line above.
    this.provideProducedToPostDao$callelor_skogdata_releaseProvider = DoubleCheck.provider(DbModule_ProvideProducedToPostDao$callelor_skogdata_releaseFactory.create(dbModuleParam, provideUploadDatabase$callelor_skogdata_releaseProvider));
    // The cache database is created here inline and cached, with the ClientDao as its first
    // consumer.
    this.provideClientDao$callelor_skogdata_releaseProvider = DoubleCheck.provider(DbModule_ProvideClientDao$callelor_skogdata_releaseFactory.create(dbModuleParam, provideCacheDatabase$callelor_skogdata_releaseProvider = DoubleCheck.provider(DbModule_ProvideCacheDatabase$callelor_skogdata_releaseFactory.create(dbModuleParam, currentEnvironment$callelor_skogdata_releaseProvider, provideApplication$callelor_skogdata_releaseProvider))));
    // This and the next four DAO providers reuse the cache database assigned on the line above.
    this.provideProducedDao$callelor_skogdata_releaseProvider = DoubleCheck.provider(DbModule_ProvideProducedDao$callelor_skogdata_releaseFactory.create(dbModuleParam, provideCacheDatabase$callelor_skogdata_releaseProvider));
    this.provideOrderStatusDao$callelor_skogdata_releaseProvider = DoubleCheck.provider(DbModule_ProvideOrderStatusDao$callelor_skogdata_releaseFactory.create(dbModuleParam, provideCacheDatabase$callelor_skogdata_releaseProvider));
    this.providePickupDao$callelor_skogdata_releaseProvider = DoubleCheck.provider(DbModule_ProvidePickupDao$callelor_skogdata_releaseFactory.create(dbModuleParam, provideCacheDatabase$callelor_skogdata_releaseProvider));
    this.provideOrderDao$callelor_skogdata_releaseProvider = DoubleCheck.provider(DbModule_ProvideOrderDao$callelor_skogdata_releaseFactory.create(dbModuleParam, provideCacheDatabase$callelor_skogdata_releaseProvider));
    this.provideAssignmentDao$callelor_skogdata_releaseProvider = DoubleCheck.provider(DbModule_ProvideAssignmentDao$callelor_skogdata_releaseFactory.create(dbModuleParam, provideCacheDatabase$callelor_skogdata_releaseProvider));
    // Not cached: every get of a dependent calls ApiModule again for a refresh-token API.
    this.provideRefreshTokenApiProvider = ApiModule_ProvideRefreshTokenApiFactory.create(apiModuleParam, currentEnvironment$callelor_skogdata_releaseProvider);
    // Not cached: each get creates a new key-store helper over the cached Application.
    this.userKeyStoreHelperProvider = UserKeyStoreHelper_Factory.create(provideApplication$callelor_skogdata_releaseProvider);
    // Cached, so the unscoped prefs util, refresh-token and key-store helper providers it reads
    // are called only once for this function.
    this.provideAssignmentApiProvider = DoubleCheck.provider(ApiModule_ProvideAssignmentApiFactory.create(apiModuleParam, forwardedSharedPrefsUtilProvider, provideRefreshTokenApiProvider, provideUserDao$callelor_skogdata_releaseProvider, userKeyStoreHelperProvider));
    // Same five inputs as the assignment API, cached separately.
    this.provideWreckAndDowngradeApiProvider = DoubleCheck.provider(ApiModule_ProvideWreckAndDowngradeApiFactory.create(apiModuleParam, forwardedSharedPrefsUtilProvider, provideRefreshTokenApiProvider, provideUserDao$callelor_skogdata_releaseProvider, userKeyStoreHelperProvider));
    // Same five inputs again, cached for the order API.
    this.provideOrderApiProvider = DoubleCheck.provider(ApiModule_ProvideOrderApiFactory.create(apiModuleParam, forwardedSharedPrefsUtilProvider, provideRefreshTokenApiProvider, provideUserDao$callelor_skogdata_releaseProvider, userKeyStoreHelperProvider));
    // Not wrapped in DoubleCheck, so each UserRepository built from userRepositoryProvider gets a
    // newly built user API function.
    this.provideUserApiProvider = ApiModule_ProvideUserApiFactory.create(apiModuleParam, forwardedSharedPrefsUtilProvider, provideRefreshTokenApiProvider, provideUserDao$callelor_skogdata_releaseProvider, userKeyStoreHelperProvider);
    // Cached, so every repository in the graph and the direct provideCacheUtil method see one
    // CacheUtil.
    this.provideCacheUtilProvider = DoubleCheck.provider(AppModule_ProvideCacheUtilFactory.create(appModuleParam));
    // Unscoped, but its only consumer is the cached DAO provider on the next line, so this
    // component asks for the added-assignment database once.
    this.provideAddedAssignmentDatabase$callelor_skogdata_releaseProvider = DbModule_ProvideAddedAssignmentDatabase$callelor_skogdata_releaseFactory.create(dbModuleParam, provideApplication$callelor_skogdata_releaseProvider);
    this.provideAddedAssignmentDao$callelor_skogdata_releaseProvider = DoubleCheck.provider(DbModule_ProvideAddedAssignmentDao$callelor_skogdata_releaseFactory.create(dbModuleParam, provideAddedAssignmentDatabase$callelor_skogdata_releaseProvider));
    // Cached; it is built from the cached added-assignment DAO.
    this.provideSetUploadedFileStatus$callelor_skogdata_releaseProvider = DoubleCheck.provider(AppModule_ProvideSetUploadedFileStatus$callelor_skogdata_releaseFactory.create(appModuleParam, provideAddedAssignmentDao$callelor_skogdata_releaseProvider));
    // Unscoped: each dependent repository or view model gets a new UserRepository with a newly
    // built user API function and key-store helper, sharing only the cached UserDao.
    this.userRepositoryProvider = UserRepository_Factory.create(provideUserApiProvider, provideUserDao$callelor_skogdata_releaseProvider, userKeyStoreHelperProvider);
    // These three providers are unscoped, so each get makes a new ResourceUtil, MobileGoInterface
    // or LogService.
    this.resourceUtilProvider = ResourceUtil_Factory.create(provideApplication$callelor_skogdata_releaseProvider);
    this.providesMobileGoProvider = AppModule_ProvidesMobileGoFactory.create(appModuleParam);
    this.providedLogServiceProvider = AppModule_ProvidedLogServiceFactory.create(appModuleParam, provideApplication$callelor_skogdata_releaseProvider);
    // The view model provider itself is unscoped; reuse within one fragment comes from the
    // DoubleCheck.lazy in the factory method.
    this.userViewModelProvider = UserViewModel_Factory.create(userRepositoryProvider, forwardedSharedPrefsUtilProvider, resourceUtilProvider, providesMobileGoProvider, providedLogServiceProvider);
    // Not cached: each view model that depends on it gets its own AssignmentRepository over the
    // shared API function and DAO.
    this.assignmentRepositoryProvider = AssignmentRepository_Factory.create(provideAssignmentApiProvider, provideAssignmentDao$callelor_skogdata_releaseProvider, userRepositoryProvider, provideCacheUtilProvider);
    // Argument order must match the OrderRepository constructor, as in the direct orderRepository
    // method.
    this.orderRepositoryProvider = OrderRepository_Factory.create(provideOrderApiProvider, provideOrderDao$callelor_skogdata_releaseProvider, providePickupDao$callelor_skogdata_releaseProvider, provideOrderStatusDao$callelor_skogdata_releaseProvider, provideShippedToRoadToPostDao$callelor_skogdata_releaseProvider, provideProducedToPostDao$callelor_skogdata_releaseProvider, provideProducedDao$callelor_skogdata_releaseProvider, userRepositoryProvider, provideCacheUtilProvider);
    // Unscoped; each get asks AppModule for the Feltlog interop.
    this.provideFeltlogServiceInteropProvider = AppModule_ProvideFeltlogServiceInteropFactory.create(appModuleParam);
    // Uses three separate repository providers, so each AssignmentViewModel ends up with more than
    // one UserRepository instance.
    this.assignmentViewModelProvider = AssignmentViewModel_Factory.create(assignmentRepositoryProvider, userRepositoryProvider, orderRepositoryProvider, forwardedSharedPrefsUtilProvider, resourceUtilProvider, provideFeltlogServiceInteropProvider, providedLogServiceProvider);
    // Unscoped; each get asks ApiModule with the cached Application and Environment.
    this.provideClientApiProvider = ApiModule_ProvideClientApiFactory.create(apiModuleParam, provideApplication$callelor_skogdata_releaseProvider, currentEnvironment$callelor_skogdata_releaseProvider);
    this.clientRepositoryProvider = ClientRepository_Factory.create(provideClientApiProvider, provideClientDao$callelor_skogdata_releaseProvider, provideCacheUtilProvider);
    this.clientViewModelProvider = ClientViewModel_Factory.create(clientRepositoryProvider, forwardedSharedPrefsUtilProvider, userRepositoryProvider, resourceUtilProvider, provideFeltlogServiceInteropProvider, providedLogServiceProvider);
    // The order view model also receives an assignment repository, built fresh for it.
    this.orderViewModelProvider = OrderViewModel_Factory.create(orderRepositoryProvider, assignmentRepositoryProvider, userRepositoryProvider, forwardedSharedPrefsUtilProvider, resourceUtilProvider, provideFeltlogServiceInteropProvider, providedLogServiceProvider);
    // Cached: DbModule builds the database once, from the cached Environment and Application.
    this.provideKeyFiguresDatabase$callelor_skogdata_releaseProvider = DoubleCheck.provider(DbModule_ProvideKeyFiguresDatabase$callelor_skogdata_releaseFactory.create(dbModuleParam, currentEnvironment$callelor_skogdata_releaseProvider, provideApplication$callelor_skogdata_releaseProvider));
    // Unscoped: each get asks DbModule for a DAO, always from the one cached key-figures database.
    this.provideKeyFiguresDao$callelor_skogdata_releaseProvider = DbModule_ProvideKeyFiguresDao$callelor_skogdata_releaseFactory.create(dbModuleParam, provideKeyFiguresDatabase$callelor_skogdata_releaseProvider);
    // Key figures use the cached assignment API function, not an API of their own.
    this.keyFiguresRepositoryProvider = KeyFiguresRepository_Factory.create(provideAssignmentApiProvider, userRepositoryProvider, provideKeyFiguresDao$callelor_skogdata_releaseProvider, provideCacheUtilProvider, provideFeltlogServiceInteropProvider);
    this.keyFiguresViewModelProvider = KeyFiguresViewModel_Factory.create(keyFiguresRepositoryProvider, forwardedSharedPrefsUtilProvider, resourceUtilProvider, providedLogServiceProvider);
    // Also built on the assignment API function, with no DAO of its own.
    this.measurementTicketRepositoryProvider = MeasurementTicketRepository_Factory.create(provideAssignmentApiProvider, provideCacheUtilProvider, userRepositoryProvider);
    // The list and details view models take identical dependencies, but each gets its own new
    // MeasurementTicketRepository.
    this.measurementTicketViewModelProvider = MeasurementTicketViewModel_Factory.create(provideAddedAssignmentDao$callelor_skogdata_releaseProvider, provideFeltlogServiceInteropProvider, measurementTicketRepositoryProvider, resourceUtilProvider, providedLogServiceProvider);
    this.measurementTicketDetailsViewModelProvider = MeasurementTicketDetailsViewModel_Factory.create(provideAddedAssignmentDao$callelor_skogdata_releaseProvider, provideFeltlogServiceInteropProvider, measurementTicketRepositoryProvider, resourceUtilProvider, providedLogServiceProvider);
    // The only consumer of the cached wreck-and-downgrade API function.
    this.wreckAndDowngradeRepositoryProvider = WreckAndDowngradeRepository_Factory.create(provideWreckAndDowngradeApiProvider, provideCacheUtilProvider, userRepositoryProvider, resourceUtilProvider);
    this.wreckAndDowngradePerAssortmentViewModelProvider = WreckAndDowngradePerAssortmentViewModel_Factory.create(provideAddedAssignmentDao$callelor_skogdata_releaseProvider, wreckAndDowngradeRepositoryProvider, providedLogServiceProvider);
    this.wreckAndDowngradeTotalViewModelProvider = WreckAndDowngradeTotalViewModel_Factory.create(provideAddedAssignmentDao$callelor_skogdata_releaseProvider, wreckAndDowngradeRepositoryProvider, providedLogServiceProvider, resourceUtilProvider);
    // Takes both the assignment and order API functions plus the AssignmentDao; the eight
    // arguments follow the same order as the direct provideAttachmentRepository method.
    this.attachmentRepositoryProvider = AttachmentRepository_Factory.create(provideApplication$callelor_skogdata_releaseProvider, provideAssignmentApiProvider, provideOrderApiProvider, provideAssignmentDao$callelor_skogdata_releaseProvider, provideFeltlogServiceInteropProvider, userRepositoryProvider, provideCacheUtilProvider, providedLogServiceProvider);
    this.attachmentViewModelProvider = AttachmentViewModel_Factory.create(attachmentRepositoryProvider, forwardedSharedPrefsUtilProvider, resourceUtilProvider, providedLogServiceProvider);
    // Unscoped; the only consumer is the add-assignment view model on the next line.
    this.provideSyncSuccess$callelor_skogdata_releaseProvider = AppModule_ProvideSyncSuccess$callelor_skogdata_releaseFactory.create(appModuleParam);
    // Each AddAssignmentViewModel pulls new assignment, attachment, key figures, user and order
    // repositories, so none of those objects is shared with other screens' view models.
    this.addAssignmentViewModelProvider = AddAssignmentViewModel_Factory.create(assignmentRepositoryProvider, attachmentRepositoryProvider, keyFiguresRepositoryProvider, userRepositoryProvider, orderRepositoryProvider, provideAddedAssignmentDao$callelor_skogdata_releaseProvider, forwardedSharedPrefsUtilProvider, provideFeltlogServiceInteropProvider, resourceUtilProvider, provideSyncSuccess$callelor_skogdata_releaseProvider, providesMobileGoProvider, providedLogServiceProvider);
  }

  @Override
  public Application provideApplication() {
    return provideApplication$callelor_skogdata_releaseProvider.get();
  }

  @Override
  public UserRepository provideUserRepository() {
    return new UserRepository(function1OfApiInputAndUserApi(), provideUserDao$callelor_skogdata_releaseProvider.get(), userKeyStoreHelper());
  }

  @Override
  public ForwardedSharedPrefsUtil provideSharedPrefsUtil() {
    return new ForwardedSharedPrefsUtil(provideApplication$callelor_skogdata_releaseProvider.get());
  }

  @Override
  public Environment provideEnvironment() {
    return currentEnvironment$callelor_skogdata_releaseProvider.get();
  }

  @Override
  public ShippedToRoadToPostDao provideShippedToRoadToPostDao() {
    return provideShippedToRoadToPostDao$callelor_skogdata_releaseProvider.get();
  }

  @Override
  public ProducedToPostDao provideProducedToPostDao() {
    return provideProducedToPostDao$callelor_skogdata_releaseProvider.get();
  }

  @Override
  public ClientDao provideClientDao() {
    return provideClientDao$callelor_skogdata_releaseProvider.get();
  }

  @Override
  public ProducedDao provideProducedDao() {
    return provideProducedDao$callelor_skogdata_releaseProvider.get();
  }

  @Override
  public OrderStatusDao provideOrderStatusDao() {
    return provideOrderStatusDao$callelor_skogdata_releaseProvider.get();
  }

  @Override
  public PickupDao providePickupDao() {
    return providePickupDao$callelor_skogdata_releaseProvider.get();
  }

  @Override
  public OrderDao provideOrderDao() {
    return provideOrderDao$callelor_skogdata_releaseProvider.get();
  }

  @Override
  public AssignmentDao provideAssignmentDao() {
    return provideAssignmentDao$callelor_skogdata_releaseProvider.get();
  }

  @Override
  public Function1<ApiModule.ApiInput, AssignmentApi> provideAssignmentApi() {
    return provideAssignmentApiProvider.get();
  }

  @Override
  public Function1<ApiModule.ApiInput, WreckAndDowngradeApi> provideWreckAndDowngradeApi() {
    return provideWreckAndDowngradeApiProvider.get();
  }

  @Override
  public Function1<ApiModule.ApiInput, OrderApi> provideOrderApi() {
    return provideOrderApiProvider.get();
  }

  @Override
  public ClientApi provideClientApi() {
    return ApiModule_ProvideClientApiFactory.provideClientApi(apiModule, provideApplication$callelor_skogdata_releaseProvider.get(), currentEnvironment$callelor_skogdata_releaseProvider.get());
  }

  @Override
  public CacheUtil provideCacheUtil() {
    return provideCacheUtilProvider.get();
  }

  @Override
  public SetUploadedFileStatus provideSetUploadedFileStatus() {
    return provideSetUploadedFileStatus$callelor_skogdata_releaseProvider.get();
  }

  @Override
  public AttachmentRepository provideAttachmentRepository() {
    return new AttachmentRepository(provideApplication$callelor_skogdata_releaseProvider.get(), provideAssignmentApiProvider.get(), provideOrderApiProvider.get(), provideAssignmentDao$callelor_skogdata_releaseProvider.get(), AppModule_ProvideFeltlogServiceInteropFactory.provideFeltlogServiceInterop(appModule), provideUserRepository(), provideCacheUtilProvider.get(), providedLogService());
  }

  @Override
  public AddedAssignmentDao providesAddedAssignmentsDao() {
    return provideAddedAssignmentDao$callelor_skogdata_releaseProvider.get();
  }

  @Override
  public LogService providedLogService() {
    return AppModule_ProvidedLogServiceFactory.providedLogService(appModule, provideApplication$callelor_skogdata_releaseProvider.get());
  }

  @Override
  public void inject(UserLoginFragment userLoginFragment) {
    injectUserLoginFragment(userLoginFragment);
  }

  @Override
  public void inject(AssignmentFragment assignmentFragment) {
    injectAssignmentFragment(assignmentFragment);
  }

  @Override
  public void inject(ClientFragment clientFragment) {
    injectClientFragment(clientFragment);
  }

  @Override
  public void inject(OrderFragment orderFragment) {
    injectOrderFragment(orderFragment);
  }

  @Override
  public void inject(DownloadDataWorker downloadDataWorker) {
    injectDownloadDataWorker(downloadDataWorker);
  }

  @Override
  public void inject(ClientActivity clientActivity) {
    injectClientActivity(clientActivity);
  }

  @Override
  public void inject(AssignmentActivity assignmentActivity) {
    injectAssignmentActivity(assignmentActivity);
  }

  @Override
  public void inject(OrderActivity orderActivity) {
    injectOrderActivity(orderActivity);
  }

  @Override
  public void inject(UserActivity userActivity) {
    injectUserActivity(userActivity);
  }

  @Override
  public void inject(ChooseEnvironmentFragment chooseEnvironmentFragment) {
    injectChooseEnvironmentFragment(chooseEnvironmentFragment);
  }

  @Override
  public void inject(KeyFiguresFragment keyFiguresFragment) {
    injectKeyFiguresFragment(keyFiguresFragment);
  }

  @Override
  public void inject(KeyFiguresActivity keyFiguresActivity) {
    injectKeyFiguresActivity(keyFiguresActivity);
  }

  @Override
  public void inject(MeasurementTicketActivity measurementTicketActivity) {
  }

  @Override
  public void inject(MeasurementTicketFragment measurementTicketFragment) {
    injectMeasurementTicketFragment(measurementTicketFragment);
  }

  @Override
  public void inject(MeasurementTicketDetailsActivity measurementTicketDetailsActivity) {
  }

  @Override
  public void inject(MeasurementTicketDetailsFragment measurementTicketDetailsFragment) {
    injectMeasurementTicketDetailsFragment(measurementTicketDetailsFragment);
  }

  @Override
  public void inject(WreckAndDowngradePerAssortmentFragment wreckAndDowngradeFragment) {
    injectWreckAndDowngradePerAssortmentFragment(wreckAndDowngradeFragment);
  }

  @Override
  public void inject(WreckAndDowngradePerAssortmentActivity wreckAndDowngradeActivity) {
  }

  @Override
  public void inject(WreckAndDowngradeTotalFragment wreckAndDowngradeTotalFragment) {
    injectWreckAndDowngradeTotalFragment(wreckAndDowngradeTotalFragment);
  }

  @Override
  public void inject(WreckAndDowngradeTotalActivity wreckAndDowngradeTotalActivity) {
  }

  @Override
  public void inject(AttachmentsActivity attachmentsActivity) {
    injectAttachmentsActivity(attachmentsActivity);
  }

  @Override
  public void inject(AttachmentFragment attatchmentFragment) {
    injectAttachmentFragment(attatchmentFragment);
  }

  @Override
  public void inject(AddAssignmentActivity addAssignmentActivity) {
    injectAddAssignmentActivity(addAssignmentActivity);
  }

  @Override
  public void inject(OnUpgradeReceiver onUpgradeReceiver) {
  }

  @Override
  public void inject(ForgotPasswordDialog forgotPasswordDialog) {
  }

  @Override
  public void inject(AddAssignmentFragment addAssignmentFragment) {
    injectAddAssignmentFragment(addAssignmentFragment);
  }

  /**
   * A new factory per injection, so a re-injected fragment gets a new lazy and, on first use, a
   * new view model from the provider.
   */
  private UserLoginFragment injectUserLoginFragment(UserLoginFragment instance) {
    UserLoginFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryOfUserViewModel());
    return instance;
  }

  /**
   * Fills three fields: the navigation callback straight from AppModule, a lazy view model factory
   * and a new prefs util.
   */
  private AssignmentFragment injectAssignmentFragment(AssignmentFragment instance) {
    AssignmentFragment_MembersInjector.injectNavigateToFeltLogg(instance, AppModule_ProvideNavigateToFeltLogg$callelor_skogdata_releaseFactory.provideNavigateToFeltLogg$callelor_skogdata_release(appModule));
    AssignmentFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryOfAssignmentViewModel());
    AssignmentFragment_MembersInjector.injectSharedPrefsUtil(instance, provideSharedPrefsUtil());
    return instance;
  }

  /**
   * Only the view model factory is set.
   */
  private ClientFragment injectClientFragment(ClientFragment instance) {
    ClientFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryOfClientViewModel());
    return instance;
  }

  /**
   * Only the view model factory is set.
   */
  private OrderFragment injectOrderFragment(OrderFragment instance) {
    OrderFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryOfOrderViewModel());
    return instance;
  }

  /**
   * Builds the SyncRepository here, so each worker holds its own repositories over the shared DAOs
   * and API functions.
   */
  private DownloadDataWorker injectDownloadDataWorker(DownloadDataWorker instance) {
    DownloadDataWorker_MembersInjector.injectSyncRepository(instance, syncRepository());
    return instance;
  }

  /**
   * Gets a new prefs util and the cached Environment.
   */
  private ClientActivity injectClientActivity(ClientActivity instance) {
    ClientActivity_MembersInjector.injectSharedPrefsUtil(instance, provideSharedPrefsUtil());
    ClientActivity_MembersInjector.injectEnvironment(instance, currentEnvironment$callelor_skogdata_releaseProvider.get());
    return instance;
  }

  /**
   * Only the cached Environment is set; the other activities below that inject only the
   * Environment follow the same pattern.
   */
  private AssignmentActivity injectAssignmentActivity(AssignmentActivity instance) {
    AssignmentActivity_MembersInjector.injectEnvironment(instance, currentEnvironment$callelor_skogdata_releaseProvider.get());
    return instance;
  }

  private OrderActivity injectOrderActivity(OrderActivity instance) {
    OrderActivity_MembersInjector.injectEnvironment(instance, currentEnvironment$callelor_skogdata_releaseProvider.get());
    return instance;
  }

  private UserActivity injectUserActivity(UserActivity instance) {
    UserActivity_MembersInjector.injectEnvironment(instance, currentEnvironment$callelor_skogdata_releaseProvider.get());
    return instance;
  }

  /**
   * The fragment receives the cached Environment and a new selector; the Environment provider
   * keeps returning the object it resolved first, whatever the selector is later used for.
   */
  private ChooseEnvironmentFragment injectChooseEnvironmentFragment(
      ChooseEnvironmentFragment instance) {
    ChooseEnvironmentFragment_MembersInjector.injectEnvironment(instance, currentEnvironment$callelor_skogdata_releaseProvider.get());
    ChooseEnvironmentFragment_MembersInjector.injectEnvironmentSelector(instance, environmentSelector());
    return instance;
  }

  /**
   * Only the view model factory is set.
   */
  private KeyFiguresFragment injectKeyFiguresFragment(KeyFiguresFragment instance) {
    KeyFiguresFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryOfKeyFiguresViewModel());
    return instance;
  }

  private KeyFiguresActivity injectKeyFiguresActivity(KeyFiguresActivity instance) {
    KeyFiguresActivity_MembersInjector.injectEnvironment(instance, currentEnvironment$callelor_skogdata_releaseProvider.get());
    return instance;
  }

  /**
   * Only the view model factory is set.
   */
  private MeasurementTicketFragment injectMeasurementTicketFragment(
      MeasurementTicketFragment instance) {
    MeasurementTicketFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryOfMeasurementTicketViewModel());
    return instance;
  }

  /**
   * Only the view model factory is set.
   */
  private MeasurementTicketDetailsFragment injectMeasurementTicketDetailsFragment(
      MeasurementTicketDetailsFragment instance) {
    MeasurementTicketDetailsFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryOfMeasurementTicketDetailsViewModel());
    return instance;
  }

  /**
   * Only the view model factory is set.
   */
  private WreckAndDowngradePerAssortmentFragment injectWreckAndDowngradePerAssortmentFragment(
      WreckAndDowngradePerAssortmentFragment instance) {
    WreckAndDowngradePerAssortmentFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryOfWreckAndDowngradePerAssortmentViewModel());
    return instance;
  }

  /**
   * Only the view model factory is set.
   */
  private WreckAndDowngradeTotalFragment injectWreckAndDowngradeTotalFragment(
      WreckAndDowngradeTotalFragment instance) {
    WreckAndDowngradeTotalFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryOfWreckAndDowngradeTotalViewModel());
    return instance;
  }

  private AttachmentsActivity injectAttachmentsActivity(AttachmentsActivity instance) {
    AttachmentsActivity_MembersInjector.injectEnvironment(instance, currentEnvironment$callelor_skogdata_releaseProvider.get());
    return instance;
  }

  /**
   * The Feltlog interop and LogService are built directly from AppModule for this fragment,
   * alongside the lazy view model factory.
   */
  private AttachmentFragment injectAttachmentFragment(AttachmentFragment instance) {
    AttachmentFragment_MembersInjector.injectFeltlogServiceInterop(instance, AppModule_ProvideFeltlogServiceInteropFactory.provideFeltlogServiceInterop(appModule));
    AttachmentFragment_MembersInjector.injectLogService(instance, providedLogService());
    AttachmentFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryOfAttachmentViewModel());
    return instance;
  }

  private AddAssignmentActivity injectAddAssignmentActivity(AddAssignmentActivity instance) {
    AddAssignmentActivity_MembersInjector.injectEnvironment(instance, currentEnvironment$callelor_skogdata_releaseProvider.get());
    return instance;
  }

  /**
   * Same three kinds of field as the assignment fragment: lazy factory, new prefs util and the
   * navigation callback from AppModule.
   */
  private AddAssignmentFragment injectAddAssignmentFragment(AddAssignmentFragment instance) {
    AddAssignmentFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryOfAddAssignmentViewModel());
    AddAssignmentFragment_MembersInjector.injectSharedPrefsUtil(instance, provideSharedPrefsUtil());
    AddAssignmentFragment_MembersInjector.injectNavigateToFeltLogg(instance, AppModule_ProvideNavigateToFeltLogg$callelor_skogdata_releaseFactory.provideNavigateToFeltLogg$callelor_skogdata_release(appModule));
    return instance;
  }

  /**
   * Holds the modules until build; a setter called twice keeps the last value.
   */
  public static final class Builder {
    private AppModule appModule;

    private ApiModule apiModule;

    private DbModule dbModule;

    private Builder() {
    }

    /**
     * Preconditions.checkNotNull rejects null with a NullPointerException, so a module can never
     * be cleared back to null through a setter.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Optional: when left unset, build supplies a new ApiModule.
     */
    public Builder apiModule(ApiModule apiModule) {
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }

    /**
     * Optional: when left unset, build supplies a new DbModule.
     */
    public Builder dbModule(DbModule dbModule) {
      this.dbModule = Preconditions.checkNotNull(dbModule);
      return this;
    }

    /**
     * AppModule is required, and checkBuilderRequirement throws an IllegalStateException naming
     * AppModule when it was never set; the other two modules fall back to default instances. Each
     * call builds a new component with its own cached singletons.
     */
    public ForwardedAppComponent build() {
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      if (dbModule == null) {
        this.dbModule = new DbModule();
      }
      return new DaggerForwardedAppComponent(appModule, apiModule, dbModule);
    }
  }
}
