package com.melmenix.lre.di.module;

import android.app.Activity;

import com.melmenix.lre.ui.flows.main.PdfViewerActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Module that registers the subcomponent used to inject PdfViewerActivity through dagger.android.
 */
@dagger.Module(
    subcomponents =
        ActivityBuilderModule_ContributesPdfViewerActivity.PdfViewerActivitySubcomponent.class)
public abstract class ActivityBuilderModule_ContributesPdfViewerActivity {
  /**
   * Never instantiated: the module holds only abstract bindings, so Dagger needs no instance.
   */
  private ActivityBuilderModule_ContributesPdfViewerActivity() {}

  /**
   * Map entry linking PdfViewerActivity to this builder; without it, injecting the activity fails
   * at runtime.
   */
  @Binds
  @IntoMap
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      PdfViewerActivitySubcomponent.Builder builder);

  /**
   * Child of AppComponent through the subcomponents list, so it sees every root binding. A new one
   * is built for each PdfViewerActivity injected.
   */
  @Subcomponent
  public interface PdfViewerActivitySubcomponent extends AndroidInjector<PdfViewerActivity> {
    /**
     * Builder type bound as the factory above.
     */
    abstract class Builder extends AndroidInjector.Builder<PdfViewerActivity> {}
  }
}
