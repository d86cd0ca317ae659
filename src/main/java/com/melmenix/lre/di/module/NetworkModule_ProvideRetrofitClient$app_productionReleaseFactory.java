/*
 * Supplies Retrofit instances by calling NetworkModule.provideRetrofitClient$app_productionRelease
 * with an OkHttpClient taken from a Provider. get passes its fields to provideInstance, which
 * resolves the client, and the proxy method calls the module and rejects null. No instance is
 * cached here, so every get call goes through the module method again.
 */
package com.melmenix.lre.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideRetrofitClient$app_productionReleaseFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvideRetrofitClient$app_productionReleaseFactory(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    return provideInstance(module, okHttpClientProvider);
  }

  public static Retrofit provideInstance(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    // The OkHttpClient is requested on each call, so whether Retrofit instances share a client
    // depends on the Provider's own scoping.
    return proxyProvideRetrofitClient$app_productionRelease(module, okHttpClientProvider.get());
  }

  /**
   * Equivalent to the constructor.
   */
  public static NetworkModule_ProvideRetrofitClient$app_productionReleaseFactory create(
      NetworkModule module, Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideRetrofitClient$app_productionReleaseFactory(module, okHttpClientProvider);
  }

  /**
   * Static, so code that already has an OkHttpClient can call the module without a Provider.
   */
  public static Retrofit proxyProvideRetrofitClient$app_productionRelease(NetworkModule instance,
      OkHttpClient okHttpClient) {
    // A null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideRetrofitClient$app_productionRelease(okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
