package com.melmenix.lre.di.module;

import android.app.Activity;

import com.melmenix.lre.ui.flows.login.ProfileCompletionActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Module that registers the subcomponent used to inject ProfileCompletionActivity through
 * dagger.android.
 */
@dagger.Module(
    subcomponents =
        ActivityBuilderModule_ContributesProfileCompletionActivity
            .ProfileCompletionActivitySubcomponent.class)
public abstract class ActivityBuilderModule_ContributesProfileCompletionActivity {
  /**
   * Never instantiated: the module holds only abstract bindings, so Dagger needs no instance.
   */
  private ActivityBuilderModule_ContributesProfileCompletionActivity() {}

  /**
   * Map entry linking ProfileCompletionActivity to this builder; without it, injecting the activity
   * fails at runtime.
   */
  @Binds
  @IntoMap
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      ProfileCompletionActivitySubcomponent.Builder builder);

  /**
   * Child of AppComponent through the subcomponents list, so it sees every root binding. A new one
   * is built for each ProfileCompletionActivity that gets injected.
   */
  @Subcomponent
  public interface ProfileCompletionActivitySubcomponent
      extends AndroidInjector<ProfileCompletionActivity> {
    /**
     * Builder type bound as the factory above.
     */
    abstract class Builder extends AndroidInjector.Builder<ProfileCompletionActivity> {}
  }
}
