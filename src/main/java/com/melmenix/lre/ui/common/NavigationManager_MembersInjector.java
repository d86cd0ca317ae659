/*
 * Assigns a DialogManager to an existing NavigationManager. injectMembers resolves one from the
 * held provider and calls the static injectDialogManager, and NavigationManager_Factory calls that
 * same static method right after construction.
 */
package com.melmenix.lre.ui.common;

import com.melmenix.lre.utils.DialogManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NavigationManager_MembersInjector implements MembersInjector<NavigationManager> {
  private final Provider<DialogManager> dialogManagerProvider;

  public NavigationManager_MembersInjector(Provider<DialogManager> dialogManagerProvider) {
    this.dialogManagerProvider = dialogManagerProvider;
  }

  public static MembersInjector<NavigationManager> create(
      Provider<DialogManager> dialogManagerProvider) {
    return new NavigationManager_MembersInjector(dialogManagerProvider);
  }

  @Override
  public void injectMembers(NavigationManager instance) {
    // Resolves a new DialogManager from the provider on each injection.
    injectDialogManager(instance, dialogManagerProvider.get());
  }

  public static void injectDialogManager(NavigationManager instance, DialogManager dialogManager) {
    // Direct write, so dialogManager must be visible from this package; a null argument is stored
    // unchanged.
    instance.dialogManager = dialogManager;
  }
}
