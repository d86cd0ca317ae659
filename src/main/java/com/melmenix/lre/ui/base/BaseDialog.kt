package com.melmenix.lre.ui.base

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import dagger.android.DispatchingAndroidInjector
import javax.inject.Inject

/**
 * Base dialog holding the fragment injector that BaseDialog_MembersInjector sets.
 */
abstract class BaseDialog<VM : ViewModel> : DialogFragment() {

    /**
     * lateinit: reading it before the members injector runs throws. This class never injects
     * itself.
     */
    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Fragment>
}
