package com.melmenix.lre.ui.flows.main;

import androidx.lifecycle.ViewModelProvider;

import com.melmenix.lre.ui.common.NavigationManager;

/**
 * Sets the navigation manager and view model factory of ChangeEmailActivity; the inherited fragment
 * injector is set through BaseActivity_MembersInjector.
 */
public final class ChangeEmailActivity_MembersInjector {
  public static void injectNavigationManager(ChangeEmailActivity instance,
      NavigationManager navigationManager) {
    instance.navigationManager = navigationManager;
  }

  /**
   * Must run before defineViewModel reads this lateinit field. An unset read throws
   * UninitializedPropertyAccessException.
   */
  public static void injectViewModelFactory(ChangeEmailActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
