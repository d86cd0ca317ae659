package com.melmenix.lre.di.module;

import android.app.Activity;

import com.melmenix.lre.ui.flows.main.MainActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Module that registers the subcomponent used to inject MainActivity through dagger.android.
 */
@dagger.Module(
    subcomponents =
        ActivityBuilderModule_ContributesMainActivity.MainActivitySubcomponent.class)
public abstract class ActivityBuilderModule_ContributesMainActivity {
  /**
   * Never instantiated: the module holds only abstract bindings, so Dagger needs no instance.
   */
  private ActivityBuilderModule_ContributesMainActivity() {}

  /**
   * Map entry linking MainActivity to this builder; without it, injecting the activity fails at
   * runtime.
   */
  @Binds
  @IntoMap
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      MainActivitySubcomponent.Builder builder);

  /**
   * Child of AppComponent through the subcomponents list, so it sees every root binding. A new one
   * is built for each MainActivity injected.
   */
  @Subcomponent
  public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
    /**
     * Builder type bound as the factory above.
     */
    abstract class Builder extends AndroidInjector.Builder<MainActivity> {}
  }
}
