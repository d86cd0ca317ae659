/*
 * Shows the user's request history as a filterable list and handles editing a request, deleting a
 * draft and downloading a request's PDF. On creation it wires six toggle buttons, three by request
 * type and three by status, and then fetches the list through the view model. Each of the three
 * view-model observers handles LOADING, SUCCESS and ERROR by showing the loading dialog or
 * dismissing it by its tag. Each toggle flips a flag and calls manageList, which rebuilds
 * filteredList from historyList and installs a new HistoryAdapter. The PDF path runs
 * getPdfRequest, then createPdf, then either a MediaStore write on Android Q and later or a
 * permission check and a direct file write below Q; fileName and input are held in fields so the
 * permission callback can finish that write.
 */
package com.melmenix.lre.ui.flows.main

import android.Manifest
import android.app.AlertDialog
import android.content.ContentResolver
import android.content.ContentValues
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Environment
import android.provider.MediaStore
import android.util.Base64
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.melmenix.lre.R
import com.melmenix.lre.network.api.adapter.Status
import com.melmenix.lre.network.model.response.RequestListResponse
import com.melmenix.lre.network.model.response.Supplier
import com.melmenix.lre.network.parseErrorMessage
import com.melmenix.lre.ui.base.BaseActivity
import com.melmenix.lre.ui.common.NavigationManager
import com.melmenix.lre.ui.dialogs.GenericErrorDialog
import com.melmenix.lre.ui.dialogs.LoadingDialog
import com.melmenix.lre.ui.dialogs.MultiSelectionDialog
import com.melmenix.lre.ui.dialogs.SuccessDialog
import com.melmenix.lre.ui.flows.main.adapter.HistoryAdapter
import com.melmenix.lre.utils.changeTopBarColor
import com.melmenix.lre.utils.dismissDialogHelper
import com.melmenix.lre.utils.getLocale
import com.melmenix.lre.utils.getToken
import com.melmenix.lre.utils.showDialogHelper

import java.io.ByteArrayInputStream
import java.io.FileOutputStream
import java.io.OutputStream

import javax.inject.Inject

/**
 * defineViewModel builds HistoryActivityVM from the injected viewModelFactory, so injection must
 * be done before that call.
 */
class HistoryActivity : BaseActivity<HistoryActivityVM>() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Opens the edit screens from getRequestDetails and the PDF viewer from the adapter's second
     * callback.
     */
    @Inject
    lateinit var navigationManager: NavigationManager

    /**
     * Filled in doOnCreated in the order edit, delete, cancel. showDialog matches the chosen text
     * against indices 0, 1 and 2, so this order must stay in step with it.
     */
    private var itemsOption = arrayOf<CharSequence>()
    /**
     * Filter flags. isDraft selects status 1, inAnalysis status 2 and finished status 3, while
     * isComplaintClicked, isSuggestionClicked and isComplimentClicked select types 1, 2 and 3.
     * Each flag is toggled by its button and read by manageList and checkButtonsSelected.
     */
    var isDraft = false
    var isSuggestionClicked = false
    var isComplimentClicked = false
    var isComplaintClicked = false
    var inAnalysis = false
    var finished = false
    /**
     * Set by createPdf below Android Q, so that onRequestPermissionsResult can write the file
     * under the same name.
     */
    var fileName: String? = null
    /**
     * Decoded PDF bytes from createPdf. Both write paths and the permission callback read this
     * stream, so createPdf must set it before any of them runs.
     */
    private var input: ByteArrayInputStream? = null
    /**
     * The full list from the last successful fetch. Every filter pass starts from it, and it is
     * empty until the first SUCCESS.
     */
    private var historyList: List<RequestListResponse> = emptyList()
    var filteredList: List<RequestListResponse> = emptyList()
    /**
     * Scratch buffer that manageList fills and checkButtonsSelected trims. It is cleared at the
     * end of each pass, so entries never carry over between passes.
     */
    var mutableList: MutableList<RequestListResponse> = mutableListOf()
    /**
     * Per-type and per-status slices of historyList, rebuilt by manageList; after a pass only the
     * slices for selected filters are non-empty.
     */
    var complaintList: List<RequestListResponse> = emptyList()
    var suggestionList: List<RequestListResponse> = emptyList()
    private var complimentList: List<RequestListResponse> = emptyList()
    var inDraftList: List<RequestListResponse> = emptyList()
    var inTreatmentList: List<RequestListResponse> = emptyList()
    var finishedList: List<RequestListResponse> = emptyList()
    /**
     * Replaced by a new instance on every manageList call.
     */
    var historyAdapter: HistoryAdapter? = null


    override fun defineViewModel(): HistoryActivityVM =
        ViewModelProviders.of(this, viewModelFactory).get(HistoryActivityVM::class.java)

    override fun doOnCreated() {
        changeTopBarColor(window)

        // The three option strings must be distinct, because showDialog tells them apart by text.
        itemsOption =
            arrayOf(getString(R.string.history_edit), getString(R.string.history_delete), getString(R.string.history_cancel))

        // The info icon shows the history explanation with a single Ok button that cancels the
        // dialog.
        findViewById<ImageView>(R.id.imageView11).setOnClickListener {
            AlertDialog.Builder(this)
                .setMessage(resources.getString(R.string.history_popup))
                .setPositiveButton("Ok") { dialog, _ -> dialog.cancel() }.show()
        }

        // Every filter button follows the same pattern: flip its flag, swap between the pressed
        // and normal background and between white and red text (and icon), then call manageList so
        // the list follows the new selection.
        findViewById<ConstraintLayout>(R.id.complaintFilter).setOnClickListener {
            if (isComplaintClicked) {
                isComplaintClicked = false
                findViewById<ConstraintLayout>(R.id.complaintFilter).setBackground(ContextCompat.getDrawable(applicationContext, R.drawable.button_normal_no_padding))
                findViewById<TextView>(R.id.complaintTitle).setTextColor(resources.getColor(R.color.red))
                findViewById<TextView>(R.id.complaint_number).setTextColor(resources.getColor(R.color.red))
                findViewById<ImageView>(R.id.complaintImage).setBackground(ContextCompat.getDrawable(applicationContext, R.drawable.ic_reclamar_red_v2))
            } else {
                isComplaintClicked = true
                findViewById<ConstraintLayout>(R.id.complaintFilter).setBackground(ContextCompat.getDrawable(applicationContext, R.drawable.button_pressed_no_padding))
                findViewById<TextView>(R.id.complaintTitle).setTextColor(Color.WHITE)
                findViewById<TextView>(R.id.complaint_number).setTextColor(Color.WHITE)
                findViewById<ImageView>(R.id.complaintImage).setBackground(ContextCompat.getDrawable(applicationContext, R.drawable.ic_reclamar_white_v2))
            }
            manageList()
        }
        // complaintFilter2 toggles isComplimentClicked, so it filters type 3 and updates the
        // compliment views.
        findViewById<ConstraintLayout>(R.id.complaintFilter2).setOnClickListener {
            if (isComplimentClicked) {
                isComplimentClicked = false
                findViewById<ConstraintLayout>(R.id.complaintFilter2).setBackground(ContextCompat.getDrawable(applicationContext, R.drawable.button_normal_no_padding))
                findViewById<TextView>(R.id.complimentTitle).setTextColor(resources.getColor(R.color.red))
                findViewById<TextView>(R.id.complimentNumber).setTextColor(resources.getColor(R.color.red))
                findViewById<ImageView>(R.id.complimentImage).setBackground(ContextCompat.getDrawable(applicationContext, R.drawable.ic_elogiar_vermelho))
            } else {
                isComplimentClicked = true
                findViewById<ConstraintLayout>(R.id.complaintFilter2).setBackground(ContextCompat.getDrawable(applicationContext, R.drawable.button_pressed_no_padding))
                findViewById<TextView>(R.id.complimentTitle).setTextColor(Color.WHITE)
                findViewById<TextView>(R.id.complimentNumber).setTextColor(Color.WHITE)
                findViewById<ImageView>(R.id.complimentImage).setBackground(ContextCompat.getDrawable(applicationContext, R.drawable.ic_elogiar_branco))
            }
            manageList()
        }
        // complaintFilter3 toggles isSuggestionClicked, so it filters type 2.
        findViewById<ConstraintLayout>(R.id.complaintFilter3).setOnClickListener {
            if (isSuggestionClicked) {
                isSuggestionClicked = false
                findViewById<ConstraintLayout>(R.id.complaintFilter3).setBackground(ContextCompat.getDrawable(applicationContext, R.drawable.button_normal_no_padding))
                findViewById<TextView>(R.id.suggestionTitle).setTextColor(resources.getColor(R.color.red))
                findViewById<TextView>(R.id.suggestionNumber).setTextColor(resources.getColor(R.color.red))
                findViewById<ImageView>(R.id.suggestionImage).setBackground(ContextCompat.getDrawable(applicationContext, R.drawable.ic_sugest_o_vermelho_grande))
            } else {
                isSuggestionClicked = true
                findViewById<ConstraintLayout>(R.id.complaintFilter3).setBackground(ContextCompat.getDrawable(applicationContext, R.drawable.button_pressed_no_padding))
                findViewById<TextView>(R.id.suggestionTitle).setTextColor(Color.WHITE)
                findViewById<TextView>(R.id.suggestionNumber).setTextColor(Color.WHITE)
                findViewById<ImageView>(R.id.suggestionImage).setBackground(ContextCompat.getDrawable(applicationContext, R.drawable.ic_sugestao_branco))
            }
            manageList()
        }
        // The status buttons change only the background and the title colour; they have no icon.
        // draftBtn selects status 1.
        findViewById<ConstraintLayout>(R.id.draftBtn).setOnClickListener {
            if (isDraft) {
                isDraft = false
                findViewById<ConstraintLayout>(R.id.draftBtn).setBackground(ContextCompat.getDrawable(applicationContext, R.drawable.button_normal_no_padding))
                findViewById<TextView>(R.id.textView48).setTextColor(resources.getColor(R.color.red))
            } else {
                isDraft = true
                findViewById<ConstraintLayout>(R.id.draftBtn).setBackground(ContextCompat.getDrawable(applicationContext, R.drawable.button_pressed_no_padding))
                findViewById<TextView>(R.id.textView48).setTextColor(Color.WHITE)
            }
            manageList()
        }
        // Selects status 2.
        findViewById<ConstraintLayout>(R.id.inAnalysisBtn).setOnClickListener {
            if (inAnalysis) {
                inAnalysis = false
                findViewById<ConstraintLayout>(R.id.inAnalysisBtn).setBackground(ContextCompat.getDrawable(applicationContext, R.drawable.button_normal_no_padding))
                findViewById<TextView>(R.id.inAnalysisBtnTitle).setTextColor(resources.getColor(R.color.red))
            } else {
                inAnalysis = true
                findViewById<ConstraintLayout>(R.id.inAnalysisBtn).setBackground(ContextCompat.getDrawable(applicationContext, R.drawable.button_pressed_no_padding))
                findViewById<TextView>(R.id.inAnalysisBtnTitle).setTextColor(Color.WHITE)
            }
            manageList()
        }
        // Selects status 3.
        findViewById<ConstraintLayout>(R.id.concludeBtn).setOnClickListener {
            if (finished) {
                finished = false
                findViewById<ConstraintLayout>(R.id.concludeBtn).setBackground(ContextCompat.getDrawable(applicationContext, R.drawable.button_normal_no_padding))
                findViewById<TextView>(R.id.concludeBtnTitle).setTextColor(resources.getColor(R.color.red))
            } else {
                finished = true
                findViewById<ConstraintLayout>(R.id.concludeBtn).setBackground(ContextCompat.getDrawable(applicationContext, R.drawable.button_pressed_no_padding))
                findViewById<TextView>(R.id.concludeBtnTitle).setTextColor(Color.WHITE)
            }
            manageList()
        }
        // Both back icons leave the screen the same way.
        findViewById<ImageView>(R.id.ic_back_history).setOnClickListener {
            onBackPressed()
        }
        findViewById<ImageView>(R.id.imageView4).setOnClickListener {
            onBackPressed()
        }

        // All flags are still false here, so the first result is shown unfiltered.
        getRequestListByUser()

    }

    private fun getRequestListByUser() {
        // getToken() must return non-null. This method also runs again after each successful
        // delete, which registers a fresh observer on the newly returned LiveData.
        getViewModel().getRequestListByUser(getToken()!!).observe(this, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    // The !! operators mean a SUCCESS without data or without the list throws here
                    // instead of showing the empty view.
                    historyList = it.data?.requestListByUserOutputList!!

                    findViewById<RecyclerView>(R.id.rvHistory).visibility = View.VISIBLE
                    // The layout manager is set again on every successful fetch.
                    findViewById<RecyclerView>(R.id.rvHistory).layoutManager = LinearLayoutManager(this.applicationContext)

                    // Applies the current flags to the new data, so a refetch after a delete keeps
                    // the user's selection.
                    manageList()

                    // The counts are computed after manageList because manageList resets these
                    // type lists to empty and refills only the selected ones. Filtering here makes
                    // the badges always show full per-type totals.
                    complaintList = historyList.filter { it.requestTypeId == 1 }
                    suggestionList = historyList.filter { it.requestTypeId == 2 }
                    complimentList = historyList.filter { it.requestTypeId == 3 }

                    findViewById<TextView>(R.id.complaint_number).text = complaintList.size.toString()
                    findViewById<TextView>(R.id.suggestionNumber).text = suggestionList.size.toString()
                    findViewById<TextView>(R.id.complimentNumber).text = complimentList.size.toString()

                    // The loading dialog is found and dismissed by its tag.
                    dismissDialogHelper(supportFragmentManager, LoadingDialog.TAG)
                }
                Status.ERROR -> {
                    findViewById<RecyclerView>(R.id.rvHistory).visibility = View.GONE

                    dismissDialogHelper(supportFragmentManager, LoadingDialog.TAG)
                    // The error text is the status message converted by parseErrorMessage.
                    GenericErrorDialog.newInstance(null, it.message.toString().parseErrorMessage(this.applicationContext))
                        .showDialogHelper(supportFragmentManager)
                }
                Status.LOADING -> {
                    LoadingDialog().showDialogHelper(supportFragmentManager)
                }
            }
        })
    }

    /**
     * Rebuilds filteredList from historyList according to the six flags. Each selected filter adds
     * its slice to mutableList, and checkButtonsSelected removes entries whose other dimension is
     * filtered out. The union is then de-duplicated. With no flag set, the whole history is shown.
     */
    private fun manageList() {
        // Every slice starts empty, so slices for unselected filters stay empty after this pass.
        filteredList = emptyList()
        complaintList = emptyList()
        complimentList = emptyList()
        suggestionList = emptyList()
        inDraftList = emptyList()
        inTreatmentList = emptyList()
        finishedList = emptyList()

        // Type filters add every entry of their type first; checkButtonsSelected then drops
        // entries whose status is not selected, when any status filter is on.
        if (isComplaintClicked) {
            complaintList = historyList.filter { it.requestTypeId == 1 }
            mutableList.addAll(complaintList)
            checkButtonsSelected(null, 1)
        }
        if (isSuggestionClicked) {
            suggestionList = historyList.filter { it.requestTypeId == 2 }
            mutableList.addAll(suggestionList)
            checkButtonsSelected(null, 2)
        }
        if (isComplimentClicked) {
            complimentList = historyList.filter { it.requestTypeId == 3 }
            mutableList.addAll(complimentList)
            checkButtonsSelected(null, 3)
        }
        // Status filters work the same way against type: an entry of an unselected type is
        // dropped, but only when at least one type filter is on.
        if (isDraft) {
            inDraftList = historyList.filter { it.requestStatusId == 1 }
            mutableList.addAll(inDraftList)
            checkButtonsSelected(1, null)
        }
        if (inAnalysis) {
            inTreatmentList = historyList.filter { it.requestStatusId == 2 }
            mutableList.addAll(inTreatmentList)
            checkButtonsSelected(2, null)
        }
        if (finished) {
            finishedList = historyList.filter { it.requestStatusId == 3 }
            mutableList.addAll(finishedList)
            checkButtonsSelected(3, null)
        }

        // With no filter selected the whole history is shown
        filteredList = if (isComplaintClicked || isSuggestionClicked || isComplimentClicked || isDraft || inAnalysis || finished) {
            // An entry can be added once by its type and once by its status. Example: with
            // complaint and finished selected and history A(type 1, status 1), B(type 1, status
            // 3), C(type 2, status 3), the list holds [B, B] after trimming, and distinct leaves
            // [B].
            mutableList.distinct()
        } else {
            historyList
        }

        // The buffer is emptied here so that the next pass starts from nothing.
        mutableList.clear()
        // An empty result hides the list and shows textView50 in its place.
        if (filteredList.isNullOrEmpty()) {
            findViewById<RecyclerView>(R.id.rvHistory).visibility = View.GONE
            findViewById<TextView>(R.id.textView50).visibility = View.VISIBLE
        } else {
            findViewById<RecyclerView>(R.id.rvHistory).visibility = View.VISIBLE
            findViewById<TextView>(R.id.textView50).visibility = View.GONE
        }

        // A new adapter is built on every filter change and receives filteredList directly. The
        // first callback opens the edit/delete menu, and the second downloads the PDF and opens
        // the PDF viewer, both by request number.
        historyAdapter = HistoryAdapter(this.applicationContext, this, filteredList,
            { showDialog(it) }, { getPdfRequest(it.requestNumber); navigationManager.goToPdfViewerActivity(applicationContext, it.requestNumber, this) })

        // The fresh adapter is installed first, and then notifyDataSetChanged is called on it.
        findViewById<RecyclerView>(R.id.rvHistory)
            .adapter = historyAdapter
        findViewById<RecyclerView>(R.id.rvHistory).adapter?.notifyDataSetChanged()
    }

    // Removes entries of the given type (or status) whose status (or type) filter is not selected
    private fun checkButtonsSelected(statusId: Int?, typeId: Int?) {
        // Called with a type id: when any status filter is on, removes that type's entries whose
        // status is not selected. Example: typeId 1 with only finished on removes complaints of
        // status 1 and 2 and keeps those of status 3.
        if (statusId == null) {
            if (isDraft || inAnalysis || finished) {
                if (!isDraft) {
                    mutableList.removeAll { it.requestStatusId == 1 && it.requestTypeId == typeId }
                }
                if (!inAnalysis) {
                    mutableList.removeAll { it.requestStatusId == 2 && it.requestTypeId == typeId }
                }
                if (!finished) {
                    mutableList.removeAll { it.requestStatusId == 3 && it.requestTypeId == typeId }
                }
            }
        } else {
            // Called with a status id: when any type filter is on, removes entries of that status
            // whose type is not selected. When no type filter is on, all entries of that status
            // are kept.
            if (isComplaintClicked || isSuggestionClicked || isComplimentClicked) {
                if (!isComplaintClicked) {
                    mutableList.removeAll { it.requestStatusId == statusId && it.requestTypeId == 1 }
                }
                if (!isSuggestionClicked) {
                    mutableList.removeAll { it.requestStatusId == statusId && it.requestTypeId == 2 }
                }
                if (!isComplimentClicked) {
                    mutableList.removeAll { it.requestStatusId == statusId && it.requestTypeId == 3 }
                }
            }
        }
    }

    /**
     * Shows a single-choice menu of edit, delete and cancel for one request, and acts only when Ok
     * is pressed.
     */
    private fun showDialog(requestListResponse: RequestListResponse) {
        val builder = AlertDialog.Builder(this)
        // Item 0 is preselected, so pressing Ok without tapping an item runs edit.
        val checkedItem = 0
        var selectedItem = checkedItem
        builder.setSingleChoiceItems(
            itemsOption,
            checkedItem
        ) { _, which ->
            selectedItem = which
        }

        // The choice is matched by text against itemsOption, not by index.
        builder.setPositiveButton("Ok") { _, _ ->
            when {
                (itemsOption[selectedItem].toString()) == (itemsOption[0]) -> {
                    // Edit loads the request's details by request number and opens the screen for
                    // its type.
                    getRequestDetails(
                        requestListResponse.requestNumber
                    )
                }
                (itemsOption[selectedItem].toString()) == (itemsOption[1]) -> {
                    // Delete asks for confirmation first and passes the request id as a string to
                    // deleteRequestDraft.
                    MultiSelectionDialog.newInstance({
                        deleteRequestDraft(
                            requestListResponse.id.toString()
                        )
                    }, resources.getString(R.string.delete_dialog_body), resources.getString(R.string.delete_dialog_title))
                        .showDialogHelper(
                            supportFragmentManager
                        )
                }
                (itemsOption[selectedItem].toString()) == (itemsOption[2]) -> {
                }
            }
        }

        // The cancel option has an empty branch, so choosing it only closes the menu.
        builder.show()
    }

    /**
     * Deletes a draft by id. On success it refetches the whole list, so the badges and the current
     * filter result are rebuilt from the server's answer.
     */
    internal fun deleteRequestDraft(requestId: String) {
        getViewModel().deleteRequestDraft(getToken()!!, requestId).observe(this, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    dismissDialogHelper(supportFragmentManager, LoadingDialog.TAG)
                    getRequestListByUser()
                }
                Status.ERROR -> {
                    dismissDialogHelper(supportFragmentManager, LoadingDialog.TAG)
                    GenericErrorDialog.newInstance(null, it.message.toString().parseErrorMessage(applicationContext)).showDialogHelper(supportFragmentManager)
                }
                Status.LOADING -> {
                    LoadingDialog().showDialogHelper(supportFragmentManager)
                }
            }
        })
    }

    /**
     * Loads one request's details and opens the matching form with those details passed along.
     */
    internal fun getRequestDetails(requestNumber: String) {
        getViewModel().getRequestDetail(getToken()!!, requestNumber).observe(this, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    dismissDialogHelper(supportFragmentManager, LoadingDialog.TAG)

                    // Chooses the screen by requestTypeId: 1 opens the motives screen, while 2 and
                    // 3 open the suggestion screen. Any other id, or null, only dismisses the
                    // loading dialog.
                    when (it.data?.requestDetailOutput?.requestTypeId) {
                        // The Supplier is built from the detail's economicOperator, which the !!
                        // requires to be non-null, and from its store.
                        1 -> navigationManager.goToMotivesActivity(applicationContext, this, "COMPLAINT",
                            Supplier(it.data!!.requestDetailOutput!!.economicOperator!!, it.data!!.requestDetailOutput!!.store), it.data)
                        // Suggestions and compliments share one screen and are told apart by the
                        // tag string; the fourth argument is passed as null.
                        2 -> navigationManager.goToSuggestionActivity(applicationContext, this, "SUGGESTION",
                            Supplier(it.data!!.requestDetailOutput!!.economicOperator!!, it.data!!.requestDetailOutput!!.store), null, it.data)
                        3 -> navigationManager.goToSuggestionActivity(applicationContext, this, "COMPLIMENT",
                            Supplier(it.data!!.requestDetailOutput!!.economicOperator!!, it.data!!.requestDetailOutput!!.store), null, it.data)
                    }
                    
                    // Writes the operator name to standard output; the screen does not change.
                    print(it.data?.requestDetailOutput?.economicOperator?.name)
                }
                Status.ERROR -> {
                    dismissDialogHelper(supportFragmentManager, LoadingDialog.TAG)
                    GenericErrorDialog.newInstance(null, it.message.toString().parseErrorMessage(applicationContext))
                        .showDialogHelper(supportFragmentManager)
                }
                Status.LOADING -> {
                    LoadingDialog().showDialogHelper(supportFragmentManager)
                }
            }
        })
    }

    /**
     * Joins lists in the order given, for example [1, 2] and [3] give [1, 2, 3].
     */
    private fun <T> concatenate(vararg lists: List<T>): List<T> {
        return listOf(*lists).flatten()
    }

    /**
     * Fetches a request's PDF, using the token and the locale, which must both be non-null. On
     * success, createPdf and the write methods it calls take care of dismissing the loading
     * dialog.
     */
    private fun getPdfRequest(requestNumber: String) {
        getViewModel().getPdfRequest(getToken()!!, getLocale(this)!!, requestNumber).observe(this, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    createPdf(it.data?.attachment?.binaryData, it.data?.attachment?.fileName)
                }
                Status.ERROR -> {
                    dismissDialogHelper(supportFragmentManager, LoadingDialog.TAG)
                    GenericErrorDialog.newInstance(null, it.message.toString().parseErrorMessage(applicationContext)).showDialogHelper(supportFragmentManager)
                }
                Status.LOADING -> {
                    LoadingDialog().showDialogHelper(supportFragmentManager)
                }
            }
        })
    }

    /**
     * Decodes the Base64 attachment into input and writes it to Downloads in the way the Android
     * version supports. Any exception from decoding, or from the MediaStore insert, lands in this
     * catch and shows the download error.
     */
    private fun createPdf(data: String?, fileName: String?) {
        try {
            input = Base64.decode(data, Base64.DEFAULT).inputStream()
            // At API 29 (Q) and above, the MediaStore Downloads collection is used, so no storage
            // permission is needed.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                writeFileToDownloads(applicationContext.contentResolver, fileName!!)
            } else {
                // Kept for the write after the permission request
                this.fileName = fileName
                // Below Q, the write has to wait until WRITE_EXTERNAL_STORAGE is granted.
                checkPermission(fileName, input!!)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            dismissDialogHelper(supportFragmentManager, LoadingDialog.TAG)
            GenericErrorDialog.newInstance(null, resources.getString(R.string.history_download_error)).showDialogHelper(supportFragmentManager)
        }
    }

    /**
     * Requires input to be set by createPdf. The insert lies outside this method's try, so a
     * failure there is handled by createPdf's catch.
     */
    private fun writeFileToDownloads(resolver: ContentResolver, fileName: String) {
        val contentValues = ContentValues()
        contentValues.put(MediaStore.Downloads.DISPLAY_NAME, fileName)
        contentValues.put(MediaStore.Downloads.MIME_TYPE, "application/pdf")
        // RELATIVE_PATH places the new entry in the public Downloads folder.
        contentValues.put(MediaStore.Downloads.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS)
        val uri = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, contentValues)
        try {
            // Reads the whole stream into memory and closes it before opening the destination.
            val inputAsArray = input!!.readBytes()
            input!!.close()
            // If the insert returned no Uri, the !! throws and the catch shows the download error.
            val outputStream: OutputStream? = resolver.openOutputStream(uri!!)
            outputStream?.write(inputAsArray)
            outputStream?.flush()
            outputStream?.close()
        } catch (e: Exception) {
            e.printStackTrace()
            dismissDialogHelper(supportFragmentManager, LoadingDialog.TAG)
            GenericErrorDialog.newInstance(null, resources.getString(R.string.history_download_error)).showDialogHelper(supportFragmentManager)
            return
        }
        // Both outcomes dismiss the loading dialog, and success then shows the confirmation
        // dialog.
        dismissDialogHelper(supportFragmentManager, LoadingDialog.TAG)
        SuccessDialog.newInstance(null, resources.getString(R.string.history_download_success)).showDialogHelper(supportFragmentManager)
    }

    /**
     * Writes the PDF straight into the public Downloads directory, under the name from the
     * attachment.
     */
    private fun writePdfOnFolderLegacy(fileName: String?, input: ByteArrayInputStream) {
        try {
            val outStream = FileOutputStream(
                "${Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOWNLOADS
                )?.path}/$fileName")
            // Copies one byte at a time until read returns -1 at the end of the stream.
            var c = input.read()
            while (c >= 0) {
                outStream.write(c)
                c = input.read()
            }
            outStream.close()
            input.close()
        } catch (e: Exception) {
            e.printStackTrace()
            dismissDialogHelper(supportFragmentManager, LoadingDialog.TAG)
            GenericErrorDialog.newInstance(null, resources.getString(R.string.history_download_error)).showDialogHelper(supportFragmentManager)
            return
        }
        dismissDialogHelper(supportFragmentManager, LoadingDialog.TAG)
        SuccessDialog.newInstance(null, resources.getString(R.string.history_download_success)).showDialogHelper(supportFragmentManager)
    }

    /**
     * Request code 100 ties this request to onRequestPermissionsResult. If the permission is not
     * denied, the write happens at once.
     */
    private fun checkPermission(fileName: String?, input: ByteArrayInputStream) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 100)
        } else {
            writePdfOnFolderLegacy(fileName, input)
        }
    }

    /**
     * For request code 100, passes the fileName and input that createPdf stored to
     * writePdfOnFolderLegacy, whose own catch reports a failed write.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 100) {
            writePdfOnFolderLegacy(fileName, input!!)
        }
    }

    /**
     * Supplies the layout that holds every view id looked up in this class.
     */
    override fun layoutToInflate() = R.layout.activity_history
}
