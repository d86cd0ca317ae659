/*
 * Checks the main screen. The menu carousel sets which flow the search and QR buttons start, each
 * menu button starts its screen, and the rating panel shown after an action sends a rating to the
 * backend. started taps a button and pops the intent it started, so each call sees only its own
 * tap. The carousel choice must come before the search and QR taps, because their FLOW_TYPE extra
 * is checked against it.
 */
package com.melmenix.lre

import android.view.View
import android.widget.RatingBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melmenix.lre.ui.dialogs.GenericErrorDialog
import com.melmenix.lre.ui.dialogs.SuccessDialog
import com.melmenix.lre.ui.flows.action.OperatorQRActivity
import com.melmenix.lre.ui.flows.action.OperatorSearchActivity
import com.melmenix.lre.ui.flows.language.LanguageActivity
import com.melmenix.lre.ui.flows.main.EmailPasswordActivity
import com.melmenix.lre.ui.flows.main.HistoryActivity
import com.melmenix.lre.ui.flows.main.MainActivity
import com.melmenix.lre.ui.flows.main.ProfileActivity
import com.melmenix.lre.ui.flows.main.SettingsActivity
import com.melmenix.lre.utils.getToken
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class MainMenuTest : AppTestBase() {

    private fun started(main: MainActivity, button: Int): android.content.Intent {
        tap(main.findViewById(button))
        return shadowOf(main).nextStartedActivity
    }

    @Test
    fun theMenuLeadsToEachScreenWithTheChosenFlow() {
        signedIn()
        val main = open(MainActivity::class.java)
        val carousel = main.findViewById<RecyclerView>(R.id.menu_carousel)
        // Only children already attached to the carousel are searched, and first throws if the
        // suggestion card is not among them.
        val suggestion = (0 until carousel.childCount).map { carousel.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.menuText).text == main.getString(R.string.suggestion) }
        tap(suggestion.findViewById(R.id.parent_menu))

        started(main, R.id.searchOperatorBtn).let {
            assertEquals(OperatorSearchActivity::class.java.name, it.component!!.className)
            // The suggestion card chosen above must carry into the FLOW_TYPE extra as
            // "SUGGESTION".
            assertEquals("SUGGESTION", it.getStringExtra("FLOW_TYPE"))
        }
        started(main, R.id.qrOperatorBtn).let {
            assertEquals(OperatorQRActivity::class.java.name, it.component!!.className)
            assertEquals("SUGGESTION", it.getStringExtra("FLOW_TYPE"))
        }
        // mapOf keeps insertion order, so logout is tapped last and the empty token is checked
        // after it.
        mapOf(R.id.historyBtn to HistoryActivity::class.java, R.id.profileBtn to ProfileActivity::class.java,
            R.id.emailPasswordBtn to EmailPasswordActivity::class.java, R.id.settingsBtn to SettingsActivity::class.java,
            R.id.logoutBtn to LanguageActivity::class.java).forEach { (button, screen) ->
            assertEquals(screen.name, started(main, button).component!!.className)
        }
        // orEmpty makes a null token count as empty too.
        assertEquals("", app.getToken().orEmpty())
    }

    @Test
    fun aRatingAfterASubmissionReachesTheBackend() {
        signedIn()
        // The rating panel is asserted visible when FROM_ACTION is true.
        val main = open(MainActivity::class.java) { putExtra("FROM_ACTION", true) }
        val panel = main.findViewById<View>(R.id.rating_panel)
        assertEquals(View.VISIBLE, panel.visibility)

        val stars = main.findViewById<RatingBar>(R.id.rating_bar)
        // A zero rating must be rejected with the invalid-rating error before any valid rating is
        // tried.
        stars.rating = 0f
        tap(main.findViewById(R.id.rateBtn))
        dialog(main, GenericErrorDialog::class.java)
        assertTrue(texts(main).contains(main.getString(R.string.error_invalid_rating)))

        stars.rating = 4f
        tap(main.findViewById(R.id.rateBtn))
        dialog(main, SuccessDialog::class.java)
        // After a successful rating the panel is gone and the backend holds 4 for the signed-in
        // user.
        assertEquals(View.GONE, panel.visibility)
        assertEquals(4, backend.rating("ana@example.pt"))
    }
}
