/*
 * Builds MotivesActivityVM instances by resolving an LreRepository from the held provider and
 * passing it to the constructor. get uses the static provideInstance, create wraps a provider, and
 * newMotivesActivityVM works from a repository that is already resolved. Every call returns a new
 * view model.
 */
package com.melmenix.lre.ui.flows.action;

import com.melmenix.lre.repository.LreRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MotivesActivityVM_Factory implements Factory<MotivesActivityVM> {
  private final Provider<LreRepository> lreRepositoryProvider;

  public MotivesActivityVM_Factory(Provider<LreRepository> lreRepositoryProvider) {
    this.lreRepositoryProvider = lreRepositoryProvider;
  }

  @Override
  public MotivesActivityVM get() {
    return provideInstance(lreRepositoryProvider);
  }

  public static MotivesActivityVM provideInstance(
      Provider<LreRepository> lreRepositoryProvider) {
    // Resolves the repository on each call, not once at factory creation.
    return new MotivesActivityVM(lreRepositoryProvider.get());
  }

  public static MotivesActivityVM_Factory create(
      Provider<LreRepository> lreRepositoryProvider) {
    return new MotivesActivityVM_Factory(lreRepositoryProvider);
  }

  public static MotivesActivityVM newMotivesActivityVM(LreRepository lreRepository) {
    // Bypasses the provider for callers with the repository in hand.
    return new MotivesActivityVM(lreRepository);
  }
}
