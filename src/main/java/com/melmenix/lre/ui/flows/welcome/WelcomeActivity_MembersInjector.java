package com.melmenix.lre.ui.flows.welcome;

import androidx.lifecycle.ViewModelProvider;

import com.melmenix.lre.ui.common.NavigationManager;

/**
 * Sets the navigation manager and view model factory of WelcomeActivity; the inherited fragment
 * injector is set through BaseActivity_MembersInjector.
 */
public final class WelcomeActivity_MembersInjector {
  /**
   * Assigns the field directly, so WelcomeActivity must keep navigationManager visible to this
   * package.
   */
  public static void injectNavigationManager(WelcomeActivity instance,
      NavigationManager navigationManager) {
    instance.navigationManager = navigationManager;
  }

  /**
   * Same direct assignment; viewModelFactory must stay non-private in WelcomeActivity.
   */
  public static void injectViewModelFactory(WelcomeActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
