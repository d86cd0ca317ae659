/*
 * Screen that replaces the account e-mail: the button checks that both fields are filled and that
 * the new address has e-mail form, then redefineEmail() sends the address and current password
 * with the stored token and locale, and the observed status shows loading, then success or error.
 * On success the new address is also saved locally and the success dialog closes the screen.
 */
package com.melmenix.lre.ui.flows.main

import android.util.Patterns
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.textfield.TextInputEditText
import com.melmenix.lre.R
import com.melmenix.lre.network.api.adapter.Status
import com.melmenix.lre.network.model.requests.RedefineEmail
import com.melmenix.lre.network.parseErrorMessage
import com.melmenix.lre.ui.base.BaseActivity
import com.melmenix.lre.ui.common.NavigationManager
import com.melmenix.lre.ui.dialogs.GenericErrorDialog
import com.melmenix.lre.ui.dialogs.LoadingDialog
import com.melmenix.lre.ui.dialogs.SuccessDialog
import com.melmenix.lre.utils.changeTopBarColor
import com.melmenix.lre.utils.dismissDialogHelper
import com.melmenix.lre.utils.getLocale
import com.melmenix.lre.utils.getToken
import com.melmenix.lre.utils.setEmail
import com.melmenix.lre.utils.showDialogHelper
import javax.inject.Inject

/**
 * Changes the account's e-mail, confirmed with the current password.
 */
class ChangeEmailActivity : BaseActivity<ChangeEmailActivityVM>() {
    @Inject
    lateinit var navigationManager: NavigationManager

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Needs viewModelFactory injected first; the lateinit property throws if read earlier.
     */
    override fun defineViewModel(): ChangeEmailActivityVM =
        ViewModelProviders.of(this, viewModelFactory).get(ChangeEmailActivityVM::class.java)

    override fun layoutToInflate(): Int = R.layout.activity_change_email

    override fun doOnCreated() {
        changeTopBarColor(window)

        findViewById<ImageView>(R.id.ic_back_change_email).setOnClickListener { onBackPressed() }

        findViewById<TextView>(R.id.changeEmailBtn).setOnClickListener {
            val email = findViewById<TextInputEditText>(R.id.change_email_new).text.toString()
            val password = findViewById<TextInputEditText>(R.id.change_email_password).text.toString()
            // Checks run in order, so a blank field reports fill-all-fields even when the e-mail
            // is also malformed.
            when {
                email.isEmpty() || password.isEmpty() ->
                    showDialogHelper(GenericErrorDialog.newInstance(null, getString(R.string.screens_fill_all_fields)), supportFragmentManager)
                // matches() needs the whole text to fit the platform e-mail pattern, so a value
                // without an @ or with a trailing space fails here.
                !Patterns.EMAIL_ADDRESS.matcher(email).matches() ->
                    showDialogHelper(GenericErrorDialog.newInstance(null, getString(R.string.profile_valid_email_error)), supportFragmentManager)
                else -> redefineEmail(RedefineEmail(email, password))
            }
        }
    }

    private fun redefineEmail(redefineEmail: RedefineEmail) {
        // Both !! calls throw if no token or locale is stored, before any request is made.
        viewModel.redefineEmail(redefineEmail, getToken()!!, getLocale(this)!!).observe(this, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    // Closes the loading dialog by its tag before the next dialog appears.
                    dismissDialogHelper(supportFragmentManager, LoadingDialog.TAG)
                    // The stored e-mail is the one the screens show and the profile saves.
                    setEmail(this, redefineEmail.email)
                    showDialogHelper(
                        SuccessDialog.newInstance({ finish() }, getString(R.string.screens_change_email_success)),
                        supportFragmentManager
                    )
                }
                Status.ERROR -> {
                    // A null error message becomes the text "null" through toString() before
                    // parsing.
                    dismissDialogHelper(supportFragmentManager, LoadingDialog.TAG)
                    showDialogHelper(
                        GenericErrorDialog.newInstance(null, parseErrorMessage(it.message.toString(), applicationContext)),
                        supportFragmentManager
                    )
                }
                // Shows the loading dialog that the SUCCESS and ERROR branches dismiss.
                Status.LOADING -> showDialogHelper(LoadingDialog(), supportFragmentManager)
            }
        })
    }
}
