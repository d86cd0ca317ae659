/*
 * Supplies HttpLoggingInterceptor instances by delegating to
 * NetworkModule.provideOkHttpInterceptors$app_productionRelease. get passes the stored module to
 * provideInstance, which goes through the proxy method. Nothing is cached, so each get call
 * invokes the module method once.
 */
package com.melmenix.lre.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule_ProvideOkHttpInterceptors$app_productionReleaseFactory implements Factory<HttpLoggingInterceptor> {
  private final NetworkModule module;

  public NetworkModule_ProvideOkHttpInterceptors$app_productionReleaseFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public HttpLoggingInterceptor get() {
    return provideInstance(module);
  }

  public static HttpLoggingInterceptor provideInstance(NetworkModule module) {
    return proxyProvideOkHttpInterceptors$app_productionRelease(module);
  }

  /**
   * Same result as calling the constructor directly.
   */
  public static NetworkModule_ProvideOkHttpInterceptors$app_productionReleaseFactory create(
      NetworkModule module) {
    return new NetworkModule_ProvideOkHttpInterceptors$app_productionReleaseFactory(module);
  }

  /**
   * Static, so a caller that already holds the module can obtain the interceptor without building
   * a factory.
   */
  public static HttpLoggingInterceptor proxyProvideOkHttpInterceptors$app_productionRelease(
      NetworkModule instance) {
    // If the module returns null, checkNotNull throws NullPointerException with this message
    // instead of passing the null on.
    return Preconditions.checkNotNull(instance.provideOkHttpInterceptors$app_productionRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
