package com.melmenix.lre.ui.flows.login;

import androidx.lifecycle.ViewModelProvider;

import com.melmenix.lre.ui.common.NavigationManager;

/**
 * Sets the navigation manager and view model factory of ProfileCompletionActivity; the inherited
 * fragment injector is set through BaseActivity_MembersInjector.
 */
public final class ProfileCompletionActivity_MembersInjector {
  /**
   * Assigns the field directly, so the field must stay visible to this package. The value passed
   * in is not checked for null.
   */
  public static void injectNavigationManager(ProfileCompletionActivity instance,
      NavigationManager navigationManager) {
    instance.navigationManager = navigationManager;
  }

  public static void injectViewModelFactory(ProfileCompletionActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
