/*
 * Dagger factory for ProfileCompletionActivityVM: create() or the constructor captures a
 * repository provider, and get() routes through the static provideInstance(), which resolves the
 * provider on that call and passes the repository to the view model constructor.
 */
package com.melmenix.lre.ui.flows.login;

import com.melmenix.lre.repository.LreRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds ProfileCompletionActivityVM from the repository; each get() yields a new view model.
 */
public final class ProfileCompletionActivityVM_Factory implements Factory<ProfileCompletionActivityVM> {
  private final Provider<LreRepository> lreRepositoryProvider;

  public ProfileCompletionActivityVM_Factory(Provider<LreRepository> lreRepositoryProvider) {
    this.lreRepositoryProvider = lreRepositoryProvider;
  }

  /**
   * Goes through provideInstance() so callers without a factory instance build the view model the
   * same way.
   */
  @Override
  public ProfileCompletionActivityVM get() {
    return provideInstance(lreRepositoryProvider);
  }

  public static ProfileCompletionActivityVM provideInstance(
      Provider<LreRepository> lreRepositoryProvider) {
    return new ProfileCompletionActivityVM(lreRepositoryProvider.get());
  }

  public static ProfileCompletionActivityVM_Factory create(
      Provider<LreRepository> lreRepositoryProvider) {
    return new ProfileCompletionActivityVM_Factory(lreRepositoryProvider);
  }
}
