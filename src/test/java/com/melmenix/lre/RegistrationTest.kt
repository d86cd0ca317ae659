/*
 * Registers through the registration screen and checks both outcomes. A new address leads to a
 * success dialog, then the login screen, and a login over the API that returns a token. An address
 * already in use shows an error dialog with the app's matching message.
 */
package com.melmenix.lre

import android.widget.EditText
import com.melmenix.lre.network.model.requests.LoginRequest
import com.melmenix.lre.ui.dialogs.GenericErrorDialog
import com.melmenix.lre.ui.dialogs.SuccessDialog
import com.melmenix.lre.ui.flows.login.LoginActivity
import com.melmenix.lre.ui.flows.registration.RegistrationActivity
import org.junit.Assert.assertTrue
import org.junit.Test

class RegistrationTest : AppTestBase() {

    /**
     * Fills the password and its confirmation with the same value so that only the backend can
     * refuse. It returns the screen for the caller's checks.
     */
    private fun register(email: String, password: String): RegistrationActivity =
        open(RegistrationActivity::class.java).apply {
            findViewById<EditText>(R.id.registration_email).setText(email)
            findViewById<EditText>(R.id.registration_password).setText(password)
            findViewById<EditText>(R.id.registration_password_confirmation).setText(password)
            tap(findViewById(R.id.registerBtn))
        }

    @Test
    fun registeringCreatesTheAccountAndLeadsToLogin() {
        val registration = register("rui@example.pt", "Palavra123")
        dialog(registration, SuccessDialog::class.java).dismiss()
        assertTrue(next(registration) is LoginActivity)
        // Logging in over the API proves the account exists with exactly this password.
        assertTrue(call("POST", "api/login", LoginRequest("rui@example.pt", "Palavra123")).contains("\"Token\""))
    }

    @Test
    fun registeringATakenEmailShowsTheBackendsError() {
        account(email = "ana@example.pt")
        val registration = register("ana@example.pt", "Palavra123")
        dialog(registration, GenericErrorDialog::class.java)
        // The backend's EMAIL_IN_USE code must reach the user as the app's own error_email_in_use
        // text, not as the raw code.
        assertTrue(texts(registration).contains(app.getString(R.string.error_email_in_use)))
    }
}
