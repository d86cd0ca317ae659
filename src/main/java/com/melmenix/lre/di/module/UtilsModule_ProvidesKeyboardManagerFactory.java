/*
 * Supplies KeyboardManager instances by delegating to UtilsModule.providesKeyboardManager. get
 * forwards the stored module through provideInstance to the proxy method, and since nothing is
 * cached here every get call invokes the module again.
 */
package com.melmenix.lre.di.module;

import com.melmenix.lre.utils.KeyboardManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UtilsModule_ProvidesKeyboardManagerFactory implements Factory<KeyboardManager> {
  private final UtilsModule module;

  public UtilsModule_ProvidesKeyboardManagerFactory(UtilsModule module) {
    this.module = module;
  }

  @Override
  public KeyboardManager get() {
    return provideInstance(module);
  }

  public static KeyboardManager provideInstance(UtilsModule module) {
    return proxyProvidesKeyboardManager(module);
  }

  /**
   * Equivalent to the constructor.
   */
  public static UtilsModule_ProvidesKeyboardManagerFactory create(UtilsModule module) {
    return new UtilsModule_ProvidesKeyboardManagerFactory(module);
  }

  public static KeyboardManager proxyProvidesKeyboardManager(UtilsModule instance) {
    // If the module returns null, checkNotNull throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesKeyboardManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
