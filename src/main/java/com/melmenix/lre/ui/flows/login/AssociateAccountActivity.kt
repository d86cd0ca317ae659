/*
 * Reads the User passed under the "USER" extra and offers two routes: linking a GOV account
 * through the navigation manager, or skipping to profile completion with that user and the flag
 * false.
 */
package com.melmenix.lre.ui.flows.login

import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.melmenix.lre.R
import com.melmenix.lre.network.model.User
import com.melmenix.lre.ui.base.BaseActivity
import com.melmenix.lre.ui.common.NavigationManager
import com.melmenix.lre.utils.changeTopBarColor
import javax.inject.Inject

class AssociateAccountActivity : BaseActivity<AssociateAccountVM>() {

    @Inject
    lateinit var navigationManager: NavigationManager

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun defineViewModel() = ViewModelProviders.of(this, viewModelFactory).get(AssociateAccountVM::class.java)

    override fun layoutToInflate(): Int = R.layout.activity_associate_account


    /**
     * Set in doOnCreated and read later by the skip button's listener.
     */
    lateinit var _user: User

    override fun doOnCreated() {

        window.changeTopBarColor()

        // The extra must be present, because a missing one makes the cast throw.
        _user = intent.getParcelableExtra("USER") as User

        findViewById<TextView>( R.id.associate_gov_btn).setOnClickListener {
            navigationManager.goToGOV(applicationContext, this)
        }

        findViewById<TextView>( R.id.later_btn).setOnClickListener {
            navigationManager.goToProfileCompletion(applicationContext, this, _user, false)
        }
    }
}
