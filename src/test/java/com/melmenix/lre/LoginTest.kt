/*
 * Covers email login, its error dialogs, password recovery, the profile form rule and the texts
 * for error codes. logIn opens a new login screen, types both fields and taps the button. It
 * returns the screen, so tests can check the next activity or the dialog shown. Tests call
 * account() first, passing complete = false where the profile is incomplete. isFormValid and
 * parseErrorMessage are tested directly, without a screen.
 */
package com.melmenix.lre

import android.content.Context
import android.content.res.Configuration
import android.widget.EditText
import com.melmenix.lre.network.parseErrorMessage
import com.melmenix.lre.ui.dialogs.AuthenticationErrorDialog
import com.melmenix.lre.ui.dialogs.GenericErrorDialog
import com.melmenix.lre.ui.dialogs.LoadingDialog
import com.melmenix.lre.ui.dialogs.SuccessDialog
import com.melmenix.lre.ui.flows.login.AssociateAccountActivity
import com.melmenix.lre.ui.flows.login.GovActivity
import com.melmenix.lre.ui.flows.login.LoginActivity
import com.melmenix.lre.ui.flows.login.ProfileCompletionActivity
import com.melmenix.lre.ui.flows.login.RecoverPasswordActivity
import com.melmenix.lre.ui.flows.login.isFormValid
import com.melmenix.lre.ui.flows.main.MainActivity
import com.melmenix.lre.utils.getName
import com.melmenix.lre.utils.getToken
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.util.Locale

class LoginTest : AppTestBase() {

    /**
     * Each call builds a new LoginActivity, so two calls in one test give independent screens, as
     * the error test uses.
     */
    private fun logIn(email: String, password: String): LoginActivity =
        open(LoginActivity::class.java).apply {
            findViewById<EditText>(R.id.login_email).setText(email)
            findViewById<EditText>(R.id.login_password).setText(password)
            tap(findViewById(R.id.loginBtn))
        }

    @Test
    fun logInWithCompleteProfileReachesMain() {
        account()
        val login = logIn("ana@example.pt", "Segredo123")
        assertTrue(next(login) is MainActivity)
        // No loading dialog may remain once the main screen has been reached.
        assertTrue(login.supportFragmentManager.fragments.none { it is LoadingDialog })
        assertTrue(app.getToken()!!.isNotEmpty())
        assertEquals("Ana Silva", app.getName())
    }

    @Test
    fun logInWithIncompleteProfileOffersAssociationThenCompletion() {
        account(complete = false)
        val associate = next(logIn("ana@example.pt", "Segredo123"))
        assertTrue(associate is AssociateAccountActivity)
        tap(associate.findViewById(R.id.associate_gov_btn))
        // The gov button is checked only by the intent it starts, so later_btn can still be tapped
        // on the same screen.
        assertEquals(GovActivity::class.java.name, shadowOf(associate).nextStartedActivity.component!!.className)
        tap(associate.findViewById(R.id.later_btn))
        val completion = next(associate)
        assertTrue(completion is ProfileCompletionActivity)
        // The default is true, so this passes only when the extra is present and set to false.
        assertFalse(completion.intent.getBooleanExtra("FROM_GOV", true))
    }

    @Test
    fun emptyFieldOrWrongPasswordShowsItsError() {
        account()
        val empty = logIn("ana@example.pt", "")
        // An empty password shows the authentication dialog, while a wrong password below gets the
        // invalid-credentials text; neither stores a token.
        dialog(empty, AuthenticationErrorDialog::class.java)
        assertTrue(texts(empty).contains(app.getString(R.string.authentication_error_body)))
        val wrong = logIn("ana@example.pt", "Errada123")
        dialog(wrong, GenericErrorDialog::class.java)
        assertTrue(texts(wrong).contains(app.getString(R.string.error_invalid_credentials)))
        assertEquals("", app.getToken())
    }

    @Test
    fun recoveringThePasswordMailsANewOne() {
        account()
        val login = open(LoginActivity::class.java)
        tap(login.findViewById(R.id.recover_password))
        val recover = next(login) as RecoverPasswordActivity
        recover.findViewById<EditText>(R.id.recover_password_email).setText("ana@example.pt")
        tap(recover.findViewById(R.id.recoverPasswordBtn))
        dialog(recover, SuccessDialog::class.java)
        // The outbox must hold exactly one mail, sent to the account's address.
        assertEquals(listOf("ana@example.pt"), backend.outbox.map { it.to })
    }

    @Test
    fun profileRuleNeedsANineDigitNifAndACardNumberOnlyForCards() {
        // Fills every other field with fixed values, so only the document type, document number
        // and NIF vary.
        fun valid(type: String, document: String, nif: String = "123456789") =
            isFormValid("Ana", "Silva", nif, document, "Rua Direita", "10", "1000-100", "Lisboa", "", "Portugal", "", type)
        // Eight digits pass for CITIZEN_CARD and seven fail; 14 digits fail for ID_CARD; a
        // passport passes with no document number; the NIF must have exactly nine digits, since
        // eight and ten both fail; an empty type fails.
        assertTrue(valid("CITIZEN_CARD", "12345678"))
        assertFalse(valid("CITIZEN_CARD", "1234567"))
        assertFalse(valid("ID_CARD", "12345678901234"))
        assertTrue(valid("PASSPORT", ""))
        assertFalse(valid("PASSPORT", "", nif = "12345678"))
        assertFalse(valid("CITIZEN_CARD", "12345678", nif = "1234567890"))
        assertFalse(valid("", ""))
    }

    @Test
    fun errorCodesBecomeTextsInEachLanguage() {
        fun inLanguage(language: String): Context =
            app.createConfigurationContext(Configuration(app.resources.configuration).apply { setLocale(Locale(language)) })
        val pt = inLanguage("pt")
        val en = inLanguage("en")
        // The named-argument form and the extension form must give the same text; an unknown code
        // falls back to the generic error in each language.
        assertEquals("E-mail ou palavra-passe incorretos.", parseErrorMessage(code = "INVALID_CREDENTIALS", applicationContext = pt))
        assertEquals("Wrong e-mail or password.", "INVALID_CREDENTIALS".parseErrorMessage(en))
        assertEquals("Ocorreu um erro. Tente novamente mais tarde.", parseErrorMessage("NO_SUCH_CODE", pt))
        assertEquals("Something went wrong. Please try again later.", "NO_SUCH_CODE".parseErrorMessage(en))
    }
}
