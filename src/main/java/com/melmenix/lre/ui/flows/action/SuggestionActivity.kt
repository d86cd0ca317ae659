/*
 * Form for the description and service address of a request. doOnCreated sets the title and type
 * id from the flow type and reads the supplier. It then takes the request passed in or builds one
 * from the supplier and an optional draft, and fills the fields from it. fetchAndSaveObjectData
 * copies that request with the current field contents. The save button and both next paths use it,
 * so the request passed on carries what is on screen.
 */
package com.melmenix.lre.ui.flows.action

import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.melmenix.lre.R
import com.melmenix.lre.network.api.adapter.Status
import com.melmenix.lre.network.model.requests.SubmitDataRequest
import com.melmenix.lre.network.model.response.OperatorAddress
import com.melmenix.lre.network.model.response.RequestDetailOutput
import com.melmenix.lre.network.model.response.Supplier
import com.melmenix.lre.network.parseErrorMessage
import com.melmenix.lre.ui.base.BaseActivity
import com.melmenix.lre.ui.common.NavigationManager
import com.melmenix.lre.ui.dialogs.GenericErrorDialog
import com.melmenix.lre.ui.dialogs.LoadingDialog
import com.melmenix.lre.utils.changeTopBarColor
import com.melmenix.lre.utils.dismissDialogHelper
import com.melmenix.lre.utils.getLocale
import com.melmenix.lre.utils.getToken
import com.melmenix.lre.utils.showDialogHelper

import javax.inject.Inject

/**
 * Takes the description and the service address of a request. A complaint arrives with the
 * request built on the motives screen and goes on to the attachments; a suggestion or compliment
 * starts its request here, or from a draft's details, and goes on to its review.
 */
class SuggestionActivity : BaseActivity<SuggestionActivityVM>() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var navigationManager: NavigationManager

    private var flowType = ""

    /**
     * This is set in doOnCreated from the SUPPLIER extra, before any listener can read it.
     */
    private lateinit var supplier: Supplier

    /**
     * The base request is not changed after creation; each use copies it with the screen's values.
     */
    private lateinit var submitDataRequestReceived: SubmitDataRequest

    override fun defineViewModel(): SuggestionActivityVM = ViewModelProviders.of(this, viewModelFactory)
        .get(SuggestionActivityVM::class.java)

    override fun layoutToInflate(): Int = R.layout.activity_suggestion

    override fun doOnCreated() {
        changeTopBarColor(window)

        // The type id follows the others: COMPLAINT 1, SUGGESTION 2, COMPLIMENT 3, anything else 0.
        flowType = intent.getStringExtra("FLOW_TYPE") ?: ""
        // For an unknown type the title keeps the layout's text.
        val requestType = when (flowType) {
            "COMPLAINT" -> {
                findViewById<TextView>(R.id.suggestionTitle).text = getString(R.string.complaint)
                1
            }
            "SUGGESTION" -> {
                findViewById<TextView>(R.id.suggestionTitle).text = getString(R.string.suggestion)
                2
            }
            "COMPLIMENT" -> {
                findViewById<TextView>(R.id.suggestionTitle).text = getString(R.string.compliment)
                3
            }
            else -> 0
        }

        supplier = intent.getParcelableExtra<Supplier>("SUPPLIER")!!
        // This is null without a REQUEST_DETAILS extra, which leaves the built request's id,
        // description and address null.
        val requestDetail = intent.getParcelableExtra<RequestDetailOutput>("REQUEST_DETAILS")?.requestDetailOutput
        // Without a request from the motives screen, one is started for this business and store,
        // keeping the id, description and address of a draft reopened from the history.
        submitDataRequestReceived = intent.getParcelableExtra<SubmitDataRequest>("SUBMIT_DATA_REQUEST") ?: SubmitDataRequest(
            id = requestDetail?.id,
            requestTypeId = requestType,
            economicOperatorId = supplier.economicOperator.id,
            storeId = supplier.store?.storeId ?: 0,
            description = requestDetail?.requestDescription,
            serviceAddress = requestDetail?.serviceAddress
        )

        findViewById<TextView>(R.id.suggestionOperator).text = supplier.economicOperator.name
        // A null description or address part leaves its field empty.
        findViewById<EditText>(R.id.suggestionDescription).setText(submitDataRequestReceived.description)
        findViewById<EditText>(R.id.suggestionStreet).setText(submitDataRequestReceived.serviceAddress?.street)
        findViewById<EditText>(R.id.suggestionDoor).setText(submitDataRequestReceived.serviceAddress?.doorNumber)
        findViewById<EditText>(R.id.suggestionFloor).setText(submitDataRequestReceived.serviceAddress?.floorNumber)
        findViewById<EditText>(R.id.suggestionPostalCode).setText(submitDataRequestReceived.serviceAddress?.postalCode)
        findViewById<EditText>(R.id.suggestionCity).setText(submitDataRequestReceived.serviceAddress?.city)

        findViewById<ImageView>(R.id.suggestionBack).setOnClickListener { onBackPressed() }

        // Saves the request as a draft and returns to main.
        findViewById<ImageView>(R.id.suggestionSave).setOnClickListener {
            // The save sends the on-screen values, not the request as received, so edits made here
            // go into the draft.
            viewModel.saveRequest(getToken()!!, getLocale(this)!!, fetchAndSaveObjectData())
                .observe(this, { state ->
                    when (state.status) {
                        Status.LOADING -> showDialogHelper(LoadingDialog(), supportFragmentManager)
                        Status.SUCCESS -> {
                            dismissDialogHelper(supportFragmentManager, LoadingDialog.TAG)
                            // After a successful save, the flow ends at main.
                            navigationManager.goToMain(applicationContext, this)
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

        // The description is required before going on.
        findViewById<TextView>(R.id.suggestionNext).setOnClickListener {
            // Only the description is checked. isBlank also rejects text of just spaces, such as "
            // ". Empty address fields pass as empty strings.
            if (findViewById<EditText>(R.id.suggestionDescription).text.isBlank()) {
                // The error appears on the field, and nothing is passed on.
                findViewById<EditText>(R.id.suggestionDescription).error = getString(R.string.profile_mandatory_error)
            } else if (flowType == "COMPLAINT") {
                // A complaint goes to attachments with the request copied with this screen's
                // fields.
                navigationManager.goToAttachmentActivity(applicationContext, this, flowType, supplier, fetchAndSaveObjectData())
            } else {
                // A suggestion, a compliment or any other type goes to the submission screen.
                navigationManager.goToGenericSubmissionActivity(applicationContext, this, flowType, supplier, fetchAndSaveObjectData())
            }
        }
    }

    /**
     * The received request with the description and service address on screen.
     */
    private fun fetchAndSaveObjectData(): SubmitDataRequest = submitDataRequestReceived.copy(
        description = findViewById<EditText>(R.id.suggestionDescription).text.toString(),
        serviceAddress = OperatorAddress(
            street = findViewById<EditText>(R.id.suggestionStreet).text.toString(),
            doorNumber = findViewById<EditText>(R.id.suggestionDoor).text.toString(),
            floorNumber = findViewById<EditText>(R.id.suggestionFloor).text.toString(),
            postalCode = findViewById<EditText>(R.id.suggestionPostalCode).text.toString(),
            city = findViewById<EditText>(R.id.suggestionCity).text.toString()
        )
    )
}
