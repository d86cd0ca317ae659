/*
 * Fills the injectable fields of an OperatorQRActivity. injectMembers resolves three dependencies
 * from the held providers and assigns them in order: the inherited fragment injector through
 * BaseActivity_MembersInjector's static setter, then a NavigationManager and a
 * ViewModelProvider.Factory through the static setters here. The setters can also be called
 * individually by code that already has the values.
 */
package com.melmenix.lre.ui.flows.action;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.melmenix.lre.ui.base.BaseActivity_MembersInjector;
import com.melmenix.lre.ui.common.NavigationManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class OperatorQRActivity_MembersInjector implements MembersInjector<OperatorQRActivity> {
  /**
   * Feeds the fragmentInjector field inherited from BaseActivity.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<NavigationManager> navigationManagerProvider;

  /**
   * Provides an androidx ViewModelProvider.Factory; the concrete factory is chosen by the binding
   * graph.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public OperatorQRActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<NavigationManager> navigationManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.navigationManagerProvider = navigationManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<OperatorQRActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<NavigationManager> navigationManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new OperatorQRActivity_MembersInjector(fragmentInjectorProvider, navigationManagerProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(OperatorQRActivity instance) {
    // Relies on the base setter, so a change to BaseActivity's field only needs updating in
    // BaseActivity_MembersInjector.
    BaseActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    // Providers are queried once each in this order; if one throws, later fields remain
    // unassigned.
    injectNavigationManager(instance, navigationManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectNavigationManager(OperatorQRActivity instance,
      NavigationManager navigationManager) {
    // Assigned directly, so navigationManager must be visible from this package.
    instance.navigationManager = navigationManager;
  }

  public static void injectViewModelFactory(OperatorQRActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Stores the argument without any null check.
    instance.viewModelFactory = viewModelFactory;
  }
}
