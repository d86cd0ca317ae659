package com.melmenix.lre.di.module;

import android.app.Activity;

import com.melmenix.lre.ui.flows.login.LoginActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Module that registers the subcomponent used to inject LoginActivity through dagger.android.
 */
@dagger.Module(
    subcomponents =
        ActivityBuilderModule_ContributesLoginActivity.LoginActivitySubcomponent.class)
public abstract class ActivityBuilderModule_ContributesLoginActivity {
  /**
   * Never instantiated: the module holds only abstract bindings, so Dagger needs no instance.
   */
  private ActivityBuilderModule_ContributesLoginActivity() {}

  /**
   * Map entry linking LoginActivity to this builder; without it, injecting the activity fails at
   * runtime.
   */
  @Binds
  @IntoMap
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      LoginActivitySubcomponent.Builder builder);

  /**
   * Child of AppComponent through the subcomponents list, so it sees every root binding. A new one
   * is built for each LoginActivity injected.
   */
  @Subcomponent
  public interface LoginActivitySubcomponent extends AndroidInjector<LoginActivity> {
    /**
     * Builder type bound as the factory above.
     */
    abstract class Builder extends AndroidInjector.Builder<LoginActivity> {}
  }
}
