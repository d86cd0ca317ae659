/*
 * Checks first-run navigation. Choosing Portuguese on the language screen stores the pt-PT locale
 * and starts exactly one welcome screen. The welcome buttons start government sign-in, login and
 * registration. Started intents are read from Robolectric's shadow without launching them, except
 * the welcome intent, which is launched so its texts can be checked.
 */
package com.melmenix.lre

import android.widget.TextView
import com.melmenix.lre.ui.flows.language.LanguageActivity
import com.melmenix.lre.ui.flows.login.GovActivity
import com.melmenix.lre.ui.flows.login.LoginActivity
import com.melmenix.lre.ui.flows.registration.RegistrationActivity
import com.melmenix.lre.ui.flows.welcome.WelcomeActivity
import com.melmenix.lre.utils.getLocale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import stubs.host.AppHost

class LanguageTest : AppTestBase() {

    @Test
    fun choosingPortugueseStoresItAndOpensOneWelcomeInPortuguese() {
        val language = open(LanguageActivity::class.java)
        tap(language.findViewById<TextView>(R.id.ptBtn))
        assertEquals("pt-PT", app.getLocale())
        // Drains every started intent until the first null, so a second start would make the
        // single-item assertion fail.
        val started = generateSequence { shadowOf(language).nextStartedActivity }.toList()
        assertEquals(listOf(WelcomeActivity::class.java.name), started.map { it.component!!.className })
        val welcome = AppHost.launch(started.single())
        // Launching the captured intent shows that the new welcome screen really renders its texts
        // in Portuguese.
        assertTrue(texts(welcome).containsAll(listOf("Entrar", "Criar conta")))
    }

    @Test
    fun welcomeLeadsToLoginRegistrationAndGov() {
        val welcome = open(WelcomeActivity::class.java)
        fun target(button: Int): String {
            tap(welcome.findViewById(button))
            // Each tap's intent is consumed here, so the next call reads only its own button's
            // target.
            return shadowOf(welcome).nextStartedActivity.component!!.className
        }
        assertEquals(GovActivity::class.java.name, target(R.id.govBtn))
        assertEquals(LoginActivity::class.java.name, target(R.id.enterbtn))
        assertEquals(RegistrationActivity::class.java.name, target(R.id.createAccountBtn))
    }
}
