/*
 * Dagger factory for EmailPasswordVM: create() wraps a repository provider, get() forwards it to
 * provideInstance(), and that static method resolves the provider on each call and passes the
 * repository to the EmailPasswordVM constructor.
 */
package com.melmenix.lre.ui.flows.main;

import com.melmenix.lre.repository.LreRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds EmailPasswordVM from the repository; each get() yields a new view model.
 */
public final class EmailPasswordVM_Factory implements Factory<EmailPasswordVM> {
  private final Provider<LreRepository> lreRepositoryProvider;

  /**
   * Stores the provider without calling it; a failing provider only shows up at get().
   */
  public EmailPasswordVM_Factory(Provider<LreRepository> lreRepositoryProvider) {
    this.lreRepositoryProvider = lreRepositoryProvider;
  }

  @Override
  public EmailPasswordVM get() {
    return provideInstance(lreRepositoryProvider);
  }

  public static EmailPasswordVM provideInstance(Provider<LreRepository> lreRepositoryProvider) {
    return new EmailPasswordVM(lreRepositoryProvider.get());
  }

  public static EmailPasswordVM_Factory create(Provider<LreRepository> lreRepositoryProvider) {
    return new EmailPasswordVM_Factory(lreRepositoryProvider);
  }
}
