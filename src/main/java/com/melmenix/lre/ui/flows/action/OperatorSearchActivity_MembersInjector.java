package com.melmenix.lre.ui.flows.action;

import androidx.lifecycle.ViewModelProvider;

import com.melmenix.lre.ui.common.NavigationManager;

/**
 * Sets the navigation manager and view model factory of OperatorSearchActivity; the inherited
 * fragment injector is set through BaseActivity_MembersInjector.
 */
public final class OperatorSearchActivity_MembersInjector {
  public static void injectNavigationManager(OperatorSearchActivity instance,
      NavigationManager navigationManager) {
    // Both fields are set directly, so they must stay non-private. They are lateinit and throw if
    // read before injection.
    instance.navigationManager = navigationManager;
  }

  public static void injectViewModelFactory(OperatorSearchActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
