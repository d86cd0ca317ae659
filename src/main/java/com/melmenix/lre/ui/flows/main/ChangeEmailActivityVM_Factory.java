/*
 * Dagger factory for ChangeEmailActivityVM: the constructor or create() captures a repository
 * provider, and get() delegates to the static provideInstance(), which resolves the provider once
 * per call and passes the repository to the view model constructor.
 */
package com.melmenix.lre.ui.flows.main;

import com.melmenix.lre.repository.LreRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds ChangeEmailActivityVM from the repository; each get() yields a new view model.
 */
public final class ChangeEmailActivityVM_Factory implements Factory<ChangeEmailActivityVM> {
  /**
   * Kept as a provider rather than a repository, so resolution waits for each get().
   */
  private final Provider<LreRepository> lreRepositoryProvider;

  public ChangeEmailActivityVM_Factory(Provider<LreRepository> lreRepositoryProvider) {
    this.lreRepositoryProvider = lreRepositoryProvider;
  }

  @Override
  public ChangeEmailActivityVM get() {
    return provideInstance(lreRepositoryProvider);
  }

  public static ChangeEmailActivityVM provideInstance(
      Provider<LreRepository> lreRepositoryProvider) {
    return new ChangeEmailActivityVM(lreRepositoryProvider.get());
  }

  public static ChangeEmailActivityVM_Factory create(
      Provider<LreRepository> lreRepositoryProvider) {
    return new ChangeEmailActivityVM_Factory(lreRepositoryProvider);
  }
}
