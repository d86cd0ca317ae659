/*
 * Dagger factory for ChangePasswordActivityVM: it holds a repository provider, and every get()
 * runs the static provideInstance(), which requests a repository from the provider on that call
 * and hands it to the view model constructor.
 */
package com.melmenix.lre.ui.flows.main;

import com.melmenix.lre.repository.LreRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds ChangePasswordActivityVM from the repository; each get() yields a new view model.
 */
public final class ChangePasswordActivityVM_Factory implements Factory<ChangePasswordActivityVM> {
  private final Provider<LreRepository> lreRepositoryProvider;

  public ChangePasswordActivityVM_Factory(Provider<LreRepository> lreRepositoryProvider) {
    this.lreRepositoryProvider = lreRepositoryProvider;
  }

  @Override
  public ChangePasswordActivityVM get() {
    return provideInstance(lreRepositoryProvider);
  }

  /**
   * Static so the same construction is reachable with only a provider, without a factory instance.
   */
  public static ChangePasswordActivityVM provideInstance(
      Provider<LreRepository> lreRepositoryProvider) {
    return new ChangePasswordActivityVM(lreRepositoryProvider.get());
  }

  public static ChangePasswordActivityVM_Factory create(
      Provider<LreRepository> lreRepositoryProvider) {
    return new ChangePasswordActivityVM_Factory(lreRepositoryProvider);
  }
}
