package com.melmenix.lre.ui.flows.welcome;

import dagger.internal.Factory;

/**
 * WelcomeVM takes no arguments; each get() yields a new view model.
 */
public final class WelcomeVM_Factory implements Factory<WelcomeVM> {
  private static final WelcomeVM_Factory INSTANCE = new WelcomeVM_Factory();

  @Override
  public WelcomeVM get() {
    return provideInstance();
  }

  public static WelcomeVM provideInstance() {
    return new WelcomeVM();
  }

  /**
   * Stateless, so create() always returns this one instance, while get() still builds a new view
   * model.
   */
  public static WelcomeVM_Factory create() {
    return INSTANCE;
  }
}
