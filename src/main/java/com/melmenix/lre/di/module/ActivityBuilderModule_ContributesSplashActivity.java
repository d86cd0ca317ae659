/*
 * Declares a Dagger module that registers a subcomponent for injecting SplashActivity and
 * contributes its Builder, as an AndroidInjector.Factory, to a multibound map of activity injector
 * factories.
 */
package com.melmenix.lre.di.module;

import android.app.Activity;

import com.melmenix.lre.ui.flows.splash.SplashActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents =
        ActivityBuilderModule_ContributesSplashActivity.SplashActivitySubcomponent.class)
public abstract class ActivityBuilderModule_ContributesSplashActivity {
  /**
   * Private, so the module is never instantiated; only its declarations are read.
   */
  private ActivityBuilderModule_ContributesSplashActivity() {}

  /**
   * An abstract binding with no body: the Builder itself serves as the factory placed into the
   * map.
   */
  @Binds
  @IntoMap
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      SplashActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface SplashActivitySubcomponent extends AndroidInjector<SplashActivity> {
    abstract class Builder extends AndroidInjector.Builder<SplashActivity> {}
  }
}
