/*
 * Edits the signed-in user's profile. The form is filled from the User passed in the starting
 * intent, document types load in the background, and the user's choices are sent as a
 * SaveProfileRequest through the view model. Each visible country or document-type field has a
 * matching code field (nationality, addressCountry, documentTypeChoosed). fillInformation seeds
 * those codes and the pickers overwrite them, so an untouched form resends the stored codes. Every
 * observed request maps LOADING, SUCCESS and ERROR to loading, success and error dialogs. The
 * government-association state decides whether the ID fields are locked and what the association
 * button does.
 */
package com.melmenix.lre.ui.flows.main

import android.text.InputType
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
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
import com.melmenix.lre.ui.dialogs.MultiSelectionDialog
import com.melmenix.lre.ui.dialogs.SuccessDialog
import com.melmenix.lre.utils.changeTopBarColor
import com.melmenix.lre.utils.dismissDialogHelper
import com.melmenix.lre.utils.getEmail
import com.melmenix.lre.utils.getLocale
import com.melmenix.lre.utils.getToken
import com.melmenix.lre.utils.hideSoftKeyboard
import com.melmenix.lre.utils.setName
import com.melmenix.lre.utils.showDialogHelper
import com.google.android.material.textfield.TextInputEditText
import com.juanpabloprado.countrypicker.CountryPicker
import com.juanpabloprado.countrypicker.CountryPickerListener
import javax.inject.Inject

/**
 * Screen whose view model comes from the injected factory; layout, view model and start-up are
 * supplied through the BaseActivity hooks below.
 */
class ProfileEditActivity: BaseActivity<ProfileEditActivityVM>() {

    @Inject
    lateinit var navigationManager: NavigationManager

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Rebuilt on every tap of either country field, so it always holds the picker that was opened
     * last; both pickers share the fragment tag "CountryPicker".
     */
    lateinit var countryPicker: CountryPicker
    /**
     * Set from the intent in doOnCreated; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var _user: User
    /**
     * Country code from the picker or the user's stored abbreviation, never the country name shown
     * in the field.
     */
    private var nationality : String = ""
    private var addressCountry : String = ""
    /**
     * Abbreviation of the chosen document type; the values "CITIZEN_CARD" and "ID_CARD" switch
     * validation to the 8..13 length rule for the ID number.
     */
    private var documentTypeChoosed = ""
    /**
     * Stays empty until getDocumentTypes succeeds; its order matches the labels shown in the
     * document-type picker, so one index addresses both.
     */
    private var documentTypeList = emptyList<DocumentType>()
    /**
     * These three messages are loaded in doOnCreated, because resources can't be read while fields
     * are initialised before the activity has a context.
     */
    private var errorMessage = ""
    private var nifErrorMessage = ""
    private var documentCCMessage = ""
    override fun layoutToInflate(): Int = R.layout.activity_profile_edit


    /**
     * ViewModelProviders keeps one instance per activity scope, so the same view model survives
     * configuration changes.
     */
    override fun defineViewModel(): ProfileEditActivityVM {
        return ViewModelProviders.of(this, viewModelFactory).get(ProfileEditActivityVM::class.java)
    }

    override fun doOnCreated() {


        // Panning keeps the focused field visible above the keyboard without resizing the layout.
        this.window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
        )
        changeTopBarColor(this.window)

        errorMessage = getString(R.string.profile_mandatory_error)
        nifErrorMessage = getString(R.string.profile_nif_error)
        documentCCMessage = getString(R.string.profile_max_chars_error)
        // Precondition: the starting intent must carry a User under "USER"; if it doesn't, the
        // cast to the non-null User type throws.
        _user = intent.getParcelableExtra("USER") as User

        // Seeds the views and code fields first, so any later picker choice overrides the stored
        // codes; the document-type load then runs in the background.
        fillInformation(_user)
        getDocumentTypes()

        // Tapping empty space on the form closes the keyboard.
        findViewById<ConstraintLayout>(R.id.profile_completion_parent).setOnClickListener{
            hideSoftKeyboard(this)
        }

        findViewById<ImageView>(R.id.ic_back_profile_edit).setOnClickListener{
            onBackPressed()
        }
        findViewById<ImageView>(R.id.imageView4).setOnClickListener{
            navigationManager.goToMain(applicationContext, this)
        }
        // Associated state: the button turns red and offers disassociation, and the document-type
        // and ID-number fields are made non-editable by removing the input type, disabling them
        // and removing focus.
        if(_user.isGovAssociated){
            findViewById<TextView>(R.id.textView10).apply {
                setText(resources.getString(R.string.profile_desaassociate_gov))
            }
            findViewById<TextView>(R.id.textView10).apply {
                setBackground(ContextCompat.getDrawable(applicationContext, R.drawable.button_normal))
            }
            findViewById<TextView>(R.id.textView10).apply {
                setTextColor(resources.getColor(R.color.red))
            }
            findViewById<TextView>(R.id.textView10).setOnClickListener {
                // On confirm, any dialog tagged as the loading dialog is closed before the
                // disassociation request starts.
                var dialogFragment = MultiSelectionDialog.newInstance(
                    doOnConfirm = {
                        dismissDialogHelper(supportFragmentManager, LoadingDialog.TAG)
                        disassociateFromGov()
                    },
                    subtitleForDialog = resources.getString(R.string.multiple_choice_dialog_gov_desassociate_subtitle),
                    titleForDialog = resources.getString(R.string.multiple_choice_dialog_gov_desaassociate_title)
                )
                dialogFragment.showDialogHelper(supportFragmentManager)
            }

            findViewById<TextInputEditText>(R.id.profile_completion_ID).apply {
                setInputType(InputType.TYPE_NULL)
            }
            findViewById<TextInputEditText>(R.id.profile_completion_ID).apply {
                setEnabled(false)
            }
            findViewById<TextInputEditText>(R.id.profile_completion_ID).apply {
                setFocusable(false)
            }
            findViewById<TextInputEditText>(R.id.profile_completion_ID_number).apply {
                setInputType(InputType.TYPE_NULL)
            }

            findViewById<TextInputEditText>(R.id.profile_completion_ID_number).apply {
                setEnabled(false)
            }
            findViewById<TextInputEditText>(R.id.profile_completion_ID_number).apply {
                setFocusable(false)
            }
        }else{
            disassociateGovOutcome()
        }

        // Nationality is chosen, not typed: the field shows the country name, while the code goes
        // into nationality for the request.
        findViewById<TextInputEditText>(R.id.profileCompletionNationality).setOnClickListener{
            countryPicker = CountryPicker.getInstance("Select Country", object : CountryPickerListener {
                override fun onSelectCountry(name: String, code: String) {
                    // Finds the picker by the same tag it was shown with and closes it once a
                    // country is picked.
                    val prev = supportFragmentManager.findFragmentByTag("CountryPicker")
                    if (prev != null) {
                        (prev as DialogFragment).dismiss()
                    }
                    findViewById<TextInputEditText>(R.id.profileCompletionNationality).apply {
                        setText(name)
                    }
                    nationality = code
                }
            })

            countryPicker.show(supportFragmentManager, "CountryPicker")
        }

        // Same flow as nationality, but the code is stored in addressCountry, which validation
        // requires to be non-empty.
        findViewById<TextInputEditText>(R.id.profile_completion_country).setOnClickListener{
            countryPicker = CountryPicker.getInstance("Select Country", object : CountryPickerListener {
                override fun onSelectCountry(name: String, code: String) {
                    val prev = supportFragmentManager.findFragmentByTag("CountryPicker")
                    if (prev != null) {
                        (prev as DialogFragment).dismiss()
                    }
                    findViewById<TextInputEditText>(R.id.profile_completion_country).apply {
                        setText(name)
                    }
                    addressCountry = code
                }
            })

            countryPicker.show(supportFragmentManager, "CountryPicker")
        }
        //Save profile
        findViewById<TextView>(R.id.saveProfileBtn).setOnClickListener{
            // Raw field texts; floor is sent in the request but never validated.
            val firstName = findViewById<TextInputEditText>(R.id.profileCompletionFirstname).text.toString()
            val lastName = findViewById<TextInputEditText>(R.id.profileCompletionLastname).text.toString()
            val vatNumber = findViewById<TextInputEditText>(R.id.profileCompletionNIF).text.toString()
            val documentNumber = findViewById<TextInputEditText>(R.id.profile_completion_ID_number).text.toString()
            val addressStreet = findViewById<TextInputEditText>(R.id.profile_completion_street).text.toString()
            val addressDoor = findViewById<TextInputEditText>(R.id.profile_completion_door).text.toString()
            val addressFloor = findViewById<TextInputEditText>(R.id.profile_completion_floor).text.toString()
            val addressPostalCode = findViewById<TextInputEditText>(R.id.profile_completion_zipcode).text.toString()
            val addressCity = findViewById<TextInputEditText>(R.id.profile_completion_localidade).text.toString()
            val mobilePhone = findViewById<TextInputEditText>(R.id.profile_completion_phonenumber).text.toString()

            // Marks invalid fields first; isFormValid then checks the same values again and
            // decides on its own whether anything is sent.
            setErrorValidation(
                firstName = firstName,
                lastName = lastName,
                nif = vatNumber,
                idNumber = documentNumber,
                street = addressStreet,
                door = addressDoor,
                zipCode = addressPostalCode,
                localidade = addressCity,
                phone = mobilePhone,
            )

            if(isFormValid(
                    firstName = firstName,
                    lastName = lastName,
                    nif = vatNumber,
                    idNumber = documentNumber,
                    street = addressStreet,
                    door = addressDoor,
                    zipCode = addressPostalCode,
                    localidade = addressCity,
                    phone = mobilePhone,
                )
            ) {
                // Typed texts are combined with the three code fields; email, locale and token
                // come from stored settings, and each is force-unwrapped, so a missing value
                // throws here.
                val saveProfileRequest = SaveProfileRequest(
                    firstName = firstName,
                    lastName = lastName,
                    VATNumber = vatNumber,
                    documentTypeAbbreviation = documentTypeChoosed,
                    documentNumber = documentNumber,
                    addressStreet = addressStreet,
                    addressDoor = addressDoor,
                    addressFloor = addressFloor,
                    addressPostalCode = addressPostalCode,
                    addressCity = addressCity,
                    addressCountryAbbreviation = addressCountry,
                    nationalityAbbreviation = nationality,
                    email = getEmail(context = this)!!,
                    mobilePhone = mobilePhone
                )

                viewModel.saveProfile(
                    locale = getLocale(context = this)!!,
                    token = getToken(context = this)!!,
                    saveProfileRequest = saveProfileRequest
                ).observe(this@ProfileEditActivity, { result ->

                    when (result.status) {
                        // On success the stored display name is updated to "first last", for
                        // example "Ana Silva", and a success dialog is shown.
                        Status.SUCCESS -> {
                            dismissDialogHelper(supportFragmentManager, LoadingDialog.TAG)
                            setName(this, "$firstName $lastName")
                            SuccessDialog.newInstance(
                                doOnDismiss = null,
                                titleForDialog = resources.getString(R.string.profile_update_success_msg)
                            ).showDialogHelper(supportFragmentManager)
                        }

                        // The loading dialog shown here is closed later by its tag,
                        // LoadingDialog.TAG, in the success and error branches.
                        Status.LOADING -> {
                            val loading = LoadingDialog()
                            loading.showDialogHelper(supportFragmentManager)
                        }

                        Status.ERROR -> {
                            dismissDialogHelper(supportFragmentManager, LoadingDialog.TAG)
                            var error = GenericErrorDialog()
                            error.showDialogHelper(supportFragmentManager)
                        }

                        else -> {

                        }
                    }
                })
                print(saveProfileRequest)
            }else{
                // The individual field errors were already set by setErrorValidation; this toast
                // only adds a general notice.
                Toast.makeText(applicationContext, "Missing inputs", Toast.LENGTH_LONG).show()
            }
        }

    }

    /**
     * Puts the screen in the not-associated state. The document-type and ID-number fields become
     * editable as numeric input, and the button takes the pressed style with white text. The
     * button asks to associate, and on confirm it navigates to the government login with the
     * session token embedded in the path. This is also where the document-type picker listener is
     * attached, so that picker is only wired in this state. It runs at start-up for users who are
     * not associated, and again after a successful disassociation.
     */
    public fun disassociateGovOutcome(){
        findViewById<TextInputEditText>(R.id.profile_completion_ID).apply {
            setInputType(InputType.TYPE_CLASS_NUMBER)
        }
        findViewById<TextInputEditText>(R.id.profile_completion_ID).apply {
            setEnabled(true)
        }
        findViewById<TextInputEditText>(R.id.profile_completion_ID).apply {
            setFocusable(true)
        }
        findViewById<TextInputEditText>(R.id.profile_completion_ID_number).apply {
            setInputType(InputType.TYPE_CLASS_NUMBER)
        }
        findViewById<TextInputEditText>(R.id.profile_completion_ID_number).apply {
            setEnabled(true)
        }
        findViewById<TextInputEditText>(R.id.profile_completion_ID_number).apply {
            setFocusable(true)
        }
        findViewById<TextView>(R.id.textView10).apply {
            setBackground(ContextCompat.getDrawable(applicationContext, R.drawable.button_pressed))
        }
        findViewById<TextView>(R.id.textView10).apply {
            setText(resources.getString(R.string.profile_associate_gov))
        }
        findViewById<TextView>(R.id.textView10).apply {
            setTextColor(resources.getColor(R.color.white))
        }
        findViewById<TextView>(R.id.textView10).setOnClickListener {
            // The session token is inserted into the return address as a query value, so a missing
            // token throws here.
            var dialogFragment = MultiSelectionDialog.newInstance(
                doOnConfirm = {
                    navigationManager.goToGOV(applicationContext,
                        this,
                        "GovIdpOAUTH2/ToAMA.aspx?ServerDomain=https://livroreclamacoes.pt&Original_URL=https://livroreclamacoes.pt/Utilizador/GovAssociate?app_token=${getToken(context = this)!!}&IsCancel=false&ApplicationId=1")
                },
                subtitleForDialog = resources.getString(R.string.multiple_choice_dialog_gov_associate_subtitle),
                titleForDialog = resources.getString(R.string.multiple_choice_dialog_gov_associate_title)
            )
            dialogFragment.showDialogHelper(supportFragmentManager)
        }
        // Builds a new single-choice dialog on every tap, listing the document types currently
        // loaded.
        findViewById<TextInputEditText>(R.id.profile_completion_ID).setOnClickListener{
            val alert = AlertDialog.Builder(this)

            // The document-type picker lists every entry of documentTypeList, which stays empty
            // until getDocumentTypes has finished; until then a tap opens nothing.
            if (documentTypeList.isEmpty()) return@setOnClickListener
            // Labels are index-aligned with documentTypeList, so itemSelected selects both the
            // shown label and its abbreviation.
            val documentTypeLabels = documentTypeList.map { it.label }.toTypedArray()
            // The first entry is preselected. With types [A, B] and Ok pressed without tapping an
            // item, itemSelected stays 0, and A's label and abbreviation are applied.
            val checkedItem = 0
            var itemSelected = checkedItem

            alert.setSingleChoiceItems(documentTypeLabels, checkedItem) { dialog, item ->
                itemSelected = item
            }
            alert.setNegativeButton("Cancel", null)
            // Ok writes the label to the field and the abbreviation to documentTypeChoosed; Cancel
            // leaves both unchanged.
            alert.setPositiveButton("Ok") { dialog, which ->
                findViewById<TextInputEditText>(R.id.profile_completion_ID).apply {
                    setText(documentTypeLabels[itemSelected])
                }
                documentTypeChoosed =  documentTypeList[itemSelected].abbreviation
            }
            alert.show()
        }
    }

    /**
     * Calls the repository through the view model and observes the result. On success, the switch
     * to the not-associated UI happens only when the user dismisses the success dialog, through
     * its doOnDismiss callback.
     */
    public fun disassociateFromGov(){
        viewModel.lreRepository.disassociateFromGov(
            sessionToken = getToken(context = this)!!
        ).observe(this@ProfileEditActivity, { result ->
            when (result.status) {
                Status.SUCCESS -> {
                    dismissDialogHelper(supportFragmentManager, LoadingDialog.TAG)
                    SuccessDialog.newInstance(
                        doOnDismiss = {disassociateGovOutcome()},
                        titleForDialog = getString(R.string.profile_update_success_msg),
                        true
                        ).showDialogHelper(supportFragmentManager)
                }

                // Shows a loading dialog that the success and error branches close by tag.
                Status.LOADING -> {
                    val loading = LoadingDialog()
                    loading.showDialogHelper(supportFragmentManager)
                }

                // Closes the loading dialog and shows a generic error; the screen stays in the
                // associated state.
                Status.ERROR -> {
                    dismissDialogHelper(supportFragmentManager, LoadingDialog.TAG)
                    var error = GenericErrorDialog()
                    error.showDialogHelper(supportFragmentManager)
                }

                else -> {

                }
            }
        })
    }


    /**
     * Copies the user's values into the form. Nationality, document type and address country show
     * names, while their abbreviations go into the code fields. This lets an unchanged form pass
     * the country and document-type checks when the user already has them.
     */
    private fun fillInformation(user: User){

            findViewById<TextInputEditText>(R.id.profileCompletionFirstname).apply {
                setText(user.firstName)
            }
            findViewById<TextInputEditText>(R.id.profileCompletionLastname).apply {
                setText(user.lastName)
            }
            findViewById<TextInputEditText>(R.id.profileCompletionNIF).apply {
                setText(user.VATNumber)
            }
            findViewById<TextInputEditText>(R.id.profile_completion_ID_number).apply {
                setText(user.documentNumber)
            }
            findViewById<TextInputEditText>(R.id.profile_completion_street).apply {
                setText(user.addressStreet)
            }
            findViewById<TextInputEditText>(R.id.profile_completion_door).apply {
                setText(user.addressDoor)
            }
            findViewById<TextInputEditText>(R.id.profile_completion_floor).apply {
                setText(user.addressFloor)
            }
        findViewById<TextInputEditText>(R.id.profile_completion_zipcode).apply {
                setText(user.addressPostalCode)
            }
            findViewById<TextInputEditText>(R.id.profile_completion_localidade).apply {
                setText(user.addressCity)
            }
            findViewById<TextInputEditText>(R.id.profile_completion_phonenumber).apply {
                setText(user.mobilePhone)
            }
            findViewById<TextInputEditText>(R.id.profileCompletionNationality).apply {
                setText(user.nationalityName)
            }
            findViewById<TextInputEditText>(R.id.profile_completion_ID).apply {
                setText(user.documentTypeName)
            }
        findViewById<TextInputEditText>(R.id.profile_completion_country).apply {
                setText(user.countryAddressName)
            }
            // Without these assignments, saving without reopening the pickers would send empty
            // codes and fail the country and document-type checks.
            addressCountry = user.countryAddressAbbreviation
            nationality = user.nationalityAbbreviation
            documentTypeChoosed = user.documentTypeAbbreviation
    }

    /**
     * Loads the document types for the current locale. On success the list is stored, and the
     * force-unwrap throws if the response has no data or no list. On error, a dialog shows the
     * server message, and tapping it goes back, leaving the screen.
     */
    private fun getDocumentTypes(){
        viewModel.getDocumentType(getLocale(context = this)!!).observe(this@ProfileEditActivity, { result ->
            when (result.status) {
                Status.LOADING -> {
                    val loading = LoadingDialog()
                    loading.showDialogHelper(supportFragmentManager)
                }
                Status.SUCCESS -> {
                    dismissDialogHelper(supportFragmentManager, LoadingDialog.TAG)
                    documentTypeList = result.data?.docTypeDataOutput!!
                }
                Status.ERROR -> {
                    dismissDialogHelper(supportFragmentManager, LoadingDialog.TAG)
                    GenericErrorDialog.newInstance(
                        onTapped = {onBackPressed()},
                        body = result.message.toString()
                        ).showDialogHelper(supportFragmentManager)
                }
            }
        })
    }

    /**
     * Returns true only if first and last name, street, door, zip code, city, address-country code
     * and document type are all non-empty and the NIF has exactly 9 characters. Nationality is not
     * checked.
     */
    fun isFormValid(firstName: String, lastName: String, nif: String, idNumber: String, street: String, door : String, zipCode : String, localidade: String, phone: String): Boolean {
        // For any other document type the ID number is not examined. For example, "PASSPORT" with
        // an empty ID number can still pass.
        if(documentTypeChoosed != "CITIZEN_CARD" && documentTypeChoosed != "ID_CARD"){
            if (firstName.isNotEmpty() && lastName.isNotEmpty() && nif.isNotEmpty() && nif.length == 9 && street.isNotEmpty() && door.isNotEmpty() && zipCode.isNotEmpty() && localidade.isNotEmpty() && addressCountry.isNotEmpty() && documentTypeChoosed.isNotEmpty()) {
                return true
            }
        }else{
            // For card types the ID number must be 8 to 13 characters inclusive: "1234567" (7)
            // fails and "12345678" (8) passes. The NIF rule is the same: "12345678" (8) fails.
            if (firstName.isNotEmpty() && lastName.isNotEmpty() && nif.isNotEmpty() && nif.length == 9  && idNumber.length in 8..13 && street.isNotEmpty() && door.isNotEmpty() && zipCode.isNotEmpty() && localidade.isNotEmpty() && addressCountry.isNotEmpty() && documentTypeChoosed.isNotEmpty()) {
                return true
            }
        }

        return false
    }

    /**
     * Sets the error text on each field that fails the same rules isFormValid applies. Most checks
     * only set an error and never clear it here; only the ID number (for non-card types), address
     * country, nationality and document type are cleared when valid.
     */
    fun setErrorValidation(firstName: String, lastName: String, nif: String, idNumber: String, street: String, door : String, zipCode : String, localidade: String, phone: String) {
        if (firstName.isEmpty()) {
            findViewById<TextInputEditText>(R.id.profileCompletionFirstname).apply {
                error = errorMessage
            }
        }
        if (lastName.isEmpty()) {
            findViewById<TextInputEditText>(R.id.profileCompletionLastname).apply {
                error = errorMessage
            }
        }
        // One message covers both the empty case and the wrong-length case, for example a
        // 10-character NIF.
        if (nif.isEmpty() || nif.length != 9) {
            findViewById<TextInputEditText>(R.id.profileCompletionNIF).apply {
                error = nifErrorMessage
            }
        }
        // Non-card types: an empty ID number is marked as mandatory, and any other value clears
        // the error.
        if (documentTypeChoosed != "CITIZEN_CARD" && documentTypeChoosed != "ID_CARD") {
            if (idNumber.isEmpty()) {
                findViewById<TextInputEditText>(R.id.profile_completion_ID_number).apply {
                    error = errorMessage
                }
            } else {
                findViewById<TextInputEditText>(R.id.profile_completion_ID_number).apply {
                    error = null
                }
            }
        }else{
            // Card types: a value outside 8..13, such as "123", gets the length message, and an
            // empty value gets the mandatory message. A value in range leaves any earlier error in
            // place.
            if (idNumber.isNotEmpty()) {
                if(idNumber.length < 8 || idNumber.length > 13) { findViewById<TextInputEditText>(R.id.profile_completion_ID_number).apply {
                        error = documentCCMessage
                    } } }
            else{
                findViewById<TextInputEditText>(R.id.profile_completion_ID_number).apply {
                    error = errorMessage
                }
            }
        }
        if (street.isEmpty()) {
            findViewById<TextInputEditText>(R.id.profile_completion_street).apply {
                error = errorMessage
            }
        }
        if (door.isEmpty()) {
            findViewById<TextInputEditText>(R.id.profile_completion_door).apply {
                error = errorMessage
            }
        }
        if (zipCode.isEmpty()) {
            findViewById<TextInputEditText>(R.id.profile_completion_zipcode).apply {
                error = errorMessage
            }
        }
        if (localidade.isEmpty()) {
            findViewById<TextInputEditText>(R.id.profile_completion_localidade).apply {
                error = errorMessage
            }
        }
        // The country check uses the stored code, not the field text, so a name typed without
        // picking still counts as missing.
        if (addressCountry.isEmpty()) {
            findViewById<TextInputEditText>(R.id.profile_completion_country).apply {
                error = errorMessage
            }
        }
        if (addressCountry.isNotEmpty()) {
            findViewById<TextInputEditText>(R.id.profile_completion_country).apply {
                error =  null
            }
        }
        // Nationality errors are only cleared, never set, which matches isFormValid not requiring
        // a nationality.
        if (nationality.isNotEmpty()) {
            findViewById<TextInputEditText>(R.id.profileCompletionNationality).apply {
                error =  null
            }
        }
        // The document-type error depends only on documentTypeChoosed, which is set by
        // fillInformation or by Ok in the picker.
        if (documentTypeChoosed.isEmpty()) {
            findViewById<TextInputEditText>(R.id.profile_completion_ID).apply {
                error = errorMessage
            }
        }
        if (documentTypeChoosed.isNotEmpty()) {
            findViewById<TextInputEditText>(R.id.profile_completion_ID).apply {
                error = null
            }
        }
    }
}
