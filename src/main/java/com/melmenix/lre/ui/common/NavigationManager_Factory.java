/*
 * Creates NavigationManager objects in two steps: the no-argument constructor, then field
 * injection of a DialogManager through NavigationManager_MembersInjector.injectDialogManager. get
 * delegates to provideInstance using the held provider, so each call yields a new, fully injected
 * instance.
 */
package com.melmenix.lre.ui.common;

import com.melmenix.lre.utils.DialogManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NavigationManager_Factory implements Factory<NavigationManager> {
  private final Provider<DialogManager> dialogManagerProvider;

  public NavigationManager_Factory(Provider<DialogManager> dialogManagerProvider) {
    this.dialogManagerProvider = dialogManagerProvider;
  }

  @Override
  public NavigationManager get() {
    return provideInstance(dialogManagerProvider);
  }

  public static NavigationManager provideInstance(
      Provider<DialogManager> dialogManagerProvider) {
    NavigationManager instance = new NavigationManager();
    // Runs after construction because NavigationManager receives its DialogManager through a
    // field, not its constructor.
    NavigationManager_MembersInjector.injectDialogManager(instance, dialogManagerProvider.get());
    return instance;
  }

  public static NavigationManager_Factory create(
      Provider<DialogManager> dialogManagerProvider) {
    return new NavigationManager_Factory(dialogManagerProvider);
  }

  /**
   * Only constructs the object; dialogManager is not assigned here, so the caller must inject it
   * separately.
   */
  public static NavigationManager newNavigationManager() {
    return new NavigationManager();
  }
}
