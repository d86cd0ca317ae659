/*
 * Shows a suggestion, complaint or compliment built from the SUBMIT_DATA_REQUEST and SUPPLIER
 * extras, and lets the user either save it as a draft or submit it. doOnCreated reads the extras
 * into fields, fills the title, operator and store text, and wires two click handlers. Each
 * handler calls fetchAndSaveObjectData to rebuild submitDataRequest from those fields, passes it
 * to the view model repository's saveRequest, and reacts to each status the returned data emits.
 * The fields must be set in doOnCreated before either click, since the rebuild reads operator,
 * store, flowType and shareConsumerInfo.
 */
package com.melmenix.lre.ui.flows.action

import android.view.WindowManager
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.melmenix.lre.R
import com.melmenix.lre.network.api.adapter.Status
import com.melmenix.lre.network.model.requests.SubmitDataRequest
import com.melmenix.lre.network.model.response.Operator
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

class GenericSubmissionActivity : BaseActivity<ComplaintSubmissionVM>() {
    @Inject
    lateinit var navigationManager: NavigationManager

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Stays empty unless FLOW_TYPE matches one of the three handled values.
     */
    private var flowType = ""
    /**
     * Set from the supplier in doOnCreated; reading it earlier throws, since it is lateinit.
     */
    lateinit var operator: Operator
    /**
     * Only the submit handler updates this, so a draft save sends false unless a submit ran before
     * it.
     */
    private var shareConsumerInfo = false
    var store: Store? = null
    var supplier: Supplier? = null
    /**
     * Null until the first click rebuilds it.
     */
    private var submitDataRequest: SubmitDataRequest? = null
    /**
     * Source of the id, serviceAddress and description that are copied into each rebuilt request.
     */
    var submitDataRequestReceived: SubmitDataRequest? = null

    /**
     * viewModelFactory is lateinit, so it must have been injected before this runs or the access
     * throws.
     */
    override fun defineViewModel(): ComplaintSubmissionVM =
        ViewModelProviders.of(this, viewModelFactory)
            .get(ComplaintSubmissionVM::class.java)

    override fun doOnCreated() {
        changeTopBarColor(window)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        // getParcelableExtra returns null when the extra is absent; the safe call on the next line
        // then skips the attachment list.
        submitDataRequestReceived = intent.getParcelableExtra("SUBMIT_DATA_REQUEST")
        submitDataRequestReceived?.attachmentList = getAttachmentList(this)
        supplier = intent.getParcelableExtra("SUPPLIER")
        // Throws NullPointerException when the SUPPLIER extra is missing or has no
        // economicOperator.
        operator = supplier?.economicOperator!!
        // store stays null when the supplier has none, which leaves the store views untouched and
        // sends storeId 0.
        if (supplier?.store != null) {
            store = supplier?.store!!
        }

        // Requires extras to exist. A FLOW_TYPE other than the three handled leaves flowType empty
        // and the titles unset, and such a request is sent with requestTypeId 3.
        when (intent.extras!!.getString("FLOW_TYPE")) {
            "SUGGESTION" -> {
                findViewById<TextView>(R.id.textView21).text = resources.getString(R.string.suggestion)
                flowType = "SUGGESTION"
                findViewById<TextView>(R.id.textView38).text =
                    resources.getString(R.string.entity_details_suggestion)
            }
            "COMPLAINT" -> {
                findViewById<TextView>(R.id.textView21).text = resources.getString(R.string.complaint)
                flowType = "COMPLAINT"
                findViewById<TextView>(R.id.textView38).text =
                    resources.getString(R.string.entity_details_complaint)
            }
            "COMPLIMENT" -> {
                findViewById<TextView>(R.id.textView21).text = resources.getString(R.string.compliment)
                flowType = "COMPLIMENT"
                findViewById<TextView>(R.id.textView38).text =
                    resources.getString(R.string.entity_details_compliment)
            }
        }
        findViewById<ImageView>(R.id.ic_back_settings).setOnClickListener {
            onBackPressed()
        }
        // Draft save: the request is built with isDraft true. On SUCCESS it goes to the main
        // screen without dismissing the loading dialog. On ERROR it only dismisses the loading
        // dialog and shows no message.
        findViewById<ImageView>(R.id.imageView13).setOnClickListener {
            fetchAndSaveObjectData(true)
            // Each click starts a new saveRequest and adds a new observer tied to this activity's
            // lifecycle. The !! on getToken and getLocale throw if either returns null.
            viewModel.lreRepository.saveRequest(
                getToken()!!,
                getLocale(this)!!,
                submitDataRequest!!
            )
                .observe(this, Observer { it ->
                    when (it.status) {
                        Status.SUCCESS -> {
                            navigationManager.goToMain(applicationContext, this)
                        }
                        Status.LOADING -> {
                            // A new LoadingDialog is shown for each LOADING emission; success and
                            // error close it by LoadingDialog.TAG.
                            val loadingDialog = LoadingDialog()
                            showDialogHelper(loadingDialog, supportFragmentManager)
                        }
                        Status.ERROR -> {
                            dismissDialogHelper(supportFragmentManager, LoadingDialog.TAG)
                        }
                    }
                })
        }
        // Clicking a RadioButton checks it, so radio2 starts selected and shareConsumerInfo is
        // true on submit unless the user changes the choice.
        findViewById<RadioButton>(R.id.radio2).performClick()
        findViewById<TextView>(R.id.textView23).text = operator.name
        // The website line is added only when the website is non-empty. For example, a null
        // website gives three lines: address, NIF and Telefone.
        if (operator.website.isNullOrEmpty()) {
            findViewById<TextView>(R.id.textView22).text =
                "${operator.address?.address}\nNIF:${operator.NIPC}\nTelefone: ${operator.phone}"
        } else {
            findViewById<TextView>(R.id.textView22).text =
                "${operator.address?.address}\nNIF:${operator.NIPC}\nTelefone: ${operator.phone}\n${operator.website}"
        }
        // The store views are made visible only here; without a store they keep the visibility set
        // in the layout.
        if (store != null) {
            findViewById<TextView>(R.id.textView33).visibility = TextView.VISIBLE
            findViewById<TextView>(R.id.textView34).visibility = TextView.VISIBLE
            findViewById<TextView>(R.id.textViewStore3).visibility = TextView.VISIBLE
            findViewById<TextView>(R.id.textView33).text = store?.name
            findViewById<TextView>(R.id.textView34).text =
                "${store?.address?.address}\nTelefone:${store?.phone}"
        }
        findViewById<TextView>(R.id.textView26).text =
            submitDataRequestReceived?.description
        findViewById<TextView>(R.id.ic_btn_next).setOnClickListener {
            // Read before the rebuild so that the request carries the current radio choice.
            shareConsumerInfo = findViewById<RadioButton>(R.id.radio2).isChecked
            fetchAndSaveObjectData(false)
            viewModel.lreRepository.saveRequest(
                getToken()!!,
                getLocale(this)!!,
                submitDataRequest!!
            )
                .observe(this, Observer { it ->
                    when (it.status) {
                        Status.SUCCESS -> {
                            dismissDialogHelper(supportFragmentManager, LoadingDialog.TAG)
                            // The message comes from responseMessage.additionalDetailMessage; the
                            // !! throws if data or responseMessage is null. Its callback goes to
                            // the main screen with true.
                            val successDialogOk: DialogFragment =
                                SuccessDialogOk.newInstance(
                                    { navigationManager.goToMain(applicationContext, this, true) },
                                    it.data?.responseMessage!!.additionalDetailMessage
                                )

                            showDialogHelper(successDialogOk, supportFragmentManager)
                        }
                        Status.LOADING -> {
                            val loadingDialog = LoadingDialog()
                            showDialogHelper(loadingDialog, supportFragmentManager)
                        }
                        Status.ERROR -> {
                            dismissDialogHelper(supportFragmentManager, LoadingDialog.TAG)
                            // A null message becomes the text "null" through toString before it is
                            // parsed.
                            val errorMessage = parseErrorMessage(it.message.toString(), applicationContext)
                            val errorDialog = GenericErrorDialog.newInstance(null, errorMessage)
                            showDialogHelper(errorDialog, supportFragmentManager)
                        }
                    }
                })
        }
    }

    /**
     * Layout holding every view id that doOnCreated looks up.
     */
    override fun layoutToInflate(): Int {
        return R.layout.generic_submission
    }
    /**
     * Rebuilds submitDataRequest from current screen state on every call; both click handlers call
     * it right before saveRequest, which then reads it with !!. requestTypeId is 2 only for
     * "SUGGESTION"; "COMPLAINT", "COMPLIMENT" and an unset flowType all give 3. A missing store is
     * sent as storeId 0.
     */
    private fun fetchAndSaveObjectData(isDraft: Boolean) {
        submitDataRequest = SubmitDataRequest(
            id = submitDataRequestReceived?.id,
            requestTypeId = if (flowType == "SUGGESTION") 2 else 3,
            economicOperatorId = operator.id,
            storeId = store?.storeId ?: 0,
            serviceAddress = submitDataRequestReceived?.serviceAddress,
            description = submitDataRequestReceived?.description,
            shareConsumerInfo = shareConsumerInfo,

            isDraft = isDraft
        )
    }
}
