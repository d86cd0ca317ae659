/*
 * Fills the map that ViewModelFactory receives. Each @Binds @IntoMap method files a ViewModel
 * under its own class through ViewModelKey, and Dagger supplies a Provider for each entry rather
 * than an instance, so nothing is built until the factory calls get. The last method exposes that
 * @Singleton factory as ViewModelProvider.Factory for injection. Adding a ViewModel means adding
 * one more method here; without it the factory finds no key and throws IllegalArgumentException.
 */
package com.melmenix.lre.di.module

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.melmenix.lre.di.ViewModelFactory
import com.melmenix.lre.di.ViewModelKey
import com.melmenix.lre.ui.flows.action.AttachmentActivityVM
import com.melmenix.lre.ui.flows.action.ComplaintSubmissionVM
import com.melmenix.lre.ui.flows.action.MotivesActivityVM
import com.melmenix.lre.ui.flows.action.OperatorQRVM
import com.melmenix.lre.ui.flows.action.OperatorSearchActivityVM
import com.melmenix.lre.ui.flows.action.StoreActivityVM
import com.melmenix.lre.ui.flows.action.SuggestionActivityVM
import com.melmenix.lre.ui.flows.language.LanguageVM
import com.melmenix.lre.ui.flows.login.AssociateAccountVM
import com.melmenix.lre.ui.flows.login.GovActivityVM
import com.melmenix.lre.ui.flows.login.LoginVM
import com.melmenix.lre.ui.flows.login.ProfileCompletionActivityVM
import com.melmenix.lre.ui.flows.login.RecoverPasswordActivityVM
import com.melmenix.lre.ui.flows.main.ChangeEmailActivityVM
import com.melmenix.lre.ui.flows.main.ChangePasswordActivityVM
import com.melmenix.lre.ui.flows.main.EmailPasswordVM
import com.melmenix.lre.ui.flows.main.HistoryActivityVM
import com.melmenix.lre.ui.flows.main.MainActivityVM
import com.melmenix.lre.ui.flows.main.PdfViewerActivityVM
import com.melmenix.lre.ui.flows.main.ProfileActivityVM
import com.melmenix.lre.ui.flows.main.ProfileEditActivityVM
import com.melmenix.lre.ui.flows.main.SettingsActivityVM
import com.melmenix.lre.ui.flows.registration.RegistrationVM
import com.melmenix.lre.ui.flows.splash.SplashVM
import com.melmenix.lre.ui.flows.welcome.WelcomeVM
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class ViewModelModule {
    @Binds
    @IntoMap
    @ViewModelKey(WelcomeVM::class)
    abstract fun bindsWelcomeVM(vm: WelcomeVM): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SplashVM::class)
    abstract fun bindsSplashVM(vm: SplashVM): ViewModel

    /**
     * As an example, get(LoginVM::class.java) on a ViewModelProvider built with the injected
     * factory calls create, which finds this entry by exact key and returns the Provider's new
     * LoginVM. ViewModelProvider calls create only when its store has no LoginVM yet, so later
     * calls on the same owner get the first instance back.
     */
    @Binds
    @IntoMap
    @ViewModelKey(LoginVM::class)
    abstract fun bindsLoginVM(vm: LoginVM): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(GovActivityVM::class)
    abstract fun bindsGovActivityVM(vm: GovActivityVM): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(LanguageVM::class)
    abstract fun bindsLanguageVM(vm: LanguageVM): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(RegistrationVM::class)
    abstract fun bindsRegistrationVM(vm: RegistrationVM): ViewModel

    /**
     * The key and the parameter type must agree. Keying one VM under another's class would make
     * the unchecked cast in the factory hand back the wrong type, which then fails with
     * ClassCastException where the caller uses it.
     */
    @Binds
    @IntoMap
    @ViewModelKey(AssociateAccountVM::class)
    abstract fun bindsAssociateAccountVM(vm: AssociateAccountVM):
            ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(EmailPasswordVM::class)
    abstract fun bindsEmailPasswordVM(vm: EmailPasswordVM): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(RecoverPasswordActivityVM::class)
    abstract fun bindsRecoverPasswordActivityVM(vm:
                                                 RecoverPasswordActivityVM
    ): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(MainActivityVM::class)
    abstract fun bindsMainActivityVM(vm: MainActivityVM):
            ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PdfViewerActivityVM::class)
    abstract fun bindsPdfViewerActivityVM(vm: PdfViewerActivityVM):
            ViewModel


    /**
     * Every Provider get creates a fresh instance unless the VM class is scoped.
     */
    @Binds
    @IntoMap
    @ViewModelKey(HistoryActivityVM::class)
    abstract fun bindsHistoryActivityVM(vm: HistoryActivityVM):
            ViewModel


    @Binds
    @IntoMap
    @ViewModelKey(SettingsActivityVM::class)
    abstract fun bindsSettingsActivityVM(vm:
                                                  SettingsActivityVM
    ): ViewModel


    @Binds
    @IntoMap
    @ViewModelKey(ProfileCompletionActivityVM::class)
    abstract fun
            bindsProfileCompletionActivityVM
                (vm: ProfileCompletionActivityVM): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ChangePasswordActivityVM::class)
    abstract fun
            bindsChangePasswordVM
                (vm: ChangePasswordActivityVM): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ProfileActivityVM::class)
    abstract fun
            bindsProfileActivityVM
                (vm: ProfileActivityVM): ViewModel


    /**
     * Two methods with the same ViewModelKey would collide in the map, and Dagger rejects that at
     * compile time; the method names themselves can be anything.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ProfileEditActivityVM::class)
    abstract fun
            bindsProfileEditActivityVM
                (vm: ProfileEditActivityVM): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ChangeEmailActivityVM::class)
    abstract fun
            bindsChangeEmailVM
                (vm: ChangeEmailActivityVM): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SuggestionActivityVM::class)
    abstract fun
            bindsSuggestionVM
                (vm: SuggestionActivityVM): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(AttachmentActivityVM::class)
    abstract fun
            bindsAttachmentVM
                (vm: AttachmentActivityVM): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(MotivesActivityVM::class)
    abstract fun
            bindsMotivesVM
                (vm: MotivesActivityVM): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(StoreActivityVM::class)
    abstract fun
            bindsStoreActivityVM
                (vm: StoreActivityVM): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(OperatorSearchActivityVM::class)
    abstract fun
            bindsOperatorSearchActivityVM
                (vm: OperatorSearchActivityVM): ViewModel

    /**
     * Keys are exact classes: OperatorQRVM is filed under itself, and a request for one of its
     * superclasses falls back to the factory's first assignable entry.
     */
    @Binds
    @IntoMap
    @ViewModelKey(OperatorQRVM::class)
    abstract fun
            bindsOperatorQRVM
                (vm: OperatorQRVM): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ComplaintSubmissionVM::class)
    abstract fun
            bindsComplaintSubmissionVM
                (vm: ComplaintSubmissionVM): ViewModel


    @Binds
    abstract fun bindsViewModelFactory(viewModelFactory:
                                       ViewModelFactory):
            ViewModelProvider.Factory
}
