/*
 * Runs the suggestion and compliment flows through their screens, then checks the requests the
 * backend holds. The first test finds a business by search and is stopped by the empty
 * description. It then fills the description and service address, reviews, submits, and reads the
 * request list, the request detail and the PDF. The second saves a request over the API, opens
 * SuggestionActivity with it as REQUEST_DETAILS and submits it. It expects the same single request
 * to change status instead of a new one appearing.
 */
package com.melmenix.lre

import android.widget.EditText
import com.google.gson.Gson
import com.melmenix.lre.network.model.requests.SubmitDataRequest
import com.melmenix.lre.network.model.response.RequestDetailOutput
import com.melmenix.lre.ui.dialogs.LoadingDialog
import com.melmenix.lre.ui.dialogs.SuccessDialogOk
import com.melmenix.lre.ui.flows.action.GenericSubmissionActivity
import com.melmenix.lre.ui.flows.action.OperatorSearchActivity
import com.melmenix.lre.ui.flows.action.SuggestionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class SuggestionFlowTest : FlowTestBase() {

    /**
     * Waits for the success dialog and then for the loading dialog to leave, so later checks read
     * the screen after the save finished.
     */
    private fun submit(review: GenericSubmissionActivity) {
        tap(review.findViewById(R.id.ic_btn_next))
        dialog(review, SuccessDialogOk::class.java)
        await { review.supportFragmentManager.fragments.none { it is LoadingDialog } }
    }

    @Test
    fun suggestionFoundBySearchIsSubmittedWithItsDescriptionAndServiceAddress() {
        val token = signedIn()
        val search = open(OperatorSearchActivity::class.java) { putExtra("FLOW_TYPE", "SUGGESTION") }
        search.findViewById<EditText>(R.id.operatorSearchText).setText("Farmácia")
        tap(search.findViewById(R.id.operatorSearchButton))
        tapItem(search.findViewById(R.id.operatorsRV), "Farmácia Central de Évora, Lda.")

        val suggestion = next(search) as SuggestionActivity
        tap(suggestion.findViewById(R.id.suggestionNext))
        // Without a description the field is marked and no next screen is started.
        assertNotNull(suggestion.findViewById<EditText>(R.id.suggestionDescription).error)
        assertNull(shadowOf(suggestion).peekNextStartedActivity())
        suggestion.findViewById<EditText>(R.id.suggestionDescription).setText("Abrir ao domingo")
        suggestion.findViewById<EditText>(R.id.suggestionStreet).setText("Praça do Giraldo")
        suggestion.findViewById<EditText>(R.id.suggestionPostalCode).setText("7000-508")
        tap(suggestion.findViewById(R.id.suggestionNext))

        val review = next(suggestion) as GenericSubmissionActivity
        assertTrue(texts(review).contains("Abrir ao domingo"))
        submit(review)
        // The message is the one the backend returns for a submitted suggestion, with the request
        // number that saveRequest builds.
        assertTrue(texts(review).any { it.startsWith("A sua sugestão foi registada com o número LRE-") })

        val request = requests(token).single()
        // Type 2 is a suggestion and status 2 is submitted. StubBackend's saveRequest uses 1 for a
        // draft and 2 otherwise.
        assertEquals(listOf(2, 2), listOf(request["RequestTypeId"].asInt, request["RequestStatusId"].asInt))
        assertEquals("Praça do Giraldo", detail(token, request["RequestNumber"].asString).getAsJsonObject("ServiceAddress")["Street"].asString)
        // The regex allows any whitespace between label and value, because RequestPdf writes the
        // label and its text on separate lines.
        assertTrue(Regex("Dados partilhados com o operador\\s+Sim").containsMatchIn(pdfText(token, request["RequestNumber"].asString)))
    }

    @Test
    fun complimentDraftReopenedAndSubmittedBecomesThatRequest() {
        val token = signedIn()
        // single fails unless the search for that name gives exactly one supplier.
        val supplier = suppliers(token, "Hotel Miradouro").single()
        // Saved directly over the API as the request to reopen. The requests(token).single() calls
        // rely on it being the account's only request.
        call("POST", "api/requests", SubmitDataRequest(requestTypeId = 3, economicOperatorId = 5, description = "Vista magnífica"), token)
        val draft = Gson().fromJson(call("GET", "api/requests/detail?requestNumber=${requests(token).single()["RequestNumber"].asString}",
            token = token), RequestDetailOutput::class.java)
        val suggestion = open(SuggestionActivity::class.java) {
            putExtra("FLOW_TYPE", "COMPLIMENT")
            putExtra("SUPPLIER", supplier)
            putExtra("REQUEST_DETAILS", draft)
        }
        assertEquals("Vista magnífica", suggestion.findViewById<EditText>(R.id.suggestionDescription).text.toString())
        tap(suggestion.findViewById(R.id.suggestionNext))
        submit(next(suggestion) as GenericSubmissionActivity)

        // Still a single request, so submitting the reopened one updated it rather than adding
        // another. Its type stays 3 and its status is now 2.
        val request = requests(token).single()
        assertEquals(listOf(3, 2), listOf(request["RequestTypeId"].asInt, request["RequestStatusId"].asInt))
    }
}
