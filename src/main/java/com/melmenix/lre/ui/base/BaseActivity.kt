package com.melmenix.lre.ui.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import dagger.android.AndroidInjection
import dagger.android.DispatchingAndroidInjector
import javax.inject.Inject

/**
 * Base of every screen: injects the activity through the App's injector, inflates
 * layoutToInflate(), takes the view model from defineViewModel(), then runs doOnCreated().
 */
abstract class BaseActivity<VM : ViewModel> : AppCompatActivity() {

    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Fragment>

    lateinit var viewModel: VM

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injected before super.onCreate, so the injected fields are set for everything after.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        // The layout is set before defineViewModel and doOnCreated, so both can find views.
        setContentView(layoutToInflate())
        // viewModel is lateinit, so reading it before this line throws.
        viewModel = defineViewModel()
        // Runs last, with the layout inflated and viewModel assigned.
        doOnCreated()
    }

    /**
     * Same as viewModel, for callers written in the getter form.
     */
    @JvmName("viewModelOf")
    fun getViewModel(): VM = viewModel

    abstract fun defineViewModel(): VM

    abstract fun layoutToInflate(): Int

    abstract fun doOnCreated()
}
