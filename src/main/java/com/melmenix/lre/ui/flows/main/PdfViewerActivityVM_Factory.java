/*
 * Dagger-style factory. create wraps a repository provider, and get hands that provider to the
 * static provideInstance, which asks it for a repository on each call before it builds the
 * PdfViewerActivityVM.
 */
package com.melmenix.lre.ui.flows.main;

import com.melmenix.lre.repository.LreRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds PdfViewerActivityVM from the repository; each get() yields a new view model.
 */
public final class PdfViewerActivityVM_Factory implements Factory<PdfViewerActivityVM> {
  private final Provider<LreRepository> lreRepositoryProvider;

  public PdfViewerActivityVM_Factory(Provider<LreRepository> lreRepositoryProvider) {
    this.lreRepositoryProvider = lreRepositoryProvider;
  }

  @Override
  public PdfViewerActivityVM get() {
    return provideInstance(lreRepositoryProvider);
  }

  /**
   * Whether successive view models share a single repository depends only on the provider that is
   * passed in.
   */
  public static PdfViewerActivityVM provideInstance(Provider<LreRepository> lreRepositoryProvider) {
    return new PdfViewerActivityVM(lreRepositoryProvider.get());
  }

  public static PdfViewerActivityVM_Factory create(Provider<LreRepository> lreRepositoryProvider) {
    return new PdfViewerActivityVM_Factory(lreRepositoryProvider);
  }
}
