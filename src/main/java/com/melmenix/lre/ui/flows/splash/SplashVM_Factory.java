/*
 * Dagger-style factory for SplashVM. Each get passes the stored provider to the static
 * provideInstance, which takes a repository from it for the new view model.
 */
package com.melmenix.lre.ui.flows.splash;

import com.melmenix.lre.repository.LreRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds SplashVM from the repository; each get() yields a new view model.
 */
public final class SplashVM_Factory implements Factory<SplashVM> {
  /**
   * The repository is taken from this provider only when a view model is built, never when the
   * factory is created.
   */
  private final Provider<LreRepository> lreRepositoryProvider;

  public SplashVM_Factory(Provider<LreRepository> lreRepositoryProvider) {
    this.lreRepositoryProvider = lreRepositoryProvider;
  }

  @Override
  public SplashVM get() {
    return provideInstance(lreRepositoryProvider);
  }

  public static SplashVM provideInstance(Provider<LreRepository> lreRepositoryProvider) {
    return new SplashVM(lreRepositoryProvider.get());
  }

  public static SplashVM_Factory create(Provider<LreRepository> lreRepositoryProvider) {
    return new SplashVM_Factory(lreRepositoryProvider);
  }
}
