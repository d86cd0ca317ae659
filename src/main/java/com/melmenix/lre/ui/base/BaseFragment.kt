package com.melmenix.lre.ui.base

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import dagger.android.DispatchingAndroidInjector
import javax.inject.Inject

/**
 * Base fragment holding the fragment injector that BaseFragment_MembersInjector sets.
 */
abstract class BaseFragment<VM : ViewModel> : Fragment() {

    /**
     * lateinit: reading it before injection throws. This class never injects itself.
     */
    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Fragment>
}
