/*
 * Registers each listed activity with dagger-android. For every abstract method, Dagger generates
 * a subcomponent and an injector factory keyed by the returned activity class, and adds it to the
 * map behind App's DispatchingAndroidInjector. When an activity asks to be injected, the
 * dispatcher looks up its class in that map and fills its @Inject fields. Method names and their
 * order play no part; only the return types matter.
 */
package com.melmenix.lre.di.module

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
import com.melmenix.lre.ui.flows.splash.SplashActivity
import com.melmenix.lre.ui.flows.welcome.WelcomeActivity
import dagger.Module
import dagger.android.ContributesAndroidInjector

/*
    ActivityBuilderModule is responsible for which activity should be injected.
    Each method annotated with annotation is associated to Activity for which we are building AndroidInjection.
 */

@Module
abstract class ActivityBuilderModule {

    /**
     * None of these gives a modules argument, so each generated subcomponent adds no bindings of
     * its own and fills the activity's fields only from what its parent component provides.
     */
    @ContributesAndroidInjector
    abstract fun contributesGovActivity(): GovActivity

    @ContributesAndroidInjector
    abstract fun contributesLoginActivity(): LoginActivity

    @ContributesAndroidInjector
    abstract fun contributesRecoverPasswordActivity(): RecoverPasswordActivity

    /**
     * An activity missing from this list gets no injector, and dagger-android throws
     * IllegalArgumentException when such an activity requests injection.
     */
    @ContributesAndroidInjector
    abstract fun contributesMainActivity(): MainActivity

    @ContributesAndroidInjector
    abstract fun contributesWelcomeActivity(): WelcomeActivity

    /**
     * Activities from the login, main, action, language, registration, splash and welcome packages
     * all share this one module, so they draw on the same parent bindings.
     */
    @ContributesAndroidInjector
    abstract fun contributesSplashActivity(): SplashActivity

    /**
     * Listing the same activity class twice would put two entries under one map key, and Dagger
     * rejects that at compile time.
     */
    @ContributesAndroidInjector
    abstract fun contributesAssociateAccountActivity(): AssociateAccountActivity

    @ContributesAndroidInjector
    abstract fun contributesRegistrationActivity(): RegistrationActivity

    @ContributesAndroidInjector
    abstract fun contributesLanguageActivity(): LanguageActivity

    @ContributesAndroidInjector
    abstract fun contributesEmailPasswordActivity(): EmailPasswordActivity

    @ContributesAndroidInjector
    abstract fun contributesPdfViewerActivity(): PdfViewerActivity

    @ContributesAndroidInjector
    abstract fun contributesHistoryActivity(): HistoryActivity

    @ContributesAndroidInjector
    abstract fun contributesSettingsActivity(): SettingsActivity

    @ContributesAndroidInjector
    abstract fun contributesProfileCompletionActivity(): ProfileCompletionActivity

    @ContributesAndroidInjector
    abstract fun contributesChangePasswordActivity(): ChangePasswordActivity

    @ContributesAndroidInjector
    abstract fun contributesProfileActivity(): ProfileActivity

    @ContributesAndroidInjector
    abstract fun contributesProfileEditActivity(): ProfileEditActivity

    @ContributesAndroidInjector
    abstract fun contributesChangeEmailActivity(): ChangeEmailActivity

    @ContributesAndroidInjector
    abstract fun contributesSuggestionActivity(): SuggestionActivity

    @ContributesAndroidInjector
    abstract fun contributesAttachmentActivity(): AttachmentActivity

    @ContributesAndroidInjector
    abstract fun contributesMotivesACtivity(): MotivesActivity

    @ContributesAndroidInjector
    abstract fun contributesStoreActivity(): StoreActivity

    @ContributesAndroidInjector
    abstract fun contributesOperatorSearchActivity(): OperatorSearchActivity

    @ContributesAndroidInjector
    abstract fun contributesOperatorQRActivity(): OperatorQRActivity

    @ContributesAndroidInjector
    abstract fun contributesComplaintActivity(): ComplaintSubmissionActivity

    /**
     * This list and ViewModelModule's map are independent of each other: GenericSubmissionActivity
     * has an injector here but no ViewModelKey entry bearing its name there.
     */
    @ContributesAndroidInjector
    abstract fun contributesGenericSubmissionActivity(): GenericSubmissionActivity
}
