/*
 * Opens the app's screens by building an explicit Intent for each target activity, attaching
 * extras under fixed string keys, and starting it from the given activity. Some methods also
 * finish the calling activity so it leaves the back stack, and one clears the whole task. The
 * receiving activities must read the same keys, such as "FLOW_TYPE", "SUPPLIER" and
 * "SUBMIT_DATA_REQUEST", for data to pass from screen to screen. Dialog fragments go through
 * showDialog, which swaps out an earlier dialog with the same tag and records the change on the
 * back stack. No state is kept between calls, and each call builds a fresh Intent.
 */
package com.melmenix.lre.ui.common

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.melmenix.lre.network.model.User
import com.melmenix.lre.network.model.requests.SubmitDataRequest
import com.melmenix.lre.network.model.response.Operator
import com.melmenix.lre.network.model.response.RequestDetailOutput
import com.melmenix.lre.network.model.response.Store
import com.melmenix.lre.network.model.response.Supplier
import com.melmenix.lre.ui.flows.action.AttachmentActivity
import com.melmenix.lre.ui.flows.action.ComplaintSubmissionActivity
import com.melmenix.lre.ui.flows.action.GenericSubmissionActivity
import com.melmenix.lre.ui.flows.action.MotivesActivity
import com.melmenix.lre.ui.flows.action.OperatorQRActivity
import com.melmenix.lre.ui.flows.action.OperatorSearchActivity
import com.melmenix.lre.ui.flows.action.StoreActivity
import com.melmenix.lre.ui.flows.action.SuggestionActivity
import com.melmenix.lre.ui.flows.language.LanguageActivity
import com.melmenix.lre.ui.flows.login.AssociateAccountActivity
import com.melmenix.lre.ui.flows.login.GovActivity
import com.melmenix.lre.ui.flows.login.LoginActivity
import com.melmenix.lre.ui.flows.login.ProfileCompletionActivity
import com.melmenix.lre.ui.flows.login.RecoverPasswordActivity
import com.melmenix.lre.ui.flows.main.ChangeEmailActivity
import com.melmenix.lre.ui.flows.main.ChangePasswordActivity
import com.melmenix.lre.ui.flows.main.EmailPasswordActivity
import com.melmenix.lre.ui.flows.main.HistoryActivity
import com.melmenix.lre.ui.flows.main.MainActivity
import com.melmenix.lre.ui.flows.main.PdfViewerActivity
import com.melmenix.lre.ui.flows.main.ProfileActivity
import com.melmenix.lre.ui.flows.main.ProfileEditActivity
import com.melmenix.lre.ui.flows.main.SettingsActivity
import com.melmenix.lre.ui.flows.registration.RegistrationActivity
import com.melmenix.lre.ui.flows.welcome.WelcomeActivity
import com.melmenix.lre.utils.DialogManager

import javax.inject.Inject

/**
 * Has an empty injectable constructor, so the injection graph can supply it wherever it is needed.
 * dialogManager is set by field injection after construction, so reading it before injection runs
 * throws UninitializedPropertyAccessException.
 */
class NavigationManager @Inject constructor() {
    @Inject
    lateinit var dialogManager: DialogManager

    fun goToLanguageActivity(
        context: Context,
        activity: Activity
    ) {
        val intent = Intent(context, LanguageActivity::class.java).apply {
            // CLEAR_TASK together with NEW_TASK removes every activity in the current task and
            // makes LanguageActivity the new root. A back press from there leaves the app instead
            // of returning to an earlier screen.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        }
        activity.startActivity(intent)
        activity.finish()
    }

    fun goToRecoverPasswordActivity(
        context: Context,
        activity: Activity
    ) {
        // The caller is not finished, so Back returns to it once recovery is done.
        val intent = Intent(context, RecoverPasswordActivity::class.java)
        activity.startActivity(intent)
    }

    fun goToWelcomeActivity(
        context: Context,
        activity: Activity
    ) {
        val intent = Intent(context, WelcomeActivity::class.java)
        activity.startActivity(intent)
        // Finishing the caller takes it off the back stack, so Back from the welcome screen does
        // not return to it. Registration, login, profile completion, account association and main
        // follow the same pattern.
        activity.finish()
    }

    fun goToRegistration(
        context: Context,
        activity: Activity
    ) {
        val intent = Intent(context, RegistrationActivity::class.java)
        activity.startActivity(intent)
        activity.finish()
    }

    fun goToLogin(
        context: Context,
        activity: Activity
    ) {
        val intent = Intent(context, LoginActivity::class.java)
        activity.startActivity(intent)
        activity.finish()
    }

    fun goToSettings(
        context: Context,
        activity: Activity
    ) {
        val intent = Intent(context, SettingsActivity::class.java)
        activity.startActivity(intent)
    }

    fun goToOperatorSearch(
        context: Context,
        activity: Activity,
        flowType: String
    ) {
        val intent = Intent(context, OperatorSearchActivity::class.java)
        // The flow type string is carried under "FLOW_TYPE" by every step of the action screens
        // (operator search, QR, store, motives, suggestion, attachment and submission). This lets
        // each screen keep the same flow string that the first one received.
        intent.putExtra("FLOW_TYPE", flowType)
        activity.startActivity(intent)
    }

    fun goToStore(
        context: Context,
        activity: Activity,
        flowType: String,
        operator: Operator,
        stores: List<Store>
    ) {
        val intent = Intent(context, StoreActivity::class.java)
        intent.putExtra("FLOW_TYPE", flowType)
        // Operator must be Parcelable or Serializable for a putExtra overload to accept it.
        intent.putExtra("OPERATOR", operator)
        // putParcelableArrayListExtra takes only an ArrayList of Parcelable items, so the list is
        // copied into a new ArrayList. Store therefore has to implement Parcelable.
        intent.putParcelableArrayListExtra("STORES", ArrayList(stores))
        activity.startActivity(intent)
    }

    fun goToProfileCompletion(
        context: Context,
        activity: Activity,
        user: User,
        fromGov: Boolean,
    ) {
        val intent = Intent(context, ProfileCompletionActivity::class.java)
        intent.putExtra("USER", user)
        // fromGov is always written, so the profile completion screen reads an explicit true or
        // false rather than relying on a default.
        intent.putExtra("FROM_GOV", fromGov)
        activity.startActivity(intent)
        activity.finish()
    }

    fun goToProfileEdit(
        context: Context,
        activity: Activity,
        user: User
    ) {
        val intent = Intent(context, ProfileEditActivity::class.java)
        intent.putExtra("USER", user)
        activity.startActivity(intent)
    }

    fun goToOperatorQR(
        context: Context,
        activity: Activity,
        flowType: String
    ) {
        val intent = Intent(context, OperatorQRActivity::class.java)
        intent.putExtra("FLOW_TYPE", flowType)
        activity.startActivity(intent)
    }

    fun goToEmailPassword(
        context: Context,
        activity: Activity
    ) {
        val intent = Intent(context, EmailPasswordActivity::class.java)
        activity.startActivity(intent)
    }

    fun goToChangeEmail(
        context: Context,
        activity: Activity
    ) {
        val intent = Intent(context, ChangeEmailActivity::class.java)
        activity.startActivity(intent)
    }

    fun goToChangePassword(
        context: Context,
        activity: Activity
    ) {
        val intent = Intent(context, ChangePasswordActivity::class.java)
        activity.startActivity(intent)
    }

    fun goToAssociateAccountActivity(
        context: Context,
        activity: Activity,
        user: User
    ) {
        val intent = Intent(context, AssociateAccountActivity::class.java)
        intent.putExtra("USER", user)
        activity.startActivity(intent)
        activity.finish()
    }

    fun goToMain(
        context: Context,
        activity: Activity,
        fromAction: Boolean = false
    ) {
        val intent = Intent(context, MainActivity::class.java)
        // The extra is written even when it is the default false, so the main screen can read it
        // without checking whether the key is present.
        intent.putExtra("FROM_ACTION", fromAction)
        activity.startActivity(intent)
        activity.finish()
    }

    fun goToGOV(
        context: Context,
        activity: Activity,
        url: String = "GovIdpOAUTH2/ToAMA.aspx?ServerDomain=https://livroreclamacoes.pt&Original_URL=https://livroreclamacoes.pt/Utilizador/GovAppAuthentication?IsCancel=false&ApplicationId=1"
    ) {
        val intent = Intent(context, GovActivity::class.java)
        // The default value is a path with a query string, passed unchanged under "URL". Callers
        // may override it with another address to load.
        intent.putExtra("URL", url)
        activity.startActivity(intent)
    }

    fun goToProfile(
        context: Context,
        activity: Activity
    ) {
        val intent = Intent(context, ProfileActivity::class.java)
        activity.startActivity(intent)
    }

    fun goToSuggestionActivity(
        context: Context,
        activity: Activity,
        flowType: String,
        supplier: Supplier?,
        submitDataRequest: SubmitDataRequest? = null,
        requestDetailOutput: RequestDetailOutput? = null
    ) {
        val intent = Intent(context, SuggestionActivity::class.java)
        intent.putExtra("FLOW_TYPE", flowType)
        // supplier, requestDetailOutput and submitDataRequest may be null. A null value is still
        // stored under its key, so the receiver's getter returns null, and it must treat that case
        // the same as a missing key.
        intent.putExtra("SUPPLIER", supplier)
        intent.putExtra("REQUEST_DETAILS", requestDetailOutput)
        intent.putExtra("SUBMIT_DATA_REQUEST", submitDataRequest)
        activity.startActivity(intent)
    }

    fun goToMotivesActivity(
        context: Context,
        activity: Activity,
        flowType: String,
        supplier: Supplier?,
        requestDetailOutput: RequestDetailOutput? = null
    ) {
        val intent = Intent(context, MotivesActivity::class.java)
        // Unlike the suggestion screen, this screen is sent no submit data request, only the flow
        // type, supplier and optional request details.
        intent.putExtra("FLOW_TYPE", flowType)
        intent.putExtra("SUPPLIER", supplier)
        intent.putExtra("REQUEST_DETAILS", requestDetailOutput)
        activity.startActivity(intent)
    }

    fun goToAttachmentActivity(
        context: Context,
        activity: Activity,
        flowType: String,
        supplier: Supplier?,
        submitDataRequest: SubmitDataRequest? = null
    ) {
        val intent = Intent(context, AttachmentActivity::class.java)
        intent.putExtra("FLOW_TYPE", flowType)
        intent.putExtra("SUPPLIER", supplier)
        // The attachment, complaint submission and generic submission screens receive the same
        // three extras under the same keys. That lets one screen's state be handed on to the next.
        intent.putExtra("SUBMIT_DATA_REQUEST", submitDataRequest)
        activity.startActivity(intent)
    }

    fun goToHistoryActivity(
        context: Context,
        activity: Activity
    ) {
        val intent = Intent(context, HistoryActivity::class.java)
        activity.startActivity(intent)
    }

    /**
     * Here requestId comes before activity in the parameter list, unlike the other methods.
     * Callers passing arguments by position must follow this order.
     */
    fun goToPdfViewerActivity(
        context: Context,
        requestId: String,
        activity: Activity,
    ) {
        val intent = Intent(context, PdfViewerActivity::class.java)
        intent.putExtra("REQUEST_ID", requestId)
        activity.startActivity(intent)
    }

    fun goToComplaintSubmissionActivity(
        context: Context,
        activity: Activity,
        flowType: String,
        supplier: Supplier?,
        submitDataRequest: SubmitDataRequest? = null
    ) {
        val intent = Intent(context, ComplaintSubmissionActivity::class.java)
        intent.putExtra("FLOW_TYPE", flowType)
        intent.putExtra("SUPPLIER", supplier)
        intent.putExtra("SUBMIT_DATA_REQUEST", submitDataRequest)
        activity.startActivity(intent)
    }

    fun goToGenericSubmissionActivity(
        context: Context,
        activity: Activity,
        flowType: String,
        supplier: Supplier?,
        submitDataRequest: SubmitDataRequest? = null
    ) {
        val intent = Intent(context, GenericSubmissionActivity::class.java)
        intent.putExtra("FLOW_TYPE", flowType)
        intent.putExtra("SUPPLIER", supplier)
        intent.putExtra("SUBMIT_DATA_REQUEST", submitDataRequest)
        activity.startActivity(intent)
    }


    private fun replaceFragment(fragment: Fragment, fragmentManager: FragmentManager, containerId: Int) {
        fragmentManager.beginTransaction()
            .replace(
                containerId, fragment,
                fragment.javaClass.name
            )
            .commitNow()
    }

    /**
     * Replaces any dialog already shown under the same tag with the new one, in a single
     * transaction. As a result, only one dialog is on screen for a given tag at a time.
     */
    fun showDialog(fragment: DialogFragment, fragmentManager: FragmentManager, tag: String?) {
        val ft = fragmentManager.beginTransaction()
        // The safe cast means a fragment with this tag that is not a DialogFragment is left in
        // place and not removed.
        val prev = fragmentManager.findFragmentByTag(tag) as? DialogFragment
        if (prev != null) {
            ft.remove(prev)
        }
        // Adding the transaction to the back stack means a Back press pops it, which dismisses the
        // new dialog and restores any removed one.
        ft.addToBackStack(tag)
        // show() adds the fragment to the given transaction and commits it, so ft must not be
        // committed again afterwards.
        fragment.show(ft, tag)
    }

    fun dismissDialog(dialog: Dialog) {
        // The dismissal happens on the Dialog object itself, not through a fragment transaction,
        // so no back stack entry is popped here.
        dialog.dismiss()
    }

    fun showMoviesDialog() {

    }

    companion object

}
