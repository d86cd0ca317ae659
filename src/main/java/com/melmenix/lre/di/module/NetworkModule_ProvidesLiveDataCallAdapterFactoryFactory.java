/*
 * Supplies LiveDataCallAdapterFactory instances by delegating to
 * NetworkModule.providesLiveDataCallAdapterFactory. get hands the stored module to
 * provideInstance, which calls the proxy method, so each get call invokes the module method once
 * and caches nothing.
 */
package com.melmenix.lre.di.module;

import com.melmenix.lre.network.api.adapter.LiveDataCallAdapterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvidesLiveDataCallAdapterFactoryFactory implements Factory<LiveDataCallAdapterFactory> {
  private final NetworkModule module;

  public NetworkModule_ProvidesLiveDataCallAdapterFactoryFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public LiveDataCallAdapterFactory get() {
    return provideInstance(module);
  }

  public static LiveDataCallAdapterFactory provideInstance(NetworkModule module) {
    return proxyProvidesLiveDataCallAdapterFactory(module);
  }

  /**
   * Gives the same result as the constructor.
   */
  public static NetworkModule_ProvidesLiveDataCallAdapterFactoryFactory create(NetworkModule module) {
    return new NetworkModule_ProvidesLiveDataCallAdapterFactoryFactory(module);
  }

  /**
   * Static, so a caller holding the module can obtain the adapter factory directly.
   */
  public static LiveDataCallAdapterFactory proxyProvidesLiveDataCallAdapterFactory(
      NetworkModule instance) {
    // A null from the module makes checkNotNull throw NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesLiveDataCallAdapterFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
