/*
 * Declares a Dagger module that registers a subcomponent for injecting RecoverPasswordActivity and
 * adds that subcomponent's Builder, typed as an AndroidInjector.Factory, to a multibound map of
 * injector factories for activities.
 */
package com.melmenix.lre.di.module;

import android.app.Activity;

import com.melmenix.lre.ui.flows.login.RecoverPasswordActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents =
        ActivityBuilderModule_ContributesRecoverPasswordActivity
            .RecoverPasswordActivitySubcomponent.class)
public abstract class ActivityBuilderModule_ContributesRecoverPasswordActivity {
  /**
   * Private, so the module is never instantiated; Dagger reads only its abstract declarations.
   */
  private ActivityBuilderModule_ContributesRecoverPasswordActivity() {}

  @Binds
  @IntoMap
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      RecoverPasswordActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface RecoverPasswordActivitySubcomponent
      extends AndroidInjector<RecoverPasswordActivity> {
    /**
     * AndroidInjector.Builder seeds the activity instance, then build returns the subcomponent
     * that injects it.
     */
    abstract class Builder extends AndroidInjector.Builder<RecoverPasswordActivity> {}
  }
}
