/*
 * create stores the repository provider in a new factory. get forwards to the static
 * provideInstance, which calls the provider's get each time it builds a ProfileActivityVM.
 */
package com.melmenix.lre.ui.flows.main;

import com.melmenix.lre.repository.LreRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds ProfileActivityVM from the repository; each get() yields a new view model.
 */
public final class ProfileActivityVM_Factory implements Factory<ProfileActivityVM> {
  private final Provider<LreRepository> lreRepositoryProvider;

  public ProfileActivityVM_Factory(Provider<LreRepository> lreRepositoryProvider) {
    this.lreRepositoryProvider = lreRepositoryProvider;
  }

  @Override
  public ProfileActivityVM get() {
    return provideInstance(lreRepositoryProvider);
  }

  /**
   * The static form lets callers build the view model from any provider without creating a factory
   * first.
   */
  public static ProfileActivityVM provideInstance(Provider<LreRepository> lreRepositoryProvider) {
    return new ProfileActivityVM(lreRepositoryProvider.get());
  }

  public static ProfileActivityVM_Factory create(Provider<LreRepository> lreRepositoryProvider) {
    return new ProfileActivityVM_Factory(lreRepositoryProvider);
  }
}
