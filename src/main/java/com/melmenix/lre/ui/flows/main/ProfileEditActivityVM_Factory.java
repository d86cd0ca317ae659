/*
 * Dagger-style factory for ProfileEditActivityVM. Each get goes through the static
 * provideInstance, which calls the provider's get and then passes the repository it returns to the
 * constructor.
 */
package com.melmenix.lre.ui.flows.main;

import com.melmenix.lre.repository.LreRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds ProfileEditActivityVM from the repository; each get() yields a new view model.
 */
public final class ProfileEditActivityVM_Factory implements Factory<ProfileEditActivityVM> {
  private final Provider<LreRepository> lreRepositoryProvider;

  public ProfileEditActivityVM_Factory(Provider<LreRepository> lreRepositoryProvider) {
    this.lreRepositoryProvider = lreRepositoryProvider;
  }

  @Override
  public ProfileEditActivityVM get() {
    return provideInstance(lreRepositoryProvider);
  }

  /**
   * Two calls can yield view models on the same repository or on different ones, depending on how
   * the provider is scoped.
   */
  public static ProfileEditActivityVM provideInstance(
      Provider<LreRepository> lreRepositoryProvider) {
    return new ProfileEditActivityVM(lreRepositoryProvider.get());
  }

  public static ProfileEditActivityVM_Factory create(
      Provider<LreRepository> lreRepositoryProvider) {
    return new ProfileEditActivityVM_Factory(lreRepositoryProvider);
  }
}
