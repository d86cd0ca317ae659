/*
 * Drives the email and password screens end to end. Each test signs in, sets the stored email,
 * opens the screen and taps an entry to reach a change screen. It then fills the fields and
 * submits. The result is checked twice: by the dialog the screen shows, and by logging in against
 * the backend with the old and new credentials. The locally stored email is also read back after
 * an email change.
 */
package com.melmenix.lre

import android.app.Activity
import android.widget.TextView
import com.melmenix.lre.network.model.requests.LoginRequest
import com.melmenix.lre.ui.dialogs.GenericErrorDialog
import com.melmenix.lre.ui.dialogs.SuccessDialog
import com.melmenix.lre.ui.flows.main.ChangeEmailActivity
import com.melmenix.lre.ui.flows.main.ChangePasswordActivity
import com.melmenix.lre.ui.flows.main.EmailPasswordActivity
import com.melmenix.lre.utils.getEmail
import com.melmenix.lre.utils.setEmail
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class EmailPasswordTest : AppTestBase() {

    /**
     * Writes through TextView, so it also fills EditText fields, which extend TextView.
     */
    private fun type(activity: Activity, id: Int, text: String) = activity.findViewById<TextView>(id).setText(text)

    /**
     * A login counts as successful only when the raw response body contains a quoted Token key, so
     * an error body gives false.
     */
    private fun logsIn(email: String, password: String) = call("POST", "api/login", LoginRequest(email, password)).contains("\"Token\"")

    private fun closeError(activity: ChangePasswordActivity) =
        tap(dialog(activity, GenericErrorDialog::class.java).requireView().findViewById(R.id.ic_close))

    /**
     * The email is stored before the screen opens, so the assertion below proves the screen shows
     * the stored value; the tests treat Segredo123 as the account's current password.
     */
    private fun start(): EmailPasswordActivity {
        signedIn()
        app.setEmail("ana@example.pt")
        val screen = open(EmailPasswordActivity::class.java)
        assertEquals("ana@example.pt", screen.findViewById<TextView>(R.id.email).text.toString())
        return screen
    }

    @Test
    fun changingTheEmailLetsTheNewOneLogIn() {
        val screen = start()
        tap(screen.findViewById(R.id.textView12))
        val change = next(screen) as ChangeEmailActivity
        type(change, R.id.change_email_new, "ana.silva@example.pt")
        type(change, R.id.change_email_password, "Segredo123")
        tap(change.findViewById(R.id.changeEmailBtn))
        dialog(change, SuccessDialog::class.java)

        assertTrue(logsIn("ana.silva@example.pt", "Segredo123"))
        assertEquals("ana.silva@example.pt", app.getEmail())
    }

    @Test
    fun changingThePasswordNeedsTheCurrentOneAndLetsTheNewOneLogIn() {
        val screen = start()
        tap(screen.findViewById(R.id.textView13))
        val change = next(screen) as ChangePasswordActivity
        // A wrong current password comes first, so the test can check that the backend rejects it
        // before the right one is tried.
        type(change, R.id.change_password_old, "Errada123")
        type(change, R.id.change_password_new, "NovaSenha456")
        type(change, R.id.change_password_confirmation, "NovaSenha456")
        tap(change.findViewById(R.id.changePasswordBtn))
        dialog(change, GenericErrorDialog::class.java)
        assertTrue(texts(change).contains(change.getString(R.string.error_invalid_credentials)))
        // Closing the error keeps the same screen and its typed new and confirmation values, so
        // only the old-password field is retyped before resubmitting.
        closeError(change)

        type(change, R.id.change_password_old, "Segredo123")
        tap(change.findViewById(R.id.changePasswordBtn))
        dialog(change, SuccessDialog::class.java)
        assertTrue(logsIn("ana@example.pt", "NovaSenha456"))
        // The old password must stop working, which shows the change replaced the credential
        // instead of adding one.
        assertTrue(!logsIn("ana@example.pt", "Segredo123"))
    }
}
