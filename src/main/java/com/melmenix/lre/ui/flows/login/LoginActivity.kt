/*
 * Signs a user in and decides where they go next. The login button checks that both fields are
 * filled, sends the credentials through LoginVM, and answers each Resource status with a loading
 * or error dialog. On success it stores the email and tokens, then getProfileData fetches the
 * profile with the stored token. A profile that passes isFormValid goes to the main screen; any
 * other profile goes to account association along with the fetched user. The top-level isFormValid
 * and isProfileComplete hold that completeness rule, and the injected NavigationManager handles
 * every screen change.
 */
package com.melmenix.lre.ui.flows.login

import android.view.WindowManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.melmenix.lre.R
import com.melmenix.lre.network.api.adapter.Resource
import com.melmenix.lre.network.api.adapter.Status
import com.melmenix.lre.network.model.User
import com.melmenix.lre.network.model.requests.LoginRequest
import com.melmenix.lre.network.model.response.LoginResponse
import com.melmenix.lre.network.parseErrorMessage
import com.melmenix.lre.ui.base.BaseActivity
import com.melmenix.lre.ui.common.NavigationManager
import com.melmenix.lre.ui.dialogs.AuthenticationErrorDialog
import com.melmenix.lre.ui.dialogs.GenericErrorDialog
import com.melmenix.lre.ui.dialogs.LoadingDialog
import com.melmenix.lre.utils.changeTopBarColor
import com.melmenix.lre.utils.dismissDialogHelper
import com.melmenix.lre.utils.getToken
import com.melmenix.lre.utils.hideSoftKeyboard
import com.melmenix.lre.utils.setEmail
import com.melmenix.lre.utils.setName
import com.melmenix.lre.utils.setRefreshToken
import com.melmenix.lre.utils.setToken
import com.melmenix.lre.utils.showDialogHelper
import kotlinx.android.synthetic.main.activity_login.*
import javax.inject.Inject

class LoginActivity : BaseActivity<LoginVM>() {
    /**
     * Both injected fields are lateinit, so reading them before injection throws
     * UninitializedPropertyAccessException; defineViewModel depends on viewModelFactory being set.
     */
    @Inject lateinit var navigationManager: NavigationManager
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The provider is scoped to this activity, so the same LoginVM instance is returned again
     * after configuration changes.
     */
    override fun defineViewModel(): LoginVM = ViewModelProviders.of(this, viewModelFactory).get(LoginVM::class.java)

    override fun onBackPressed() {
        // The default back handling runs first, then the welcome screen is opened explicitly, the
        // same destination as the back icon.
        super.onBackPressed()
        navigationManager.goToWelcomeActivity(applicationContext, this)
    }

    override fun doOnCreated() {
        changeTopBarColor(window)
        // Pan mode shifts the window to keep the focused input visible above the keyboard instead
        // of resizing the layout.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

        // Tapping the root layout outside the inputs closes the soft keyboard.
        login_parent.setOnClickListener {
            hideSoftKeyboard(this)
        }

        ic_back_login.setOnClickListener {
            navigationManager.goToWelcomeActivity(applicationContext, this)
        }

        recover_password.setOnClickListener {
            navigationManager.goToRecoverPasswordActivity(applicationContext, this)
        }

        createAccountLogin.setOnClickListener {
            navigationManager.goToRegistration(applicationContext, this)
        }

        // Both create-account links lead to the same registration screen.
        createAccountLogin2.setOnClickListener {
            navigationManager.goToRegistration(applicationContext, this)
        }

        loginBtn.setOnClickListener {
            val email: String = login_email.text.toString()
            val password: String = login_password.text.toString()
            // Text is not trimmed, so a field holding only spaces counts as filled and is sent; a
            // truly empty field shows the authentication error and sends no request.
            if (email.isEmpty() || password.isEmpty()) {
                showDialogHelper(value = AuthenticationErrorDialog(), fragmentManager = supportFragmentManager)
            } else {
                val loginRequest = LoginRequest(email, password)
                // Each tap observes a new LiveData bound to this activity's lifecycle, so its
                // callbacks stop once the activity is destroyed.
                viewModel.login(loginRequest).observe(this, object : Observer<Resource<LoginResponse>> {
                    override fun onChanged(data: Resource<LoginResponse>) {
                        when (data.status) {
                            Status.SUCCESS -> {
                                // Removes, by its tag, the loading dialog that the LOADING branch
                                // showed.
                                dismissDialogHelper(
                                    fragmentManager = supportFragmentManager,
                                    tag = LoadingDialog.TAG,
                                )
                                setEmail(this@LoginActivity, email)
                                // A null token or refresh token skips its store call rather than
                                // failing.
                                data.data?.token?.let { setToken(this@LoginActivity, it) }
                                data.data?.refreshToken?.let { setRefreshToken(this@LoginActivity, it) }
                                // getProfileData reads the token back through getToken, so
                                // setToken has to run before this call.
                                getProfileData()
                            }

                            Status.LOADING -> {
                                showDialogHelper(value = LoadingDialog(), fragmentManager = supportFragmentManager)
                            }
                            Status.ERROR -> {
                                dismissDialogHelper(
                                    fragmentManager = supportFragmentManager,
                                    tag = LoadingDialog.TAG,
                                )
                                // The message is treated as an error code that parseErrorMessage
                                // turns into dialog text; a null message throws
                                // NullPointerException instead of showing a dialog.
                                val error = data.message ?: throw NullPointerException()
                                showDialogHelper(
                                    value = GenericErrorDialog.newInstance(
                                        onTapped = null,
                                        body = parseErrorMessage(
                                            code = error, applicationContext = applicationContext,
                                        ),
                                    ),
                                    fragmentManager = supportFragmentManager,
                                )
                            }
                        }
                    }
                })
            }
        }
    }

    /**
     * Fetches the logged-in user's profile with the token saved after login and routes on its
     * completeness; throws NullPointerException when no token is stored.
     */
    fun getProfileData() {
        viewModel.getProfile(getToken() ?: throw NullPointerException())
            .observe(this, object : Observer<Resource<User>> {
                override fun onChanged(data: Resource<User>) {
                    when (data.status) {
                        Status.SUCCESS -> {
                            // The elvis throw checks data for null once through firstName; the
                            // later !! reads rely on that same object. For example, a document
                            // type other than the two card types, a 9-character VAT number and
                            // filled address fields pass without any document number.
                            if (
                                isFormValid(
                                    name = data.data?.firstName ?: throw NullPointerException(),
                                    lastname = data.data!!.lastName,
                                    nif = data.data!!.VATNumber,
                                    numberDocId = data.data!!.documentNumber,
                                    street = data.data!!.addressStreet,
                                    door = data.data!!.addressDoor,
                                    zipcode = data.data!!.addressPostalCode,
                                    localidade = data.data!!.addressCity,
                                    phone = data.data!!.mobilePhone,
                                    addressCountry = data.data!!.countryAddressName,
                                    nationality = data.data!!.nationalityName,
                                    documentType = data.data!!.documentTypeName,
                                )
                            ) {
                                // The stored display name is firstName, one space, then lastName.
                                setName(this@LoginActivity, data.data!!.firstName + " " + data.data!!.lastName)
                                navigationManager.goToMain(applicationContext, this@LoginActivity)
                            } else {
                                // The fetched User object is handed to the association screen.
                                navigationManager.goToAssociateAccountActivity(applicationContext, this@LoginActivity, data.data!!)
                            }
                        }
                        // This request has no LOADING branch and no dialog dismissal; errors show
                        // the same parsed-message dialog as login.
                        Status.ERROR -> {
                            val error = data.message ?: throw NullPointerException()
                            showDialogHelper(
                                value = GenericErrorDialog.newInstance(
                                    onTapped = null,
                                    body = parseErrorMessage(
                                        code = error, applicationContext = applicationContext,
                                    ),
                                ),
                                fragmentManager = supportFragmentManager,
                            )
                        }
                    }
                }
            })
    }

    /**
     * Supplies the layout whose synthetic views, such as login_email and loginBtn, doOnCreated
     * uses.
     */
    override fun layoutToInflate(): Int = R.layout.activity_login
}

    // Citizen and ID cards additionally need a document number of 8 to 13 characters.
    fun isFormValid(
        name: String,
        lastname: String,
        nif: String,
        numberDocId: String,
        street: String,
        door: String,
        zipcode: String,
        localidade: String,
        phone: String,
        addressCountry: String,
        nationality: String,
        documentType: String,
    ): Boolean {
        // Both branches require country, document type, first and last name, a VAT number of
        // exactly 9 characters, street, door, postal code and city.
        if (documentType == "CITIZEN_CARD" || documentType == "ID_CARD") {
            // Example: a document number of 7 characters fails, 8 or 13 pass, and 14 fails.
            if (
                addressCountry.isNotEmpty() && documentType.isNotEmpty() && name.isNotEmpty() &&
                lastname.isNotEmpty() && nif.length == 9 && (numberDocId.length in 8..13) &&
                street.isNotEmpty() && door.isNotEmpty() && zipcode.isNotEmpty() && localidade.isNotEmpty()
            ) {
                return true
            }
        } else {
            // For any other document type the document number is ignored, but an 8-character VAT
            // number still fails.
            if (
                addressCountry.isNotEmpty() && documentType.isNotEmpty() && name.isNotEmpty() &&
                lastname.isNotEmpty() && nif.length == 9 &&
                street.isNotEmpty() && door.isNotEmpty() && zipcode.isNotEmpty() && localidade.isNotEmpty()
            ) {
                return true
            }
        }
        // Reached when any condition of the chosen branch fails.
        return false
    }

/**
 * LoginActivity's profile rule applied to a fetched user; the splash and government sign-in
 * screens route by it as the login does.
 */
fun isProfileComplete(user: User): Boolean = isFormValid(
    name = user.firstName,
    lastname = user.lastName,
    nif = user.VATNumber,
    numberDocId = user.documentNumber,
    street = user.addressStreet,
    door = user.addressDoor,
    zipcode = user.addressPostalCode,
    localidade = user.addressCity,
    phone = user.mobilePhone,
    addressCountry = user.countryAddressName,
    nationality = user.nationalityName,
    documentType = user.documentTypeName,
)
