/*
 * Supplies DialogManager instances by delegating to UtilsModule.providesDialogManager. get,
 * provideInstance and the proxy method pass the stored module along in turn; nothing is cached, so
 * every get call runs the module method.
 */
package com.melmenix.lre.di.module;

import com.melmenix.lre.utils.DialogManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UtilsModule_ProvidesDialogManagerFactory implements Factory<DialogManager> {
  private final UtilsModule module;

  public UtilsModule_ProvidesDialogManagerFactory(UtilsModule module) {
    this.module = module;
  }

  @Override
  public DialogManager get() {
    return provideInstance(module);
  }

  public static DialogManager provideInstance(UtilsModule module) {
    return proxyProvidesDialogManager(module);
  }

  /**
   * Equivalent to the constructor.
   */
  public static UtilsModule_ProvidesDialogManagerFactory create(UtilsModule module) {
    return new UtilsModule_ProvidesDialogManagerFactory(module);
  }

  public static DialogManager proxyProvidesDialogManager(UtilsModule instance) {
    // A null return throws NullPointerException with this message rather than injecting null.
    return Preconditions.checkNotNull(instance.providesDialogManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
