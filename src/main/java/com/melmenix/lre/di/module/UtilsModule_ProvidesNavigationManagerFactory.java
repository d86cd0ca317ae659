/*
 * Supplies NavigationManager instances by delegating to UtilsModule.providesNavigationManager. get
 * forwards the stored module through provideInstance to the proxy method; nothing is cached, so
 * each get call runs the module method again.
 */
package com.melmenix.lre.di.module;

import com.melmenix.lre.ui.common.NavigationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UtilsModule_ProvidesNavigationManagerFactory implements Factory<NavigationManager> {
  private final UtilsModule module;

  public UtilsModule_ProvidesNavigationManagerFactory(UtilsModule module) {
    this.module = module;
  }

  @Override
  public NavigationManager get() {
    return provideInstance(module);
  }

  public static NavigationManager provideInstance(UtilsModule module) {
    return proxyProvidesNavigationManager(module);
  }

  /**
   * Equivalent to the constructor.
   */
  public static UtilsModule_ProvidesNavigationManagerFactory create(UtilsModule module) {
    return new UtilsModule_ProvidesNavigationManagerFactory(module);
  }

  /**
   * Static, so a caller holding the module can skip the factory; a null result throws
   * NullPointerException.
   */
  public static NavigationManager proxyProvidesNavigationManager(UtilsModule instance) {
    return Preconditions.checkNotNull(instance.providesNavigationManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
