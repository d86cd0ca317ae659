/*
 * Shows a summary of a complaint, suggestion or compliment before it is sent, then saves it either
 * as a draft or as a final submission. doOnCreated reads the request, supplier and flow type from
 * the intent extras and fills the summary views from them. It also wires two buttons. Each button
 * first calls fetchAndSaveObjectData to rebuild submitDataRequest from submitDataRequestReceived,
 * then passes it to the repository's saveRequest and reacts to the status that the returned
 * LiveData emits. The home icon saves with isDraft true and goes back to the main screen; the next
 * button saves with isDraft false and shows a success or error dialog. operator, store and
 * submitDataRequestReceived are set in doOnCreated and read later by fetchAndSaveObjectData, so a
 * save must not run before doOnCreated has finished.
 */
package com.melmenix.lre.ui.flows.action

import android.graphics.Color.GRAY
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.melmenix.lre.R
import com.melmenix.lre.network.api.adapter.Status
import com.melmenix.lre.network.model.requests.SubmitDataRequest
import com.melmenix.lre.network.model.response.Operator
import com.melmenix.lre.network.model.response.OperatorAddress
import com.melmenix.lre.network.model.response.Store
import com.melmenix.lre.network.model.response.Supplier
import com.melmenix.lre.network.parseErrorMessage
import com.melmenix.lre.ui.base.BaseActivity
import com.melmenix.lre.ui.common.NavigationManager
import com.melmenix.lre.ui.dialogs.GenericErrorDialog
import com.melmenix.lre.ui.dialogs.LoadingDialog
import com.melmenix.lre.ui.dialogs.SuccessDialogOk
import com.melmenix.lre.utils.changeTopBarColor
import com.melmenix.lre.utils.dismissDialogHelper
import com.melmenix.lre.utils.getAttachmentList
import com.melmenix.lre.utils.getLocale
import com.melmenix.lre.utils.getToken
import com.melmenix.lre.utils.showDialogHelper

import javax.inject.Inject

/**
 * @property flowType could be for complaints, suggestions, and compliments
 * @property shareConsumerInfo shows if the consumer wants to show his personal data
 * @property supplier deals with the operator and store data
 */
class ComplaintSubmissionActivity : BaseActivity<ComplaintSubmissionVM>() {

    /**
     * Injected factory that defineViewModel uses to build ComplaintSubmissionVM.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var navigationManager: NavigationManager

    /**
     * Stays empty when the FLOW_TYPE extra is missing or matches none of the three values, and
     * then the title view keeps its layout text.
     */
    private var flowType: String = ""

    /**
     * Assigned in doOnCreated from the supplier extra; reading it earlier throws
     * UninitializedPropertyAccessException, and fetchAndSaveObjectData reads operator.id from it.
     */
    lateinit var operator: Operator
    /**
     * Null when the supplier has no store, in which case the store views are not made visible.
     */
    var store: Store? = null

    var supplier: Supplier? = null
    /**
     * Request built by earlier screens and received through the intent; its attachment list is
     * replaced in doOnCreated, and it is the source for both the summary views and every rebuilt
     * request.
     */
    var submitDataRequestReceived: SubmitDataRequest? = null
    /**
     * The payload actually sent; it stays null until fetchAndSaveObjectData runs, and each button
     * calls that just before saveRequest, so the !! there holds.
     */
    private var submitDataRequest: SubmitDataRequest? = null
    /**
     * Set from radio2 only when next is tapped, so a draft saved from the home icon sends false
     * unless next was tapped earlier.
     */
    private var shareConsumerInfo: Boolean = false


    /**
     * ViewModelProviders.of scopes the view model to this activity, so it survives configuration
     * changes such as rotation.
     */
    override fun defineViewModel(): ComplaintSubmissionVM {
        return ViewModelProviders.of(this, viewModelFactory).get(ComplaintSubmissionVM::class.java)
    }

    /**
     * Intent extras are read first because every view filled below, and the later saves, depend on
     * operator, store and submitDataRequestReceived.
     */
    override fun doOnCreated() {
        changeTopBarColor(window)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)

        submitDataRequestReceived = intent.getParcelableExtra("SUBMIT_DATA_REQUEST")
        // The attachments returned by getAttachmentList overwrite whatever the parcel carried,
        // before the attachment summary and fetchAndSaveObjectData read them.
        submitDataRequestReceived?.attachmentList = getAttachmentList(this)
        supplier = intent.getParcelableExtra("SUPPLIER")
        /** guaranteeing here that economic operator will never be null */
        operator = supplier?.economicOperator!!
        if (supplier?.store != null) store = supplier?.store

        // The !! throws if the intent carries no extras at all.
        val extra = intent?.extras!!
        // A missing or unknown FLOW_TYPE matches no branch, so no title is set.
        when (extra.getString("FLOW_TYPE")) {
            "COMPLIMENT" -> {
                findViewById<TextView>(R.id.textView21).text =
                    resources.getString(R.string.compliment)
                flowType = "COMPLIMENT"
            }
            "COMPLAINT" -> {
                findViewById<TextView>(R.id.textView21).text =
                    resources.getString(R.string.complaint)
                flowType = "COMPLAINT"
            }
            "SUGGESTION" -> {
                findViewById<TextView>(R.id.textView21).text =
                    resources.getString(R.string.suggestion)
                flowType = "SUGGESTION"
            }
        }

        findViewById<ImageView>(R.id.ic_back_settings).setOnClickListener {
            onBackPressed()
        }

        // Draft path: a SUCCESS status goes straight to the main screen without a dialog, and an
        // ERROR status only closes the loading dialog without showing a message.
        findViewById<ImageView>(R.id.homeIcon1).setOnClickListener {
            fetchAndSaveObjectData(true)
            // getToken and getLocale are forced with !!, so a missing token or locale throws here
            // instead of sending.
            viewModel.lreRepository.saveRequest(
                getToken()!!,
                getLocale(this)!!,
                submitDataRequest!!
            ).observe(this,
                Observer {
                    when (it.status) {
                        Status.SUCCESS -> {
                            navigationManager.goToMain(applicationContext, this)
                        }
                        Status.LOADING -> {
                            val dialogLoading = LoadingDialog()
                            dialogLoading.showDialogHelper(supportFragmentManager)
                        }
                        Status.ERROR -> {
                            supportFragmentManager.dismissDialogHelper(LoadingDialog.TAG)
                        }
                    }
                }
            )
        }

        // Clicking radio2 once checks it, so shareConsumerInfo becomes true at submit time unless
        // the user picks the other option.
        findViewById<RadioButton>(R.id.radio2).performClick()

        findViewById<TextView>(R.id.textView23).text = operator.name
        // The website line is appended only when present, giving three lines without it and four
        // with it.
        if (operator.website.isNullOrEmpty()) {
            findViewById<TextView>(R.id.textView22).text = (
                operator.address?.address + "\n" +
                    "NIF:" + operator.NIPC + "\n" +
                    "Telefone: " + operator.phone
                )
        } else {
            findViewById<TextView>(R.id.textView22).text = (
                operator.address?.address + "\n" +
                    "NIF:" + operator.NIPC + "\n" +
                    "Telefone: " + operator.phone + "\n" +
                    operator.website
                )
        }

        // These store views are made visible only when a store exists; otherwise their visibility
        // from the layout is left unchanged.
        if (store != null) {
            findViewById<TextView>(R.id.textView33).visibility = View.VISIBLE
            findViewById<TextView>(R.id.textView34).visibility = View.VISIBLE
            findViewById<TextView>(R.id.textViewStore5).visibility = View.VISIBLE
            findViewById<TextView>(R.id.textView33).text = store?.name
            findViewById<TextView>(R.id.textView34).text = (
                store?.address?.address +
                    "\n" +
                    "Telefone:" +
                    store?.phone
                )
        }

        findViewById<TextView>(R.id.activitySectorName).text =
            submitDataRequestReceived?.activitySectorName

        // The motive section is hidden only when all three motive names are null or empty; the
        // checks below then show each non-empty motive independently with its title and name.
        if (submitDataRequestReceived?.motive1Name.isNullOrEmpty()) {
            if (submitDataRequestReceived?.motive2Name.isNullOrEmpty()) {
                if (submitDataRequestReceived?.motive3Name.isNullOrEmpty()) {
                    findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.constraintLayout3).visibility =
                        View.GONE
                    findViewById<TextView>(R.id.textView37).visibility = View.GONE
                }
            }
        }
        if (!submitDataRequestReceived?.motive1Name.isNullOrEmpty()) {
            findViewById<TextView>(R.id.textView39).visibility = View.VISIBLE
            findViewById<TextView>(R.id.motive1Name).visibility = View.VISIBLE
            findViewById<TextView>(R.id.textView39).text =
                submitDataRequestReceived?.motive1Title
            findViewById<TextView>(R.id.motive1Name).text =
                submitDataRequestReceived?.motive1Name
        }

        if (!submitDataRequestReceived?.motive2Name.isNullOrEmpty()) {
            findViewById<TextView>(R.id.textView40).visibility = View.VISIBLE
            findViewById<TextView>(R.id.motive2Name).visibility = View.VISIBLE
            findViewById<TextView>(R.id.textView40).text =
                submitDataRequestReceived?.motive2Title
            findViewById<TextView>(R.id.motive2Name).text =
                submitDataRequestReceived?.motive2Name
        }

        if (!submitDataRequestReceived?.motive3Name.isNullOrEmpty()) {
            findViewById<TextView>(R.id.textView41).visibility = View.VISIBLE
            findViewById<TextView>(R.id.motive3Name).visibility = View.VISIBLE
            findViewById<TextView>(R.id.textView41).text =
                submitDataRequestReceived?.motive3Title
            findViewById<TextView>(R.id.motive3Name).text =
                submitDataRequestReceived?.motive3Name
        }

        // An empty or null list shows a grey placeholder instead of file names.
        if (submitDataRequestReceived?.attachmentList.isNullOrEmpty()) {
            findViewById<TextView>(R.id.attch1).text =
                resources.getString(R.string.no_documentation)
            findViewById<TextView>(R.id.attch1).setTextColor(GRAY)
        } else {
            var attachmentString = ""
            // Each file becomes "name.extension" followed by a blank line, so files a/pdf and
            // b/jpg give "a.pdf\n\nb.jpg\n\n".
            submitDataRequestReceived?.attachmentList?.forEach { attachment ->
                attachmentString += "${attachment.fileName}.${attachment.fileExtension}\n\n"
            }
            findViewById<TextView>(R.id.attch1).text = attachmentString
        }

        findViewById<TextView>(R.id.complaintDetail).text =
            submitDataRequestReceived?.description

        // Like the attachment and complaint ID views, an empty value shows grey placeholder text
        // instead.
        if (submitDataRequestReceived?.aditionalInfo.isNullOrEmpty()) {
            findViewById<TextView>(R.id.addInformation).setTextColor(GRAY)
            findViewById<TextView>(R.id.addInformation).text =
                resources.getString(R.string.no_added_info)
        } else {
            findViewById<TextView>(R.id.addInformation).text =
                submitDataRequestReceived?.aditionalInfo
        }

        if (submitDataRequestReceived?.associatedRequestNumber.isNullOrEmpty()) {
            findViewById<TextView>(R.id.complaintID).text =
                resources.getString(R.string.no_complaint_id)
            findViewById<TextView>(R.id.complaintID).setTextColor(GRAY)
        } else {
            findViewById<TextView>(R.id.complaintID).text =
                submitDataRequestReceived?.associatedRequestNumber
        }

        // The !! throws if serviceAddress or postalCode is null; an empty postal code shows the
        // empty-state text. Otherwise, street "Rua", door "1", floor "2", postal code "1000" and
        // city "X" give "Rua 1 2,1000,X".
        if (submitDataRequestReceived?.serviceAddress?.postalCode!!.length > 0) {
            findViewById<TextView>(R.id.addressName).text =
                (
                    submitDataRequestReceived?.serviceAddress?.street + " " +
                        submitDataRequestReceived?.serviceAddress?.doorNumber + " " +
                        submitDataRequestReceived?.serviceAddress?.floorNumber + "," +
                        submitDataRequestReceived?.serviceAddress?.postalCode + "," +
                        submitDataRequestReceived?.serviceAddress?.city
                    )
        } else {
            findViewById<TextView>(R.id.addressName).text =
                resources.getString(R.string.address_empty_state)
            findViewById<TextView>(R.id.addressName).setTextColor(GRAY)
        }

        // Final path: sends with isDraft false and reports the outcome in a dialog.
        findViewById<TextView>(R.id.ic_btn_next).setOnClickListener {
            // Read at tap time, so the rebuilt request carries the radio choice the user made most
            // recently.
            this.shareConsumerInfo = findViewById<RadioButton>(R.id.radio2).isChecked
            fetchAndSaveObjectData(false)
            viewModel.lreRepository.saveRequest(
                getToken()!!,
                getLocale(this)!!,
                submitDataRequest!!
            ).observe(this, Observer {
                when (it.status) {
                    Status.SUCCESS -> {
                        supportFragmentManager.dismissDialogHelper(LoadingDialog.TAG)
                        // The dialog's callback returns to the main screen with true as the third
                        // argument; additionalDetailMessage is forced with !!, so a success
                        // without data or responseMessage throws.
                        val successDialog = SuccessDialogOk.newInstance(
                            { navigationManager.goToMain(applicationContext, this, true) },
                            it.data?.responseMessage!!.additionalDetailMessage
                        )
                        successDialog.showDialogHelper(supportFragmentManager)
                    }
                    Status.ERROR -> {
                        supportFragmentManager.dismissDialogHelper(LoadingDialog.TAG)
                        // toString turns a null message into the text "null" before
                        // parseErrorMessage converts it for display.
                        val errorMsg = parseErrorMessage(it.message.toString(), applicationContext)
                        val genericErrorDialog =
                            GenericErrorDialog.newInstance(null, errorMsg)
                        genericErrorDialog.showDialogHelper(supportFragmentManager)
                    }
                    // Every LOADING emission shows a new LoadingDialog; SUCCESS and ERROR close it
                    // by its TAG.
                    Status.LOADING -> {
                        val dialogLoading = LoadingDialog()
                        dialogLoading.showDialogHelper(supportFragmentManager)
                    }
                }
            })
        }
    }

    /**
     * Copies the received id, sector, motives, description and extra info unchanged. The service
     * address is copied field by field into a new OperatorAddress, and a null attachment list
     * becomes an empty list.
     */
    private fun fetchAndSaveObjectData(draft: Boolean) {
        // Rebuilt on every save so the draft and final submissions carry the current
        // shareConsumerInfo and isDraft values. A missing store is sent as storeId 0.
        submitDataRequest = SubmitDataRequest(
            id = submitDataRequestReceived?.id,
            activitySectorId = submitDataRequestReceived?.activitySectorId,
            economicOperatorId = operator.id,
            storeId = store?.storeId ?: 0,
            serviceAddress = (
                OperatorAddress(
                    street = submitDataRequestReceived?.serviceAddress?.street,
                    doorNumber = submitDataRequestReceived?.serviceAddress?.doorNumber,
                    floorNumber = submitDataRequestReceived?.serviceAddress?.floorNumber,
                    postalCode = submitDataRequestReceived?.serviceAddress?.postalCode,
                    city = submitDataRequestReceived?.serviceAddress?.city
                )
                ),
            description = submitDataRequestReceived?.description,
            shareConsumerInfo = shareConsumerInfo,
            requestMotiveValuePrimary = submitDataRequestReceived?.requestMotiveValuePrimary,
            requestMotiveValueSecondary = submitDataRequestReceived?.requestMotiveValueSecondary,
            requestMotiveValueTerciary = submitDataRequestReceived?.requestMotiveValueTerciary,
            attachmentList = submitDataRequestReceived?.attachmentList ?: emptyList(),
            aditionalInfo = submitDataRequestReceived?.aditionalInfo,
            associatedRequestNumber = submitDataRequestReceived?.associatedRequestNumber,
            isDraft = draft
        )
    }

    /**
     * Layout resource that must contain every view id that doOnCreated looks up with findViewById.
     */
    override fun layoutToInflate(): Int {
        return R.layout.activity_submission_complaint
    }
}
