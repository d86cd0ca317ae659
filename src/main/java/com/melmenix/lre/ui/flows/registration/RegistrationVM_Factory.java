package com.melmenix.lre.ui.flows.registration;

import com.melmenix.lre.repository.LreRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds RegistrationVM from the repository; each get() yields a new view model.
 */
public final class RegistrationVM_Factory implements Factory<RegistrationVM> {
  private final Provider<LreRepository> lreRepositoryProvider;

  public RegistrationVM_Factory(Provider<LreRepository> lreRepositoryProvider) {
    this.lreRepositoryProvider = lreRepositoryProvider;
  }

  @Override
  public RegistrationVM get() {
    // Each get() calls the provider again, so the repository's scope decides whether view models
    // share it.
    return provideInstance(lreRepositoryProvider);
  }

  public static RegistrationVM provideInstance(Provider<LreRepository> lreRepositoryProvider) {
    return new RegistrationVM(lreRepositoryProvider.get());
  }

  /**
   * Wraps the provider without calling it. The repository is fetched only when get() runs.
   */
  public static RegistrationVM_Factory create(Provider<LreRepository> lreRepositoryProvider) {
    return new RegistrationVM_Factory(lreRepositoryProvider);
  }
}
