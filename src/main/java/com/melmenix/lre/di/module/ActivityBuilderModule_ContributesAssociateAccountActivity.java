package com.melmenix.lre.di.module;

import android.app.Activity;

import com.melmenix.lre.ui.flows.login.AssociateAccountActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Module that registers the subcomponent used to inject AssociateAccountActivity through
 * dagger.android.
 */
@dagger.Module(
    subcomponents =
        ActivityBuilderModule_ContributesAssociateAccountActivity
            .AssociateAccountActivitySubcomponent.class)
public abstract class ActivityBuilderModule_ContributesAssociateAccountActivity {
  /**
   * Never instantiated: the module holds only abstract bindings, so Dagger needs no instance.
   */
  private ActivityBuilderModule_ContributesAssociateAccountActivity() {}

  /**
   * Map entry linking AssociateAccountActivity to this builder; without it, injecting the activity
   * fails at runtime.
   */
  @Binds
  @IntoMap
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      AssociateAccountActivitySubcomponent.Builder builder);

  /**
   * Child of AppComponent through the subcomponents list, so it sees every root binding. A new one
   * is built for each AssociateAccountActivity that gets injected.
   */
  @Subcomponent
  public interface AssociateAccountActivitySubcomponent
      extends AndroidInjector<AssociateAccountActivity> {
    /**
     * Builder type bound as the factory above.
     */
    abstract class Builder extends AndroidInjector.Builder<AssociateAccountActivity> {}
  }
}
