/*
 * Supplies StringManager instances by delegating to UtilsModule.providesStringManager. get
 * forwards the stored module through provideInstance to the proxy method; since nothing is cached,
 * each get call runs the module method.
 */
package com.melmenix.lre.di.module;

import com.melmenix.lre.utils.StringManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UtilsModule_ProvidesStringManagerFactory implements Factory<StringManager> {
  private final UtilsModule module;

  public UtilsModule_ProvidesStringManagerFactory(UtilsModule module) {
    this.module = module;
  }

  @Override
  public StringManager get() {
    return provideInstance(module);
  }

  public static StringManager provideInstance(UtilsModule module) {
    return proxyProvidesStringManager(module);
  }

  /**
   * Equivalent to the constructor.
   */
  public static UtilsModule_ProvidesStringManagerFactory create(UtilsModule module) {
    return new UtilsModule_ProvidesStringManagerFactory(module);
  }

  public static StringManager proxyProvidesStringManager(UtilsModule instance) {
    // A null from the module throws NullPointerException with this message rather than being
    // injected.
    return Preconditions.checkNotNull(instance.providesStringManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
