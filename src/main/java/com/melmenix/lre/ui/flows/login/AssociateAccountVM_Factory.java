/*
 * Dagger factory for the account association view model. create wraps a repository provider, and
 * get goes through provideInstance. provideInstance takes a repository from the provider and
 * passes it to a new view model.
 */
package com.melmenix.lre.ui.flows.login;

import com.melmenix.lre.repository.LreRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds AssociateAccountVM from the repository; each get() yields a new view model.
 */
public final class AssociateAccountVM_Factory implements Factory<AssociateAccountVM> {
  private final Provider<LreRepository> lreRepositoryProvider;

  public AssociateAccountVM_Factory(Provider<LreRepository> lreRepositoryProvider) {
    this.lreRepositoryProvider = lreRepositoryProvider;
  }

  @Override
  public AssociateAccountVM get() {
    return provideInstance(lreRepositoryProvider);
  }

  public static AssociateAccountVM provideInstance(Provider<LreRepository> lreRepositoryProvider) {
    // A repository is taken from the provider at every build, so its lifetime follows the
    // provider's scope.
    return new AssociateAccountVM(lreRepositoryProvider.get());
  }

  public static AssociateAccountVM_Factory create(Provider<LreRepository> lreRepositoryProvider) {
    return new AssociateAccountVM_Factory(lreRepositoryProvider);
  }
}
