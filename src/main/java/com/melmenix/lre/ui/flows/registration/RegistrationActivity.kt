/*
 * Reads the e-mail, the password and its confirmation, checks them on the device and sends a
 * CreateAccountRequest through the view model only when all checks pass. The register button's
 * click handler runs the checks, and registerAccount observes the result. That result first shows
 * a loading dialog, then either a success dialog whose action opens login or an error dialog built
 * from the server message. Both the toolbar back icon and the system back go through
 * onBackPressed.
 */
package com.melmenix.lre.ui.flows.registration

import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.textfield.TextInputEditText
import com.melmenix.lre.R
import com.melmenix.lre.network.api.adapter.Status
import com.melmenix.lre.network.model.requests.CreateAccountRequest
import com.melmenix.lre.network.parseErrorMessage
import com.melmenix.lre.ui.base.BaseActivity
import com.melmenix.lre.ui.common.NavigationManager
import com.melmenix.lre.ui.dialogs.GenericErrorDialog
import com.melmenix.lre.ui.dialogs.LoadingDialog
import com.melmenix.lre.ui.dialogs.SuccessDialog
import com.melmenix.lre.utils.changeTopBarColor
import com.melmenix.lre.utils.dismissDialogHelper
import com.melmenix.lre.utils.showDialogHelper
import javax.inject.Inject

/**
 * Account creation with e-mail and password; the new account then logs in from the login screen.
 */
class RegistrationActivity : BaseActivity<RegistrationVM>() {
    @Inject
    lateinit var navigationManager: NavigationManager

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * ViewModelProviders keeps one RegistrationVM per activity scope, so viewModelFactory builds
     * it only when that scope has none yet.
     */
    override fun defineViewModel(): RegistrationVM = ViewModelProviders.of(this, viewModelFactory).get(RegistrationVM::class.java)

    override fun layoutToInflate(): Int = R.layout.activity_registration

    /**
     * The welcome screen finished itself when it opened this one, so back starts it again.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        navigationManager.goToWelcomeActivity(applicationContext, this)
    }

    override fun doOnCreated() {
        changeTopBarColor(window)

        // The back icon reuses onBackPressed, so it too reopens the welcome screen.
        findViewById<ImageView>(R.id.ic_back_registration).setOnClickListener { onBackPressed() }

        findViewById<TextView>(R.id.registerBtn).setOnClickListener {
            // The fields are read when the button is tapped, not when the screen is created.
            val email = findViewById<TextInputEditText>(R.id.registration_email).text.toString()
            val password = findViewById<TextInputEditText>(R.id.registration_password).text.toString()
            val confirmation = findViewById<TextInputEditText>(R.id.registration_password_confirmation).text.toString()
            // The first failing check wins. An empty password with an empty confirmation reports
            // missing fields, not a mismatch. A filled password with an empty confirmation fails
            // the match check instead.
            when {
                // The text is not trimmed, so a password made of one space passes this check.
                email.isEmpty() || password.isEmpty() ->
                    showDialogHelper(GenericErrorDialog.newInstance(null, getString(R.string.screens_fill_all_fields)), supportFragmentManager)
                password != confirmation ->
                    showDialogHelper(GenericErrorDialog.newInstance(null, getString(R.string.screens_passwords_do_not_match)), supportFragmentManager)
                else -> registerAccount(CreateAccountRequest(email, password))
            }
        }
    }

    /**
     * Each valid tap calls registerAccount on the view model again and adds a new observer to what
     * it returns.
     */
    private fun registerAccount(createAccountRequest: CreateAccountRequest) {
        viewModel.registerAccount(createAccountRequest).observe(this, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    dismissDialogHelper(supportFragmentManager, LoadingDialog.TAG)
                    // Navigation to login is held as the success dialog's action, so it does not
                    // happen until that action runs.
                    showDialogHelper(
                        SuccessDialog.newInstance(
                            { navigationManager.goToLogin(applicationContext, this) },
                            getString(R.string.screens_registration_success)
                        ),
                        supportFragmentManager
                    )
                }
                Status.ERROR -> {
                    dismissDialogHelper(supportFragmentManager, LoadingDialog.TAG)
                    showDialogHelper(
                        GenericErrorDialog.newInstance(null, parseErrorMessage(it.message.toString(), applicationContext)),
                        supportFragmentManager
                    )
                }
                // LOADING adds a LoadingDialog, which the SUCCESS and ERROR branches dismiss by
                // LoadingDialog.TAG.
                Status.LOADING -> showDialogHelper(LoadingDialog(), supportFragmentManager)
            }
        })
    }
}
