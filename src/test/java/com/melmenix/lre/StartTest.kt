/*
 * Checks where the splash screen leads. With no stored token, or with a token the backend refuses,
 * it goes to the language choice. With a valid token for a complete profile, it goes to the main
 * screen.
 */
package com.melmenix.lre

import com.melmenix.lre.ui.flows.language.LanguageActivity
import com.melmenix.lre.ui.flows.main.MainActivity
import com.melmenix.lre.ui.flows.splash.SplashActivity
import com.melmenix.lre.utils.setToken
import org.junit.Assert.assertTrue
import org.junit.Test

class StartTest : AppTestBase() {

    @Test
    fun firstRunWithoutTokenReachesTheLanguageChoice() {
        assertTrue(next(open(SplashActivity::class.java)) is LanguageActivity)
    }

    @Test
    fun storedValidTokenWithCompleteProfileReachesMain() {
        signedIn()
        assertTrue(next(open(SplashActivity::class.java)) is MainActivity)
    }

    @Test
    fun refusedStoredTokenGoesToTheLanguageChoice() {
        // A token no session knows, so the splash screen's check is refused and it must fall back
        // to the language choice.
        app.setToken("no-longer-valid")
        assertTrue(next(open(SplashActivity::class.java)) is LanguageActivity)
    }
}
