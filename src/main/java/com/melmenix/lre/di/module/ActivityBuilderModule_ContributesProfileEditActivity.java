/*
 * Declares a Dagger module that registers a subcomponent able to inject ProfileEditActivity and
 * offers that subcomponent's Builder as an AndroidInjector.Factory in a multibound map of activity
 * injector factories.
 */
package com.melmenix.lre.di.module;

import android.app.Activity;

import com.melmenix.lre.ui.flows.main.ProfileEditActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents =
        ActivityBuilderModule_ContributesProfileEditActivity.ProfileEditActivitySubcomponent.class)
public abstract class ActivityBuilderModule_ContributesProfileEditActivity {
  /**
   * Private, so the module is never instantiated; it only carries abstract binding declarations.
   */
  private ActivityBuilderModule_ContributesProfileEditActivity() {}

  @Binds
  @IntoMap
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      ProfileEditActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface ProfileEditActivitySubcomponent extends AndroidInjector<ProfileEditActivity> {
    /**
     * The activity reaches the subcomponent through seedInstance before build creates it.
     */
    abstract class Builder extends AndroidInjector.Builder<ProfileEditActivity> {}
  }
}
