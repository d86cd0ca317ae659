package com.melmenix.lre.di.module;

import android.app.Activity;

import com.melmenix.lre.ui.flows.main.ChangeEmailActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Module that registers the subcomponent used to inject ChangeEmailActivity through dagger.android.
 */
@dagger.Module(
    subcomponents =
        ActivityBuilderModule_ContributesChangeEmailActivity.ChangeEmailActivitySubcomponent.class)
public abstract class ActivityBuilderModule_ContributesChangeEmailActivity {
  /**
   * Never instantiated: the module holds only abstract bindings, so Dagger needs no instance.
   */
  private ActivityBuilderModule_ContributesChangeEmailActivity() {}

  /**
   * Map entry linking ChangeEmailActivity to this builder; without it, injecting the activity fails
   * at runtime.
   */
  @Binds
  @IntoMap
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      ChangeEmailActivitySubcomponent.Builder builder);

  /**
   * Child of AppComponent through the subcomponents list, so it sees every root binding. A new one
   * is built for each ChangeEmailActivity injected.
   */
  @Subcomponent
  public interface ChangeEmailActivitySubcomponent extends AndroidInjector<ChangeEmailActivity> {
    /**
     * Builder type bound as the factory above.
     */
    abstract class Builder extends AndroidInjector.Builder<ChangeEmailActivity> {}
  }
}
