/*
 * Declares a Dagger module that registers a subcomponent for injecting RegistrationActivity and
 * puts its Builder into a multibound map of activity injector factories, typed as
 * AndroidInjector.Factory.
 */
package com.melmenix.lre.di.module;

import android.app.Activity;

import com.melmenix.lre.ui.flows.registration.RegistrationActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents =
        ActivityBuilderModule_ContributesRegistrationActivity.RegistrationActivitySubcomponent
            .class)
public abstract class ActivityBuilderModule_ContributesRegistrationActivity {
  /**
   * Private, so the module is never instantiated; it holds only binding declarations.
   */
  private ActivityBuilderModule_ContributesRegistrationActivity() {}

  /**
   * The body is abstract because Dagger simply reuses the Builder wherever this factory type is
   * needed in the map.
   */
  @Binds
  @IntoMap
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      RegistrationActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface RegistrationActivitySubcomponent extends AndroidInjector<RegistrationActivity> {
    abstract class Builder extends AndroidInjector.Builder<RegistrationActivity> {}
  }
}
