/*
 * Declares a Dagger module that registers a subcomponent for injecting WelcomeActivity and
 * contributes its Builder, as an AndroidInjector.Factory, to a multibound map of activity injector
 * factories.
 */
package com.melmenix.lre.di.module;

import android.app.Activity;

import com.melmenix.lre.ui.flows.welcome.WelcomeActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents =
        ActivityBuilderModule_ContributesWelcomeActivity.WelcomeActivitySubcomponent.class)
public abstract class ActivityBuilderModule_ContributesWelcomeActivity {
  /**
   * Private, so the module is never instantiated; it only carries abstract bindings.
   */
  private ActivityBuilderModule_ContributesWelcomeActivity() {}

  @Binds
  @IntoMap
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      WelcomeActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface WelcomeActivitySubcomponent extends AndroidInjector<WelcomeActivity> {
    /**
     * The Builder seeds the activity and build returns the subcomponent that injects it.
     */
    abstract class Builder extends AndroidInjector.Builder<WelcomeActivity> {}
  }
}
