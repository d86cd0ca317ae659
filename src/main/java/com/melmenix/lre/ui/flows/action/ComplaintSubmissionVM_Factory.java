/*
 * Creates ComplaintSubmissionVM instances, each constructed with an LreRepository resolved from
 * the held provider at call time. get delegates to the static provideInstance, create wraps a
 * provider, and newComplaintSubmissionVM takes an already-resolved repository. No instance is
 * reused between calls.
 */
package com.melmenix.lre.ui.flows.action;

import com.melmenix.lre.repository.LreRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ComplaintSubmissionVM_Factory implements Factory<ComplaintSubmissionVM> {
  private final Provider<LreRepository> lreRepositoryProvider;

  public ComplaintSubmissionVM_Factory(Provider<LreRepository> lreRepositoryProvider) {
    this.lreRepositoryProvider = lreRepositoryProvider;
  }

  @Override
  public ComplaintSubmissionVM get() {
    return provideInstance(lreRepositoryProvider);
  }

  public static ComplaintSubmissionVM provideInstance(
      Provider<LreRepository> lreRepositoryProvider) {
    // The repository lookup happens on each call, not when the factory is built.
    return new ComplaintSubmissionVM(lreRepositoryProvider.get());
  }

  public static ComplaintSubmissionVM_Factory create(
      Provider<LreRepository> lreRepositoryProvider) {
    return new ComplaintSubmissionVM_Factory(lreRepositoryProvider);
  }

  public static ComplaintSubmissionVM newComplaintSubmissionVM(LreRepository lreRepository) {
    // Direct construction for callers that already hold the repository.
    return new ComplaintSubmissionVM(lreRepository);
  }
}
