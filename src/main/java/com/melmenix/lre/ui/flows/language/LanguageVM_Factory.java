package com.melmenix.lre.ui.flows.language;

import dagger.internal.Factory;

/**
 * LanguageVM takes no arguments; each get() yields a new view model.
 */
public final class LanguageVM_Factory implements Factory<LanguageVM> {
  /**
   * One stateless factory serves every create() call; get() always builds a new LanguageVM.
   */
  private static final LanguageVM_Factory INSTANCE = new LanguageVM_Factory();

  @Override
  public LanguageVM get() {
    return provideInstance();
  }

  public static LanguageVM provideInstance() {
    return new LanguageVM();
  }

  public static LanguageVM_Factory create() {
    return INSTANCE;
  }
}
