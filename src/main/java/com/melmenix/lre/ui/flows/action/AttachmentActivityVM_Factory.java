/*
 * Produces AttachmentActivityVM instances by pulling an LreRepository from the held provider and
 * passing it to the constructor. get goes through the static provideInstance, create wraps a
 * provider, and newAttachmentActivityVM builds from a repository the caller has already resolved.
 * Each call constructs a new view model.
 */
package com.melmenix.lre.ui.flows.action;

import com.melmenix.lre.repository.LreRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AttachmentActivityVM_Factory implements Factory<AttachmentActivityVM> {
  private final Provider<LreRepository> lreRepositoryProvider;

  public AttachmentActivityVM_Factory(Provider<LreRepository> lreRepositoryProvider) {
    this.lreRepositoryProvider = lreRepositoryProvider;
  }

  @Override
  public AttachmentActivityVM get() {
    return provideInstance(lreRepositoryProvider);
  }

  public static AttachmentActivityVM provideInstance(
      Provider<LreRepository> lreRepositoryProvider) {
    // The repository is resolved at this moment, not when the factory is created.
    return new AttachmentActivityVM(lreRepositoryProvider.get());
  }

  public static AttachmentActivityVM_Factory create(
      Provider<LreRepository> lreRepositoryProvider) {
    return new AttachmentActivityVM_Factory(lreRepositoryProvider);
  }

  public static AttachmentActivityVM newAttachmentActivityVM(LreRepository lreRepository) {
    // Provider-free path for callers already holding a repository.
    return new AttachmentActivityVM(lreRepository);
  }
}
