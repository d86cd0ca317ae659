package com.melmenix.lre.ui.flows.splash;

import androidx.lifecycle.ViewModelProvider;

import com.melmenix.lre.ui.common.NavigationManager;

/**
 * Sets the navigation manager and view model factory of SplashActivity; the inherited fragment
 * injector is set through BaseActivity_MembersInjector.
 */
public final class SplashActivity_MembersInjector {
  /**
   * Assigns the field directly, so SplashActivity must keep navigationManager visible to this
   * package.
   */
  public static void injectNavigationManager(SplashActivity instance,
      NavigationManager navigationManager) {
    instance.navigationManager = navigationManager;
  }

  /**
   * Same direct assignment; viewModelFactory must stay non-private in SplashActivity.
   */
  public static void injectViewModelFactory(SplashActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
