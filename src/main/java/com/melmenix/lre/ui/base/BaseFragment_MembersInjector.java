/*
 * Sets the fragmentInjector field of a BaseFragment once the fragment exists. injectMembers
 * resolves a DispatchingAndroidInjector<Fragment> from its provider and delegates to the static
 * injectFragmentInjector, which assigns it. Because the setter is static and public, injectors for
 * subclasses can reuse it for the inherited field.
 */
package com.melmenix.lre.ui.base;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * VM is carried only so the injector's type lines up with BaseFragment<VM>.
 */
public final class BaseFragment_MembersInjector<VM extends ViewModel> implements MembersInjector<BaseFragment<VM>> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  public BaseFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
  }

  public static <VM extends ViewModel> MembersInjector<BaseFragment<VM>> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
    return new BaseFragment_MembersInjector<VM>(fragmentInjectorProvider);
  }

  @Override
  public void injectMembers(BaseFragment<VM> instance) {
    // One provider lookup per injection; nothing is cached between calls.
    injectFragmentInjector(instance, fragmentInjectorProvider.get());
  }

  public static <VM extends ViewModel> void injectFragmentInjector(BaseFragment<VM> instance,
      DispatchingAndroidInjector<Fragment> fragmentInjector) {
    // Writes straight into the field, which therefore must be accessible from this package rather
    // than private.
    instance.fragmentInjector = fragmentInjector;
  }
}
