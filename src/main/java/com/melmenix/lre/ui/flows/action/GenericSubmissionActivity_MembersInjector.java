/*
 * Fills the injectable fields of a GenericSubmissionActivity. injectMembers resolves a fragment
 * injector, a NavigationManager and a ViewModelProvider.Factory from the held providers, then
 * assigns each. The inherited fragment injector goes through BaseActivity_MembersInjector's static
 * setter, and the remaining two through the static setters declared here, which can also be
 * invoked separately when the values are already at hand.
 */
package com.melmenix.lre.ui.flows.action;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.melmenix.lre.ui.base.BaseActivity_MembersInjector;
import com.melmenix.lre.ui.common.NavigationManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class GenericSubmissionActivity_MembersInjector implements MembersInjector<GenericSubmissionActivity> {
  /**
   * Backs the fragmentInjector field that GenericSubmissionActivity inherits from BaseActivity.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<NavigationManager> navigationManagerProvider;

  /**
   * Provides an androidx ViewModelProvider.Factory, whose implementation is decided by the binding
   * graph.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public GenericSubmissionActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<NavigationManager> navigationManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.navigationManagerProvider = navigationManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<GenericSubmissionActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<NavigationManager> navigationManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new GenericSubmissionActivity_MembersInjector(fragmentInjectorProvider, navigationManagerProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(GenericSubmissionActivity instance) {
    // Routes the inherited field through the base class's setter instead of assigning it here, so
    // only one method writes that field.
    BaseActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    // Provider calls happen once each and in this order, so a failure part way leaves later fields
    // unset.
    injectNavigationManager(instance, navigationManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectNavigationManager(GenericSubmissionActivity instance,
      NavigationManager navigationManager) {
    // Requires navigationManager to be accessible from this package, since it is assigned
    // directly.
    instance.navigationManager = navigationManager;
  }

  public static void injectViewModelFactory(GenericSubmissionActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Stores the argument unchecked, so a null factory would be kept as is.
    instance.viewModelFactory = viewModelFactory;
  }
}
