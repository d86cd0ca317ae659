/*
 * Dagger factory for HistoryActivityVM: the instance keeps a repository provider, and get() and
 * the static provideInstance() resolve it when called, passing the repository to the view model
 * constructor.
 */
package com.melmenix.lre.ui.flows.main;

import com.melmenix.lre.repository.LreRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds HistoryActivityVM from the repository; each get() yields a new view model.
 */
public final class HistoryActivityVM_Factory implements Factory<HistoryActivityVM> {
  private final Provider<LreRepository> lreRepositoryProvider;

  public HistoryActivityVM_Factory(Provider<LreRepository> lreRepositoryProvider) {
    this.lreRepositoryProvider = lreRepositoryProvider;
  }

  @Override
  public HistoryActivityVM get() {
    return provideInstance(lreRepositoryProvider);
  }

  public static HistoryActivityVM provideInstance(Provider<LreRepository> lreRepositoryProvider) {
    // The provider is asked for a repository here, on every call, not when the factory is made.
    return new HistoryActivityVM(lreRepositoryProvider.get());
  }

  public static HistoryActivityVM_Factory create(Provider<LreRepository> lreRepositoryProvider) {
    return new HistoryActivityVM_Factory(lreRepositoryProvider);
  }
}
