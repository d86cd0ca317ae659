/*
 * Shows one operator with its list of stores, and lets the user continue a compliment, suggestion
 * or complaint flow from there. doOnCreated reads the operator, the flow type and the stores from
 * the launching intent, then fills the title and details. It also wires the back, home, Next and
 * see-more controls. Both Next and a tap on a store build a Supplier and hand it to
 * NavigationManager. Complaints go to the motives screen and every other flow goes to the
 * suggestion screen.
 */
package com.melmenix.lre.ui.flows.action

import android.graphics.Paint
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.melmenix.lre.R
import com.melmenix.lre.network.model.response.Operator
import com.melmenix.lre.network.model.response.Store
import com.melmenix.lre.network.model.response.Supplier
import com.melmenix.lre.ui.base.BaseActivity
import com.melmenix.lre.ui.common.NavigationManager
import com.melmenix.lre.ui.flows.action.adapter.StoreAdapter
import com.melmenix.lre.ui.flows.action.adapter.translateString
import com.melmenix.lre.utils.changeTopBarColor
import com.melmenix.lre.utils.getLocale

import javax.inject.Inject

class StoreActivity : BaseActivity<StoreActivityVM>() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var navigationManager: NavigationManager

    private lateinit var storeAdapter: StoreAdapter

    /**
     * Assigned from the "OPERATOR" extra at the start of doOnCreated, before its fields are read
     * there. Reading it unset throws UninitializedPropertyAccessException.
     */
    lateinit var operator: Operator

    /**
     * Set only when FLOW_TYPE is one of the three known values, otherwise it stays empty. Because
     * only COMPLAINT is tested, an empty value sends the user to the suggestion screen.
     */
    private var flowType = ""

    /**
     * True while the details text is expanded. It starts collapsed and flips on each see-more tap.
     */
    private var hasSeeMoreActivated = false

    override fun defineViewModel(): StoreActivityVM = ViewModelProviders.of(this, viewModelFactory)
        .get(StoreActivityVM::class.java)

    override fun layoutToInflate(): Int = R.layout.activity_store

    override fun doOnCreated() {

        window.changeTopBarColor()

        // Keeps the soft keyboard hidden whenever this window gains input focus.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        val extras = intent.extras
        // The OPERATOR extra and the extras bundle are both required; if either is missing, the !!
        // throws and the screen does not open.
        operator = intent.getParcelableExtra<Operator>("OPERATOR")!!
        when (extras!!.getString("FLOW_TYPE")) {
            "COMPLIMENT" -> {
                findViewById<TextView>(R.id.textView5).text = resources.getString(R.string.compliment)
                flowType = "COMPLIMENT"
            }
            "SUGGESTION" -> {
                findViewById<TextView>(R.id.textView5).text = resources.getString(R.string.suggestion)
                flowType = "SUGGESTION"
            }
            "COMPLAINT" -> {
                findViewById<TextView>(R.id.textView5).text = resources.getString(R.string.complaint)
                flowType = "COMPLAINT"
            }
        }

        findViewById<ImageView>(R.id.ic_back_operator_search).setOnClickListener{onBackPressed()}
        findViewById<ImageView>(R.id.imageView4).setOnClickListener { navigationManager.goToMain(applicationContext, this) }

        // Next continues with the operator alone and passes a null store in the Supplier.
        findViewById<TextView>(R.id.textView25).setOnClickListener {
            if (flowType == "COMPLAINT")
            navigationManager.goToMotivesActivity(applicationContext, this, flowType, Supplier(operator, null), null)
            else
                navigationManager.goToSuggestionActivity(applicationContext, this, flowType, Supplier(operator, null), null)
        }

        // Toggles the operator details between one line and the expanded view
        findViewById<TextView>(R.id.textView24).setOnClickListener {
            if(hasSeeMoreActivated) {
                hasSeeMoreActivated = false
                findViewById<TextView>(R.id.textView22).maxLines = 1
                findViewById<TextView>(R.id.textView24).paintFlags = Paint.UNDERLINE_TEXT_FLAG
                findViewById<TextView>(R.id.textView24).text = translateString(
                    resources.getString(R.string.operator_search_see_more),
                    getLocale(this)!!)
            }else{
                hasSeeMoreActivated = true
                // Expanding raises the line limit from 1 to 8, and the label switches to the
                // see-less text translated for the current locale. getLocale must not return null
                // here.
                findViewById<TextView>(R.id.textView22).maxLines = 8
                findViewById<TextView>(R.id.textView24).paintFlags = Paint.UNDERLINE_TEXT_FLAG
                findViewById<TextView>(R.id.textView24).text = translateString(
                    resources.getString(R.string.operator_search_see_less),
                    getLocale(this)!!)
            }

        }

        findViewById<TextView>(R.id.textView23).text = operator.name
        // Builds four lines from the address, NIPC, phone and website. The string template renders
        // any null value as the text null.
        findViewById<TextView>(R.id.textView22).text = "${operator.address?.address}\n" +
                 "NIF:${operator.NIPC}\n" +
                 "Telefone:${operator.phone}\n" +
                 "${operator.website}"
        // A tapped store goes on in the flow with it, as Next does without one.
        storeAdapter = StoreAdapter(extras.getParcelableArrayList<Store>("STORES")!!, getLocale(this)!!) { store ->
            if (flowType == "COMPLAINT")
                navigationManager.goToMotivesActivity(applicationContext, this, flowType, Supplier(operator, store), null)
            else
                navigationManager.goToSuggestionActivity(applicationContext, this, flowType, Supplier(operator, store), null)
        }
        setupRv()
    }
    /**
     * Attaches a linear layout manager and then the store adapter. storeAdapter must already be
     * built, which doOnCreated does just before calling this.
     */
    private fun setupRv() {
        findViewById<RecyclerView>(R.id.storesRV).layoutManager = LinearLayoutManager(applicationContext)
        findViewById<RecyclerView>(R.id.storesRV).adapter?.notifyDataSetChanged()
        findViewById<RecyclerView>(R.id.storesRV).adapter = storeAdapter
    }
}
