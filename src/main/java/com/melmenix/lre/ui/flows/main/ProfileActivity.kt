/*
 * Shows the signed-in user's profile. When the screen is created, the stored picture is decoded
 * from a Base64 string. On every resume, the name, email, VAT number and phone are refreshed from
 * the view model's getProfile call. The fetched User is kept in a field so the edit button can
 * pass it on. While a fetch is loading or has failed, the screen shows a loading or error dialog
 * and closes the loading dialog by its tag.
 */
package com.melmenix.lre.ui.flows.main

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.melmenix.lre.R
import com.melmenix.lre.network.api.adapter.Status
import com.melmenix.lre.network.model.User
import com.melmenix.lre.network.parseErrorMessage
import com.melmenix.lre.ui.base.BaseActivity
import com.melmenix.lre.ui.common.NavigationManager
import com.melmenix.lre.ui.dialogs.GenericErrorDialog
import com.melmenix.lre.ui.dialogs.LoadingDialog
import com.melmenix.lre.utils.changeTopBarColor
import com.melmenix.lre.utils.dismissDialogHelper
import com.melmenix.lre.utils.getEmail
import com.melmenix.lre.utils.getImageBitmap
import com.melmenix.lre.utils.getToken
import com.melmenix.lre.utils.showDialogHelper
import javax.inject.Inject

/**
 * Decodes a Base64 string into a Bitmap. If decoding throws, for example because the input is not
 * valid Base64, the catch returns null. If the bytes are not an image, BitmapFactory also yields
 * null. Callers skip setting the image in either case.
 */
fun stringToBitmap(encodedString: String?): Bitmap? {
    return try {
        val decodedBytes: ByteArray = Base64.decode(encodedString, Base64.DEFAULT)

        BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.size)
    } catch (e: Exception) {
        e.message
        null
    }

}

/**
 * Shows the fetched profile; editing opens the edit screen with that user.
 */
class ProfileActivity : BaseActivity<ProfileActivityVM>() {
    @Inject
    lateinit var navigationManager: NavigationManager

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Stays null until the first successful profile fetch and is replaced on every later success.
     * The edit button reads it.
     */
    private var user: User? = null

    override fun defineViewModel(): ProfileActivityVM =
        ViewModelProviders.of(this, viewModelFactory).get(ProfileActivityVM::class.java)

    override fun layoutToInflate(): Int = R.layout.activity_profile

    override fun doOnCreated() {
        changeTopBarColor(window)

        findViewById<ImageView>(R.id.ic_back_profile).setOnClickListener { onBackPressed() }

        // Nothing opens until the profile has been fetched.
        findViewById<TextView>(R.id.editProfileBtn).setOnClickListener {
            user?.let { navigationManager.goToProfileEdit(applicationContext, this, it) }
        }

        // The image view is only set when decoding yields a bitmap. Otherwise it keeps whatever
        // the layout gives it.
        stringToBitmap(getImageBitmap())?.let { findViewById<ImageView>(R.id.profile_image).setImageBitmap(it) }
    }

    /**
     * Fetched on every return, so changes saved in the edit screen show here.
     */
    override fun onResume() {
        super.onResume()
        // getToken must return a value here, because the !! throws on null. A new observer tied to
        // this activity's lifecycle is registered on every resume.
        viewModel.getProfile(getToken()!!).observe(this, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    // Closes the dialog opened by the LOADING branch before filling in the fields.
                    dismissDialogHelper(supportFragmentManager, LoadingDialog.TAG)
                    // On success the data is expected to be present; the !! throws if it is null.
                    user = it.data!!
                    findViewById<TextView>(R.id.profile_name).text = user!!.firstName + " " + user!!.lastName
                    // Unlike the other fields, the email is taken from local storage rather than
                    // from the fetched user.
                    findViewById<TextView>(R.id.profile_email).text = getEmail(this)
                    findViewById<TextView>(R.id.profile_nif).text = user!!.VATNumber
                    findViewById<TextView>(R.id.profile_phone).text = user!!.mobilePhone
                }
                Status.ERROR -> {
                    dismissDialogHelper(supportFragmentManager, LoadingDialog.TAG)
                    showDialogHelper(
                        GenericErrorDialog.newInstance(null, parseErrorMessage(it.message.toString(), applicationContext)),
                        supportFragmentManager
                    )
                }
                // Every LOADING emission shows a new LoadingDialog. The SUCCESS and ERROR branches
                // both dismiss it by LoadingDialog.TAG.
                Status.LOADING -> showDialogHelper(LoadingDialog(), supportFragmentManager)
            }
        })
    }
}
