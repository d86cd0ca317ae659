package com.melmenix.lre.di.module;

import android.app.Activity;

import com.melmenix.lre.ui.flows.action.ComplaintSubmissionActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Module that registers the subcomponent used to inject ComplaintSubmissionActivity through
 * dagger.android.
 */
@dagger.Module(
    subcomponents =
        ActivityBuilderModule_ContributesComplaintActivity
            .ComplaintSubmissionActivitySubcomponent.class)
public abstract class ActivityBuilderModule_ContributesComplaintActivity {
  /**
   * Never instantiated: the module holds only abstract bindings, so Dagger needs no instance.
   */
  private ActivityBuilderModule_ContributesComplaintActivity() {}

  /**
   * Map entry linking ComplaintSubmissionActivity to this builder; without it, injecting the
   * activity fails at runtime.
   */
  @Binds
  @IntoMap
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      ComplaintSubmissionActivitySubcomponent.Builder builder);

  /**
   * Child of AppComponent through the subcomponents list, so it sees every root binding. A new one
   * is built for each ComplaintSubmissionActivity that gets injected.
   */
  @Subcomponent
  public interface ComplaintSubmissionActivitySubcomponent
      extends AndroidInjector<ComplaintSubmissionActivity> {
    /**
     * Builder type bound as the factory above.
     */
    abstract class Builder extends AndroidInjector.Builder<ComplaintSubmissionActivity> {}
  }
}
