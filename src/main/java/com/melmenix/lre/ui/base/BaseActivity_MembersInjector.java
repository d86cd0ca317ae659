/*
 * Sets the fragmentInjector field of a BaseActivity after the activity has been constructed.
 * injectMembers takes a DispatchingAndroidInjector<Fragment> from the held provider and passes it
 * to the static injectFragmentInjector, which assigns the field directly. Subclass injectors such
 * as AttachmentActivity_MembersInjector call that static setter for the inherited field.
 */
package com.melmenix.lre.ui.base;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * VM only threads through to BaseActivity's type; the injector never touches a view model.
 */
public final class BaseActivity_MembersInjector<VM extends ViewModel> implements MembersInjector<BaseActivity<VM>> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  public BaseActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
  }

  public static <VM extends ViewModel> MembersInjector<BaseActivity<VM>> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
    return new BaseActivity_MembersInjector<VM>(fragmentInjectorProvider);
  }

  @Override
  public void injectMembers(BaseActivity<VM> instance) {
    // A fresh provider lookup happens on each call, so injecting the same activity twice may
    // replace the field with a different object.
    injectFragmentInjector(instance, fragmentInjectorProvider.get());
  }

  public static <VM extends ViewModel> void injectFragmentInjector(BaseActivity<VM> instance,
      DispatchingAndroidInjector<Fragment> fragmentInjector) {
    // Direct assignment needs the field to be visible from this package, so it cannot be private.
    instance.fragmentInjector = fragmentInjector;
  }
}
