/*
 * Supplies OkHttpClient instances by calling NetworkModule.okHttpClient$app_productionRelease with
 * an HttpLoggingInterceptor taken from a Provider. get hands its stored fields to provideInstance,
 * which resolves the interceptor, and the proxy method then calls the module and rejects a null
 * result. Nothing is cached here, so every get call runs the module method again.
 */
package com.melmenix.lre.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule_OkHttpClient$app_productionReleaseFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  public NetworkModule_OkHttpClient$app_productionReleaseFactory(NetworkModule module,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
    this.module = module;
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideInstance(module, httpLoggingInterceptorProvider);
  }

  public static OkHttpClient provideInstance(NetworkModule module,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
    // The interceptor is fetched on every call, not when the factory is built, so whether it is
    // shared depends on the Provider.
    return proxyOkHttpClient$app_productionRelease(module, httpLoggingInterceptorProvider.get());
  }

  /**
   * Equivalent to the constructor; it stores both arguments unchanged.
   */
  public static NetworkModule_OkHttpClient$app_productionReleaseFactory create(NetworkModule module,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
    return new NetworkModule_OkHttpClient$app_productionReleaseFactory(module, httpLoggingInterceptorProvider);
  }

  public static OkHttpClient proxyOkHttpClient$app_productionRelease(NetworkModule instance,
      HttpLoggingInterceptor httpLoggingInterceptor) {
    // A null from the module method makes checkNotNull throw NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.okHttpClient$app_productionRelease(httpLoggingInterceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
