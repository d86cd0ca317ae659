/*
 * Gives flow tests helpers that read backend state directly and that find and tap list items by
 * their visible text. The look-ups call the backend with a token, parse the JSON with Gson and
 * return the parts tests assert on. pdfText also decodes Base64 and extracts text with PDFBox.
 * tapItem walks a RecyclerView one position at a time, and choose builds on it for choice dialogs.
 * The class-wide qualifier gives every subclass a 360 by 1400 dp screen.
 */
package com.melmenix.lre

import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.melmenix.lre.network.model.requests.OperatorSearchRequest
import com.melmenix.lre.network.model.response.OperatorSearchResponse
import com.melmenix.lre.network.model.response.Supplier
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.text.PDFTextStripper
import org.junit.Assert.fail
import org.robolectric.annotation.Config
import java.util.Base64

/** What the business, complaint and suggestion flows share: backend look-ups and taps on listed items. */
@Config(qualifiers = "w360dp-h1400dp")
abstract class FlowTestBase : AppTestBase() {

    /**
     * Sends a search request with only the name set and returns the supplier list of the parsed
     * response.
     */
    protected fun suppliers(token: String, name: String): List<Supplier> =
        Gson().fromJson(call("POST", "api/operators/search", OperatorSearchRequest(name = name), token), OperatorSearchResponse::class.java).supplier

    /** The user's requests on the backend, newest first. */
    protected fun requests(token: String): List<JsonObject> =
        JsonParser.parseString(call("GET", "api/requests", token = token)).asJsonObject
            .getAsJsonArray("RequestListByUserOutputList").map { it.asJsonObject }

    /**
     * Reads the RequestDetailOutput object of one request, looked up by its number in the query
     * string.
     */
    protected fun detail(token: String, number: String): JsonObject =
        JsonParser.parseString(call("GET", "api/requests/detail?requestNumber=$number", token = token)).asJsonObject
            .getAsJsonObject("RequestDetailOutput")

    protected fun pdfText(token: String, number: String): String {
        val data = JsonParser.parseString(call("GET", "api/requests/pdf?requestId=$number", token = token)).asJsonObject
            .getAsJsonObject("Attachment").get("BinaryData").asString
        // The attachment arrives as Base64 in BinaryData; it is decoded, loaded by PDFBox,
        // stripped to text, and the document is closed by use.
        return PDDocument.load(Base64.getDecoder().decode(data)).use { PDFTextStripper().getText(it) }
    }

    /** Taps the item of [list] that shows [text] (in itself or in a child TextView). */
    protected fun tapItem(list: RecyclerView, text: String) {
        // Waits for at least one item, so a list that has not loaded yet is not read as having no
        // match.
        await { (list.adapter?.itemCount ?: 0) > 0 }
        for (position in 0 until list.adapter!!.itemCount) {
            // Scrolling first makes the RecyclerView bind a holder for this position; an
            // off-screen position has none until then, so the await polls until it appears.
            list.scrollToPosition(position)
            await { list.findViewHolderForAdapterPosition(position) != null }
            val item = list.findViewHolderForAdapterPosition(position)!!.itemView
            // The first matching item is tapped and the search stops, so a later duplicate is
            // never reached.
            if (shows(item, text)) return tap(item)
        }
        fail("no item shows $text")
    }

    /** Picks [text] in the choice dialog of [type] that [activity] shows. */
    protected fun <D : DialogFragment> choose(activity: FragmentActivity, type: Class<D>, text: String) {
        val dialog = dialog(activity, type)
        // The fragment can exist before its view is created, so this wait guards the requireView
        // call below.
        await { dialog.view != null }
        tapItem(dialog.requireView().findViewById(R.id.rvChoices), text)
    }

    /**
     * Matches only exact text, recursing depth-first through ViewGroups; a row whose child shows
     * "Ribeirinha Boavista" matches that text but not "Ribeirinha".
     */
    private fun shows(view: View, text: String): Boolean = when (view) {
        is TextView -> view.text.toString() == text
        is android.view.ViewGroup -> (0 until view.childCount).any { shows(view.getChildAt(it), text) }
        else -> false
    }
}
