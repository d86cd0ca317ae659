/*
 * Supplies FileManager instances by delegating to UtilsModule.providesFilemanager. get forwards
 * the stored module through provideInstance to the proxy method; with no caching here, each get
 * call runs the module method.
 */
package com.melmenix.lre.di.module;

import com.melmenix.lre.utils.FileManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UtilsModule_ProvidesFilemanagerFactory implements Factory<FileManager> {
  private final UtilsModule module;

  public UtilsModule_ProvidesFilemanagerFactory(UtilsModule module) {
    this.module = module;
  }

  @Override
  public FileManager get() {
    return provideInstance(module);
  }

  public static FileManager provideInstance(UtilsModule module) {
    return proxyProvidesFilemanager(module);
  }

  /**
   * Equivalent to the constructor.
   */
  public static UtilsModule_ProvidesFilemanagerFactory create(UtilsModule module) {
    return new UtilsModule_ProvidesFilemanagerFactory(module);
  }

  public static FileManager proxyProvidesFilemanager(UtilsModule instance) {
    // A null return throws NullPointerException with this message instead of reaching an injection
    // site.
    return Preconditions.checkNotNull(instance.providesFilemanager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
