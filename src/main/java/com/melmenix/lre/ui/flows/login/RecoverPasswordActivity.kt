/*
 * Screen that sends one e-mail address for password recovery: the button checks the field,
 * recoverPassword() asks the view model with the device locale, and the observed status drives a
 * loading dialog, then either a success dialog that closes the screen or an error dialog that
 * keeps it open.
 */
package com.melmenix.lre.ui.flows.login

import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.textfield.TextInputEditText
import com.melmenix.lre.R
import com.melmenix.lre.network.api.adapter.Status
import com.melmenix.lre.network.parseErrorMessage
import com.melmenix.lre.ui.base.BaseActivity
import com.melmenix.lre.ui.common.NavigationManager
import com.melmenix.lre.ui.dialogs.GenericErrorDialog
import com.melmenix.lre.ui.dialogs.LoadingDialog
import com.melmenix.lre.ui.dialogs.SuccessDialog
import com.melmenix.lre.utils.changeTopBarColor
import com.melmenix.lre.utils.dismissDialogHelper
import com.melmenix.lre.utils.getLocale
import com.melmenix.lre.utils.showDialogHelper
import javax.inject.Inject

/**
 * Asks the backend to recover the password of an e-mail; the login screen stays underneath.
 */
class RecoverPasswordActivity : BaseActivity<RecoverPasswordActivityVM>() {
    @Inject
    lateinit var navigationManager: NavigationManager

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Reads the injected factory, so it must be called only after injection; before that the
     * lateinit property throws. ViewModelProviders keeps one instance per activity across
     * configuration changes.
     */
    override fun defineViewModel(): RecoverPasswordActivityVM =
        ViewModelProviders.of(this, viewModelFactory).get(RecoverPasswordActivityVM::class.java)

    override fun layoutToInflate(): Int = R.layout.activity_recover_password

    override fun doOnCreated() {
        changeTopBarColor(window)

        findViewById<ImageView>(R.id.ic_back_recover_password).setOnClickListener { onBackPressed() }

        findViewById<TextView>(R.id.recoverPasswordBtn).setOnClickListener {
            val email = findViewById<TextInputEditText>(R.id.recover_password_email).text.toString()
            // Only an empty field is refused here; text of just spaces is not empty and is sent as
            // typed.
            if (email.isEmpty()) {
                showDialogHelper(GenericErrorDialog.newInstance(null, getString(R.string.screens_fill_all_fields)), supportFragmentManager)
            } else {
                recoverPassword(email)
            }
        }
    }

    // The backend takes the locale as the second argument.
    private fun recoverPassword(email: String) {
        // Each tap calls the view model again and observes what it returns with this activity as
        // lifecycle owner; the !! turns a null locale into a NullPointerException before the
        // request.
        viewModel.recoverPassword(email, getLocale(this)!!).observe(this, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    // Closes the dialog the LOADING branch showed, found by its tag.
                    dismissDialogHelper(supportFragmentManager, LoadingDialog.TAG)
                    showDialogHelper(
                        SuccessDialog.newInstance({ finish() }, getString(R.string.screens_recover_password_success)),
                        supportFragmentManager
                    )
                }
                Status.ERROR -> {
                    dismissDialogHelper(supportFragmentManager, LoadingDialog.TAG)
                    // message.toString() turns a null message into the text "null" before
                    // parseErrorMessage sees it.
                    showDialogHelper(
                        GenericErrorDialog.newInstance(null, parseErrorMessage(it.message.toString(), applicationContext)),
                        supportFragmentManager
                    )
                }
                Status.LOADING -> showDialogHelper(LoadingDialog(), supportFragmentManager)
            }
        })
    }
}
