/*
 * Reads the stored token and, if there is one, asks the view model for the profile and routes on
 * the answer. A complete profile saves the user's full name and opens the main screen. An
 * incomplete profile opens account association with that user. The LOADING branch does nothing, so
 * no dialog covers the splash layout while it waits.
 */
package com.melmenix.lre.ui.flows.splash

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.melmenix.lre.R
import com.melmenix.lre.network.api.adapter.Status
import com.melmenix.lre.ui.base.BaseActivity
import com.melmenix.lre.ui.common.NavigationManager
import com.melmenix.lre.ui.flows.login.isProfileComplete
import com.melmenix.lre.utils.changeTopBarColor
import com.melmenix.lre.utils.getToken
import com.melmenix.lre.utils.setName
import javax.inject.Inject

/**
 * Launcher: a stored session goes on as the login routes a fetched profile; no session, or a
 * refused one, starts at the language choice.
 */
class SplashActivity : BaseActivity<SplashVM>() {
    @Inject
    lateinit var navigationManager: NavigationManager

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun defineViewModel(): SplashVM = ViewModelProviders.of(this, viewModelFactory).get(SplashVM::class.java)

    override fun layoutToInflate(): Int = R.layout.activity_splash

    override fun doOnCreated() {
        changeTopBarColor(window)

        // getToken gives "" when none was stored.
        val token = getToken()
        // isNullOrEmpty covers both a null token and "". The return keeps the profile request from
        // starting.
        if (token.isNullOrEmpty()) {
            navigationManager.goToLanguageActivity(applicationContext, this)
            return
        }

        viewModel.getProfile(token).observe(this, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    // The !! makes a success without a user throw.
                    val user = it.data!!
                    if (isProfileComplete(user)) {
                        // The name is stored as first and last name joined by one space, so "Ana"
                        // and "Silva" become "Ana Silva".
                        setName(this, user.firstName + " " + user.lastName)
                        navigationManager.goToMain(applicationContext, this)
                    } else {
                        navigationManager.goToAssociateAccountActivity(applicationContext, this, user)
                    }
                }
                Status.ERROR -> navigationManager.goToLanguageActivity(applicationContext, this)
                Status.LOADING -> {
                }
            }
        })
    }
}
