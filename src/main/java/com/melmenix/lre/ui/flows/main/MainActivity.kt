/*
 * Home screen: a horizontal carousel of three items sets flowType, which the search and QR buttons
 * pass to navigation, while other buttons open history, profile, e-mail and password, settings, or
 * log out. When launched with FROM_ACTION true it shows a rating panel whose button sends the star
 * count through the view model and hides the panel on success.
 */
package com.melmenix.lre.ui.flows.main

import android.view.View
import android.widget.RatingBar
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melmenix.lre.R
import com.melmenix.lre.network.api.adapter.Status
import com.melmenix.lre.network.parseErrorMessage
import com.melmenix.lre.ui.base.BaseActivity
import com.melmenix.lre.ui.common.NavigationManager
import com.melmenix.lre.ui.dialogs.GenericErrorDialog
import com.melmenix.lre.ui.dialogs.LoadingDialog
import com.melmenix.lre.ui.dialogs.SuccessDialog
import com.melmenix.lre.ui.flows.main.adapter.Menu
import com.melmenix.lre.ui.flows.main.adapter.MenuAdapter
import com.melmenix.lre.utils.changeTopBarColor
import com.melmenix.lre.utils.clearSharedPreferences
import com.melmenix.lre.utils.dismissDialogHelper
import com.melmenix.lre.utils.getLocale
import com.melmenix.lre.utils.getToken
import com.melmenix.lre.utils.showDialogHelper
import javax.inject.Inject

/**
 * Main menu: the carousel picks complaint, suggestion or compliment, which the business search
 * and the QR reading start with. After a submitted request ("FROM_ACTION") it asks for a rating.
 */
class MainActivity : BaseActivity<MainActivityVM>() {
    @Inject
    lateinit var navigationManager: NavigationManager

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * These three arrays share one order with the carousel labels below: index 0 complaint, 1
     * suggestion, 2 compliment. Adding an item means extending all of them.
     */
    private val flowTypes = arrayOf("COMPLAINT", "SUGGESTION", "COMPLIMENT")
    private val whiteIcons = intArrayOf(R.drawable.ic_reclamar_white_v2, R.drawable.ic_sugestao_branco, R.drawable.ic_elogiar_branco)
    private val redIcons = intArrayOf(R.drawable.ic_reclamar_red_v2, R.drawable.ic_sugestao_vermelho, R.drawable.ic_elogiar_vermelho)
    /**
     * Starts at the first type; selectMenu(0) in doOnCreated sets the same value again.
     */
    private var flowType = flowTypes[0]
    private lateinit var menus: ArrayList<Menu>
    private lateinit var menuAdapter: MenuAdapter

    override fun defineViewModel(): MainActivityVM = ViewModelProviders.of(this, viewModelFactory).get(MainActivityVM::class.java)

    override fun layoutToInflate(): Int = R.layout.activity_main

    override fun doOnCreated() {
        changeTopBarColor(window)

        // Each click lambda captures its index, so tapping the second item runs selectMenu(1) and
        // flowType becomes "SUGGESTION". mapIndexedTo fills a new ArrayList, the type the lateinit
        // property needs.
        menus = arrayListOf(R.string.complaint, R.string.suggestion, R.string.compliment).mapIndexedTo(ArrayList()) { index, name ->
            Menu(0, getString(name), 0, false) { selectMenu(index) }
        }
        menuAdapter = MenuAdapter(menus)
        findViewById<RecyclerView>(R.id.menu_carousel).apply {
            layoutManager = LinearLayoutManager(this@MainActivity, LinearLayoutManager.HORIZONTAL, false)
            adapter = menuAdapter
        }
        // Must follow the adapter assignment: selectMenu() calls menuAdapter, which throws while
        // still uninitialised.
        selectMenu(0)

        findViewById<TextView>(R.id.searchOperatorBtn).setOnClickListener {
            // flowType is read at click time, so the type passed is whichever carousel item was
            // last selected.
            navigationManager.goToOperatorSearch(applicationContext, this, flowType)
        }
        findViewById<TextView>(R.id.qrOperatorBtn).setOnClickListener {
            navigationManager.goToOperatorQR(applicationContext, this, flowType)
        }
        findViewById<TextView>(R.id.historyBtn).setOnClickListener {
            navigationManager.goToHistoryActivity(applicationContext, this)
        }
        findViewById<TextView>(R.id.profileBtn).setOnClickListener {
            navigationManager.goToProfile(applicationContext, this)
        }
        findViewById<TextView>(R.id.emailPasswordBtn).setOnClickListener {
            navigationManager.goToEmailPassword(applicationContext, this)
        }
        findViewById<TextView>(R.id.settingsBtn).setOnClickListener {
            navigationManager.goToSettings(applicationContext, this)
        }
        // Leaving the session clears what is stored and starts again at the language choice.
        findViewById<TextView>(R.id.logoutBtn).setOnClickListener {
            clearSharedPreferences()
            navigationManager.goToLanguageActivity(applicationContext, this)
        }

        // The submission screens come back here with FROM_ACTION true once a request is sent.
        if (intent.getBooleanExtra("FROM_ACTION", false)) {
            // Without the extra, getBooleanExtra returns false and the panel keeps the visibility
            // the layout gives it.
            findViewById<View>(R.id.rating_panel).visibility = View.VISIBLE
        }
        findViewById<TextView>(R.id.rateLaterBtn).setOnClickListener {
            // Only hides the panel; no rating is sent.
            findViewById<View>(R.id.rating_panel).visibility = View.GONE
        }
        findViewById<TextView>(R.id.rateBtn).setOnClickListener {
            // toInt() drops the fraction, so a half-star rating of 3.5 is sent as 3.
            rateLre(findViewById<RatingBar>(R.id.rating_bar).rating.toInt())
        }
    }

    /**
     * Marks one menu as chosen: red background and white icon for it, the reverse for the others.
     */
    private fun selectMenu(index: Int) {
        // Example: index 2 sets "COMPLIMENT", gives item 2 the pressed background and its white
        // icon, and items 0 and 1 the normal background with red icons.
        flowType = flowTypes[index]
        menus.forEachIndexed { i, menu ->
            menu.isSelected = i == index
            menu.backgroundDrawable = if (i == index) R.drawable.button_pressed_no_padding else R.drawable.button_normal_no_padding
            menu.icon = if (i == index) whiteIcons[i] else redIcons[i]
        }
        // Refreshes every row so the new backgrounds and icons show.
        menuAdapter.notifyDataSetChanged()
    }

    // The rating goes as the number of stars, "1" to "5".
    private fun rateLre(rating: Int) {
        // Both !! calls throw when no token or locale is stored, before the request.
        viewModel.rateLre(getToken()!!, getLocale(this)!!, rating.toString()).observe(this, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    dismissDialogHelper(supportFragmentManager, LoadingDialog.TAG)
                    // The panel hides only on success; after an error it stays visible so the
                    // rating can be sent again.
                    findViewById<View>(R.id.rating_panel).visibility = View.GONE
                    showDialogHelper(SuccessDialog.newInstance(null, getString(R.string.screens_rating_success)), supportFragmentManager)
                }
                Status.ERROR -> {
                    dismissDialogHelper(supportFragmentManager, LoadingDialog.TAG)
                    showDialogHelper(
                        GenericErrorDialog.newInstance(null, parseErrorMessage(it.message.toString(), applicationContext)),
                        supportFragmentManager
                    )
                }
                // Shows the loading dialog that the SUCCESS and ERROR branches dismiss by tag.
                Status.LOADING -> showDialogHelper(LoadingDialog(), supportFragmentManager)
            }
        })
    }
}
