/*
 * Checks the settings screen. The greeting is built from the hello string plus the stored name.
 * The first support button starts a dial intent with a tel URI, and the second starts an intent
 * wrapping an e-mail to the support address. The privacy entry puts a WebView loaded with the
 * privacy page in as the screen's content.
 */
package com.melmenix.lre

import android.content.Intent
import android.webkit.WebView
import android.widget.TextView
import com.melmenix.lre.ui.flows.main.SettingsActivity
import com.melmenix.lre.utils.setName
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class SettingsTest : AppTestBase() {

    @Test
    fun settingsGreetsByNameAndOpensSupportAndHelp() {
        signedIn()
        app.setName("Ana Silva")
        val settings = open(SettingsActivity::class.java)
        assertEquals(settings.getString(R.string.hello) + " Ana Silva", settings.findViewById<TextView>(R.id.textView6).text.toString())

        tap(settings.findViewById(R.id.supportBtn))
        shadowOf(settings).nextStartedActivity.let {
            assertEquals(Intent.ACTION_DIAL, it.action)
            assertEquals("tel", it.data!!.scheme)
        }
        tap(settings.findViewById(R.id.supportBtn2))
        // The e-mail intent is not started directly. It travels inside the started intent's
        // EXTRA_INTENT.
        val mail = shadowOf(settings).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, mail.action)
        assertArrayEquals(arrayOf("support@mail.example"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL))

        tap(settings.findViewById(R.id.textView8))
        // The WebView replaces the layout, so it is the first child of the content view.
        val page = settings.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as WebView
        assertEquals("https://portal.example/Inicio/PoliticaPrivacidade", shadowOf(page).lastLoadedUrl)
    }
}
