/*
 * Dagger factory for the request form's view model. create wraps a repository provider, and get
 * goes through provideInstance. provideInstance takes a repository from the provider and passes it
 * to a new view model.
 */
package com.melmenix.lre.ui.flows.action;

import com.melmenix.lre.repository.LreRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds SuggestionActivityVM from the repository; each get() yields a new view model.
 */
public final class SuggestionActivityVM_Factory implements Factory<SuggestionActivityVM> {
  private final Provider<LreRepository> lreRepositoryProvider;

  public SuggestionActivityVM_Factory(Provider<LreRepository> lreRepositoryProvider) {
    this.lreRepositoryProvider = lreRepositoryProvider;
  }

  @Override
  public SuggestionActivityVM get() {
    return provideInstance(lreRepositoryProvider);
  }

  public static SuggestionActivityVM provideInstance(
      Provider<LreRepository> lreRepositoryProvider) {
    // A repository is taken from the provider at every build, so its lifetime follows the
    // provider's scope.
    return new SuggestionActivityVM(lreRepositoryProvider.get());
  }

  public static SuggestionActivityVM_Factory create(Provider<LreRepository> lreRepositoryProvider) {
    return new SuggestionActivityVM_Factory(lreRepositoryProvider);
  }
}
