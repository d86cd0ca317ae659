package com.melmenix.lre.ui.flows.language;

import androidx.lifecycle.ViewModelProvider;

import com.melmenix.lre.ui.common.NavigationManager;

/**
 * Sets the navigation manager and view model factory of LanguageActivity; the inherited fragment
 * injector is set through BaseActivity_MembersInjector.
 */
public final class LanguageActivity_MembersInjector {
  public static void injectNavigationManager(LanguageActivity instance,
      NavigationManager navigationManager) {
    // The fields are assigned directly, so they must stay non-private. As lateinit fields, they
    // throw if read before injection.
    instance.navigationManager = navigationManager;
  }

  public static void injectViewModelFactory(LanguageActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
