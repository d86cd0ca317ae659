/*
 * Runs the screen where the user picks an activity sector and up to three ranked motives for a
 * request about a supplier's economic operator, optionally prefilled from an existing request's
 * details. doOnCreated reads the intent, restores any saved selections and then loads the sector
 * list; setupListeners wires the buttons only once that list arrives. Motive options come from
 * viewModel.getMotives: a call without a selector returns the top levels, and a call with a
 * selector id and chosen item id returns the lower-priority levels. Each result fills motives1List
 * to motives3List and shows the matching fields. The chosen value ids, titles and names live in
 * mutable fields, and fetchAndSaveObjectData gathers them into submitDataRequest, which the next
 * button hands to navigationManager.
 */
package com.melmenix.lre.ui.flows.action

import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.melmenix.lre.R
import com.melmenix.lre.network.api.adapter.Status
import com.melmenix.lre.network.model.requests.Attachment
import com.melmenix.lre.network.model.requests.SubmitDataRequest
import com.melmenix.lre.network.model.response.ActivitySector
import com.melmenix.lre.network.model.response.MotiveValuesOutputList
import com.melmenix.lre.network.model.response.Operator
import com.melmenix.lre.network.model.response.OperatorAddress
import com.melmenix.lre.network.model.response.RequestDetailOutput
import com.melmenix.lre.network.model.response.Store
import com.melmenix.lre.network.model.response.Supplier
import com.melmenix.lre.ui.base.BaseActivity
import com.melmenix.lre.ui.common.NavigationManager
import com.melmenix.lre.ui.dialogs.GenericErrorDialog
import com.melmenix.lre.ui.dialogs.LoadingDialog
import com.melmenix.lre.ui.flows.action.adapter.translateString
import com.melmenix.lre.network.parseErrorMessage
import com.melmenix.lre.utils.changeTopBarColor
import com.melmenix.lre.utils.dismissDialogHelper
import com.melmenix.lre.utils.getLocale
import com.melmenix.lre.utils.getToken
import com.melmenix.lre.utils.showDialogHelper
import com.google.android.material.textfield.TextInputEditText
import javax.inject.Inject

/**
 * Keeps all selection state in mutable fields so the click-listener classes built with this
 * activity, and the observers below, read and write the same values; most fields are public for
 * that reason.
 */
class MotivesActivity : BaseActivity<MotivesActivityVM>() {
    //injection
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var navigationManager: NavigationManager

    /**
     * Read from the intent's SUPPLIER extra in doOnCreated; the next button throws if it is still
     * null.
     */
    var supplier: Supplier? = null
    /**
     * Starts as the supplier's economic operator and is replaced by the request's operator when
     * request details are restored.
     */
    var operator: Operator? = null
    var attachmentList: List<Attachment>? = null
    /**
     * Non-null only when the intent carries REQUEST_DETAILS, which marks an update of an existing
     * request rather than a new one.
     */
    var requestDetailOutput: RequestDetailOutput? = null
    private var flowType =  ""
    /**
     * Request id sent in submitDataRequest; it stays 0 unless restored details supply an id.
     */
    var id = 0

    /**
     * Rebuilt from scratch by each fetchAndSaveObjectData call; until the first call it holds a
     * default instance.
     */
    var submitDataRequest: SubmitDataRequest = SubmitDataRequest()

    /**
     * Filled when getServices succeeds.
     */
    var services = emptyList<ActivitySector>()
    /**
     * Stays null until a sector is restored or chosen; every getMotives call throws
     * NullPointerException while it or its id is null.
     */
    var activitySectorChoosed: ActivitySector? = null

    /**
     * Tracks whether the operator header is expanded, toggled by the see more/less label.
     */
    private var hasSeeMoreActivated = false

    /**
     * Option lists for the motive fields of priority 1, 2 and 3, replaced whenever a getMotives
     * result for that priority arrives.
     */
    var motives1List = emptyList<MotiveValuesOutputList>()
    var motives2List = emptyList<MotiveValuesOutputList>()
    var motives3List = emptyList<MotiveValuesOutputList>()

    /**
     * Ids of the chosen motive values per priority; 0 means nothing chosen, which is also what
     * getMotiveStarter resets them to.
     */
    var valuePrimary = 0
    var valueSecondary = 0
    var valueTerciary = 0

    /**
     * Titles sent as motive1Title to motive3Title; motive1 to motive3 set them from the field
     * title, and a restore overwrites them.
     */
    private var valuePrimaryTitle = ""
    private var valueSecondaryTitle = ""
    private var valueTerciaryTitle = ""

    /**
     * Display text of the chosen values; nullable because a restore copies
     * requestMotiveValue.value directly.
     */
    var valuePrimaryName: String? = ""
    var valueSecondaryName: String? = ""
    var valueTerciaryName: String? = ""

    /**
     * Optional store; every query and the saved request use storeId 0 when it is null.
     */
    var store : Store? = null

    /**
     * Only set from restored request details, then carried unchanged into submitDataRequest.
     */
    private var description = ""
    private var additionalDescription = ""

    /**
     * viewModelFactory must already be injected when this runs, or the lateinit access throws.
     */
    override fun defineViewModel(): MotivesActivityVM {
        return ViewModelProviders.of(this, viewModelFactory)[MotivesActivityVM::class.java]
    }

    override fun layoutToInflate(): Int {
        return R.layout.activity_motives
    }

    /**
     * Order matters here: intent data and restored state are set first, then flowType, then the
     * services query whose success wires the listeners.
     */
    override fun doOnCreated() {
        changeTopBarColor(window)

        // Keeps the soft keyboard hidden when the screen opens.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)

        //get supplier from intent
        supplier = intent.getParcelableExtra("SUPPLIER")
        // Throws when the supplier extra or its economicOperator is missing, so the screen cannot
        // start without an operator.
        operator = supplier?.economicOperator ?: throw NullPointerException()

        if(supplier?.store != null) {
            // The elvis throw cannot fire because the enclosing check already found store
            // non-null.
            store = supplier?.store ?: throw NullPointerException()
        }

        // If reading the extra throws, the details are treated as absent and the screen behaves as
        // a new request.
        requestDetailOutput = try {
            intent.getParcelableExtra("REQUEST_DETAILS")
        } catch (e : Exception) {
            null
        }

        if(requestDetailOutput != null) {

            //if requestDetails not null, this is an update
            if(requestDetailOutput?.requestDetailOutput?.id != null)
                // id keeps its 0 default when the restored request has no id.
                id = requestDetailOutput?.requestDetailOutput?.id ?: throw NullPointerException()

            // Takes the first restored motive of each priority 1, 2 and 3; extra motives of the
            // same priority are ignored, and a priority with none gives null.
            val primaryMotive = requestDetailOutput?.requestDetailOutput?.requestMotiveList?.firstOrNull { it.motivePriorityId == 1}
            val secondaryMotive = requestDetailOutput?.requestDetailOutput?.requestMotiveList?.firstOrNull { it.motivePriorityId == 2}
            val tertiaryMotive = requestDetailOutput?.requestDetailOutput?.requestMotiveList?.firstOrNull { it.motivePriorityId == 3}

             // The sector is restored before the motive branches because getMotivesFromHistory,
             // called at the end, throws if activitySectorChoosed is still null.
             if(requestDetailOutput?.requestDetailOutput?.activitySector != null) {
                // A red background tint with white text marks a field as holding a selection; the
                // same styling is used for each restored motive below.
                findViewById<TextInputEditText>(R.id.servicesPicker).background.setColorFilter(resources.getColor(R.color.red), PorterDuff.Mode.SRC_ATOP)
                findViewById<TextInputEditText>(R.id.servicesPicker).setTextColor(Color.WHITE)
                findViewById<TextInputEditText>(R.id.servicesPicker).setText(requestDetailOutput?.requestDetailOutput?.activitySector?.name)
                activitySectorChoosed = requestDetailOutput?.requestDetailOutput?.activitySector
                findViewById<TextInputEditText>(R.id.servicesPicker).setDrawableColor(R.color.white)
                getMotivesFromHistory()
             }
            // The description label is shown only when a primary motive is restored.
            if(primaryMotive != null ) {

                findViewById<TextView>(R.id.description2).visibility = View.VISIBLE

                // motive1 sets valuePrimaryTitle from the name, but the next lines overwrite it
                // with helpText, so helpText is what gets submitted as motive1Title.
                motive1(primaryMotive.name, primaryMotive.id)
                valuePrimary = primaryMotive.requestMotiveValue.id ?: throw NullPointerException()
                valuePrimaryTitle = primaryMotive.helpText ?: throw NullPointerException()
                valuePrimaryName = primaryMotive.requestMotiveValue.value

                findViewById<TextInputEditText>(R.id.motive1).background.setColorFilter(resources.getColor(R.color.red), PorterDuff.Mode.SRC_ATOP)
                findViewById<TextInputEditText>(R.id.motive1).setTextColor(Color.WHITE)
                // Replaces the title text that motive1 placed in the field with the chosen value's
                // text.
                findViewById<TextInputEditText>(R.id.motive1).setText(primaryMotive.requestMotiveValue.value)
                findViewById<TextInputEditText>(R.id.motive1).setDrawableColor(R.color.white)
                // Fetches the priority 2 and 3 option lists that depend on the restored primary
                // choice, so those fields can offer matching values.
                getMotiveAfterSelectionFromHistory(primaryMotive.id?: throw NullPointerException(), valuePrimary)
            }

            if(secondaryMotive != null){

                // Unlike motive1, this call throws at once when the motive id is null.
                motive2(secondaryMotive.name, secondaryMotive.id?: throw NullPointerException())
                valueSecondary = secondaryMotive.requestMotiveValue.id ?: throw NullPointerException()
                valueSecondaryTitle = secondaryMotive.helpText ?: throw NullPointerException()
                valueSecondaryName = secondaryMotive.requestMotiveValue.value

                findViewById<TextInputEditText>(R.id.motive2).background.setColorFilter(resources.getColor(R.color.red), PorterDuff.Mode.SRC_ATOP)
                findViewById<TextInputEditText>(R.id.motive2).setTextColor(Color.WHITE)
                findViewById<TextInputEditText>(R.id.motive2).setText(secondaryMotive.requestMotiveValue.value)
                findViewById<TextInputEditText>(R.id.motive2).setDrawableColor(R.color.white)

                // Fetches the lists that follow the restored secondary choice; its result can
                // overwrite the lists requested for the primary choice, depending on which
                // response arrives last.
                getMotiveAfterSelectionFromHistory(secondaryMotive.id ?: throw NullPointerException(), valueSecondary)
            }

            // The tertiary level has no follow-up query because no level comes after it.
            if(tertiaryMotive != null){

                motive3(tertiaryMotive.name, tertiaryMotive.id?: throw NullPointerException())
                valueTerciary = tertiaryMotive.requestMotiveValue.id ?: throw NullPointerException()
                valueTerciaryTitle = tertiaryMotive.helpText ?: throw NullPointerException()
                valueTerciaryName = tertiaryMotive.requestMotiveValue.value

                findViewById<TextInputEditText>(R.id.motive3).background.setColorFilter(resources.getColor(R.color.red), PorterDuff.Mode.SRC_ATOP)
                findViewById<TextInputEditText>(R.id.motive3).setTextColor(Color.WHITE)
                findViewById<TextInputEditText>(R.id.motive3).setText(tertiaryMotive.requestMotiveValue.value)
                findViewById<TextInputEditText>(R.id.motive3).setDrawableColor(R.color.white)
            }

            // Any restored motive is enough for the next button to be shown straight away.
            if ( primaryMotive != null || secondaryMotive != null || tertiaryMotive != null) {
                findViewById<TextView>(R.id.ic_btn_next).visibility = View.VISIBLE
            }

            // From here on, the header text below and every save use the operator recorded on the
            // request instead of the supplier's.
            operator = requestDetailOutput?.requestDetailOutput?.economicOperator

            // Each optional field is copied only when present, so absent values keep their
            // defaults.
            requestDetailOutput?.requestDetailOutput?.requestDescription?.let {  description = it}

            requestDetailOutput?.requestDetailOutput?.aditionalInformationValue?.let { additionalDescription = it }

            requestDetailOutput?.requestDetailOutput?.store?.let { store = it }

            requestDetailOutput?.requestDetailOutput?.requestAttachment?.let { attachmentList = it }
        }

        // setupFlow must run before any save so flowType maps to its requestTypeId in
        // fetchAndSaveObjectData.
        setupFlow()
        // Until this query succeeds, the save, next, back, see-more and services-picker controls
        // have no listeners.
        getServices()

        findViewById<TextView>(R.id.textView23).text = operator?.name
        // The website line is appended only when the operator has a non-empty website.
        if(operator?.website.isNullOrEmpty())
            findViewById<TextView>(R.id.textView22).text =  "${operator?.address?.address}\n" + "NIF:${operator?.NIPC}\n" + "Telefone: ${operator?.phone}"
        else findViewById<TextView>(R.id.textView22).text =  "${operator?.address?.address}\n" + "NIF:${operator?.NIPC}\n" + "Telefone: ${operator?.phone}\n" + "${operator?.website}"
    }

    private fun setupFlow() {
        // A missing FLOW_TYPE extra becomes an empty string, which fetchAndSaveObjectData maps to
        // request type 0.
        flowType = intent.getStringExtra("FLOW_TYPE") ?: ""
    }

    /**
     * Loads the top-level motives for a restored request and only fills option lists; it neither
     * shows fields nor handles LOADING, because the restore code above already shows the restored
     * fields.
     */
    private fun getMotivesFromHistory(){
        viewModel.getMotives(getToken()?: throw NullPointerException(),
            getLocale(this)?: throw NullPointerException(),
            activitySectorChoosed?.id?: throw NullPointerException(),
            operator?.id?: throw NullPointerException(),
            store?.storeId?: 0)
            .observe(this, { state ->
                when (state.status) {
                    Status.SUCCESS -> {

                        // Results are matched by their priority value rather than by position, so
                        // a missing priority leaves that list unchanged.
                        val motive1 = state?.data?.motivesOutputList?.firstOrNull { it.priority.toInt() == 1}
                        val motive2 = state?.data?.motivesOutputList?.firstOrNull { it.priority.toInt() == 2}
                        val motive3 = state?.data?.motivesOutputList?.firstOrNull { it.priority.toInt() == 3}

                        // The primary list is always replaced, since no restored answer's query
                        // returns priority 1.
                        motive1?.motiveValuesOutputList?.let { motives1List = it }
                        // Lists that a restored answer's own query has already filled stay as
                        // they are.
                        motive2?.motiveValuesOutputList?.let { if (motives2List.isEmpty()) motives2List = it }
                        motive3?.motiveValuesOutputList?.let { if (motives3List.isEmpty()) motives3List = it }
                    }

                    // An error shows a dialog with the message parsed by parseErrorMessage; no
                    // loading dialog was opened here, so none is dismissed.
                    Status.ERROR ->
                    {
                        showDialogHelper(GenericErrorDialog.newInstance(null, parseErrorMessage(
                            state.message.toString(),
                            applicationContext
                        )), supportFragmentManager)
                    }
                }
            })
    }

    /**
     * Clears all three selections and hides every motive field and the next button, then fetches
     * the top-level motives and shows fields by their position in the response.
     */
    fun getMotiveStarter(){

        findViewById<TextInputEditText>(R.id.motive1).visibility = View.GONE
        findViewById<TextInputEditText>(R.id.motive2).visibility = View.GONE
        findViewById<TextInputEditText>(R.id.motive3).visibility = View.GONE
        findViewById<TextView>(R.id.ic_btn_next).visibility = View.GONE

        valuePrimary = 0
        valueSecondary = 0
        valueTerciary = 0
        valuePrimaryTitle = ""
        valueSecondaryTitle = ""
        valueTerciaryTitle = ""
        valuePrimaryName = ""
        valueSecondaryName = ""
        valueTerciaryName = ""

        // Each call adds an observer tied to this activity's lifecycle on the LiveData that
        // getMotives returns.
        viewModel.getMotives(getToken()?: throw NullPointerException(),
            getLocale(this)?: throw NullPointerException(),
            activitySectorChoosed?.id?: throw NullPointerException(),
            operator?.id?: throw NullPointerException(),
            store?.storeId?: 0)
            .observe(this, { state ->
                when (state.status) {
                    Status.SUCCESS -> {

                        // Position decides the field: index 0 goes to motive1, 1 to motive2 and 2
                        // to motive3. For example, a size of 2 shows motive1 and motive2, leaves
                        // motive3 hidden and valueTerciary at 0. A null list or more than three
                        // entries match no branch, so nothing is shown.
                        when(state.data?.motivesOutputList?.size) {

                            // No motives are required for this sector, so the user can continue at
                            // once.
                            0 -> {
                                findViewById<TextView>(R.id.ic_btn_next).visibility = View.VISIBLE
                                findViewById<TextView>(R.id.description2).visibility = View.GONE
                            }

                            1 -> {
                                findViewById<TextView>(R.id.description2).visibility = View.VISIBLE
                                motives1List = state.data!!.motivesOutputList!![0].motiveValuesOutputList
                                motive1(state.data!!.motivesOutputList!![0].title,state.data!!.motivesOutputList!![0].id)
                            }

                            2 -> {
                                findViewById<TextView>(R.id.description2).visibility = View.VISIBLE
                                motives1List = state.data!!.motivesOutputList!![0].motiveValuesOutputList
                                motives2List = state.data!!.motivesOutputList!![1].motiveValuesOutputList
                                motive1(state.data!!.motivesOutputList!![0].title,state.data!!.motivesOutputList!![0].id)
                                motive2(state.data!!.motivesOutputList!![1].title,state.data!!.motivesOutputList!![1].id)
                            }

                            3 -> {
                                findViewById<TextView>(R.id.description2).visibility = View.VISIBLE
                                motives1List = state.data!!.motivesOutputList!![0].motiveValuesOutputList
                                motives2List = state.data!!.motivesOutputList!![1].motiveValuesOutputList
                                motives3List = state.data!!.motivesOutputList!![2].motiveValuesOutputList
                                motive1(state.data!!.motivesOutputList!![0].title,state.data!!.motivesOutputList!![0].id)
                                motive2(state.data!!.motivesOutputList!![1].title,state.data!!.motivesOutputList!![1].id)
                                motive3(state.data!!.motivesOutputList!![2].title,state.data!!.motivesOutputList!![2].id)
                            }
                        }
                    }

                    Status.ERROR ->
                    {
                        showDialogHelper(GenericErrorDialog.newInstance(null, parseErrorMessage(
                            state.message.toString(),
                            applicationContext
                        )), supportFragmentManager)
                    }
                }
            })
    }

    /**
     * Fetches the levels below a restored choice, given the motive id and its chosen value id, and
     * only refreshes the priority 2 and 3 option lists without touching visibility.
     */
    private fun getMotiveAfterSelectionFromHistory(selectorId: Int, selectorItemId: Int) {
        viewModel.getMotives(getToken()?: throw NullPointerException(),
            getLocale(this)?: throw NullPointerException(),
            activitySectorChoosed?.id?: throw NullPointerException(),
            operator?.id?: throw NullPointerException(),
            store?.storeId?: 0,
            selectorId, selectorItemId )
            .observe(this, { state ->
                when (state.status) {
                    Status.SUCCESS -> {

                        val motive2 = state.data?.motivesOutputList?.firstOrNull { it.priority.toInt() == 2}
                        val motive3 = state.data?.motivesOutputList?.firstOrNull { it.priority.toInt() == 3}

                        // Each list is replaced only when the response has an entry of that
                        // priority.
                        motive2?.motiveValuesOutputList?.let { motives2List = it }
                        motive3?.motiveValuesOutputList?.let { motives3List = it }
                    }

                    Status.ERROR ->
                    {
                        showDialogHelper(GenericErrorDialog.newInstance(null, parseErrorMessage(
                            state.message.toString(),
                            applicationContext
                        )), supportFragmentManager)
                    }
                }
            })
    }

    /**
     * Fetches the motives that depend on a chosen value, given the motive id and value id, and
     * shows the fields they fill. A loading dialog is open from LOADING until SUCCESS or ERROR
     * dismisses it by tag.
     */
    fun getMotiveAfterSelection(selectorId: Int, selectorItemId: Int){
        viewModel.getMotives(getToken()?: throw NullPointerException(),
            getLocale(this)?: throw NullPointerException(),
            activitySectorChoosed?.id?: throw NullPointerException(),
            operator?.id?: throw NullPointerException(),
            store?.storeId?: 0,
            selectorId, selectorItemId)
            .observe(this, { state ->
                when (state.status) {
                    Status.SUCCESS -> {
                        when(state.data?.motivesOutputList?.size) {

                            // An empty result means no further levels, so the next button appears.
                            0 -> {
                                findViewById<TextView>(R.id.ic_btn_next).visibility = View.VISIBLE
                            }

                            1 -> {
                                findViewById<TextView>(R.id.description2).visibility = View.VISIBLE
                                // With one entry, its priority picks the field. For example,
                                // priority 3 fills motives3List and shows motive3 while motive2
                                // stays as it was; any priority other than 2 or 3 is ignored.
                                if (state.data!!.motivesOutputList!![0].priority.toInt() == 2) {
                                    motives2List = state.data!!.motivesOutputList!![0].motiveValuesOutputList
                                    findViewById<TextInputEditText>(R.id.motive2).visibility = View.VISIBLE
                                    motive2(state.data!!.motivesOutputList!![0].title,state.data!!.motivesOutputList!![0].id)
                                } else if (state.data!!.motivesOutputList!![0].priority.toInt() == 3) {
                                    motives3List = state.data!!.motivesOutputList!![0].motiveValuesOutputList
                                    findViewById<TextInputEditText>(R.id.motive3).visibility = View.VISIBLE
                                    motive3(state.data!!.motivesOutputList!![0].title,state.data!!.motivesOutputList!![0].id)
                                }
                            }

                            // With two entries, position alone decides: the first goes to motive2
                            // and the second to motive3, whatever their priority values.
                            2 -> {
                                findViewById<TextView>(R.id.description2).visibility = View.VISIBLE
                                motives2List = state.data!!.motivesOutputList!![0].motiveValuesOutputList
                                findViewById<TextInputEditText>(R.id.motive2).visibility = View.VISIBLE
                                motive2(state.data!!.motivesOutputList!![0].title,state.data!!.motivesOutputList!![0].id)
                                motives3List = state.data!!.motivesOutputList!![1].motiveValuesOutputList
                                findViewById<TextInputEditText>(R.id.motive3).visibility = View.VISIBLE
                                motive3(state.data!!.motivesOutputList!![1].title,state.data!!.motivesOutputList!![1].id)
                            }
                        }

                        // Runs after every success, including a null or unmatched list size.
                        dismissDialogHelper(supportFragmentManager,LoadingDialog.TAG)
                    }

                    Status.LOADING -> showDialogHelper(LoadingDialog(), supportFragmentManager)

                    Status.ERROR ->
                    {
                        dismissDialogHelper(supportFragmentManager,LoadingDialog.TAG)
                        showDialogHelper(GenericErrorDialog.newInstance(null, parseErrorMessage(
                            state.message.toString(),
                            applicationContext
                        )), supportFragmentManager)
                    }
                }
            })
    }

    /**
     * Shows the primary field with its title and records that title. A null title throws here,
     * whereas motive2 and motive3 fall back to an empty string.
     */
    private fun motive1(title: String?, selectorId: Int?){
        findViewById<TextInputEditText>(R.id.motive1).visibility = View.VISIBLE
        findViewById<TextInputEditText>(R.id.motive1).setText(title)
        valuePrimaryTitle = title?: throw NullPointerException()
        // A tap before a sector is chosen puts an error on the services picker instead of opening
        // the selector; the null check on selectorId is deferred until the tap.
        findViewById<TextInputEditText>(R.id.motive1).setOnClickListener { v ->
            if(activitySectorChoosed != null) {
                Motive1ClickListener(this, selectorId?: throw NullPointerException()).onClick(v)
            }
            else {
                findViewById<TextInputEditText>(R.id.servicesPicker).setError("Escolher a área de atividade primeiro")
            }
        }
    }

    /**
     * Unlike motive1, the tap does not check that a sector was chosen.
     */
    private fun motive2(title: String?, selectorId: Int){
        findViewById<TextInputEditText>(R.id.motive2).visibility = View.VISIBLE
        findViewById<TextInputEditText>(R.id.motive2).setText(title)
        valueSecondaryTitle = title?: ""
        findViewById<TextInputEditText>(R.id.motive2).setOnClickListener { v ->
            Motive2ClickListener(this, selectorId).onClick(v)
        }
    }

    private fun motive3(title: String?, selectorId: Int){
        findViewById<TextInputEditText>(R.id.motive3).visibility = View.VISIBLE
        findViewById<TextInputEditText>(R.id.motive3).setText(title)
        valueTerciaryTitle = title?: ""
        findViewById<TextInputEditText>(R.id.motive3).setOnClickListener { v ->
            Motive3ClickListener(this, selectorId).onClick(v)
        }
    }

    /**
     * Loads the activity sectors for this operator and store, using storeId 0 when there is no
     * store, and wraps the query in a loading dialog.
     */
    private fun getServices() {
        viewModel.getServicesByStoreIdAndOperator(
            getToken()?: throw NullPointerException(),
            store?.storeId?: 0,
            operator?.id ?: throw NullPointerException(),
            getLocale(this)?: throw NullPointerException())
            .observe(this, { state ->
                when (state.status) {
                    Status.LOADING -> {
                        showDialogHelper(LoadingDialog(), supportFragmentManager)
                    }
                    Status.SUCCESS -> {
                        dismissDialogHelper(supportFragmentManager,LoadingDialog.TAG)
                        // A success without a sector list throws instead of leaving services
                        // empty.
                        services = state.data?.activitySectorList?: throw NullPointerException()
                        // Runs on every success; setOnClickListener replaces earlier listeners, so
                        // repeated successes do not stack handlers.
                        setupListeners()
                    }
                    Status.ERROR ->
                    {
                        dismissDialogHelper(supportFragmentManager,LoadingDialog.TAG)
                        showDialogHelper(GenericErrorDialog.newInstance(null, parseErrorMessage(
                            state.message.toString(),
                            applicationContext
                        )), supportFragmentManager)
                    }
                }
            })
    }

    private fun setupListeners() {

        // Saves the current selections as a draft, then goes to main.
        findViewById<ImageView>(R.id.imageView13).setOnClickListener(SaveClickListener(this))

        findViewById<TextView>(R.id.ic_btn_next).setOnClickListener {
            // Must run before navigation so the request passed on reflects the current selections
            // rather than the previous build or the default.
            fetchAndSaveObjectData()
            navigationManager.goToSuggestionActivity(
                applicationContext,
                this,
                flowType,
                supplier ?: throw NullPointerException(),
                submitDataRequest)
        }

        findViewById<ImageView>(R.id.ic_back_settings).setOnClickListener {
            // fetchAndSaveObjectData runs after onBackPressed and rebuilds submitDataRequest from
            // the current selections.
            onBackPressed()
            fetchAndSaveObjectData()
        }

        // Toggles the operator header between one line with the store block hidden and up to 20
        // lines, plus the store block when a store exists. The label text is translated for the
        // current locale, which throws if getLocale returns null.
        findViewById<TextView>(R.id.textView24).setOnClickListener {
            if (hasSeeMoreActivated) {
                hasSeeMoreActivated = false
                findViewById<TextView>(R.id.textView22).maxLines = 1
                findViewById<TextView>(R.id.textView24).paintFlags = Paint.UNDERLINE_TEXT_FLAG
                findViewById<TextView>(R.id.textView24).text = resources.getString(R.string.operator_search_see_more).translateString(getLocale(this)?: throw  NullPointerException())

                // Collapsing also clears the store name text, which is set again on the next
                // expand.
                findViewById<TextView>(R.id.textView33).text = ""
                findViewById<TextView>(R.id.textView33).visibility = View.GONE
                findViewById<TextView>(R.id.textView34).visibility = View.GONE
                findViewById<TextView>(R.id.textViewStore).visibility = View.GONE
            } else {
                hasSeeMoreActivated = true
                findViewById<TextView>(R.id.textView22).maxLines = 20
                findViewById<TextView>(R.id.textView24).paintFlags = Paint.UNDERLINE_TEXT_FLAG
                findViewById<TextView>(R.id.textView24).text = resources.getString(R.string.operator_search_see_less).translateString(getLocale(this)?: throw  NullPointerException())

                if(store != null) {
                    findViewById<TextView>(R.id.textViewStore).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.textView33).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.textView34).visibility = View.VISIBLE

                    findViewById<TextView>(R.id.textView33).text = store?.name
                    findViewById<TextView>(R.id.textView34).text =
                        "${store?.address?.address}\n" + "Telefone:${store?.phone}"
                }
            }
        }

        // The sector picker's handling lives in ServicesClickListener, which receives this
        // activity.
        findViewById<TextInputEditText>(R.id.servicesPicker).setOnClickListener(ServicesClickListener(this))
    }

    /**
     * Builds a new SubmitDataRequest from the current fields on each call and stores it in
     * submitDataRequest; nothing is sent from here. For example, flowType COMPLIMENT with no store
     * gives requestTypeId 3 and storeId 0.
     */
    fun fetchAndSaveObjectData(){

        // Maps flowType to requestTypeId: COMPLAINT 1, SUGGESTION 2, COMPLIMENT 3, anything else 0.
        val requestType = when(flowType){
            "SUGGESTION" -> 2
            "COMPLAINT" -> 1
            "COMPLIMENT" -> 3
            else -> { 0 }
        }

        // activitySectorId and economicOperatorId stay null when no sector or operator is set,
        // while storeId falls back to 0.
        val activityId  = activitySectorChoosed?.id

        val operatorId  = operator?.id

        val storeId = store?.storeId?: 0

        // The service address comes only from restored request details; for a new request the
        // object is still built, with every field null.
        val operatorAddressObject = OperatorAddress(street = requestDetailOutput?.requestDetailOutput?.serviceAddress?.street,
        doorNumber = requestDetailOutput?.requestDetailOutput?.serviceAddress?.doorNumber,
        floorNumber = requestDetailOutput?.requestDetailOutput?.serviceAddress?.floorNumber,
        postalCode = requestDetailOutput?.requestDetailOutput?.serviceAddress?.postalCode,
        city = requestDetailOutput?.requestDetailOutput?.serviceAddress?.city)


        val activitySectorName = activitySectorChoosed?.name

        // id stays 0 for a new request; for an update it carries the restored id.
        submitDataRequest = SubmitDataRequest(id = id,
                requestTypeId = requestType,
                activitySectorId = activityId,
                economicOperatorId = operatorId,
                storeId = storeId,
                serviceAddress = operatorAddressObject,
                description = description,
                requestMotiveValuePrimary = valuePrimary,
                requestMotiveValueSecondary = valueSecondary,
                requestMotiveValueTerciary = valueTerciary,
                attachmentList = attachmentList,
                aditionalInfo = additionalDescription,
                motive1Title = valuePrimaryTitle,
                motive2Title = valueSecondaryTitle,
                motive3Title = valueTerciaryTitle,
                motive1Name = valuePrimaryName,
                motive2Name = valueSecondaryName,
                motive3Name = valueTerciaryName,
                activitySectorName = activitySectorName
            )
    }
}
