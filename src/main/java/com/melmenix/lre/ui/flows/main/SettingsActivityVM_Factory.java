package com.melmenix.lre.ui.flows.main;

import dagger.internal.Factory;

/**
 * SettingsActivityVM takes no arguments; each get() yields a new view model.
 */
public final class SettingsActivityVM_Factory implements Factory<SettingsActivityVM> {
  /**
   * The factory holds no state, so one shared instance suffices. get() still builds a new view
   * model each time.
   */
  private static final SettingsActivityVM_Factory INSTANCE = new SettingsActivityVM_Factory();

  @Override
  public SettingsActivityVM get() {
    return provideInstance();
  }

  public static SettingsActivityVM provideInstance() {
    return new SettingsActivityVM();
  }

  public static SettingsActivityVM_Factory create() {
    return INSTANCE;
  }
}
