/*
 * Creates OperatorQRVM instances, each constructed with an LreRepository resolved from the held
 * provider when get or provideInstance runs. create wraps a provider, and newOperatorQRVM takes a
 * repository that has already been resolved. Nothing is cached.
 */
package com.melmenix.lre.ui.flows.action;

import com.melmenix.lre.repository.LreRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OperatorQRVM_Factory implements Factory<OperatorQRVM> {
  private final Provider<LreRepository> lreRepositoryProvider;

  public OperatorQRVM_Factory(Provider<LreRepository> lreRepositoryProvider) {
    this.lreRepositoryProvider = lreRepositoryProvider;
  }

  @Override
  public OperatorQRVM get() {
    return provideInstance(lreRepositoryProvider);
  }

  public static OperatorQRVM provideInstance(Provider<LreRepository> lreRepositoryProvider) {
    // The repository lookup happens per call.
    return new OperatorQRVM(lreRepositoryProvider.get());
  }

  public static OperatorQRVM_Factory create(Provider<LreRepository> lreRepositoryProvider) {
    return new OperatorQRVM_Factory(lreRepositoryProvider);
  }

  public static OperatorQRVM newOperatorQRVM(LreRepository lreRepository) {
    // Skips the provider when the caller already holds the repository.
    return new OperatorQRVM(lreRepository);
  }
}
