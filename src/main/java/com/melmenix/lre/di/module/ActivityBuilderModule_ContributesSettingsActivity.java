/*
 * Declares a Dagger module that registers a subcomponent for injecting SettingsActivity and
 * contributes its Builder, as an AndroidInjector.Factory, to a multibound map of activity injector
 * factories.
 */
package com.melmenix.lre.di.module;

import android.app.Activity;

import com.melmenix.lre.ui.flows.main.SettingsActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents =
        ActivityBuilderModule_ContributesSettingsActivity.SettingsActivitySubcomponent.class)
public abstract class ActivityBuilderModule_ContributesSettingsActivity {
  /**
   * Private, so the module is never instantiated; only its abstract declarations matter.
   */
  private ActivityBuilderModule_ContributesSettingsActivity() {}

  @Binds
  @IntoMap
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      SettingsActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface SettingsActivitySubcomponent extends AndroidInjector<SettingsActivity> {
    /**
     * The activity is passed in through seedInstance, and build then yields the injecting
     * subcomponent.
     */
    abstract class Builder extends AndroidInjector.Builder<SettingsActivity> {}
  }
}
