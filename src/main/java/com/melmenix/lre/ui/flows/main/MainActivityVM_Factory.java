/*
 * Dagger factory for MainActivityVM, the view model MainActivity uses for its rating request:
 * create() captures a repository provider and get() delegates to provideInstance(), which resolves
 * it on each call.
 */
package com.melmenix.lre.ui.flows.main;

import com.melmenix.lre.repository.LreRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds MainActivityVM from the repository; each get() yields a new view model.
 */
public final class MainActivityVM_Factory implements Factory<MainActivityVM> {
  private final Provider<LreRepository> lreRepositoryProvider;

  public MainActivityVM_Factory(Provider<LreRepository> lreRepositoryProvider) {
    this.lreRepositoryProvider = lreRepositoryProvider;
  }

  @Override
  public MainActivityVM get() {
    return provideInstance(lreRepositoryProvider);
  }

  public static MainActivityVM provideInstance(Provider<LreRepository> lreRepositoryProvider) {
    // The repository goes straight into the constructor; the factory keeps no instance of it.
    return new MainActivityVM(lreRepositoryProvider.get());
  }

  public static MainActivityVM_Factory create(Provider<LreRepository> lreRepositoryProvider) {
    return new MainActivityVM_Factory(lreRepositoryProvider);
  }
}
