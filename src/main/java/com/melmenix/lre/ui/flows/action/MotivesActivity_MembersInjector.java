/*
 * Fills the injectable fields of a MotivesActivity. injectMembers takes a fragment injector, a
 * NavigationManager and a ViewModelProvider.Factory from the held providers and writes them in
 * that order. The fragment injector is inherited and set through BaseActivity_MembersInjector's
 * static setter, and the other two go through this class's static setters, which are usable on
 * their own.
 */
package com.melmenix.lre.ui.flows.action;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.melmenix.lre.ui.base.BaseActivity_MembersInjector;
import com.melmenix.lre.ui.common.NavigationManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class MotivesActivity_MembersInjector implements MembersInjector<MotivesActivity> {
  /**
   * Supplies the fragmentInjector field declared on BaseActivity.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<NavigationManager> navigationManagerProvider;

  /**
   * Yields an androidx ViewModelProvider.Factory; the implementation depends on the binding graph.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public MotivesActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<NavigationManager> navigationManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.navigationManagerProvider = navigationManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<MotivesActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<NavigationManager> navigationManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new MotivesActivity_MembersInjector(fragmentInjectorProvider, navigationManagerProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(MotivesActivity instance) {
    // Calls the base injector's setter so the inherited field is written by the same code for
    // every BaseActivity subclass.
    BaseActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    // Each provider is asked once per call, and an exception here means viewModelFactory is not
    // set.
    injectNavigationManager(instance, navigationManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectNavigationManager(MotivesActivity instance,
      NavigationManager navigationManager) {
    // Direct assignment, so the field must not be private.
    instance.navigationManager = navigationManager;
  }

  public static void injectViewModelFactory(MotivesActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    // No checks; the value is stored exactly as received.
    instance.viewModelFactory = viewModelFactory;
  }
}
