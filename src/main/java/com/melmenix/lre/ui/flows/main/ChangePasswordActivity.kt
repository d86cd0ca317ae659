/*
 * Screen that changes the password: the button reads the current password, the new one and its
 * confirmation, checks them, and redefinePassword() sends only the current and new values with the
 * stored token and locale. The observed status shows a loading dialog, then either a success
 * dialog whose callback closes the screen or an error dialog that leaves the fields for another
 * try.
 */
package com.melmenix.lre.ui.flows.main

import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.textfield.TextInputEditText
import com.melmenix.lre.R
import com.melmenix.lre.network.api.adapter.Status
import com.melmenix.lre.network.model.requests.RedefinePassword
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
import com.melmenix.lre.utils.showDialogHelper
import javax.inject.Inject

/**
 * Changes the password: the current one, and the new one typed twice.
 */
class ChangePasswordActivity : BaseActivity<ChangePasswordActivityVM>() {
    @Inject
    lateinit var navigationManager: NavigationManager

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Reads the injected factory, so it is valid only after injection; earlier access makes the
     * lateinit property throw.
     */
    override fun defineViewModel(): ChangePasswordActivityVM =
        ViewModelProviders.of(this, viewModelFactory).get(ChangePasswordActivityVM::class.java)

    override fun layoutToInflate(): Int = R.layout.activity_change_password

    override fun doOnCreated() {
        changeTopBarColor(window)

        findViewById<ImageView>(R.id.ic_back_change_password).setOnClickListener { onBackPressed() }

        findViewById<TextView>(R.id.changePasswordBtn).setOnClickListener {
            val oldPassword = findViewById<TextInputEditText>(R.id.change_password_old).text.toString()
            val newPassword = findViewById<TextInputEditText>(R.id.change_password_new).text.toString()
            val confirmation = findViewById<TextInputEditText>(R.id.change_password_confirmation).text.toString()
            when {
                // The confirmation is not tested for emptiness on its own: with old "a", new "b"
                // and an empty confirmation, the next branch reports that the passwords do not
                // match.
                oldPassword.isEmpty() || newPassword.isEmpty() ->
                    showDialogHelper(GenericErrorDialog.newInstance(null, getString(R.string.screens_fill_all_fields)), supportFragmentManager)
                // Exact, case-sensitive string comparison: "Abc" and "abc" do not match.
                newPassword != confirmation ->
                    showDialogHelper(GenericErrorDialog.newInstance(null, getString(R.string.screens_passwords_do_not_match)), supportFragmentManager)
                else -> redefinePassword(RedefinePassword(oldPassword, newPassword))
            }
        }
    }

    private fun redefinePassword(redefinePassword: RedefinePassword) {
        // Both !! calls throw when the token or locale is missing, before any request.
        viewModel.redefinePassword(redefinePassword, getToken()!!, getLocale(this)!!).observe(this, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    // Removes the loading dialog, found by its tag, before the success dialog
                    // opens.
                    dismissDialogHelper(supportFragmentManager, LoadingDialog.TAG)
                    showDialogHelper(
                        SuccessDialog.newInstance({ finish() }, getString(R.string.screens_change_password_success)),
                        supportFragmentManager
                    )
                }
                Status.ERROR -> {
                    dismissDialogHelper(supportFragmentManager, LoadingDialog.TAG)
                    // toString() turns a null error message into the text "null" before
                    // parseErrorMessage reads it.
                    showDialogHelper(
                        GenericErrorDialog.newInstance(null, parseErrorMessage(it.message.toString(), applicationContext)),
                        supportFragmentManager
                    )
                }
                // Shows the loading dialog that both other branches dismiss by tag.
                Status.LOADING -> showDialogHelper(LoadingDialog(), supportFragmentManager)
            }
        })
    }
}
