package com.melmenix.lre.di.module;

import android.app.Activity;

import com.melmenix.lre.ui.flows.main.ProfileActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Module that registers the subcomponent used to inject ProfileActivity through dagger.android.
 */
@dagger.Module(
    subcomponents =
        ActivityBuilderModule_ContributesProfileActivity.ProfileActivitySubcomponent.class)
public abstract class ActivityBuilderModule_ContributesProfileActivity {
  /**
   * Never instantiated: the module holds only abstract bindings, so Dagger needs no instance.
   */
  private ActivityBuilderModule_ContributesProfileActivity() {}

  /**
   * Map entry linking ProfileActivity to this builder; without it, injecting the activity fails at
   * runtime.
   */
  @Binds
  @IntoMap
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      ProfileActivitySubcomponent.Builder builder);

  /**
   * Child of AppComponent through the subcomponents list, so it sees every root binding. A new one
   * is built for each ProfileActivity injected.
   */
  @Subcomponent
  public interface ProfileActivitySubcomponent extends AndroidInjector<ProfileActivity> {
    /**
     * Builder type bound as the factory above.
     */
    abstract class Builder extends AndroidInjector.Builder<ProfileActivity> {}
  }
}
