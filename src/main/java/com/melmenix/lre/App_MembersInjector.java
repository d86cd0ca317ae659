package com.melmenix.lre;

import android.app.Activity;

import dagger.android.DispatchingAndroidInjector;

/**
 * Sets the activity injector that App hands out to activities.
 */
public final class App_MembersInjector {
  /**
   * A plain field write; a second call replaces the injector set earlier.
   */
  public static void injectActivityInjector(App instance,
      DispatchingAndroidInjector<Activity> activityInjector) {
    instance.activityInjector = activityInjector;
  }
}
