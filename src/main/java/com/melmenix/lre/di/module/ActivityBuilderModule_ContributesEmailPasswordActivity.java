package com.melmenix.lre.di.module;

import android.app.Activity;

import com.melmenix.lre.ui.flows.main.EmailPasswordActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Module that registers the subcomponent used to inject EmailPasswordActivity through
 * dagger.android.
 */
@dagger.Module(
    subcomponents =
        ActivityBuilderModule_ContributesEmailPasswordActivity
            .EmailPasswordActivitySubcomponent.class)
public abstract class ActivityBuilderModule_ContributesEmailPasswordActivity {
  /**
   * Never instantiated: the module holds only abstract bindings, so Dagger needs no instance.
   */
  private ActivityBuilderModule_ContributesEmailPasswordActivity() {}

  /**
   * Map entry linking EmailPasswordActivity to this builder; without it, injecting the activity
   * fails at runtime.
   */
  @Binds
  @IntoMap
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      EmailPasswordActivitySubcomponent.Builder builder);

  /**
   * Child of AppComponent through the subcomponents list, so it sees every root binding. A new one
   * is built for each EmailPasswordActivity that gets injected.
   */
  @Subcomponent
  public interface EmailPasswordActivitySubcomponent
      extends AndroidInjector<EmailPasswordActivity> {
    /**
     * Builder type bound as the factory above.
     */
    abstract class Builder extends AndroidInjector.Builder<EmailPasswordActivity> {}
  }
}
