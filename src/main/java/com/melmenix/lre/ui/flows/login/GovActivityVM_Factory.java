/*
 * Dagger factory for GovActivityVM: create() wraps a repository provider, get() forwards it to the
 * static provideInstance(), and that method asks the provider for a repository at call time and
 * passes it to the view model constructor.
 */
package com.melmenix.lre.ui.flows.login;

import com.melmenix.lre.repository.LreRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds GovActivityVM from the repository; each get() yields a new view model.
 */
public final class GovActivityVM_Factory implements Factory<GovActivityVM> {
  /**
   * Stored unresolved, so no repository is requested until get() runs.
   */
  private final Provider<LreRepository> lreRepositoryProvider;

  public GovActivityVM_Factory(Provider<LreRepository> lreRepositoryProvider) {
    this.lreRepositoryProvider = lreRepositoryProvider;
  }

  @Override
  public GovActivityVM get() {
    return provideInstance(lreRepositoryProvider);
  }

  public static GovActivityVM provideInstance(Provider<LreRepository> lreRepositoryProvider) {
    return new GovActivityVM(lreRepositoryProvider.get());
  }

  public static GovActivityVM_Factory create(Provider<LreRepository> lreRepositoryProvider) {
    return new GovActivityVM_Factory(lreRepositoryProvider);
  }
}
