/*
 * Tests the request history screen against three requests saved through the backend before each
 * test. It covers totals, filters, the draft menu, viewing and downloading PDFs, and reopening
 * drafts in their flows. Positions in the list and in numbers() follow the backend's newest-first
 * order, so the last save is position 0 and the first is position 2. Helpers open the screen and
 * wait for all three cards, lay out the list so a card's icon can be tapped, and drive the alert
 * menu that a draft icon opens. A PDF is checked by extracting its text and looking for the
 * request number.
 */
package com.melmenix.lre

import android.app.AlertDialog
import android.content.DialogInterface
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.melmenix.lre.network.model.requests.SubmitDataRequest
import com.melmenix.lre.network.model.response.RequestListResponseList
import com.melmenix.lre.ui.dialogs.MultiSelectionDialog
import com.melmenix.lre.ui.dialogs.SuccessDialog
import com.melmenix.lre.ui.flows.action.MotivesActivity
import com.melmenix.lre.ui.flows.action.SuggestionActivity
import com.melmenix.lre.ui.flows.main.HistoryActivity
import com.melmenix.lre.ui.flows.main.PdfViewerActivity
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.text.PDFTextStripper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.io.ByteArrayOutputStream
import java.io.File

class HistoryTest : AppTestBase() {
    private lateinit var token: String

    /** History, newest first: a suggestion draft for a business without stores, a submitted complaint, a complaint draft. */
    @Before
    fun requests() {
        token = signedIn()
        save(SubmitDataRequest(requestTypeId = 1, activitySectorId = 1, economicOperatorId = 1, storeId = 11, description = "Bolo estragado",
            requestMotiveValuePrimary = 1001, requestMotiveValueSecondary = 1011))
        // Only this save passes isDraft = false; it lands at position 1, the card the PDF tests
        // tap.
        save(SubmitDataRequest(requestTypeId = 1, activitySectorId = 1, economicOperatorId = 1, storeId = 12, description = "Café frio",
            requestMotiveValuePrimary = 1002, isDraft = false))
        // No storeId is passed, which is what reopensADraftSuggestionOfABusinessWithoutStores
        // relies on.
        save(SubmitDataRequest(requestTypeId = 2, economicOperatorId = 4, description = "Mais lugares sentados"))
    }

    private fun save(request: SubmitDataRequest) = call("POST", "api/requests", request, token)

    /**
     * Returns the request numbers in the backend's own order, so a test can know which number a
     * list position holds before the UI changes it.
     */
    private fun numbers() = Gson().fromJson(call("GET", "api/requests", token = token), RequestListResponseList::class.java)
        .requestListByUserOutputList.map { it.requestNumber }

    /**
     * Waits for exactly three items, so every test starts with all saved requests shown.
     */
    private fun history(): HistoryActivity = open(HistoryActivity::class.java).also { h ->
        await { list(h).adapter?.itemCount == 3 }
    }

    private fun list(history: HistoryActivity) = history.findViewById<RecyclerView>(R.id.rvHistory)

    /** Taps the action icon of the card at [position]. */
    private fun tapIcon(history: HistoryActivity, position: Int) {
        val rv = list(history)
        // A fixed 1080 by 1920 measure and layout makes the RecyclerView create its view holders;
        // without it, findViewHolderForAdapterPosition can return null and the !! throws.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 1920)
        tap(rv.findViewHolderForAdapterPosition(position)!!.itemView.findViewById(R.id.history_icon))
    }

    /** Chooses [option] (0 edit, 1 delete) in the menu a draft's icon opens. */
    private fun choose(option: Int) {
        // Reads the latest AlertDialog Robolectric recorded, so this must follow the icon tap that
        // opened the menu.
        val menu = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        shadowOf(menu).clickOnItem(option)
        // Selecting an item alone does not act; the positive button confirms it.
        tap(menu.getButton(DialogInterface.BUTTON_POSITIVE))
    }

    private fun pdfText(bytes: ByteArray) = PDDocument.load(bytes).use { PDFTextStripper().getText(it) }

    @Test
    fun listsTheUsersRequestsWithTotalsPerType() {
        val history = history()
        // The totals follow the saved data: two complaints, one suggestion and no compliments.
        assertEquals("2", history.findViewById<TextView>(R.id.complaint_number).text)
        assertEquals("1", history.findViewById<TextView>(R.id.suggestionNumber).text)
        assertEquals("0", history.findViewById<TextView>(R.id.complimentNumber).text)
        // The names are read from filteredList in newest-first order, so the suggestion's business
        // comes first.
        assertEquals(listOf("Transportes Serra da Estrela, Lda.", "Pastelaria Doce Tejo, Lda.", "Pastelaria Doce Tejo, Lda."),
            history.filteredList.map { it.economicOperator.name })
    }

    @Test
    fun filtersCombineTypeAndStatus() {
        val history = history()
        tap(history.findViewById(R.id.complaintFilter))
        // The complaint filter keeps the two complaints.
        assertEquals(2, list(history).adapter!!.itemCount)
        tap(history.findViewById(R.id.draftBtn))
        // Adding the draft status narrows the list to the single complaint draft.
        assertEquals(listOf("Bolo estragado"), history.filteredList.map { it.RequestDescription })
        tap(history.findViewById(R.id.complaintFilter))
        assertEquals(2, list(history).adapter!!.itemCount)
        tap(history.findViewById(R.id.complaintFilter2))
        // With complaintFilter2 no seeded request matches, and the empty-list text textView50
        // becomes visible.
        assertEquals(0, list(history).adapter!!.itemCount)
        assertEquals(View.VISIBLE, history.findViewById<View>(R.id.textView50).visibility)
    }

    @Test
    fun deletesADraftAfterConfirming() {
        // Index 2 is the oldest request, the complaint draft; its number is captured before
        // deletion so its absence can be checked after.
        val draft = numbers()[2]
        val history = history()
        tapIcon(history, 2)
        choose(1)
        // The delete needs a second confirmation in MultiSelectionDialog, and the list drops to 2
        // only after it.
        tap(dialog(history, MultiSelectionDialog::class.java).requireView().findViewById(R.id.multiSelectionConfirm))
        await { list(history).adapter?.itemCount == 2 }
        assertTrue(draft !in numbers())
    }

    @Test
    fun opensThePdfOfASubmittedRequest() {
        val number = numbers()[1]
        // Tapping the submitted request at position 1 starts the viewer; the file is not there
        // right away, so the test polls for request.pdf in the viewer's cache dir.
        val viewer = next(history().also { tapIcon(it, 1) })
        assertTrue(viewer is PdfViewerActivity)
        val file = File(viewer.cacheDir, "request.pdf")
        await { file.exists() }
        assertTrue(pdfText(file.readBytes()).contains(number))
    }

    @Test
    fun downloadsThePdfOfASubmittedRequestToDownloads() {
        val number = numbers()[1]
        val saved = ByteArrayOutputStream()
        val resolver = shadowOf(app.contentResolver)
        // Registers a capture stream at the first Downloads row URI, so bytes the app writes to
        // that new row land in saved.
        resolver.registerOutputStream(android.net.Uri.parse("${MediaStore.Downloads.EXTERNAL_CONTENT_URI}/1"), saved)
        val history = history()
        tapIcon(history, 1)
        dialog(history, SuccessDialog::class.java)
        // Exactly one insert is expected, named after the request number, as in "<number>.pdf".
        assertEquals("$number.pdf", resolver.insertStatements.single().contentValues.getAsString(MediaStore.Downloads.DISPLAY_NAME))
        assertTrue(pdfText(saved.toByteArray()).contains(number))
    }

    @Test
    fun reopensADraftComplaintWithItsSectorAndMotives() {
        val history = history()
        tapIcon(history, 2)
        // Option 0 edits; the complaint draft reopens in the motives screen.
        choose(0)
        val motives = next(history)
        assertTrue(motives is MotivesActivity)
        // The sector and both motive fields must be filled from the saved draft's values.
        assertEquals(listOf("Restauração e bebidas", "Qualidade dos alimentos", "Alimento estragado"),
            listOf(R.id.servicesPicker, R.id.motive1, R.id.motive2).map { motives.findViewById<EditText>(it).text.toString() })
    }

    @Test
    fun reopensADraftSuggestionOfABusinessWithoutStores() {
        val history = history()
        // Position 0 is the newest request, the suggestion draft saved last.
        tapIcon(history, 0)
        choose(0)
        val suggestion = next(history)
        assertTrue(suggestion is SuggestionActivity)
        assertEquals(app.getString(R.string.suggestion), suggestion.findViewById<TextView>(R.id.suggestionTitle).text.toString())
        assertEquals("Mais lugares sentados", suggestion.findViewById<EditText>(R.id.suggestionDescription).text.toString())
    }
}
