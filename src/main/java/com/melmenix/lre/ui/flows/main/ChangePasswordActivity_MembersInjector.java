package com.melmenix.lre.ui.flows.main;

import androidx.lifecycle.ViewModelProvider;

import com.melmenix.lre.ui.common.NavigationManager;

/**
 * Sets the navigation manager and view model factory of ChangePasswordActivity; the inherited
 * fragment injector is set through BaseActivity_MembersInjector.
 */
public final class ChangePasswordActivity_MembersInjector {
  public static void injectNavigationManager(ChangePasswordActivity instance,
      NavigationManager navigationManager) {
    instance.navigationManager = navigationManager;
  }

  /**
   * Must run before defineViewModel reads this lateinit field. Reading it unset throws
   * UninitializedPropertyAccessException.
   */
  public static void injectViewModelFactory(ChangePasswordActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
