/*
 * Fills the injectable fields of a ComplaintSubmissionActivity. injectMembers takes a fragment
 * injector, a NavigationManager and a ViewModelProvider.Factory from the held providers and
 * assigns them in that order. The inherited fragment injector is set through
 * BaseActivity_MembersInjector's static setter, and the other two through the static setters here,
 * which callers can also use directly.
 */
package com.melmenix.lre.ui.flows.action;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.melmenix.lre.ui.base.BaseActivity_MembersInjector;
import com.melmenix.lre.ui.common.NavigationManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class ComplaintSubmissionActivity_MembersInjector implements MembersInjector<ComplaintSubmissionActivity> {
  /**
   * Source for the fragmentInjector field the activity inherits from BaseActivity.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<NavigationManager> navigationManagerProvider;

  /**
   * Supplies an androidx ViewModelProvider.Factory; the concrete type comes from the binding
   * graph, not from this class.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public ComplaintSubmissionActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<NavigationManager> navigationManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.navigationManagerProvider = navigationManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ComplaintSubmissionActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<NavigationManager> navigationManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new ComplaintSubmissionActivity_MembersInjector(fragmentInjectorProvider, navigationManagerProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ComplaintSubmissionActivity instance) {
    // Delegating to the base injector keeps a single place responsible for writing that inherited
    // field.
    BaseActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    // Providers are called in sequence, so if one fails, the fields after it stay unassigned.
    injectNavigationManager(instance, navigationManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectNavigationManager(ComplaintSubmissionActivity instance,
      NavigationManager navigationManager) {
    // Field write from this package, so navigationManager cannot be private.
    instance.navigationManager = navigationManager;
  }

  public static void injectViewModelFactory(ComplaintSubmissionActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    // No validation; whatever the provider returned, null included, is stored.
    instance.viewModelFactory = viewModelFactory;
  }
}
