/*
 * Lets the user complete or edit their profile in a form filled from the User passed in the
 * launching intent, then sends it through the view model as a SaveProfileRequest. On creation it
 * starts loading document types. Country pickers and a document-type dialog write the chosen codes
 * into nationality, addressCountry and documentTypeChoosed, and those codes, not the visible text,
 * feed validation and the request. Saving first marks field errors with setErrorValidation, and
 * then submits only if isFormValid passes. The status of each returned LiveData drives the shared
 * loading, success and error dialogs.
 */
package com.melmenix.lre.ui.flows.login

import android.text.InputType
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.melmenix.lre.R
import com.melmenix.lre.network.api.adapter.Status
import com.melmenix.lre.network.model.DocumentType
import com.melmenix.lre.network.model.User
import com.melmenix.lre.network.model.requests.SaveProfileRequest
import com.melmenix.lre.ui.base.BaseActivity
import com.melmenix.lre.ui.common.NavigationManager
import com.melmenix.lre.ui.dialogs.GenericErrorDialog
import com.melmenix.lre.ui.dialogs.LoadingDialog
import com.melmenix.lre.ui.dialogs.SuccessDialog
import com.melmenix.lre.utils.dismissDialogHelper
import com.melmenix.lre.utils.getEmail
import com.melmenix.lre.utils.getLocale
import com.melmenix.lre.utils.getToken
import com.melmenix.lre.utils.hideSoftKeyboard
import com.melmenix.lre.utils.changeTopBarColor
import com.melmenix.lre.utils.setEmail
import com.melmenix.lre.utils.setName
import com.melmenix.lre.utils.showDialogHelper
import com.juanpabloprado.countrypicker.CountryPicker
import com.juanpabloprado.countrypicker.CountryPickerListener
import kotlinx.android.synthetic.main.activity_profile_completion.*
import javax.inject.Inject

class ProfileCompletionActivity : BaseActivity<ProfileCompletionActivityVM>() {


    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var navigationManager: NavigationManager

    /**
     * Reads viewModelFactory, so injection must have set it before this runs; reading an unset
     * lateinit field throws.
     */
    override fun defineViewModel(): ProfileCompletionActivityVM =
        ViewModelProviders.of(this, viewModelFactory).get(ProfileCompletionActivityVM::class.java)

    override fun layoutToInflate() = R.layout.activity_profile_completion
    /**
     * Set from the intent extra "USER" at the start of doOnCreated; every later use depends on
     * that.
     */
    lateinit var _user: User
    lateinit var countryPicker: CountryPicker
    private var fromGov = false
    /**
     * These three fields hold codes (country codes and a document type abbreviation), while the
     * matching views show readable names; only the codes reach validation and the request.
     */
    internal var nationality = ""
    internal var addressCountry = ""
    internal var documentTypeChoosed = ""
    /**
     * Stays empty until getDocumentTypes succeeds, and the document-type dialog refuses to open
     * while it is empty.
     */
    internal var documentTypeList: List<DocumentType> = emptyList()


    /**
     * Filled from string resources in doOnCreated and empty before that.
     */
    private var errorMessage = ""
    private var nifErrorMessage = ""
    private var documentCCMessage = ""
    override fun doOnCreated() {
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        changeTopBarColor(window)
        errorMessage = getString(R.string.profile_mandatory_error)
        nifErrorMessage = getString(R.string.profile_nif_error)
        documentCCMessage = getString(R.string.profile_max_chars_error)

        // Both extras are required: without "USER" the cast fails, and without an extras bundle
        // the !! throws.
        _user = intent.getParcelableExtra("USER") as User
        fromGov = intent.extras!!.getBoolean("FROM_GOV")
        fillInformation(_user)
        // Its LOADING status shows the same LoadingDialog that the save flow shows and dismisses
        // by LoadingDialog.TAG.
        getDocumentTypes()

        profile_completion_parent.setOnClickListener { this.hideSoftKeyboard() }
        // For government-associated users the document number cannot be edited, and a success
        // dialog with no click action is shown.
        if (_user.isGovAssociated) {
            profile_completion_ID_number.setFocusable(false)
            profile_completion_ID_number.setEnabled(false)
            profile_completion_ID_number.setInputType(InputType.TYPE_NULL)
            val msg = resources.getString(R.string.profile_gov_success_msg)
            val dialog = SuccessDialog.newInstance(null, msg)
            showDialogHelper(dialog, supportFragmentManager)
        }
        // Both pickers use the tag "CountryPicker". The listener dismisses the fragment with that
        // tag, puts the country name in the view and stores its code in nationality.
        profileCompletionNationality.setOnClickListener {
            countryPicker = CountryPicker.getInstance("Select Country",
                CountryPickerListener { name, code ->
                    (supportFragmentManager.findFragmentByTag("CountryPicker") as DialogFragment?)?.dismiss()
                    profileCompletionNationality.setText(name)
                    nationality = code
                })

            countryPicker.show(supportFragmentManager, "CountryPicker")
        }
        // Same pattern as the nationality picker, but the code goes to addressCountry.
        profile_completion_country.setOnClickListener {
            countryPicker = CountryPicker.getInstance("Select Country",
                CountryPickerListener { name, code ->
                    (supportFragmentManager.findFragmentByTag("CountryPicker") as DialogFragment?)?.dismiss()
                    profile_completion_country.setText(name)
                    addressCountry = code
                })

            countryPicker.show(supportFragmentManager, "CountryPicker")
        }

        // Only users who are not government-associated can pick a document type; otherwise the
        // field stays disabled with the value set by fillInformation.
        if (!_user.isGovAssociated) {
            profile_completion_ID.setOnClickListener {
                val builder = AlertDialog.Builder(this)
                // The dialog offers every loaded document type, and opens only once they have
                // loaded. The chosen index maps back into documentTypeList by position.
                if (documentTypeList.isEmpty()) return@setOnClickListener
                val items = documentTypeList.map { it.label }.toTypedArray()



                // Starts at 0 to match the preselected first item, so Ok without a tap picks
                // documentTypeList[0]. Example: with three types, tapping the third gives which =
                // 2, and Ok shows items[2] and stores that type's abbreviation.
                var selectedItem = 0
                builder.setSingleChoiceItems(items, 0) { _, which ->
                    selectedItem = which
                }
                // Cancel leaves both the field text and documentTypeChoosed unchanged.
                builder.setNegativeButton("Cancel", null)
                builder.setPositiveButton("Ok") { _, _ ->
                    profile_completion_ID.setText(items[selectedItem])
                    documentTypeChoosed = documentTypeList[selectedItem].abbreviation
                }

                // Create and Show the Dialog
                builder.show()
            }
        } else {
            profile_completion_ID.setEnabled(false)
        }

        saveProfileBtn.setOnClickListener {

            // All inputs are read as strings from the views; floor goes into the request without
            // any check.
            val name = profileCompletionFirstname.text.toString()
            val lastname = profileCompletionLastname.text.toString()
            val nif = profileCompletionNIF.text.toString()
            val numberDocId = profile_completion_ID_number.text.toString()
            val street = profile_completion_street.text.toString()
            val door = profile_completion_door.text.toString()
            val floor = profile_completion_floor.text.toString()
            val zipcode = profile_completion_zipcode.text.toString()
            val localidade = profile_completion_localidade.text.toString()
            val phone = profile_completion_phonenumber.text.toString()
            val email = profileCompletionEmail.text.toString()

            // Error marking runs on every click, but only isFormValid decides whether the request
            // is sent.
            setErrorValidation(name, lastname, nif, numberDocId, street, door, zipcode, localidade, phone, email)
            if (isFormValid(name, lastname, nif, numberDocId, street, door, zipcode, localidade, phone, email)) {

                // Argument order must match SaveProfileRequest's constructor. Country and
                // nationality go in as the stored codes, not the displayed names.
                val body = SaveProfileRequest(
                    name, lastname, nif, documentTypeChoosed, numberDocId, street, door, floor, zipcode, localidade, addressCountry, nationality,
                    email, phone
                )
                // The locale and token are asserted non-null, so a missing one throws before any
                // request. Each click adds a new observation tied to this activity's lifecycle.
                viewModel.saveProfile(getLocale(this)!!, getToken()!!, body).observe(this, Observer {

                    when (it.status) {
                        // The entered name and email are stored locally before the success dialog
                        // appears. Navigating to main and finishing happen only when that dialog's
                        // click action runs.
                        Status.SUCCESS -> {

                            dismissDialogHelper(supportFragmentManager, LoadingDialog.TAG)

                            setName(this, "$name $lastname")
                            setEmail(this, email)

                            val onClick: () -> Unit = { navigationManager.goToMain(applicationContext, this); finish() }
                            val msg = resources.getString(R.string.profile_saved_success_msg)
                            val dialog = SuccessDialog.newInstance(onClick, msg)
                            showDialogHelper(dialog, supportFragmentManager)

                        }

                        Status.LOADING -> {
                            showDialogHelper(LoadingDialog(), supportFragmentManager)
                        }

                        // Shows a generic error with no action and keeps the form open, so the
                        // user can tap save again.
                        Status.ERROR -> {
                            dismissDialogHelper(supportFragmentManager, LoadingDialog.TAG)
                            showDialogHelper(GenericErrorDialog(), supportFragmentManager)
                        }
                    }
                })

                // Prints the request body to standard output after the observer is attached.
                System.out.print(body)
            } else Toast.makeText(applicationContext, "Missing inputs", Toast.LENGTH_LONG).show()
        }


    }


    /**
     * Copies the user's values into the views and the stored codes into the three code fields,
     * then falls back to Portugal with code "PT" for nationality and address country.
     */
    private fun fillInformation(user: User) {
        profileCompletionEmail.setText(getEmail(this))
        profileCompletionFirstname.setText(user.firstName)
        profileCompletionLastname.setText(user.lastName)
        profileCompletionNIF.setText(user.VATNumber)
        profile_completion_ID_number.setText(user.documentNumber)
        profile_completion_street.setText(user.addressStreet)
        profile_completion_door.setText(user.addressDoor)
        profile_completion_floor.setText(user.addressFloor)
        profile_completion_zipcode.setText(user.addressPostalCode)
        profile_completion_localidade.setText(user.addressCity)
        profile_completion_phonenumber.setText(user.mobilePhone)
        profileCompletionNationality.setText(user.nationalityName)
        profile_completion_ID.setText(user.documentTypeName)
        profile_completion_country.setText(user.countryAddressName)
        addressCountry = user.countryAddressAbbreviation
        nationality = user.nationalityAbbreviation
        documentTypeChoosed = user.documentTypeAbbreviation
        // The nationality fallback is chosen by an empty code, while the address fallback below is
        // chosen by an empty name. A user with an address name but an empty address code therefore
        // keeps addressCountry empty, and isFormValid then fails.
        if (user.nationalityAbbreviation.isEmpty()) {
            profileCompletionNationality.setText("Portugal")
            nationality = "PT"
        }

        if (user.countryAddressName.isEmpty()) {
            profile_completion_country.setText("Portugal")
            addressCountry = "PT"
        }

    }

    /**
     * Loads document types for the current locale. On success documentTypeList is replaced, and a
     * null payload throws at the !!. On error the server message is shown, and clicking the dialog
     * goes back out of this screen.
     */
    private fun getDocumentTypes() {
        viewModel.getDocumentType(getLocale(this)!!).observe(this, Observer {

            when (it.status) {
                Status.SUCCESS -> {

                    dismissDialogHelper(supportFragmentManager, LoadingDialog.TAG)

                    documentTypeList = it.data?.docTypeDataOutput!!

                }

                Status.LOADING -> {
                    showDialogHelper(LoadingDialog(), supportFragmentManager)
                }

                Status.ERROR -> {
                    dismissDialogHelper(supportFragmentManager, LoadingDialog.TAG)
                    val dialog = GenericErrorDialog.newInstance({ onBackPressed() }, it.message.toString())
                    showDialogHelper(dialog, supportFragmentManager)
                }
            }
        })

    }

    /**
     * True only if every required check passes; nationality is never checked. For CITIZEN_CARD or
     * ID_CARD the document number must be 8 to 13 characters, so "12345678" passes and "1234567"
     * fails. For other types the number is not checked. In both branches the email only needs to
     * be non-empty and contain "@", and the NIF must be exactly 9 characters.
     */
    private fun isFormValid(
        name: String?, lastname: String?, nif: String?, numberDocId: String?, street: String?, door: String?,
        zipcode: String?, localidade: String?, phone: String?, email: String?
    ): Boolean {
        return if (documentTypeChoosed == "CITIZEN_CARD" || documentTypeChoosed == "ID_CARD") {
            email!!.isNotEmpty() && email.contains("@") && (name!!.isNotEmpty())
                    && (lastname!!.isNotEmpty()) && (nif!!.length == 9) && numberDocId!!.length in 8..13
                    && (street!!.isNotEmpty()) && (door!!.isNotEmpty()) && (zipcode!!.isNotEmpty()) && (localidade!!.isNotEmpty()) &&
                    addressCountry.isNotEmpty() && documentTypeChoosed.isNotEmpty()

        } else {
            name!!.isNotEmpty() &&
                    email!!.isNotEmpty() && email.contains("@") &&
                    lastname!!.isNotEmpty() &&
                    nif!!.length == 9 &&
                    street!!.isNotEmpty() &&
                    door!!.isNotEmpty() &&
                    zipcode!!.isNotEmpty() &&
                    localidade!!.isNotEmpty() &&
                    addressCountry.isNotEmpty() &&
                    documentTypeChoosed.isNotEmpty()
        }

    }

    /**
     * Sets error text on invalid fields. Most checks only set an error and never clear it. Only
     * the document number (for types other than the two cards), country, nationality and document
     * type errors are cleared here when their value is present.
     */
    private fun setErrorValidation(
        name: String?,
        lastname: String?,
        nif: String?,
        numberDocId: String?,
        street: String?,
        door: String?,
        zipcode: String?,
        localidade: String?,
        phone: String?,
        email: String?

    ) {
        if (name!!.isEmpty()) profileCompletionFirstname.error = errorMessage
        // The email error appears when the email is empty, has no "@" or has no ".".
        if (email!!.isEmpty() || !email.contains("@") || !email.contains(".")) profileCompletionEmail.error =
            resources.getString(R.string.profile_valid_email_error)
        if (lastname!!.isEmpty()) profileCompletionLastname.error = errorMessage
        if (nif!!.isEmpty() || nif.length != 9) profileCompletionNIF.error = nifErrorMessage
        // For the two card types, an empty number gets the mandatory message, and a length outside
        // 8..13 gets documentCCMessage. For example, 14 characters shows documentCCMessage.
        if (documentTypeChoosed == "CITIZEN_CARD" || documentTypeChoosed == "ID_CARD") {
            if (numberDocId!!.isNotEmpty()) {
                if (numberDocId.length < 8 || numberDocId.length > 13) profile_completion_ID_number.error =
                    documentCCMessage
            } else profile_completion_ID_number.error = errorMessage
        } else {
            if (numberDocId!!.isEmpty()) profile_completion_ID_number.error = errorMessage
            else profile_completion_ID_number.error = null
        }
        if (street!!.isEmpty()) profile_completion_street.error = errorMessage
        if (door!!.isEmpty()) profile_completion_door.error = errorMessage
        if (zipcode!!.isEmpty()) profile_completion_zipcode.error = errorMessage
        if (localidade!!.isEmpty()) profile_completion_localidade.error = errorMessage
        if (addressCountry.isEmpty()) profile_completion_country.error = errorMessage
        if (addressCountry.isNotEmpty()) profile_completion_country.error = null
        // Nationality never receives an error here; this line only clears it.
        if (nationality.isNotEmpty()) profileCompletionNationality.error = null
        if (documentTypeChoosed.isEmpty()) profile_completion_ID.error = errorMessage
        if (documentTypeChoosed.isNotEmpty()) profile_completion_ID.error = null

    }
}
