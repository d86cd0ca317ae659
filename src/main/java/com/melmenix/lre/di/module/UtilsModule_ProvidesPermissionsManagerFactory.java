/*
 * Supplies PermissionsManager instances by delegating to UtilsModule.providesPermissionsManager.
 * get forwards the stored module through provideInstance to the proxy method; nothing is cached,
 * so each get call invokes the module again.
 */
package com.melmenix.lre.di.module;

import com.melmenix.lre.utils.PermissionsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UtilsModule_ProvidesPermissionsManagerFactory implements Factory<PermissionsManager> {
  private final UtilsModule module;

  public UtilsModule_ProvidesPermissionsManagerFactory(UtilsModule module) {
    this.module = module;
  }

  @Override
  public PermissionsManager get() {
    return provideInstance(module);
  }

  public static PermissionsManager provideInstance(UtilsModule module) {
    return proxyProvidesPermissionsManager(module);
  }

  /**
   * Equivalent to the constructor.
   */
  public static UtilsModule_ProvidesPermissionsManagerFactory create(UtilsModule module) {
    return new UtilsModule_ProvidesPermissionsManagerFactory(module);
  }

  /**
   * Static, so a caller holding the module can skip the factory; a null result throws
   * NullPointerException.
   */
  public static PermissionsManager proxyProvidesPermissionsManager(UtilsModule instance) {
    return Preconditions.checkNotNull(instance.providesPermissionsManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
