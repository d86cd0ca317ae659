package com.melmenix.lre.network.api.adapter;

import dagger.internal.Factory;

/**
 * AppExecutors takes no arguments; DaggerAppComponent keeps the one instance in a DoubleCheck.
 */
public final class AppExecutors_Factory implements Factory<AppExecutors> {
  /**
   * The factory holds no state, so every create() returns this one instance.
   */
  private static final AppExecutors_Factory INSTANCE = new AppExecutors_Factory();

  @Override
  public AppExecutors get() {
    return provideInstance();
  }

  public static AppExecutors provideInstance() {
    // Each call builds new thread pools.
    return new AppExecutors();
  }

  public static AppExecutors_Factory create() {
    return INSTANCE;
  }
}
