package com.melmenix.lre.ui.flows.action;

import dagger.internal.Factory;

/**
 * StoreActivityVM takes no arguments; each get() yields a new view model.
 */
public final class StoreActivityVM_Factory implements Factory<StoreActivityVM> {
  /**
   * One stateless factory is shared by every create() call; only the view models are new.
   */
  private static final StoreActivityVM_Factory INSTANCE = new StoreActivityVM_Factory();

  @Override
  public StoreActivityVM get() {
    return provideInstance();
  }

  public static StoreActivityVM provideInstance() {
    return new StoreActivityVM();
  }

  public static StoreActivityVM_Factory create() {
    return INSTANCE;
  }
}
