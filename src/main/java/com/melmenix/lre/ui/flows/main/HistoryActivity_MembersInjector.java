package com.melmenix.lre.ui.flows.main;

import androidx.lifecycle.ViewModelProvider;

import com.melmenix.lre.ui.common.NavigationManager;

/**
 * Sets the navigation manager and view model factory of HistoryActivity; the inherited fragment
 * injector is set through BaseActivity_MembersInjector.
 */
public final class HistoryActivity_MembersInjector {
  /**
   * Assigns the field directly, so it must stay visible to this package. There is no null check.
   */
  public static void injectNavigationManager(HistoryActivity instance,
      NavigationManager navigationManager) {
    instance.navigationManager = navigationManager;
  }

  public static void injectViewModelFactory(HistoryActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
