package com.melmenix.lre.di.module;

import android.app.Activity;

import com.melmenix.lre.ui.flows.login.GovActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Module that registers the subcomponent used to inject GovActivity through dagger.android.
 */
@dagger.Module(
    subcomponents =
        ActivityBuilderModule_ContributesGovActivity.GovActivitySubcomponent.class)
public abstract class ActivityBuilderModule_ContributesGovActivity {
  /**
   * Never instantiated: the module holds only abstract bindings, so Dagger needs no instance.
   */
  private ActivityBuilderModule_ContributesGovActivity() {}

  /**
   * Map entry linking GovActivity to this builder; without it, injecting the activity fails at
   * runtime.
   */
  @Binds
  @IntoMap
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      GovActivitySubcomponent.Builder builder);

  /**
   * Child of AppComponent through the subcomponents list, so it sees every root binding. A new one
   * is built for each GovActivity injected.
   */
  @Subcomponent
  public interface GovActivitySubcomponent extends AndroidInjector<GovActivity> {
    /**
     * Builder type bound as the factory above.
     */
    abstract class Builder extends AndroidInjector.Builder<GovActivity> {}
  }
}
