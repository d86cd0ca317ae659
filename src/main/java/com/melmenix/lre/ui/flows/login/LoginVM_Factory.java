/*
 * Dagger factory for LoginVM: the instance keeps a repository provider, and both get() and the
 * static provideInstance() resolve it at call time and feed the result to the LoginVM constructor.
 */
package com.melmenix.lre.ui.flows.login;

import com.melmenix.lre.repository.LreRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds LoginVM from the repository; each get() yields a new view model.
 */
public final class LoginVM_Factory implements Factory<LoginVM> {
  private final Provider<LreRepository> lreRepositoryProvider;

  /**
   * Only stores the provider; nothing is resolved here.
   */
  public LoginVM_Factory(Provider<LreRepository> lreRepositoryProvider) {
    this.lreRepositoryProvider = lreRepositoryProvider;
  }

  @Override
  public LoginVM get() {
    return provideInstance(lreRepositoryProvider);
  }

  public static LoginVM provideInstance(Provider<LreRepository> lreRepositoryProvider) {
    return new LoginVM(lreRepositoryProvider.get());
  }

  public static LoginVM_Factory create(Provider<LreRepository> lreRepositoryProvider) {
    return new LoginVM_Factory(lreRepositoryProvider);
  }
}
