/*
 * Sets the fragmentInjector field of a BaseDialog after construction. injectMembers asks the held
 * provider for a DispatchingAndroidInjector<Fragment> and hands it to the static
 * injectFragmentInjector, which writes the field. Keeping the assignment in a static method lets
 * subclass injectors set this inherited field without repeating it.
 */
package com.melmenix.lre.ui.base;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * The VM type parameter exists only to match BaseDialog's signature.
 */
public final class BaseDialog_MembersInjector<VM extends ViewModel> implements MembersInjector<BaseDialog<VM>> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  public BaseDialog_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
  }

  public static <VM extends ViewModel> MembersInjector<BaseDialog<VM>> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
    return new BaseDialog_MembersInjector<VM>(fragmentInjectorProvider);
  }

  @Override
  public void injectMembers(BaseDialog<VM> instance) {
    // Each call queries the provider again instead of reusing an earlier result.
    injectFragmentInjector(instance, fragmentInjectorProvider.get());
  }

  public static <VM extends ViewModel> void injectFragmentInjector(BaseDialog<VM> instance,
      DispatchingAndroidInjector<Fragment> fragmentInjector) {
    // Plain field write. The field must be reachable from this package, and a null argument is
    // stored as is.
    instance.fragmentInjector = fragmentInjector;
  }
}
