/*
 * Runs the welcome screen, which offers three ways forward: the GOV flow, login and account
 * creation. It fills the base-class hooks for the view model, the setup step and the layout. The
 * buttons come from the synthetic activity_welcome import, so they resolve only against the layout
 * returned by layoutToInflate.
 */
package com.melmenix.lre.ui.flows.welcome

import android.view.WindowManager

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.melmenix.lre.R
import com.melmenix.lre.ui.base.BaseActivity
import com.melmenix.lre.ui.common.NavigationManager
import com.melmenix.lre.utils.changeTopBarColor

import kotlinx.android.synthetic.main.activity_welcome.*

import javax.inject.Inject

class WelcomeActivity : BaseActivity<WelcomeVM>() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var navigationManager: NavigationManager

    override fun defineViewModel(): WelcomeVM =
            ViewModelProviders.of(this, viewModelFactory).get(WelcomeVM::class.java)

    override fun doOnCreated() {
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)

        window.changeTopBarColor()

        // This route does not call finish(), so pressing back returns here. The login and
        // registration routes finish this activity, which removes it from the back stack.
        govBtn.setOnClickListener { navigationManager.goToGOV(applicationContext,this) }
        enterbtn.setOnClickListener {
            navigationManager.goToLogin(applicationContext,this)
            finish()
        }
        createAccountBtn.setOnClickListener {
            navigationManager.goToRegistration(applicationContext,this)
            finish()
        }
    }

    override fun layoutToInflate(): Int {
        return R.layout.activity_welcome
    }
}
