/*
 * Declares a Dagger module that registers a subcomponent for injecting StoreActivity and
 * contributes its Builder, as an AndroidInjector.Factory, to a multibound map of activity injector
 * factories.
 */
package com.melmenix.lre.di.module;

import android.app.Activity;

import com.melmenix.lre.ui.flows.action.StoreActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = ActivityBuilderModule_ContributesStoreActivity.StoreActivitySubcomponent.class)
public abstract class ActivityBuilderModule_ContributesStoreActivity {
  /**
   * Private, so the module is never instantiated; it holds only abstract bindings.
   */
  private ActivityBuilderModule_ContributesStoreActivity() {}

  @Binds
  @IntoMap
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      StoreActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface StoreActivitySubcomponent extends AndroidInjector<StoreActivity> {
    /**
     * seedInstance receives the activity, and build then creates the subcomponent.
     */
    abstract class Builder extends AndroidInjector.Builder<StoreActivity> {}
  }
}
