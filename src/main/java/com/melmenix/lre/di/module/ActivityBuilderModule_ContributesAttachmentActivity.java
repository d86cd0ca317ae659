package com.melmenix.lre.di.module;

import android.app.Activity;

import com.melmenix.lre.ui.flows.action.AttachmentActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Module that registers the subcomponent used to inject AttachmentActivity through dagger.android.
 */
@dagger.Module(
    subcomponents =
        ActivityBuilderModule_ContributesAttachmentActivity.AttachmentActivitySubcomponent.class)
public abstract class ActivityBuilderModule_ContributesAttachmentActivity {
  /**
   * Never instantiated: the module holds only abstract bindings, so Dagger needs no instance.
   */
  private ActivityBuilderModule_ContributesAttachmentActivity() {}

  /**
   * Map entry linking AttachmentActivity to this builder; without it, injecting the activity fails
   * at runtime.
   */
  @Binds
  @IntoMap
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      AttachmentActivitySubcomponent.Builder builder);

  /**
   * Child of AppComponent through the subcomponents list, so it sees every root binding. A new one
   * is built for each AttachmentActivity injected.
   */
  @Subcomponent
  public interface AttachmentActivitySubcomponent extends AndroidInjector<AttachmentActivity> {
    /**
     * Builder type bound as the factory above.
     */
    abstract class Builder extends AndroidInjector.Builder<AttachmentActivity> {}
  }
}
