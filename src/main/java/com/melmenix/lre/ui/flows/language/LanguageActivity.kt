/*
 * Shows a language picker whose two buttons each apply a locale twice, first through the setLocale
 * helper with a region tag and then through setLocaleUI with a bare language code, before opening
 * the welcome screen. It uses SplashVM as its view model and keeps only the last chosen Locale as
 * state.
 */
package com.melmenix.lre.ui.flows.language

import android.content.Intent
import android.view.WindowManager
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.melmenix.lre.R
import com.melmenix.lre.ui.base.BaseActivity
import com.melmenix.lre.ui.common.NavigationManager
import com.melmenix.lre.ui.flows.splash.SplashVM
import com.melmenix.lre.ui.flows.welcome.WelcomeActivity
import com.melmenix.lre.utils.changeTopBarColor
import com.melmenix.lre.utils.setLocale
import java.util.Locale
import javax.inject.Inject

class LanguageActivity : BaseActivity<SplashVM>() {


    @Inject
    lateinit var navigationManager: NavigationManager

    /**
     * Written by setLocaleUI with the chosen language.
     */
    private var myLocale: Locale? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun defineViewModel() = ViewModelProviders.of(this, viewModelFactory).get(SplashVM::class.java)

    override fun layoutToInflate(): Int  = R.layout.activity_language

    override fun doOnCreated() {

        // Keeps the keyboard hidden while this screen is shown.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)

        window.changeTopBarColor()

        findViewById<TextView>(R.id.ptBtn).setOnClickListener {
            setLocale(this, "pt-PT")
            setLocaleUI("pt")
            goToWelcome()
        }

        findViewById<TextView>(R.id.enBtn).setOnClickListener {
            setLocale(this, "en-GB")
            setLocaleUI("en")
            goToWelcome()
        }
    }


    private fun goToWelcome() {
        navigationManager.goToWelcomeActivity(applicationContext, this@LanguageActivity )
    }

    /**
     * After the default back handling, the whole task is moved to the background instead of
     * returning to an earlier screen.
     */
    override fun onBackPressed() { //called when pressed back
        super.onBackPressed()
        moveTaskToBack(true)
    }


    // Applies the chosen language to the resources; the caller then opens the welcome screen
    fun setLocaleUI(lang: String) {
        myLocale = Locale(lang)
        val res = resources
        val dm = res.displayMetrics
        val conf = res.configuration
        conf.locale = myLocale
        res.updateConfiguration(conf, dm)
        // finish() only schedules closing, so the goToWelcome call that follows in the click
        // listener still runs.
        finish()
    }


}
