/*
 * Lets the user search businesses and pick one to continue a complaint, suggestion or compliment.
 * The flow type from the intent sets the title and, after a tap, the next screen. filterOperator
 * holds the last confirmed filter fields, and each search joins them with the typed name into one
 * request. The observed result states drive a loading dialog, the result list or an error dialog.
 * Tapping a listed supplier opens either the store choice or the next step of the flow.
 */
package com.melmenix.lre.ui.flows.action

import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.melmenix.lre.R
import com.melmenix.lre.network.api.adapter.Status
import com.melmenix.lre.network.model.requests.OperatorSearchRequest
import com.melmenix.lre.network.model.response.Supplier
import com.melmenix.lre.network.parseErrorMessage
import com.melmenix.lre.ui.base.BaseActivity
import com.melmenix.lre.ui.common.NavigationManager
import com.melmenix.lre.ui.dialogs.FilterDialog
import com.melmenix.lre.ui.dialogs.FilterOperator
import com.melmenix.lre.ui.dialogs.GenericErrorDialog
import com.melmenix.lre.ui.dialogs.LoadingDialog
import com.melmenix.lre.ui.flows.action.adapter.OperatorAdapter
import com.melmenix.lre.utils.changeTopBarColor
import com.melmenix.lre.utils.dismissDialogHelper
import com.melmenix.lre.utils.getLocale
import com.melmenix.lre.utils.getToken
import com.melmenix.lre.utils.showDialogHelper

import javax.inject.Inject

/**
 * Searches businesses by name and by the filter dialog's fields for the flow type chosen in main,
 * and lists the suppliers found.
 */
class OperatorSearchActivity : BaseActivity<OperatorSearchActivityVM>() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var navigationManager: NavigationManager

    /**
     * This is read from the FLOW_TYPE extra and is empty when the extra is missing.
     */
    private var flowType = ""

    // Blank filters are not used in the search; the filter dialog replaces them on confirmation.
    private var filterOperator = FilterOperator("", "", "", "")

    override fun defineViewModel(): OperatorSearchActivityVM = ViewModelProviders.of(this, viewModelFactory)
        .get(OperatorSearchActivityVM::class.java)

    override fun layoutToInflate(): Int = R.layout.activity_operator_search

    override fun doOnCreated() {
        changeTopBarColor(window)

        flowType = intent.getStringExtra("FLOW_TYPE") ?: ""
        // Any type other than compliment or suggestion, including an empty one, gets the complaint
        // title.
        findViewById<TextView>(R.id.operatorSearchTitle).text = when (flowType) {
            "COMPLIMENT" -> getString(R.string.compliment)
            "SUGGESTION" -> getString(R.string.suggestion)
            else -> getString(R.string.complaint)
        }

        findViewById<ImageView>(R.id.operatorSearchBack).setOnClickListener { onBackPressed() }
        findViewById<TextView>(R.id.operatorSearchButton).setOnClickListener { search() }
        findViewById<TextView>(R.id.operatorSearchFilter).setOnClickListener {
            // The dialog opens with the current filter values, so confirming it unchanged repeats
            // the same filters.
            navigationManager.showDialog(
                FilterDialog.newInstance(
                    filterOperator.nif, filterOperator.phone, filterOperator.localidade, filterOperator.website,
                    onTapped = ::filterConfirmed,
                    onDialogDismissed = {}
                ),
                supportFragmentManager,
                FilterDialog.TAG
            )
        }
        // A filter dialog that the system brought back with this screen gets its callback again.
        (supportFragmentManager.findFragmentByTag(FilterDialog.TAG) as? FilterDialog)?.onConfirmation = ::filterConfirmed
        // The list has no adapter until the first successful search sets one.
        findViewById<RecyclerView>(R.id.operatorsRV).layoutManager = LinearLayoutManager(applicationContext)
    }

    /**
     * The filters are stored before the search, so later searches from the search button keep
     * them.
     */
    private fun filterConfirmed(filters: FilterOperator) {
        filterOperator = filters
        search()
    }

    /**
     * The name is read from the field at each call, so confirming filters also searches with
     * whatever name is typed.
     */
    private fun search() {
        val operatorSearchRequest = OperatorSearchRequest(
            name = findViewById<EditText>(R.id.operatorSearchText).text.toString(),
            nif = filterOperator.nif,
            website = filterOperator.website,
            phone = filterOperator.phone,
            city = filterOperator.localidade
        )
        // Each call observes a new result. LOADING shows a loading dialog, which SUCCESS and ERROR
        // remove by its tag.
        viewModel.getOperatorBySearch(getToken()!!, operatorSearchRequest)
            .observe(this, { state ->
                when (state.status) {
                    Status.LOADING -> showDialogHelper(LoadingDialog(), supportFragmentManager)
                    Status.SUCCESS -> {
                        dismissDialogHelper(supportFragmentManager, LoadingDialog.TAG)
                        // Each successful search replaces the whole list with a new adapter.
                        val suppliers = state.data!!.supplier
                        // The tap callback also gets the full result list, so onSupplierTapped can
                        // find the stores listed for the same business.
                        findViewById<RecyclerView>(R.id.operatorsRV).adapter =
                            OperatorAdapter(this, suppliers, getLocale(this)!!) { onSupplierTapped(suppliers, it) }
                    }
                    Status.ERROR -> {
                        dismissDialogHelper(supportFragmentManager, LoadingDialog.TAG)
                        showDialogHelper(GenericErrorDialog.newInstance(null, parseErrorMessage(
                            state.message.toString(),
                            applicationContext
                        )), supportFragmentManager)
                    }
                }
            })
    }

    /**
     * A business listed without a store goes to the store choice when stores of it are listed too;
     * any other supplier goes on in its flow: complaint to motives, the others to the suggestion
     * screen.
     */
    private fun onSupplierTapped(suppliers: List<Supplier>, supplier: Supplier) {
        // The filter includes the tapped supplier itself, and mapNotNull drops its null store.
        // Suppose the results hold business 7 without a store and business 7 with stores 3 and 5.
        // Tapping the first row gives stores [3, 5] and opens the store choice. Tapping the row
        // with store 3 goes straight on.
        val stores = suppliers.filter { it.economicOperator.id == supplier.economicOperator.id }
            .mapNotNull { it.store }
        // A business listed without a store and with no stores of its own listed goes on like any
        // supplier, with a null store.
        if (supplier.store == null && stores.isNotEmpty())
            navigationManager.goToStore(applicationContext, this, flowType, supplier.economicOperator, stores)
        else if (flowType == "COMPLAINT")
            navigationManager.goToMotivesActivity(applicationContext, this, flowType, supplier)
        else
            navigationManager.goToSuggestionActivity(applicationContext, this, flowType, supplier)
    }
}
