/*
 * Runs government sign-in or account association inside a WebView and turns the redirect into a
 * stored session. The WebViewClient checks each navigation the page starts. When the path ends in
 * one of the two callback names, it stores the token and, if present, the refresh token.
 * getProfileData then fetches the profile, stores the email and sends the user to main or to
 * profile completion. Any other URL loads normally in the WebView.
 */
package com.melmenix.lre.ui.flows.login

import android.net.Uri
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.melmenix.lre.R
import com.melmenix.lre.network.api.adapter.Status
import com.melmenix.lre.network.parseErrorMessage
import com.melmenix.lre.ui.base.BaseActivity
import com.melmenix.lre.ui.common.NavigationManager
import com.melmenix.lre.ui.dialogs.GenericErrorDialog
import com.melmenix.lre.ui.dialogs.LoadingDialog
import com.melmenix.lre.utils.AppConstants
import com.melmenix.lre.utils.changeTopBarColor
import com.melmenix.lre.utils.dismissDialogHelper
import com.melmenix.lre.utils.setEmail
import com.melmenix.lre.utils.setName
import com.melmenix.lre.utils.setRefreshToken
import com.melmenix.lre.utils.setToken
import com.melmenix.lre.utils.showDialogHelper
import javax.inject.Inject

/**
 * Government sign-in: the sign-in page runs in a WebView until it sends the browser back to the
 * callback URL, whose "token" query parameter is the session token.
 */
class GovActivity : BaseActivity<GovActivityVM>() {
    @Inject
    lateinit var navigationManager: NavigationManager

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun defineViewModel(): GovActivityVM = ViewModelProviders.of(this, viewModelFactory).get(GovActivityVM::class.java)

    override fun layoutToInflate(): Int = R.layout.activity_gov

    override fun doOnCreated() {
        changeTopBarColor(window)

        findViewById<ImageView>(R.id.ic_back_gov).setOnClickListener { onBackPressed() }

        val webView = findViewById<WebView>(R.id.gov_webview)
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = object : WebViewClient() {
            // Returning false lets the WebView load the URL; returning true stops the load.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                val uri = Uri.parse(url)
                // Sign-in ends on GovAppAuthentication, association (from the profile edit) on
                // GovAssociate.
                val path = uri.path ?: ""
                // endsWith matches the end of the path whatever comes before it.
                // "/api/GovAssociate" matches, but "/GovAssociate/done" does not.
                if (!path.endsWith("GovAppAuthentication") && !path.endsWith("GovAssociate")) return false
                // The callback is never loaded; a cancelled sign-in carries no token and closes
                // the screen.
                val token = uri.getQueryParameter("token")
                // A missing token parameter and an empty one are treated alike.
                if (token.isNullOrEmpty()) {
                    finish()
                } else {
                    // The token is stored before the profile call, which is also handed the token
                    // directly.
                    setToken(this@GovActivity, token)
                    // Without a refreshToken parameter, nothing is written and any stored refresh
                    // token stays as it is.
                    uri.getQueryParameter("refreshToken")?.let { setRefreshToken(this@GovActivity, it) }
                    getProfileData(token)
                }
                return true
            }
        }
        // The URL extra is relative to the API's base.
        webView.loadUrl(AppConstants.BASE_URL + intent.getStringExtra("URL"))
    }

    private fun getProfileData(token: String) {
        // With this activity as owner, states are delivered only while the activity is started.
        viewModel.getProfile(token).observe(this, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    dismissDialogHelper(supportFragmentManager, LoadingDialog.TAG)
                    val user = it.data!!
                    // The email is stored whether or not the profile is complete.
                    setEmail(this, user.Email)
                    if (isProfileComplete(user)) {
                        // The stored name is the first and last name joined by one space.
                        setName(this, user.firstName + " " + user.lastName)
                        navigationManager.goToMain(applicationContext, this)
                    } else {
                        // For an incomplete profile no name is stored, and the user object goes to
                        // profile completion.
                        navigationManager.goToProfileCompletion(applicationContext, this, user, true)
                    }
                }
                Status.ERROR -> {
                    dismissDialogHelper(supportFragmentManager, LoadingDialog.TAG)
                    showDialogHelper(
                        GenericErrorDialog.newInstance(null, parseErrorMessage(it.message.toString(), applicationContext)),
                        supportFragmentManager
                    )
                }
                // LOADING shows the dialog that SUCCESS and ERROR dismiss by its tag.
                Status.LOADING -> showDialogHelper(LoadingDialog(), supportFragmentManager)
            }
        })
    }
}
