package com.melmenix.lre.di.module;

import android.app.Activity;

import com.melmenix.lre.ui.flows.action.OperatorSearchActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Module that registers the subcomponent used to inject OperatorSearchActivity through
 * dagger.android.
 */
@dagger.Module(
    subcomponents =
        ActivityBuilderModule_ContributesOperatorSearchActivity
            .OperatorSearchActivitySubcomponent.class)
public abstract class ActivityBuilderModule_ContributesOperatorSearchActivity {
  /**
   * Never instantiated: the module holds only abstract bindings, so Dagger needs no instance.
   */
  private ActivityBuilderModule_ContributesOperatorSearchActivity() {}

  /**
   * Map entry linking OperatorSearchActivity to this builder; without it, injecting the activity
   * fails at runtime.
   */
  @Binds
  @IntoMap
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      OperatorSearchActivitySubcomponent.Builder builder);

  /**
   * Child of AppComponent through the subcomponents list, so it sees every root binding. A new one
   * is built for each OperatorSearchActivity that gets injected.
   */
  @Subcomponent
  public interface OperatorSearchActivitySubcomponent
      extends AndroidInjector<OperatorSearchActivity> {
    /**
     * Builder type bound as the factory above.
     */
    abstract class Builder extends AndroidInjector.Builder<OperatorSearchActivity> {}
  }
}
