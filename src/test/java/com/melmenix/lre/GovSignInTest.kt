/*
 * Checks government sign-in by fetching the page the WebView loaded, posting its form over HTTP,
 * and handing the redirect back to the WebView client as if the page had navigated. openGov must
 * run first, because it fills webView and page, which link and follow read. One test follows the
 * redirect to profile completion and checks the saved token. The other follows the cancel link and
 * expects the screen to finish.
 */
package com.melmenix.lre

import android.webkit.WebView
import com.melmenix.lre.ui.flows.login.GovActivity
import com.melmenix.lre.ui.flows.login.ProfileCompletionActivity
import com.melmenix.lre.ui.flows.welcome.WelcomeActivity
import com.melmenix.lre.utils.getToken
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

class GovSignInTest : AppTestBase() {

    private lateinit var webView: WebView
    private lateinit var page: String

    private fun openGov(): GovActivity {
        val welcome = open(WelcomeActivity::class.java)
        tap(welcome.findViewById(R.id.govBtn))
        val gov = next(welcome) as GovActivity
        webView = gov.findViewById(R.id.gov_webview)
        page = URL(shadowOf(webView).lastLoadedUrl).readText()
        return gov
    }

    /**
     * Returns the first capture group of the pattern in the page and unescapes &amp;, so URLs
     * taken from HTML attributes are usable; it throws if nothing matches.
     */
    private fun link(pattern: String) = Regex(pattern).find(page)!!.groupValues[1].replace("&amp;", "&")

    /**
     * The two-argument String overload is deprecated; the assert requires the client to take over
     * the URL instead of leaving it to the WebView.
     */
    @Suppress("DEPRECATION")
    private fun follow(url: String) = assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, url))

    @Test
    fun citizenSignsInThroughTheStandInAndCompletesTheProfile() {
        val gov = openGov()
        val form = mapOf("Original_URL" to link("name=\"Original_URL\" value=\"([^\"]*)\""), "firstName" to "Rita",
            "lastName" to "Costa", "nif" to "234567890", "documentNumber" to "87654321", "email" to "rita@example.pt")
        // The form goes to the same URL the WebView loaded, and redirects are not followed, so the
        // 302 and its Location header stay readable.
        val post = URL(shadowOf(webView).lastLoadedUrl).openConnection() as HttpURLConnection
        post.instanceFollowRedirects = false
        post.requestMethod = "POST"
        post.doOutput = true
        post.outputStream.use { out ->
            out.write(form.entries.joinToString("&") { "${it.key}=${URLEncoder.encode(it.value, "UTF-8")}" }.toByteArray())
        }
        assertEquals(302, post.responseCode)
        val location = post.getHeaderField("Location")
        follow(location)
        val completion = next(gov)
        assertTrue(completion is ProfileCompletionActivity)
        assertTrue(completion.intent.getBooleanExtra("FROM_GOV", false))
        // The token in the redirect query, for example "?token=abc&x=1" gives "abc", must equal
        // the one the app stored.
        assertEquals(Regex("[?&]token=([^&]+)").find(location)!!.groupValues[1], app.getToken())
    }

    @Test
    fun cancellingTheStandInClosesTheScreen() {
        val gov = openGov()
        follow(link("href=\"([^\"]*IsCancel=true[^\"]*)\""))
        assertTrue(gov.isFinishing)
        // Cancelling stores no token, so getToken reads back empty.
        assertEquals("", app.getToken())
    }
}
