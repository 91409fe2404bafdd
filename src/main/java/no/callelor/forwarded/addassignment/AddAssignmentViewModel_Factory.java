/*
 * Builds AddAssignmentViewModel instances from twelve injected providers under Dagger's Factory
 * contract. The constructor and create only store the providers, and nothing is resolved until
 * get() runs. get() then pulls one value from each provider and hands them to newInstance.
 * newInstance is the one place that calls the view-model constructor, so get() and any caller that
 * already holds concrete dependencies build the object the same way. The argument order in get(),
 * create and newInstance must follow the constructor's parameter order.
 */
package no.callelor.forwarded.addassignment;

import dagger.internal.Factory;

import io.reactivex.subjects.PublishSubject;

import javax.inject.Provider;

import no.callelor.feltlogger.log.LogService;
import no.callelor.forwarded.FeltlogServiceInterop;
import no.callelor.forwarded.addassignment.db.AddedAssignmentDao;
import no.callelor.forwarded.assignment.AssignmentRepository;
import no.callelor.forwarded.attachment.repository.AttachmentRepository;
import no.callelor.forwarded.common.MobileGoInterface;
import no.callelor.forwarded.common.util.ResourceUtil;
import no.callelor.forwarded.keyfigures.repository.KeyFiguresRepository;
import no.callelor.forwarded.order.OrderRepository;
import no.callelor.forwarded.user.repository.ForwardedSharedPrefsUtil;
import no.callelor.forwarded.user.repository.UserRepository;

/**
 * Holds one provider per view-model dependency. The fields are final and set once, so the same
 * factory can serve any number of get() calls.
 */
public final class AddAssignmentViewModel_Factory implements Factory<AddAssignmentViewModel> {
  private final Provider<AssignmentRepository> assignmentRepositoryProvider;

  private final Provider<AttachmentRepository> attachmentRepositoryProvider;

  private final Provider<KeyFiguresRepository> keyFiguresRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<AddedAssignmentDao> addedAssignmentDaoProvider;

  private final Provider<ForwardedSharedPrefsUtil> sharedPrefsUtilProvider;

  private final Provider<FeltlogServiceInterop> feltlogServiceInteropProvider;

  private final Provider<ResourceUtil> resourceUtilProvider;

  /**
   * The view model receives whatever subject this provider yields at get() time. Whether several
   * view models share one subject therefore depends on how this provider is bound, not on this
   * factory.
   */
  private final Provider<PublishSubject<Boolean>> syncSuccessEventProvider;

  private final Provider<MobileGoInterface> mobileProvider;

  private final Provider<LogService> logServiceProvider;

  /**
   * Stores the providers without calling get() on any of them. Building the factory therefore
   * resolves no dependency and triggers no construction work.
   */
  public AddAssignmentViewModel_Factory(
      Provider<AssignmentRepository> assignmentRepositoryProvider,
      Provider<AttachmentRepository> attachmentRepositoryProvider,
      Provider<KeyFiguresRepository> keyFiguresRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<AddedAssignmentDao> addedAssignmentDaoProvider,
      Provider<ForwardedSharedPrefsUtil> sharedPrefsUtilProvider,
      Provider<FeltlogServiceInterop> feltlogServiceInteropProvider,
      Provider<ResourceUtil> resourceUtilProvider,
      Provider<PublishSubject<Boolean>> syncSuccessEventProvider,
      Provider<MobileGoInterface> mobileProvider, Provider<LogService> logServiceProvider) {
    this.assignmentRepositoryProvider = assignmentRepositoryProvider;
    this.attachmentRepositoryProvider = attachmentRepositoryProvider;
    this.keyFiguresRepositoryProvider = keyFiguresRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.addedAssignmentDaoProvider = addedAssignmentDaoProvider;
    this.sharedPrefsUtilProvider = sharedPrefsUtilProvider;
    this.feltlogServiceInteropProvider = feltlogServiceInteropProvider;
    this.resourceUtilProvider = resourceUtilProvider;
    this.syncSuccessEventProvider = syncSuccessEventProvider;
    this.mobileProvider = mobileProvider;
    this.logServiceProvider = logServiceProvider;
  }

  @Override
  public AddAssignmentViewModel get() {
    // Calls get() on every provider on each invocation, so every call builds a new view model.
    // Whether the dependencies inside it are shared across calls depends on what each provider
    // returns. The providers are read in constructor order.
    return newInstance(assignmentRepositoryProvider.get(), attachmentRepositoryProvider.get(), keyFiguresRepositoryProvider.get(), userRepositoryProvider.get(), orderRepositoryProvider.get(), addedAssignmentDaoProvider.get(), sharedPrefsUtilProvider.get(), feltlogServiceInteropProvider.get(), resourceUtilProvider.get(), syncSuccessEventProvider.get(), mobileProvider.get(), logServiceProvider.get());
  }

  /**
   * Static equivalent of the constructor. Like the constructor, it resolves nothing until get() is
   * called on the returned factory.
   */
  public static AddAssignmentViewModel_Factory create(
      Provider<AssignmentRepository> assignmentRepositoryProvider,
      Provider<AttachmentRepository> attachmentRepositoryProvider,
      Provider<KeyFiguresRepository> keyFiguresRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<AddedAssignmentDao> addedAssignmentDaoProvider,
      Provider<ForwardedSharedPrefsUtil> sharedPrefsUtilProvider,
      Provider<FeltlogServiceInterop> feltlogServiceInteropProvider,
      Provider<ResourceUtil> resourceUtilProvider,
      Provider<PublishSubject<Boolean>> syncSuccessEventProvider,
      Provider<MobileGoInterface> mobileProvider, Provider<LogService> logServiceProvider) {
    return new AddAssignmentViewModel_Factory(assignmentRepositoryProvider, attachmentRepositoryProvider, keyFiguresRepositoryProvider, userRepositoryProvider, orderRepositoryProvider, addedAssignmentDaoProvider, sharedPrefsUtilProvider, feltlogServiceInteropProvider, resourceUtilProvider, syncSuccessEventProvider, mobileProvider, logServiceProvider);
  }

  /**
   * Builds the view model directly from concrete dependencies. Callers that do not hold providers
   * can use it and still follow the same construction path as get().
   */
  public static AddAssignmentViewModel newInstance(AssignmentRepository assignmentRepository,
      AttachmentRepository attachmentRepository, KeyFiguresRepository keyFiguresRepository,
      UserRepository userRepository, OrderRepository orderRepository,
      AddedAssignmentDao addedAssignmentDao, ForwardedSharedPrefsUtil sharedPrefsUtil,
      FeltlogServiceInterop feltlogServiceInterop, ResourceUtil resourceUtil,
      PublishSubject<Boolean> syncSuccessEvent, MobileGoInterface mobile, LogService logService) {
    return new AddAssignmentViewModel(assignmentRepository, attachmentRepository, keyFiguresRepository, userRepository, orderRepository, addedAssignmentDao, sharedPrefsUtil, feltlogServiceInterop, resourceUtil, syncSuccessEvent, mobile, logService);
  }
}
