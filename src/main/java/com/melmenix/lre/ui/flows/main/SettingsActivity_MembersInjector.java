package com.melmenix.lre.ui.flows.main;

import androidx.lifecycle.ViewModelProvider;

import com.melmenix.lre.ui.common.NavigationManager;

/**
 * Sets the navigation manager and view model factory of SettingsActivity; the inherited fragment
 * injector is set through BaseActivity_MembersInjector.
 */
public final class SettingsActivity_MembersInjector {
  /**
   * Assigns the field directly, so SettingsActivity must keep navigationManager visible to this
   * package.
   */
  public static void injectNavigationManager(SettingsActivity instance,
      NavigationManager navigationManager) {
    instance.navigationManager = navigationManager;
  }

  /**
   * Same direct assignment; viewModelFactory must stay non-private in SettingsActivity.
   */
  public static void injectViewModelFactory(SettingsActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
