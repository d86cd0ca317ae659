/*
 * Declares a Dagger module that registers a subcomponent for injecting SuggestionActivity and
 * contributes its Builder, as an AndroidInjector.Factory, to a multibound map of activity injector
 * factories.
 */
package com.melmenix.lre.di.module;

import android.app.Activity;

import com.melmenix.lre.ui.flows.action.SuggestionActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents =
        ActivityBuilderModule_ContributesSuggestionActivity.SuggestionActivitySubcomponent.class)
public abstract class ActivityBuilderModule_ContributesSuggestionActivity {
  /**
   * Private, so the module is never instantiated; Dagger uses only its declarations.
   */
  private ActivityBuilderModule_ContributesSuggestionActivity() {}

  /**
   * Abstract because the Builder is handed over as the factory unchanged; the map gains one entry.
   */
  @Binds
  @IntoMap
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      SuggestionActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface SuggestionActivitySubcomponent extends AndroidInjector<SuggestionActivity> {
    abstract class Builder extends AndroidInjector.Builder<SuggestionActivity> {}
  }
}
