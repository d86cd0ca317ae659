package com.melmenix.lre.di.module;

import android.app.Activity;

import com.melmenix.lre.ui.flows.main.ChangePasswordActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Module that registers the subcomponent used to inject ChangePasswordActivity through
 * dagger.android.
 */
@dagger.Module(
    subcomponents =
        ActivityBuilderModule_ContributesChangePasswordActivity
            .ChangePasswordActivitySubcomponent.class)
public abstract class ActivityBuilderModule_ContributesChangePasswordActivity {
  /**
   * Never instantiated: the module holds only abstract bindings, so Dagger needs no instance.
   */
  private ActivityBuilderModule_ContributesChangePasswordActivity() {}

  /**
   * Map entry linking ChangePasswordActivity to this builder; without it, injecting the activity
   * fails at runtime.
   */
  @Binds
  @IntoMap
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      ChangePasswordActivitySubcomponent.Builder builder);

  /**
   * Child of AppComponent through the subcomponents list, so it sees every root binding. A new one
   * is built for each ChangePasswordActivity that gets injected.
   */
  @Subcomponent
  public interface ChangePasswordActivitySubcomponent
      extends AndroidInjector<ChangePasswordActivity> {
    /**
     * Builder type bound as the factory above.
     */
    abstract class Builder extends AndroidInjector.Builder<ChangePasswordActivity> {}
  }
}
