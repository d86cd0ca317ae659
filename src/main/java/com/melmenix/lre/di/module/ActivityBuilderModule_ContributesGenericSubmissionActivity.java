package com.melmenix.lre.di.module;

import android.app.Activity;

import com.melmenix.lre.ui.flows.action.GenericSubmissionActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Module that registers the subcomponent used to inject GenericSubmissionActivity through
 * dagger.android.
 */
@dagger.Module(
    subcomponents =
        ActivityBuilderModule_ContributesGenericSubmissionActivity
            .GenericSubmissionActivitySubcomponent.class)
public abstract class ActivityBuilderModule_ContributesGenericSubmissionActivity {
  /**
   * Never instantiated: the module holds only abstract bindings, so Dagger needs no instance.
   */
  private ActivityBuilderModule_ContributesGenericSubmissionActivity() {}

  /**
   * Map entry linking GenericSubmissionActivity to this builder; without it, injecting the activity
   * fails at runtime.
   */
  @Binds
  @IntoMap
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      GenericSubmissionActivitySubcomponent.Builder builder);

  /**
   * Child of AppComponent through the subcomponents list, so it sees every root binding. A new one
   * is built for each GenericSubmissionActivity that gets injected.
   */
  @Subcomponent
  public interface GenericSubmissionActivitySubcomponent
      extends AndroidInjector<GenericSubmissionActivity> {
    /**
     * Builder type bound as the factory above.
     */
    abstract class Builder extends AndroidInjector.Builder<GenericSubmissionActivity> {}
  }
}
