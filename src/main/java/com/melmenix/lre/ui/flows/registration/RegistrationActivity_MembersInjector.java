package com.melmenix.lre.ui.flows.registration;

import androidx.lifecycle.ViewModelProvider;

import com.melmenix.lre.ui.common.NavigationManager;

/**
 * Sets the navigation manager and view model factory of RegistrationActivity; the inherited
 * fragment injector is set through BaseActivity_MembersInjector.
 */
public final class RegistrationActivity_MembersInjector {
  /**
   * Assigns the field directly, so RegistrationActivity must keep navigationManager visible to
   * this package.
   */
  public static void injectNavigationManager(RegistrationActivity instance,
      NavigationManager navigationManager) {
    instance.navigationManager = navigationManager;
  }

  /**
   * Same direct assignment; viewModelFactory must stay non-private in RegistrationActivity.
   */
  public static void injectViewModelFactory(RegistrationActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
