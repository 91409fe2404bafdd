/*
 * Dagger factory for SetUploadedFileStatus. On each get it obtains an AddedAssignmentDao from its
 * provider and passes it to AppModule, which builds the status setter around that DAO. The DAO is
 * requested only when a SetUploadedFileStatus is, not when the factory is built.
 */
package no.callelor.forwarded.common.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.callelor.forwarded.addassignment.db.AddedAssignmentDao;
import no.callelor.forwarded.common.SetUploadedFileStatus;

/**
 * SetUploadedFileStatus over the host's fileUploadedEvent and the added-assignment DAO.
 */
public final class AppModule_ProvideSetUploadedFileStatus$callelor_skogdata_releaseFactory implements Factory<SetUploadedFileStatus> {
  private final AppModule module;

  /**
   * Held as a Provider so that the DAO is resolved lazily, once per get.
   */
  private final Provider<AddedAssignmentDao> daoProvider;

  public AppModule_ProvideSetUploadedFileStatus$callelor_skogdata_releaseFactory(AppModule module, Provider<AddedAssignmentDao> daoProvider) {
    this.module = module;
    this.daoProvider = daoProvider;
  }

  @Override
  public SetUploadedFileStatus get() {
    return provideSetUploadedFileStatus$callelor_skogdata_release(module, daoProvider.get());
  }

  public static AppModule_ProvideSetUploadedFileStatus$callelor_skogdata_releaseFactory create(AppModule module, Provider<AddedAssignmentDao> daoProvider) {
    return new AppModule_ProvideSetUploadedFileStatus$callelor_skogdata_releaseFactory(module, daoProvider);
  }

  public static SetUploadedFileStatus provideSetUploadedFileStatus$callelor_skogdata_release(AppModule instance, AddedAssignmentDao dao) {
    // A null result from the module throws NullPointerException here rather than being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideSetUploadedFileStatus$callelor_skogdata_release(dao));
  }
}
