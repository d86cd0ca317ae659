package com.melmenix.lre.ui.flows.action;

import androidx.lifecycle.ViewModelProvider;

import com.melmenix.lre.ui.common.NavigationManager;

/**
 * Sets the navigation manager and view model factory of SuggestionActivity; the inherited fragment
 * injector is set through BaseActivity_MembersInjector.
 */
public final class SuggestionActivity_MembersInjector {
  public static void injectNavigationManager(SuggestionActivity instance,
      NavigationManager navigationManager) {
    // The fields are assigned directly, so they must stay non-private. As lateinit fields, they
    // throw if read before injection.
    instance.navigationManager = navigationManager;
  }

  public static void injectViewModelFactory(SuggestionActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
