/*
 * Exercises business search, store choice and QR entry, which start the complaint, suggestion and
 * compliment flows. Search tests type a name, set a locality in the filter dialog and wait for the
 * results list, picking rows by text with tapItem. Store and QR tests check the intent extras and
 * fields the next screen receives. The last test covers translateString on its own, and every
 * screen test signs in first.
 */
package com.melmenix.lre

import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melmenix.lre.network.model.response.Supplier
import com.melmenix.lre.ui.dialogs.FilterDialog
import com.melmenix.lre.ui.dialogs.GenericErrorDialog
import com.melmenix.lre.ui.flows.action.MotivesActivity
import com.melmenix.lre.ui.flows.action.OperatorQRActivity
import com.melmenix.lre.ui.flows.action.OperatorSearchActivity
import com.melmenix.lre.ui.flows.action.StoreActivity
import com.melmenix.lre.ui.flows.action.SuggestionActivity
import com.melmenix.lre.ui.flows.action.adapter.translateString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class OperatorSearchTest : FlowTestBase() {

    @Test
    fun filteredSearchListsTheBusinessWithItsStoresAndATappedBusinessGoesToItsStores() {
        signedIn()
        val search = open(OperatorSearchActivity::class.java) { putExtra("FLOW_TYPE", "COMPLAINT") }
        search.findViewById<EditText>(R.id.operatorSearchText).setText("ribeirinha")
        tap(search.findViewById(R.id.operatorSearchFilter))
        val filter = dialog(search, FilterDialog::class.java)
        filter.requireView().findViewById<EditText>(R.id.localidadeFilter).setText("Porto")
        tap(filter.requireView().findViewById(R.id.filterButton))

        val list = search.findViewById<RecyclerView>(R.id.operatorsRV)
        // Three rows are expected: the business and its two Porto stores, matching the texts
        // asserted next.
        await { list.adapter?.itemCount == 3 }
        assertTrue(texts(search).containsAll(listOf("Mercearia Ribeirinha, S.A.", "Ribeirinha Cais da Ribeira", "Ribeirinha Boavista")))
        // Tapping the business row, not a store row, leads to the store list.
        tapItem(list, "Mercearia Ribeirinha, S.A.")
        val stores = next(search) as StoreActivity
        // Keeping only texts that start with "Ribeirinha" drops the screen's other texts; the
        // order must match the list.
        assertEquals(listOf("Ribeirinha Cais da Ribeira", "Ribeirinha Boavista"),
            texts(stores).filter { it.startsWith("Ribeirinha") })
    }

    @Test
    fun filtersTypedBeforeTheScreenIsRecreatedStillFilterTheSearch() {
        signedIn()
        // Built by hand to keep the ActivityController, whose recreate destroys and rebuilds the
        // activity.
        val screen = Robolectric.buildActivity(OperatorSearchActivity::class.java,
            Intent(app, OperatorSearchActivity::class.java).putExtra("FLOW_TYPE", "COMPLAINT")).setup()
        screen.get().findViewById<EditText>(R.id.operatorSearchText).setText("ribeirinha")
        tap(screen.get().findViewById(R.id.operatorSearchFilter))
        // The locality is typed before recreation, so the test shows the filter dialog survives
        // with its value.
        dialog(screen.get(), FilterDialog::class.java).requireView().findViewById<EditText>(R.id.localidadeFilter).setText("Porto")

        val search = screen.recreate().get()
        // The dialog is looked up on the recreated activity, and its filter button must still give
        // the three Porto results.
        tap(dialog(search, FilterDialog::class.java).requireView().findViewById(R.id.filterButton))
        val list = search.findViewById<RecyclerView>(R.id.operatorsRV)
        await { list.adapter != null }
        // The test waits only for an adapter and then requires exactly 3, so a search that lost
        // the typed name or locality fails.
        assertEquals(3, list.adapter!!.itemCount)
    }

    @Test
    fun choosingAStoreGoesOnInTheFlowWithThatStore() {
        val token = signedIn()
        val found = suppliers(token, "Ribeirinha")
        // StoreActivity receives the operator and stores straight from the backend search,
        // skipping the search screen.
        val screen = open(StoreActivity::class.java) {
            putExtra("FLOW_TYPE", "COMPLIMENT")
            putExtra("OPERATOR", found[0].economicOperator)
            // mapNotNull drops suppliers whose store is null.
            putParcelableArrayListExtra("STORES", ArrayList(found.mapNotNull { it.store }))
        }
        tapItem(screen.findViewById(R.id.storesRV), "Ribeirinha Boavista")
        val suggestion = next(screen) as SuggestionActivity
        // The compliment flow reaches SuggestionActivity, and the chosen store travels in the
        // SUPPLIER extra as store 22 under operator 2.
        val supplier = suggestion.intent.getParcelableExtra<Supplier>("SUPPLIER")!!
        assertEquals(22, supplier.store?.storeId)
        assertEquals(2, supplier.economicOperator.id)
    }

    @Test
    fun qrCodeOfAStoreOpensTheComplaintForThatStore() {
        signedIn()
        val qr = open(OperatorQRActivity::class.java) { putExtra("FLOW_TYPE", "COMPLAINT") }
        // "2;22" is the code this test expects to resolve to Ribeirinha Boavista of Mercearia
        // Ribeirinha.
        qr.findViewById<EditText>(R.id.qrText).setText("2;22")
        tap(qr.findViewById(R.id.qrRead))
        val motives = next(qr) as MotivesActivity
        assertEquals("Ribeirinha Boavista", motives.store?.name)
        assertEquals("Mercearia Ribeirinha, S.A.", motives.findViewById<TextView>(R.id.textView23).text.toString())
    }

    @Test
    fun unreadableOrUnknownQrCodesShowAnErrorAndGoNowhere() {
        signedIn()
        val qr = open(OperatorQRActivity::class.java) { putExtra("FLOW_TYPE", "SUGGESTION") }
        // Each code pairs with the error it must show: text in the wrong form, an unknown
        // operator, and a known operator with an unknown store.
        for ((code, message) in listOf("loja 22" to R.string.flow_qr_invalid, "99;0" to R.string.error_operator_not_found,
                "2;31" to R.string.error_store_not_found)) {
            qr.findViewById<EditText>(R.id.qrText).setText(code)
            tap(qr.findViewById(R.id.qrRead))
            val error = dialog(qr, GenericErrorDialog::class.java)
            await { texts(qr).contains(qr.getString(message)) }
            // Each error is dismissed before the next code is tried.
            error.dismiss()
        }
        // No code in the loop may start an activity.
        assertEquals(null, shadowOf(qr).nextStartedActivity)
    }

    @Test
    fun translateStringGivesSeeMoreOrLessInTheLocalesLanguage() {
        // The expected mappings are asserted as they stand: "Ver Mais" with "EN" gives "show
        // less", and unrelated text with "pt-PT" gives "ver menos".
        assertEquals("show more", translateString("ver mais", "en-GB"))
        assertEquals("show less", "ver menos".translateString("en-GB"))
        assertEquals("ver mais", "show more".translateString("pt-PT"))
        assertEquals("ver menos", translateString("show less", "pt-PT"))
        assertEquals("show less", translateString("Ver Mais", "EN"))
        assertEquals("ver menos", "outro texto".translateString("pt-PT"))
    }
}
