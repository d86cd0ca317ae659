package com.melmenix.lre.di.module;

import android.app.Activity;

import com.melmenix.lre.ui.flows.action.OperatorQRActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Module that registers the subcomponent used to inject OperatorQRActivity through dagger.android.
 */
@dagger.Module(
    subcomponents =
        ActivityBuilderModule_ContributesOperatorQRActivity.OperatorQRActivitySubcomponent.class)
public abstract class ActivityBuilderModule_ContributesOperatorQRActivity {
  /**
   * Never instantiated: the module holds only abstract bindings, so Dagger needs no instance.
   */
  private ActivityBuilderModule_ContributesOperatorQRActivity() {}

  /**
   * Map entry linking OperatorQRActivity to this builder; without it, injecting the activity fails
   * at runtime.
   */
  @Binds
  @IntoMap
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      OperatorQRActivitySubcomponent.Builder builder);

  /**
   * Child of AppComponent through the subcomponents list, so it sees every root binding. A new one
   * is built for each OperatorQRActivity injected.
   */
  @Subcomponent
  public interface OperatorQRActivitySubcomponent extends AndroidInjector<OperatorQRActivity> {
    /**
     * Builder type bound as the factory above.
     */
    abstract class Builder extends AndroidInjector.Builder<OperatorQRActivity> {}
  }
}
