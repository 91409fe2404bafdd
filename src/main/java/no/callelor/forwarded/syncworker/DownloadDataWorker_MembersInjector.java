/*
 * Lets Dagger set the syncRepository field on a DownloadDataWorker after it has been built.
 * injectMembers takes one SyncRepository from the stored provider per call and passes it to the
 * static injectSyncRepository, which does the plain field write.
 */
package no.callelor.forwarded.syncworker;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns DownloadDataWorker's `syncRepository` field directly.
 */
public final class DownloadDataWorker_MembersInjector implements MembersInjector<DownloadDataWorker> {
  private final Provider<SyncRepository> syncRepositoryProvider;

  public DownloadDataWorker_MembersInjector(Provider<SyncRepository> syncRepositoryProvider) {
    this.syncRepositoryProvider = syncRepositoryProvider;
  }

  public static MembersInjector<DownloadDataWorker> create(Provider<SyncRepository> syncRepositoryProvider) {
    return new DownloadDataWorker_MembersInjector(syncRepositoryProvider);
  }

  @Override
  public void injectMembers(DownloadDataWorker instance) {
    // Injecting twice replaces the field with the provider's newer result.
    injectSyncRepository(instance, syncRepositoryProvider.get());
  }

  public static void injectSyncRepository(DownloadDataWorker instance, SyncRepository syncRepository) {
    instance.syncRepository = syncRepository;
  }
}
