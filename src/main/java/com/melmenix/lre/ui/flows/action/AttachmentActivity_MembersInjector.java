/*
 * Fills the injectable fields of an AttachmentActivity. injectMembers resolves three dependencies
 * from the held providers and assigns each in turn. The fragment injector goes through
 * BaseActivity_MembersInjector's static setter, and the navigation manager and view model factory
 * go through this class's own setters. The static setters can also be called one at a time by code
 * that already holds the values.
 */
package com.melmenix.lre.ui.flows.action;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.melmenix.lre.ui.base.BaseActivity_MembersInjector;
import com.melmenix.lre.ui.common.NavigationManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class AttachmentActivity_MembersInjector implements MembersInjector<AttachmentActivity> {
  /**
   * Feeds the field inherited from BaseActivity, not one declared for this activity alone.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<NavigationManager> navigationManagerProvider;

  /**
   * ViewModelProvider.Factory is the androidx lifecycle interface that creates ViewModel
   * instances; which implementation arrives depends on the binding graph.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public AttachmentActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<NavigationManager> navigationManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.navigationManagerProvider = navigationManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AttachmentActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<NavigationManager> navigationManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new AttachmentActivity_MembersInjector(fragmentInjectorProvider, navigationManagerProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AttachmentActivity instance) {
    // Reuses the base class setter so the inherited field is assigned by exactly one piece of
    // code, which must be updated if BaseActivity's field changes.
    BaseActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    // Each provider is queried once per injectMembers call, in this order, so a throwing provider
    // leaves the later fields unset.
    injectNavigationManager(instance, navigationManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectNavigationManager(AttachmentActivity instance,
      NavigationManager navigationManager) {
    // Direct assignment; the field must be visible from this package.
    instance.navigationManager = navigationManager;
  }

  public static void injectViewModelFactory(AttachmentActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Stores the factory as given; this method performs no null check.
    instance.viewModelFactory = viewModelFactory;
  }
}
