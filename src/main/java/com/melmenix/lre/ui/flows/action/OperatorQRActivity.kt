package com.melmenix.lre.ui.flows.action

import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.melmenix.lre.R
import com.melmenix.lre.network.api.adapter.Status
import com.melmenix.lre.network.model.response.Supplier
import com.melmenix.lre.network.parseErrorMessage
import com.melmenix.lre.ui.base.BaseActivity
import com.melmenix.lre.ui.common.NavigationManager
import com.melmenix.lre.ui.dialogs.GenericErrorDialog
import com.melmenix.lre.ui.dialogs.LoadingDialog
import com.melmenix.lre.utils.changeTopBarColor
import com.melmenix.lre.utils.dismissDialogHelper
import com.melmenix.lre.utils.getToken
import com.melmenix.lre.utils.showDialogHelper

import javax.inject.Inject

/**
 * Finds the business, and its store if any, from the ids a QR code carries, then goes on in the
 * flow with them.
 *
 * Stand-in for the camera scanner: the text field qrText takes the scanned text, typed or pasted,
 * and qrRead reads it. All that follows the reading is real.
 */
class OperatorQRActivity : BaseActivity<OperatorQRVM>() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var navigationManager: NavigationManager

    private var flowType = ""

    override fun defineViewModel(): OperatorQRVM = ViewModelProviders.of(this, viewModelFactory)
        .get(OperatorQRVM::class.java)

    override fun layoutToInflate(): Int = R.layout.activity_operator_qr

    override fun doOnCreated() {
        changeTopBarColor(window)

        // A missing FLOW_TYPE becomes "", which takes the non-complaint path on success.
        flowType = intent.getStringExtra("FLOW_TYPE") ?: ""

        findViewById<ImageView>(R.id.operatorQRBack).setOnClickListener { onBackPressed() }
        findViewById<TextView>(R.id.qrRead).setOnClickListener {
            readQR(findViewById<EditText>(R.id.qrText).text.toString())
        }
    }

    /**
     * The QR text is "<operatorId>;<storeId>", storeId 0 standing for the business without a
     * store; any other text shows an error.
     */
    private fun readQR(text: String) {
        // For example, " 12;0 " gives ["12", "0"]: business 12 with no store. "12;a", "12;" and
        // "12;0;3" all fail the check below.
        val ids = text.trim().split(";")
        if (ids.size != 2 || ids.any { it.toIntOrNull() == null }) {
            showDialogHelper(GenericErrorDialog.newInstance(null, getString(R.string.flow_qr_invalid)), supportFragmentManager)
            return
        }
        // The store id goes first and the operator id second, the reverse of the QR order. A
        // stored token is required; without one, getToken()!! throws.
        viewModel.getStoreAndOperatorInfo(ids[1], ids[0], getToken()!!)
            .observe(this, { state ->
                when (state.status) {
                    Status.LOADING -> showDialogHelper(LoadingDialog(), supportFragmentManager)
                    Status.SUCCESS -> {
                        // The loading dialog is found by tag, so it is closed whichever state
                        // showed it.
                        dismissDialogHelper(supportFragmentManager, LoadingDialog.TAG)
                        // A success must carry an economic operator. The store may be null,
                        // meaning the business alone.
                        val supplier = Supplier(state.data!!.economicOperator!!, state.data!!.store)
                        // Complaint goes to motives, the others to the suggestion screen.
                        if (flowType == "COMPLAINT")
                            navigationManager.goToMotivesActivity(applicationContext, this, flowType, supplier)
                        else
                            navigationManager.goToSuggestionActivity(applicationContext, this, flowType, supplier)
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
}
