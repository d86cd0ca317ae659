/*
 * Supplies helper objects, building each with its no-argument constructor. Only the navigation
 * helper is scoped; the rest are built afresh on each injection.
 */
package com.melmenix.lre.di.module

import com.melmenix.lre.ui.common.NavigationManager
import com.melmenix.lre.utils.DialogManager
import com.melmenix.lre.utils.EditTextManager
import com.melmenix.lre.utils.FileManager
import com.melmenix.lre.utils.KeyboardManager
import com.melmenix.lre.utils.PermissionsManager
import com.melmenix.lre.utils.StringManager
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * Shared helpers; DaggerAppComponent keeps one NavigationManager for every activity.
 */
@Module
class UtilsModule {

    @Provides
    @Singleton
    fun providesNavigationManager(): NavigationManager = NavigationManager()

    /**
     * Unscoped, like the providers below it. Two activities, or two fields in one activity,
     * therefore receive separate DialogManager objects and share no state through them.
     */
    @Provides
    fun providesDialogManager(): DialogManager = DialogManager()

    @Provides
    fun providesEditTextManager(): EditTextManager = EditTextManager()

    @Provides
    fun providesFilemanager(): FileManager = FileManager()

    @Provides
    fun providesKeyboardManager(): KeyboardManager = KeyboardManager()

    @Provides
    fun providesPermissionsManager(): PermissionsManager = PermissionsManager()

    @Provides
    fun providesStringManager(): StringManager = StringManager()
}
