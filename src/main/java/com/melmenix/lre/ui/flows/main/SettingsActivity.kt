/*
 * Drives the settings screen: it greets the user by name, sends both back icons to back
 * navigation, opens one of two portal pages in a web view, and starts the phone dialer or a share
 * chooser for support. BaseActivity's overridden hooks supply the view model, the layout and the
 * setup in doOnCreated. Opening a page calls setContentView with a new WebView, which replaces the
 * inflated layout, so the settings views are no longer shown afterwards.
 */
package com.melmenix.lre.ui.flows.main

import android.content.Intent
import android.net.Uri
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.melmenix.lre.R
import com.melmenix.lre.ui.base.BaseActivity
import com.melmenix.lre.ui.common.NavigationManager
import com.melmenix.lre.utils.changeTopBarColor
import com.melmenix.lre.utils.getName
import javax.inject.Inject

class SettingsActivity : BaseActivity<SettingsActivityVM>() {
    @Inject
    lateinit var navigationManager: NavigationManager

    /**
     * The factory is injected and must be set before defineViewModel runs, because reading an
     * unset lateinit property throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory


    /**
     * Scoping to this activity returns the same SettingsActivityVM instance across configuration
     * changes for as long as the activity's ViewModelStore lives.
     */
    override fun defineViewModel(): SettingsActivityVM =
        ViewModelProviders.of(this, viewModelFactory)[SettingsActivityVM::class.java]

    override fun layoutToInflate(): Int = R.layout.activity_settings
    override fun doOnCreated() {
        changeTopBarColor(window)

        val text = findViewById<TextView>(R.id.textView6)
        // The greeting joins the hello string resource and the result of getName with one space,
        // for example "Hello" + " " + "Ana" gives "Hello Ana".
        text.text = getResources().getString(R.string.hello) + " " + getName(this)

        // The header icon and imageView4 behave the same way.
        findViewById<ImageView>(R.id.ic_back_settings).setOnClickListener {
            onBackPressed()
        }

        findViewById<ImageView>(R.id.imageView4).setOnClickListener {
            onBackPressed()
        }

        // Each tap builds a new WebView and makes it the whole content view, with JavaScript and
        // plugins enabled before the page loads.
        findViewById<TextView>(R.id.textView7).setOnClickListener{
            var webView = WebView(this)
            webView.getSettings().setJavaScriptEnabled(true)
            webView.getSettings().setPluginState(WebSettings.PluginState.ON)
            setContentView(webView)
            webView.loadUrl("https://portal.example/Inicio/PerguntasFrequentes")
        }
        // The icon next to textView7 opens the same page, so tapping the label or the icon gives
        // the same result.
        findViewById<ImageView>(R.id.imageView6).setOnClickListener{
            var webView = WebView(this)
            webView.getSettings().setJavaScriptEnabled(true)
            webView.getSettings().setPluginState(WebSettings.PluginState.ON)
            setContentView(webView)
            webView.loadUrl("https://portal.example/Inicio/PerguntasFrequentes")
        }


        // This is the same flow as above but loads the second portal page; imageView7 below
        // repeats it for the icon.
        findViewById<TextView>(R.id.textView8).setOnClickListener{
            var webView2 = WebView(this)
            webView2.getSettings().setJavaScriptEnabled(true)
            webView2.getSettings().setPluginState(WebSettings.PluginState.ON)
            setContentView(webView2)
            webView2.loadUrl("https://portal.example/Inicio/PoliticaPrivacidade")
        }
        findViewById<ImageView>(R.id.imageView7).setOnClickListener{
            var webView2 = WebView(this)
            webView2.getSettings().setJavaScriptEnabled(true)
            webView2.getSettings().setPluginState(WebSettings.PluginState.ON)
            setContentView(webView2)
            webView2.loadUrl("https://portal.example/Inicio/PoliticaPrivacidade")
        }


        // ACTION_DIAL only fills the number into the dialer and places no call, so it needs no
        // call permission.
        findViewById<TextView>(R.id.supportBtn).setOnClickListener {
            val intent = Intent(Intent.ACTION_DIAL)
            intent.setData(Uri.parse("tel:+10000000000"))
            startActivity(intent)
        }

        findViewById<TextView>(R.id.supportBtn2).setOnClickListener{
            // EXTRA_EMAIL takes an array of recipient strings, and the chooser has an empty title
            // and lets the user choose the app.
            val intent = Intent(Intent.ACTION_SEND)
            intent.setType("text/plain")
            intent.putExtra(Intent.EXTRA_EMAIL, arrayOf("support@mail.example"))
            startActivity(Intent.createChooser(intent, ""))
        }
    }
}
