/*
 * Supplies EditTextManager instances by delegating to UtilsModule.providesEditTextManager. get
 * forwards the stored module through provideInstance to the proxy method, and because nothing is
 * cached each get call invokes the module again.
 */
package com.melmenix.lre.di.module;

import com.melmenix.lre.utils.EditTextManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UtilsModule_ProvidesEditTextManagerFactory implements Factory<EditTextManager> {
  private final UtilsModule module;

  public UtilsModule_ProvidesEditTextManagerFactory(UtilsModule module) {
    this.module = module;
  }

  @Override
  public EditTextManager get() {
    return provideInstance(module);
  }

  public static EditTextManager provideInstance(UtilsModule module) {
    return proxyProvidesEditTextManager(module);
  }

  /**
   * Equivalent to the constructor.
   */
  public static UtilsModule_ProvidesEditTextManagerFactory create(UtilsModule module) {
    return new UtilsModule_ProvidesEditTextManagerFactory(module);
  }

  public static EditTextManager proxyProvidesEditTextManager(UtilsModule instance) {
    // If the module returns null, checkNotNull throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesEditTextManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
