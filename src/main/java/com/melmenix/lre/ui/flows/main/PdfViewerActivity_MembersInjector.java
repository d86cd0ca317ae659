package com.melmenix.lre.ui.flows.main;

import androidx.lifecycle.ViewModelProvider;

import com.melmenix.lre.ui.common.NavigationManager;

/**
 * Sets the navigation manager and view model factory of PdfViewerActivity; the inherited fragment
 * injector is set through BaseActivity_MembersInjector.
 */
public final class PdfViewerActivity_MembersInjector {
  /**
   * Assigns the field directly, so PdfViewerActivity must keep navigationManager visible to this
   * package.
   */
  public static void injectNavigationManager(PdfViewerActivity instance,
      NavigationManager navigationManager) {
    instance.navigationManager = navigationManager;
  }

  /**
   * Same direct assignment; viewModelFactory must stay non-private in PdfViewerActivity.
   */
  public static void injectViewModelFactory(PdfViewerActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
