/*
 * Dagger factory for the search screen's view model. create wraps a repository provider, and get
 * goes through provideInstance. provideInstance takes a repository from the provider and passes it
 * to a new view model.
 */
package com.melmenix.lre.ui.flows.action;

import com.melmenix.lre.repository.LreRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds OperatorSearchActivityVM from the repository; each get() yields a new view model.
 */
public final class OperatorSearchActivityVM_Factory implements Factory<OperatorSearchActivityVM> {
  private final Provider<LreRepository> lreRepositoryProvider;

  public OperatorSearchActivityVM_Factory(Provider<LreRepository> lreRepositoryProvider) {
    this.lreRepositoryProvider = lreRepositoryProvider;
  }

  @Override
  public OperatorSearchActivityVM get() {
    return provideInstance(lreRepositoryProvider);
  }

  public static OperatorSearchActivityVM provideInstance(
      Provider<LreRepository> lreRepositoryProvider) {
    // A repository is taken from the provider at every build, so its lifetime follows the
    // provider's scope.
    return new OperatorSearchActivityVM(lreRepositoryProvider.get());
  }

  public static OperatorSearchActivityVM_Factory create(
      Provider<LreRepository> lreRepositoryProvider) {
    return new OperatorSearchActivityVM_Factory(lreRepositoryProvider);
  }
}
