/*
 * Shows the user's stored email in a text field and sends taps to the main, change-email and
 * change-password screens through the injected navigation manager. All of the wiring happens in
 * doOnCreated. The email is read from local storage with getEmail, not fetched from the network.
 * Both change options have a label and an icon, and each pair leads to the same destination.
 */
package com.melmenix.lre.ui.flows.main

import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.melmenix.lre.R
import com.melmenix.lre.ui.base.BaseActivity
import com.melmenix.lre.ui.common.NavigationManager
import com.melmenix.lre.utils.changeTopBarColor
import com.melmenix.lre.utils.getEmail
import com.google.android.material.textfield.TextInputEditText
import javax.inject.Inject

class EmailPasswordActivity : BaseActivity<EmailPasswordVM>() {

    override fun defineViewModel(): EmailPasswordVM {
        return ViewModelProviders.of(this, viewModelFactory).get(EmailPasswordVM::class.java)
    }

    override fun layoutToInflate(): Int = R.layout.activity_email_password

    @Inject
    lateinit var viewModelFactory : ViewModelProvider.Factory

    @Inject
    lateinit var navigationManager: NavigationManager

    override fun doOnCreated() {
        val emailTextInput = this.findViewById<TextInputEditText>(R.id.email)
        // The screen requires a stored email. If getEmail returns null, the else branch throws
        // instead of leaving the field empty.
        val userEmail = getEmail(this)

        if(userEmail!= null){
            emailTextInput.setText(userEmail)
        }else{
            throw NullPointerException()
        }

        changeTopBarColor(this.window)

        val backButton = this.findViewById<ImageView>(R.id.ic_back_email_password)
        backButton.setOnClickListener{
            this.onBackPressed()
        }

        // The check icon returns to the main screen. Like every navigation call here, it passes
        // the application context and this activity.
        val checkIcon = this.findViewById<ImageView>(R.id.imageView4)
        checkIcon.setOnClickListener{
            navigationManager.goToMain(applicationContext, this)
        }

        // The label and the icon below share one destination, so changing that destination means
        // editing both listeners.
        val changeEmailLabel = this.findViewById<TextView>(R.id.textView12)
        changeEmailLabel.setOnClickListener{
            navigationManager.goToChangeEmail(applicationContext, this)
        }

        val changeEmailIcon = this.findViewById<ImageView>(R.id.imageView3)
        changeEmailIcon.setOnClickListener{
            navigationManager.goToChangeEmail(applicationContext, this)
        }

        // As with the email pair, the label and the icon after it both open the change-password
        // screen.
        val changePasswordLabel = this.findViewById<TextView>(R.id.textView13)
        changePasswordLabel.setOnClickListener{
            navigationManager.goToChangePassword(applicationContext, this)
        }

        val changePasswordIcon = this.findViewById<ImageView>(R.id.imageView10)
        changePasswordIcon.setOnClickListener{
            navigationManager.goToChangePassword(applicationContext, this)
        }

    }
}
