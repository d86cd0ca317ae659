/*
 * Dagger factory for RecoverPasswordActivityVM, the view model behind the recover-password screen:
 * it stores a repository provider and, on get(), delegates to provideInstance(), which calls the
 * provider once and hands the repository to the constructor.
 */
package com.melmenix.lre.ui.flows.login;

import com.melmenix.lre.repository.LreRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds RecoverPasswordActivityVM from the repository; each get() yields a new view model.
 */
public final class RecoverPasswordActivityVM_Factory implements Factory<RecoverPasswordActivityVM> {
  private final Provider<LreRepository> lreRepositoryProvider;

  public RecoverPasswordActivityVM_Factory(Provider<LreRepository> lreRepositoryProvider) {
    this.lreRepositoryProvider = lreRepositoryProvider;
  }

  @Override
  public RecoverPasswordActivityVM get() {
    return provideInstance(lreRepositoryProvider);
  }

  public static RecoverPasswordActivityVM provideInstance(
      Provider<LreRepository> lreRepositoryProvider) {
    return new RecoverPasswordActivityVM(lreRepositoryProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor; it does not resolve the provider.
   */
  public static RecoverPasswordActivityVM_Factory create(
      Provider<LreRepository> lreRepositoryProvider) {
    return new RecoverPasswordActivityVM_Factory(lreRepositoryProvider);
  }
}
