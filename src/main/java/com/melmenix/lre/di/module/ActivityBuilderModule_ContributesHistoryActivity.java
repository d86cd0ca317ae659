package com.melmenix.lre.di.module;

import android.app.Activity;

import com.melmenix.lre.ui.flows.main.HistoryActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Module that registers the subcomponent used to inject HistoryActivity through dagger.android.
 */
@dagger.Module(
    subcomponents =
        ActivityBuilderModule_ContributesHistoryActivity.HistoryActivitySubcomponent.class)
public abstract class ActivityBuilderModule_ContributesHistoryActivity {
  /**
   * Never instantiated: the module holds only abstract bindings, so Dagger needs no instance.
   */
  private ActivityBuilderModule_ContributesHistoryActivity() {}

  /**
   * Map entry linking HistoryActivity to this builder; without it, injecting the activity fails at
   * runtime.
   */
  @Binds
  @IntoMap
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      HistoryActivitySubcomponent.Builder builder);

  /**
   * Child of AppComponent through the subcomponents list, so it sees every root binding. A new one
   * is built for each HistoryActivity injected.
   */
  @Subcomponent
  public interface HistoryActivitySubcomponent extends AndroidInjector<HistoryActivity> {
    /**
     * Builder type bound as the factory above.
     */
    abstract class Builder extends AndroidInjector.Builder<HistoryActivity> {}
  }
}
