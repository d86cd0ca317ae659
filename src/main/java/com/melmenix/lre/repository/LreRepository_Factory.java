/*
 * Builds LreRepository objects for Dagger by resolving an ApiService and an AppExecutors from the
 * two held providers and passing them to the LreRepository constructor. The static create wraps a
 * pair of providers in a factory, and newLreRepository builds from values the caller has already
 * resolved. Nothing here caches a result, so each get call constructs a new repository.
 */
package com.melmenix.lre.repository;

import com.melmenix.lre.network.api.ApiService;
import com.melmenix.lre.network.api.adapter.AppExecutors;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LreRepository_Factory implements Factory<LreRepository> {
  /**
   * Read on every get call, never stored as a resolved value.
   */
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  public LreRepository_Factory(Provider<ApiService> apiServiceProvider,
      Provider<AppExecutors> appExecutorsProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.appExecutorsProvider = appExecutorsProvider;
  }

  @Override
  public LreRepository get() {
    // Delegates to the static path so the instance and static routes build the object the same
    // way.
    return provideInstance(apiServiceProvider, appExecutorsProvider);
  }

  public static LreRepository provideInstance(Provider<ApiService> apiServiceProvider,
      Provider<AppExecutors> appExecutorsProvider) {
    // Resolves apiService before appExecutors; if either provider throws, no repository is
    // constructed.
    return new LreRepository(apiServiceProvider.get(), appExecutorsProvider.get());
  }

  public static LreRepository_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<AppExecutors> appExecutorsProvider) {
    return new LreRepository_Factory(apiServiceProvider, appExecutorsProvider);
  }

  /**
   * Skips the providers entirely, for callers that already hold both dependencies.
   */
  public static LreRepository newLreRepository(ApiService apiService, AppExecutors appExecutors) {
    return new LreRepository(apiService, appExecutors);
  }
}
