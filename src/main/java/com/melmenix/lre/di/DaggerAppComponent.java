/*
 * Builds the app's dependency graph with Dagger and wires per-activity injection on top of it. The
 * outer component creates one memoized network stack (interceptor, OkHttpClient, Retrofit,
 * ApiService), one AppExecutors, one NavigationManager and one ViewModelFactory. It routes each
 * activity to a small subcomponent. inject(App) hands the app a dispatching injector whose map
 * links 26 activity classes to providers of subcomponent builders. When an activity is injected,
 * its builder is seeded with that activity and built, and the resulting implementation sets the
 * fragment injector, navigation manager and ViewModel factory on it. Provider fields are assigned
 * once, in dependency order, during construction; the objects behind them are made lazily on first
 * get().
 */
package com.melmenix.lre.di;

import android.app.Activity;
import android.app.Application;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import com.melmenix.lre.App;
import com.melmenix.lre.App_MembersInjector;
import com.melmenix.lre.di.module.ActivityBuilderModule_ContributesAssociateAccountActivity;
import com.melmenix.lre.di.module.ActivityBuilderModule_ContributesAttachmentActivity;
import com.melmenix.lre.di.module.ActivityBuilderModule_ContributesChangeEmailActivity;
import com.melmenix.lre.di.module.ActivityBuilderModule_ContributesChangePasswordActivity;
import com.melmenix.lre.di.module.ActivityBuilderModule_ContributesComplaintActivity;
import com.melmenix.lre.di.module.ActivityBuilderModule_ContributesEmailPasswordActivity;
import com.melmenix.lre.di.module.ActivityBuilderModule_ContributesGenericSubmissionActivity;
import com.melmenix.lre.di.module.ActivityBuilderModule_ContributesGovActivity;
import com.melmenix.lre.di.module.ActivityBuilderModule_ContributesHistoryActivity;
import com.melmenix.lre.di.module.ActivityBuilderModule_ContributesLanguageActivity;
import com.melmenix.lre.di.module.ActivityBuilderModule_ContributesLoginActivity;
import com.melmenix.lre.di.module.ActivityBuilderModule_ContributesMainActivity;
import com.melmenix.lre.di.module.ActivityBuilderModule_ContributesMotivesACtivity;
import com.melmenix.lre.di.module.ActivityBuilderModule_ContributesOperatorQRActivity;
import com.melmenix.lre.di.module.ActivityBuilderModule_ContributesOperatorSearchActivity;
import com.melmenix.lre.di.module.ActivityBuilderModule_ContributesPdfViewerActivity;
import com.melmenix.lre.di.module.ActivityBuilderModule_ContributesProfileActivity;
import com.melmenix.lre.di.module.ActivityBuilderModule_ContributesProfileCompletionActivity;
import com.melmenix.lre.di.module.ActivityBuilderModule_ContributesProfileEditActivity;
import com.melmenix.lre.di.module.ActivityBuilderModule_ContributesRecoverPasswordActivity;
import com.melmenix.lre.di.module.ActivityBuilderModule_ContributesRegistrationActivity;
import com.melmenix.lre.di.module.ActivityBuilderModule_ContributesSettingsActivity;
import com.melmenix.lre.di.module.ActivityBuilderModule_ContributesSplashActivity;
import com.melmenix.lre.di.module.ActivityBuilderModule_ContributesStoreActivity;
import com.melmenix.lre.di.module.ActivityBuilderModule_ContributesSuggestionActivity;
import com.melmenix.lre.di.module.ActivityBuilderModule_ContributesWelcomeActivity;
import com.melmenix.lre.di.module.NetworkModule;
import com.melmenix.lre.di.module.NetworkModule_OkHttpClient$app_productionReleaseFactory;
import com.melmenix.lre.di.module.NetworkModule_ProvideApiServiceFactory;
import com.melmenix.lre.di.module.NetworkModule_ProvideOkHttpInterceptors$app_productionReleaseFactory;
import com.melmenix.lre.di.module.NetworkModule_ProvideRetrofitClient$app_productionReleaseFactory;
import com.melmenix.lre.di.module.UtilsModule;
import com.melmenix.lre.di.module.UtilsModule_ProvidesNavigationManagerFactory;
import com.melmenix.lre.network.api.ApiService;
import com.melmenix.lre.network.api.adapter.AppExecutors;
import com.melmenix.lre.network.api.adapter.AppExecutors_Factory;
import com.melmenix.lre.repository.LreRepository_Factory;
import com.melmenix.lre.ui.base.BaseActivity_MembersInjector;
import com.melmenix.lre.ui.common.NavigationManager;
import com.melmenix.lre.ui.flows.action.AttachmentActivity;
import com.melmenix.lre.ui.flows.action.AttachmentActivityVM;
import com.melmenix.lre.ui.flows.action.AttachmentActivityVM_Factory;
import com.melmenix.lre.ui.flows.action.AttachmentActivity_MembersInjector;
import com.melmenix.lre.ui.flows.action.ComplaintSubmissionActivity;
import com.melmenix.lre.ui.flows.action.ComplaintSubmissionActivity_MembersInjector;
import com.melmenix.lre.ui.flows.action.ComplaintSubmissionVM;
import com.melmenix.lre.ui.flows.action.ComplaintSubmissionVM_Factory;
import com.melmenix.lre.ui.flows.action.GenericSubmissionActivity;
import com.melmenix.lre.ui.flows.action.GenericSubmissionActivity_MembersInjector;
import com.melmenix.lre.ui.flows.action.MotivesActivity;
import com.melmenix.lre.ui.flows.action.MotivesActivityVM;
import com.melmenix.lre.ui.flows.action.MotivesActivityVM_Factory;
import com.melmenix.lre.ui.flows.action.MotivesActivity_MembersInjector;
import com.melmenix.lre.ui.flows.action.OperatorQRActivity;
import com.melmenix.lre.ui.flows.action.OperatorQRActivity_MembersInjector;
import com.melmenix.lre.ui.flows.action.OperatorQRVM;
import com.melmenix.lre.ui.flows.action.OperatorQRVM_Factory;
import com.melmenix.lre.ui.flows.action.OperatorSearchActivity;
import com.melmenix.lre.ui.flows.action.OperatorSearchActivityVM;
import com.melmenix.lre.ui.flows.action.OperatorSearchActivityVM_Factory;
import com.melmenix.lre.ui.flows.action.OperatorSearchActivity_MembersInjector;
import com.melmenix.lre.ui.flows.action.StoreActivity;
import com.melmenix.lre.ui.flows.action.StoreActivityVM;
import com.melmenix.lre.ui.flows.action.StoreActivityVM_Factory;
import com.melmenix.lre.ui.flows.action.StoreActivity_MembersInjector;
import com.melmenix.lre.ui.flows.action.SuggestionActivity;
import com.melmenix.lre.ui.flows.action.SuggestionActivityVM;
import com.melmenix.lre.ui.flows.action.SuggestionActivityVM_Factory;
import com.melmenix.lre.ui.flows.action.SuggestionActivity_MembersInjector;
import com.melmenix.lre.ui.flows.language.LanguageActivity;
import com.melmenix.lre.ui.flows.language.LanguageActivity_MembersInjector;
import com.melmenix.lre.ui.flows.language.LanguageVM;
import com.melmenix.lre.ui.flows.language.LanguageVM_Factory;
import com.melmenix.lre.ui.flows.login.AssociateAccountActivity;
import com.melmenix.lre.ui.flows.login.AssociateAccountActivity_MembersInjector;
import com.melmenix.lre.ui.flows.login.AssociateAccountVM;
import com.melmenix.lre.ui.flows.login.AssociateAccountVM_Factory;
import com.melmenix.lre.ui.flows.login.GovActivity;
import com.melmenix.lre.ui.flows.login.GovActivityVM;
import com.melmenix.lre.ui.flows.login.GovActivityVM_Factory;
import com.melmenix.lre.ui.flows.login.GovActivity_MembersInjector;
import com.melmenix.lre.ui.flows.login.LoginActivity;
import com.melmenix.lre.ui.flows.login.LoginActivity_MembersInjector;
import com.melmenix.lre.ui.flows.login.LoginVM;
import com.melmenix.lre.ui.flows.login.LoginVM_Factory;
import com.melmenix.lre.ui.flows.login.ProfileCompletionActivity;
import com.melmenix.lre.ui.flows.login.ProfileCompletionActivityVM;
import com.melmenix.lre.ui.flows.login.ProfileCompletionActivityVM_Factory;
import com.melmenix.lre.ui.flows.login.ProfileCompletionActivity_MembersInjector;
import com.melmenix.lre.ui.flows.login.RecoverPasswordActivity;
import com.melmenix.lre.ui.flows.login.RecoverPasswordActivityVM;
import com.melmenix.lre.ui.flows.login.RecoverPasswordActivityVM_Factory;
import com.melmenix.lre.ui.flows.login.RecoverPasswordActivity_MembersInjector;
import com.melmenix.lre.ui.flows.main.ChangeEmailActivity;
import com.melmenix.lre.ui.flows.main.ChangeEmailActivityVM;
import com.melmenix.lre.ui.flows.main.ChangeEmailActivityVM_Factory;
import com.melmenix.lre.ui.flows.main.ChangeEmailActivity_MembersInjector;
import com.melmenix.lre.ui.flows.main.ChangePasswordActivity;
import com.melmenix.lre.ui.flows.main.ChangePasswordActivityVM;
import com.melmenix.lre.ui.flows.main.ChangePasswordActivityVM_Factory;
import com.melmenix.lre.ui.flows.main.ChangePasswordActivity_MembersInjector;
import com.melmenix.lre.ui.flows.main.EmailPasswordActivity;
import com.melmenix.lre.ui.flows.main.EmailPasswordActivity_MembersInjector;
import com.melmenix.lre.ui.flows.main.EmailPasswordVM;
import com.melmenix.lre.ui.flows.main.EmailPasswordVM_Factory;
import com.melmenix.lre.ui.flows.main.HistoryActivity;
import com.melmenix.lre.ui.flows.main.HistoryActivityVM;
import com.melmenix.lre.ui.flows.main.HistoryActivityVM_Factory;
import com.melmenix.lre.ui.flows.main.HistoryActivity_MembersInjector;
import com.melmenix.lre.ui.flows.main.MainActivity;
import com.melmenix.lre.ui.flows.main.MainActivityVM;
import com.melmenix.lre.ui.flows.main.MainActivityVM_Factory;
import com.melmenix.lre.ui.flows.main.MainActivity_MembersInjector;
import com.melmenix.lre.ui.flows.main.PdfViewerActivity;
import com.melmenix.lre.ui.flows.main.PdfViewerActivityVM;
import com.melmenix.lre.ui.flows.main.PdfViewerActivityVM_Factory;
import com.melmenix.lre.ui.flows.main.PdfViewerActivity_MembersInjector;
import com.melmenix.lre.ui.flows.main.ProfileActivity;
import com.melmenix.lre.ui.flows.main.ProfileActivityVM;
import com.melmenix.lre.ui.flows.main.ProfileActivityVM_Factory;
import com.melmenix.lre.ui.flows.main.ProfileActivity_MembersInjector;
import com.melmenix.lre.ui.flows.main.ProfileEditActivity;
import com.melmenix.lre.ui.flows.main.ProfileEditActivityVM;
import com.melmenix.lre.ui.flows.main.ProfileEditActivityVM_Factory;
import com.melmenix.lre.ui.flows.main.ProfileEditActivity_MembersInjector;
import com.melmenix.lre.ui.flows.main.SettingsActivity;
import com.melmenix.lre.ui.flows.main.SettingsActivityVM;
import com.melmenix.lre.ui.flows.main.SettingsActivityVM_Factory;
import com.melmenix.lre.ui.flows.main.SettingsActivity_MembersInjector;
import com.melmenix.lre.ui.flows.registration.RegistrationActivity;
import com.melmenix.lre.ui.flows.registration.RegistrationActivity_MembersInjector;
import com.melmenix.lre.ui.flows.registration.RegistrationVM;
import com.melmenix.lre.ui.flows.registration.RegistrationVM_Factory;
import com.melmenix.lre.ui.flows.splash.SplashActivity;
import com.melmenix.lre.ui.flows.splash.SplashActivity_MembersInjector;
import com.melmenix.lre.ui.flows.splash.SplashVM;
import com.melmenix.lre.ui.flows.splash.SplashVM_Factory;
import com.melmenix.lre.ui.flows.welcome.WelcomeActivity;
import com.melmenix.lre.ui.flows.welcome.WelcomeActivity_MembersInjector;
import com.melmenix.lre.ui.flows.welcome.WelcomeVM;
import com.melmenix.lre.ui.flows.welcome.WelcomeVM_Factory;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Providers of per-activity subcomponent builders, one field per contributed activity down to
   * the PdfViewer one. Each is set in initialize to an anonymous Provider whose get() returns a
   * new builder. The only place these fields are read is the activity map built in
   * getMapOfClassOfAndProviderOfFactoryOf, so a field that gets no map entry never reaches the
   * dispatching injector.
   */
  private Provider<ActivityBuilderModule_ContributesSplashActivity.SplashActivitySubcomponent.Builder> splashActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilderModule_ContributesLanguageActivity.LanguageActivitySubcomponent.Builder> languageActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilderModule_ContributesWelcomeActivity.WelcomeActivitySubcomponent.Builder> welcomeActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilderModule_ContributesRegistrationActivity.RegistrationActivitySubcomponent.Builder> registrationActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilderModule_ContributesLoginActivity.LoginActivitySubcomponent.Builder> loginActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilderModule_ContributesAssociateAccountActivity.AssociateAccountActivitySubcomponent.Builder> associateAccountActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilderModule_ContributesRecoverPasswordActivity.RecoverPasswordActivitySubcomponent.Builder> recoverPasswordActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilderModule_ContributesProfileCompletionActivity.ProfileCompletionActivitySubcomponent.Builder> profileCompletionActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilderModule_ContributesMainActivity.MainActivitySubcomponent.Builder> mainActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilderModule_ContributesSettingsActivity.SettingsActivitySubcomponent.Builder> settingsActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilderModule_ContributesGovActivity.GovActivitySubcomponent.Builder> govActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilderModule_ContributesProfileActivity.ProfileActivitySubcomponent.Builder> profileActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilderModule_ContributesProfileEditActivity.ProfileEditActivitySubcomponent.Builder> profileEditActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilderModule_ContributesEmailPasswordActivity.EmailPasswordActivitySubcomponent.Builder> emailPasswordActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilderModule_ContributesChangeEmailActivity.ChangeEmailActivitySubcomponent.Builder> changeEmailActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilderModule_ContributesChangePasswordActivity.ChangePasswordActivitySubcomponent.Builder> changePasswordActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilderModule_ContributesOperatorSearchActivity.OperatorSearchActivitySubcomponent.Builder> operatorSearchActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilderModule_ContributesStoreActivity.StoreActivitySubcomponent.Builder> storeActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilderModule_ContributesOperatorQRActivity.OperatorQRActivitySubcomponent.Builder> operatorQRActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilderModule_ContributesSuggestionActivity.SuggestionActivitySubcomponent.Builder> suggestionActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilderModule_ContributesMotivesACtivity.MotivesActivitySubcomponent.Builder> motivesActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilderModule_ContributesAttachmentActivity.AttachmentActivitySubcomponent.Builder> attachmentActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilderModule_ContributesComplaintActivity.ComplaintSubmissionActivitySubcomponent.Builder> complaintSubmissionActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilderModule_ContributesGenericSubmissionActivity.GenericSubmissionActivitySubcomponent.Builder> genericSubmissionActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilderModule_ContributesHistoryActivity.HistoryActivitySubcomponent.Builder> historyActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilderModule_ContributesPdfViewerActivity.PdfViewerActivitySubcomponent.Builder> pdfViewerActivitySubcomponentBuilderProvider;

  /**
   * Wrapped in DoubleCheck in initialize, so every activity injected through this component
   * receives the same NavigationManager instance for the component's lifetime.
   */
  private Provider<NavigationManager> providesNavigationManagerProvider;

  /**
   * Memoized logging interceptor. Besides the network module, it is the only input handed to the
   * OkHttpClient factory, so it has to be assigned before
   * okHttpClient$app_productionReleaseProvider is created.
   */
  private Provider<HttpLoggingInterceptor> provideOkHttpInterceptors$app_productionReleaseProvider;

  /**
   * One OkHttpClient per component, built from the network module and the memoized interceptor the
   * first time something asks for it.
   */
  private Provider<OkHttpClient> okHttpClient$app_productionReleaseProvider;

  /**
   * One Retrofit per component. It is created on first use from the OkHttpClient provider, so the
   * client is built no earlier than Retrofit itself.
   */
  private Provider<Retrofit> provideRetrofitClient$app_productionReleaseProvider;

  /**
   * One ApiService per component, made from the memoized Retrofit. The repository factory is its
   * only consumer in this class.
   */
  private Provider<ApiService> provideApiServiceProvider;

  /**
   * Memoized AppExecutors; its factory takes no inputs, so it has no ordering constraint other
   * than preceding the repository factory.
   */
  private Provider<AppExecutors> appExecutorsProvider;

  /**
   * Held as the concrete factory type and not wrapped in DoubleCheck, so nothing in this component
   * caches a repository. Each get() on it goes straight to LreRepository_Factory. That one factory
   * object is shared by the 21 ViewModel factories that take it.
   */
  private LreRepository_Factory lreRepositoryProvider;

  /**
   * From here to the PdfViewer one: ViewModel factories whose create() takes the repository
   * factory, 21 in all. LanguageVM, WelcomeVM, SettingsActivityVM and StoreActivityVM have
   * no-input factories and no field; they are created inline while the ViewModel map is built.
   */
  private SplashVM_Factory splashVMProvider;

  private RegistrationVM_Factory registrationVMProvider;

  private LoginVM_Factory loginVMProvider;

  private AssociateAccountVM_Factory associateAccountVMProvider;

  private RecoverPasswordActivityVM_Factory recoverPasswordActivityVMProvider;

  private ProfileCompletionActivityVM_Factory profileCompletionActivityVMProvider;

  private MainActivityVM_Factory mainActivityVMProvider;

  private GovActivityVM_Factory govActivityVMProvider;

  private ProfileActivityVM_Factory profileActivityVMProvider;

  private ProfileEditActivityVM_Factory profileEditActivityVMProvider;

  private EmailPasswordVM_Factory emailPasswordVMProvider;

  private ChangeEmailActivityVM_Factory changeEmailActivityVMProvider;

  private ChangePasswordActivityVM_Factory changePasswordActivityVMProvider;

  private OperatorSearchActivityVM_Factory operatorSearchActivityVMProvider;

  private OperatorQRVM_Factory operatorQRVMProvider;

  private SuggestionActivityVM_Factory suggestionActivityVMProvider;

  private MotivesActivityVM_Factory motivesActivityVMProvider;

  private AttachmentActivityVM_Factory attachmentActivityVMProvider;

  private ComplaintSubmissionVM_Factory complaintSubmissionVMProvider;

  private HistoryActivityVM_Factory historyActivityVMProvider;

  private PdfViewerActivityVM_Factory pdfViewerActivityVMProvider;

  /**
   * Provider of a map from ViewModel class to a Provider of that ViewModel. The map holds
   * providers, not instances, so a ViewModel is only constructed when something calls get() on its
   * entry.
   */
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

  /**
   * One ViewModelFactory per component, built on first get() from the map provider above. Every
   * activity subcomponent injects this same instance.
   */
  private Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * Private, so the only route in is builder().build(). By then the modules have been defaulted
   * and the Application checked, before initialize reads the builder.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Returns a new Builder on each call. Two builds from two builders give two independent
   * components, each with its own memoized singletons.
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new map on every call, with 26 entries, one per activity. The 26 passed to
   * newMapBuilder is only a sizing hint equal to that count, so keep it in step when adding or
   * removing an activity. An activity class missing here has no injector, and injecting it through
   * the dispatching injector fails at runtime. The raw (Provider) casts widen each subcomponent
   * builder provider to the map's value type, because Java generics do not convert
   * Provider<X.Builder> to Provider<AndroidInjector.Factory<?>>.
   */
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
      getMapOfClassOfAndProviderOfFactoryOf() {
    // Only providers are stored, so filling the map creates no subcomponent builder. A builder
    // comes into being when the dispatching injector calls get() on the entry for an activity
    // being injected.
    return MapBuilder
        .<Class<?>, Provider<AndroidInjector.Factory<?>>>
            newMapBuilder(26)
        .put(SplashActivity.class, (Provider) splashActivitySubcomponentBuilderProvider)
        .put(LanguageActivity.class, (Provider) languageActivitySubcomponentBuilderProvider)
        .put(WelcomeActivity.class, (Provider) welcomeActivitySubcomponentBuilderProvider)
        .put(RegistrationActivity.class, (Provider) registrationActivitySubcomponentBuilderProvider)
        .put(LoginActivity.class, (Provider) loginActivitySubcomponentBuilderProvider)
        .put(
            AssociateAccountActivity.class,
            (Provider) associateAccountActivitySubcomponentBuilderProvider)
        .put(
            RecoverPasswordActivity.class,
            (Provider) recoverPasswordActivitySubcomponentBuilderProvider)
        .put(
            ProfileCompletionActivity.class,
            (Provider) profileCompletionActivitySubcomponentBuilderProvider)
        .put(MainActivity.class, (Provider) mainActivitySubcomponentBuilderProvider)
        .put(SettingsActivity.class, (Provider) settingsActivitySubcomponentBuilderProvider)
        .put(GovActivity.class, (Provider) govActivitySubcomponentBuilderProvider)
        .put(ProfileActivity.class, (Provider) profileActivitySubcomponentBuilderProvider)
        .put(ProfileEditActivity.class, (Provider) profileEditActivitySubcomponentBuilderProvider)
        .put(
            EmailPasswordActivity.class,
            (Provider) emailPasswordActivitySubcomponentBuilderProvider)
        .put(
            ChangeEmailActivity.class,
            (Provider) changeEmailActivitySubcomponentBuilderProvider)
        .put(
            ChangePasswordActivity.class,
            (Provider) changePasswordActivitySubcomponentBuilderProvider)
        .put(
            OperatorSearchActivity.class,
            (Provider) operatorSearchActivitySubcomponentBuilderProvider)
        .put(StoreActivity.class, (Provider) storeActivitySubcomponentBuilderProvider)
        .put(OperatorQRActivity.class, (Provider) operatorQRActivitySubcomponentBuilderProvider)
        .put(SuggestionActivity.class, (Provider) suggestionActivitySubcomponentBuilderProvider)
        .put(MotivesActivity.class, (Provider) motivesActivitySubcomponentBuilderProvider)
        .put(AttachmentActivity.class, (Provider) attachmentActivitySubcomponentBuilderProvider)
        .put(
            ComplaintSubmissionActivity.class,
            (Provider) complaintSubmissionActivitySubcomponentBuilderProvider)
        .put(
            GenericSubmissionActivity.class,
            (Provider) genericSubmissionActivitySubcomponentBuilderProvider)
        .put(HistoryActivity.class, (Provider) historyActivitySubcomponentBuilderProvider)
        .put(PdfViewerActivity.class, (Provider) pdfViewerActivitySubcomponentBuilderProvider)
        .build();
  }

  /**
   * Builds a new dispatching injector around a freshly built activity map on each call. The second
   * argument, the map of factories keyed by class-name string, is empty, so only the Class keys
   * above can match. injectApp calls this once for each inject(App).
   */
  private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
    return DispatchingAndroidInjector_Factory
        .newDispatchingAndroidInjector(
            getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
  }

  /**
   * Assigns every provider field once, during construction. Order matters because each create()
   * call receives the provider objects held at that moment. A provider must be assigned before any
   * factory that depends on it is created. For example, moving the repository line above the
   * ApiService line would pass null where the repository factory expects its ApiService provider.
   * The suppressed unchecked warning comes from the raw Provider casts in the ViewModel map.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Each of these 26 anonymous providers returns a new builder on every get(), so no seeded
    // activity carries over from one injection to the next. The builders are inner classes, so the
    // subcomponents they build read this component's provider fields directly.
    this.splashActivitySubcomponentBuilderProvider = new Provider<ActivityBuilderModule_ContributesSplashActivity.SplashActivitySubcomponent.Builder>() {
      @Override
      public ActivityBuilderModule_ContributesSplashActivity.SplashActivitySubcomponent.Builder get(
          ) {
        return new SplashActivitySubcomponentBuilder();
      }
    };
    this.languageActivitySubcomponentBuilderProvider = new Provider<ActivityBuilderModule_ContributesLanguageActivity.LanguageActivitySubcomponent.Builder>() {
      @Override
      public ActivityBuilderModule_ContributesLanguageActivity.LanguageActivitySubcomponent.Builder get(
          ) {
        return new LanguageActivitySubcomponentBuilder();
      }
    };
    this.welcomeActivitySubcomponentBuilderProvider = new Provider<ActivityBuilderModule_ContributesWelcomeActivity.WelcomeActivitySubcomponent.Builder>() {
      @Override
      public ActivityBuilderModule_ContributesWelcomeActivity.WelcomeActivitySubcomponent.Builder get(
          ) {
        return new WelcomeActivitySubcomponentBuilder();
      }
    };
    this.registrationActivitySubcomponentBuilderProvider = new Provider<ActivityBuilderModule_ContributesRegistrationActivity.RegistrationActivitySubcomponent.Builder>() {
      @Override
      public ActivityBuilderModule_ContributesRegistrationActivity.RegistrationActivitySubcomponent.Builder get(
          ) {
        return new RegistrationActivitySubcomponentBuilder();
      }
    };
    this.loginActivitySubcomponentBuilderProvider = new Provider<ActivityBuilderModule_ContributesLoginActivity.LoginActivitySubcomponent.Builder>() {
      @Override
      public ActivityBuilderModule_ContributesLoginActivity.LoginActivitySubcomponent.Builder get(
          ) {
        return new LoginActivitySubcomponentBuilder();
      }
    };
    this.associateAccountActivitySubcomponentBuilderProvider = new Provider<ActivityBuilderModule_ContributesAssociateAccountActivity.AssociateAccountActivitySubcomponent.Builder>() {
      @Override
      public ActivityBuilderModule_ContributesAssociateAccountActivity.AssociateAccountActivitySubcomponent.Builder get(
          ) {
        return new AssociateAccountActivitySubcomponentBuilder();
      }
    };
    this.recoverPasswordActivitySubcomponentBuilderProvider = new Provider<ActivityBuilderModule_ContributesRecoverPasswordActivity.RecoverPasswordActivitySubcomponent.Builder>() {
      @Override
      public ActivityBuilderModule_ContributesRecoverPasswordActivity.RecoverPasswordActivitySubcomponent.Builder get(
          ) {
        return new RecoverPasswordActivitySubcomponentBuilder();
      }
    };
    this.profileCompletionActivitySubcomponentBuilderProvider = new Provider<ActivityBuilderModule_ContributesProfileCompletionActivity.ProfileCompletionActivitySubcomponent.Builder>() {
      @Override
      public ActivityBuilderModule_ContributesProfileCompletionActivity.ProfileCompletionActivitySubcomponent.Builder get(
          ) {
        return new ProfileCompletionActivitySubcomponentBuilder();
      }
    };
    this.mainActivitySubcomponentBuilderProvider = new Provider<ActivityBuilderModule_ContributesMainActivity.MainActivitySubcomponent.Builder>() {
      @Override
      public ActivityBuilderModule_ContributesMainActivity.MainActivitySubcomponent.Builder get() {
        return new MainActivitySubcomponentBuilder();
      }
    };
    this.settingsActivitySubcomponentBuilderProvider = new Provider<ActivityBuilderModule_ContributesSettingsActivity.SettingsActivitySubcomponent.Builder>() {
      @Override
      public ActivityBuilderModule_ContributesSettingsActivity.SettingsActivitySubcomponent.Builder get(
          ) {
        return new SettingsActivitySubcomponentBuilder();
      }
    };
    this.govActivitySubcomponentBuilderProvider = new Provider<ActivityBuilderModule_ContributesGovActivity.GovActivitySubcomponent.Builder>() {
      @Override
      public ActivityBuilderModule_ContributesGovActivity.GovActivitySubcomponent.Builder get() {
        return new GovActivitySubcomponentBuilder();
      }
    };
    this.profileActivitySubcomponentBuilderProvider = new Provider<ActivityBuilderModule_ContributesProfileActivity.ProfileActivitySubcomponent.Builder>() {
      @Override
      public ActivityBuilderModule_ContributesProfileActivity.ProfileActivitySubcomponent.Builder get(
          ) {
        return new ProfileActivitySubcomponentBuilder();
      }
    };
    this.profileEditActivitySubcomponentBuilderProvider = new Provider<ActivityBuilderModule_ContributesProfileEditActivity.ProfileEditActivitySubcomponent.Builder>() {
      @Override
      public ActivityBuilderModule_ContributesProfileEditActivity.ProfileEditActivitySubcomponent.Builder get(
          ) {
        return new ProfileEditActivitySubcomponentBuilder();
      }
    };
    this.emailPasswordActivitySubcomponentBuilderProvider = new Provider<ActivityBuilderModule_ContributesEmailPasswordActivity.EmailPasswordActivitySubcomponent.Builder>() {
      @Override
      public ActivityBuilderModule_ContributesEmailPasswordActivity.EmailPasswordActivitySubcomponent.Builder get(
          ) {
        return new EmailPasswordActivitySubcomponentBuilder();
      }
    };
    this.changeEmailActivitySubcomponentBuilderProvider = new Provider<ActivityBuilderModule_ContributesChangeEmailActivity.ChangeEmailActivitySubcomponent.Builder>() {
      @Override
      public ActivityBuilderModule_ContributesChangeEmailActivity.ChangeEmailActivitySubcomponent.Builder get(
          ) {
        return new ChangeEmailActivitySubcomponentBuilder();
      }
    };
    this.changePasswordActivitySubcomponentBuilderProvider = new Provider<ActivityBuilderModule_ContributesChangePasswordActivity.ChangePasswordActivitySubcomponent.Builder>() {
      @Override
      public ActivityBuilderModule_ContributesChangePasswordActivity.ChangePasswordActivitySubcomponent.Builder get(
          ) {
        return new ChangePasswordActivitySubcomponentBuilder();
      }
    };
    this.operatorSearchActivitySubcomponentBuilderProvider = new Provider<ActivityBuilderModule_ContributesOperatorSearchActivity.OperatorSearchActivitySubcomponent.Builder>() {
      @Override
      public ActivityBuilderModule_ContributesOperatorSearchActivity.OperatorSearchActivitySubcomponent.Builder get(
          ) {
        return new OperatorSearchActivitySubcomponentBuilder();
      }
    };
    this.storeActivitySubcomponentBuilderProvider = new Provider<ActivityBuilderModule_ContributesStoreActivity.StoreActivitySubcomponent.Builder>() {
      @Override
      public ActivityBuilderModule_ContributesStoreActivity.StoreActivitySubcomponent.Builder get(
          ) {
        return new StoreActivitySubcomponentBuilder();
      }
    };
    this.operatorQRActivitySubcomponentBuilderProvider = new Provider<ActivityBuilderModule_ContributesOperatorQRActivity.OperatorQRActivitySubcomponent.Builder>() {
      @Override
      public ActivityBuilderModule_ContributesOperatorQRActivity.OperatorQRActivitySubcomponent.Builder get(
          ) {
        return new OperatorQRActivitySubcomponentBuilder();
      }
    };
    this.suggestionActivitySubcomponentBuilderProvider = new Provider<ActivityBuilderModule_ContributesSuggestionActivity.SuggestionActivitySubcomponent.Builder>() {
      @Override
      public ActivityBuilderModule_ContributesSuggestionActivity.SuggestionActivitySubcomponent.Builder get(
          ) {
        return new SuggestionActivitySubcomponentBuilder();
      }
    };
    this.motivesActivitySubcomponentBuilderProvider = new Provider<ActivityBuilderModule_ContributesMotivesACtivity.MotivesActivitySubcomponent.Builder>() {
      @Override
      public ActivityBuilderModule_ContributesMotivesACtivity.MotivesActivitySubcomponent.Builder get(
          ) {
        return new MotivesActivitySubcomponentBuilder();
      }
    };
    this.attachmentActivitySubcomponentBuilderProvider = new Provider<ActivityBuilderModule_ContributesAttachmentActivity.AttachmentActivitySubcomponent.Builder>() {
      @Override
      public ActivityBuilderModule_ContributesAttachmentActivity.AttachmentActivitySubcomponent.Builder get(
          ) {
        return new AttachmentActivitySubcomponentBuilder();
      }
    };
    this.complaintSubmissionActivitySubcomponentBuilderProvider = new Provider<ActivityBuilderModule_ContributesComplaintActivity.ComplaintSubmissionActivitySubcomponent.Builder>() {
      @Override
      public ActivityBuilderModule_ContributesComplaintActivity.ComplaintSubmissionActivitySubcomponent.Builder get(
          ) {
        return new ComplaintSubmissionActivitySubcomponentBuilder();
      }
    };
    this.genericSubmissionActivitySubcomponentBuilderProvider = new Provider<ActivityBuilderModule_ContributesGenericSubmissionActivity.GenericSubmissionActivitySubcomponent.Builder>() {
      @Override
      public ActivityBuilderModule_ContributesGenericSubmissionActivity.GenericSubmissionActivitySubcomponent.Builder get(
          ) {
        return new GenericSubmissionActivitySubcomponentBuilder();
      }
    };
    this.historyActivitySubcomponentBuilderProvider = new Provider<ActivityBuilderModule_ContributesHistoryActivity.HistoryActivitySubcomponent.Builder>() {
      @Override
      public ActivityBuilderModule_ContributesHistoryActivity.HistoryActivitySubcomponent.Builder get(
          ) {
        return new HistoryActivitySubcomponentBuilder();
      }
    };
    this.pdfViewerActivitySubcomponentBuilderProvider = new Provider<ActivityBuilderModule_ContributesPdfViewerActivity.PdfViewerActivitySubcomponent.Builder>() {
      @Override
      public ActivityBuilderModule_ContributesPdfViewerActivity.PdfViewerActivitySubcomponent.Builder get(
          ) {
        return new PdfViewerActivitySubcomponentBuilder();
      }
    };
    // Starts the memoized graph. DoubleCheck.provider wraps a factory so that the first get()
    // builds the object and later calls return the same one, with locking so that concurrent first
    // calls still share a single instance. The module instance comes from the builder, where
    // build() created it.
    this.providesNavigationManagerProvider = DoubleCheck.provider(UtilsModule_ProvidesNavigationManagerFactory.create(builder.utilsModule));
    // Assigned before the client line because the OkHttpClient factory receives this provider.
    this.provideOkHttpInterceptors$app_productionReleaseProvider = DoubleCheck.provider(NetworkModule_ProvideOkHttpInterceptors$app_productionReleaseFactory.create(builder.networkModule));
    // Captures the interceptor provider assigned on the previous line; nothing is built here, only
    // the wrapper.
    this.okHttpClient$app_productionReleaseProvider = DoubleCheck.provider(NetworkModule_OkHttpClient$app_productionReleaseFactory.create(builder.networkModule, provideOkHttpInterceptors$app_productionReleaseProvider));
    // Retrofit depends on the client and the ApiService on Retrofit. Constructing the chain
    // happens only when the ApiService is first requested, which in this class happens through the
    // repository factory.
    this.provideRetrofitClient$app_productionReleaseProvider = DoubleCheck.provider(NetworkModule_ProvideRetrofitClient$app_productionReleaseFactory.create(builder.networkModule, okHttpClient$app_productionReleaseProvider));
    this.provideApiServiceProvider = DoubleCheck.provider(NetworkModule_ProvideApiServiceFactory.create(builder.networkModule, provideRetrofitClient$app_productionReleaseProvider));
    // No module and no inputs, so this line only has to come before the repository line that
    // captures it.
    this.appExecutorsProvider = DoubleCheck.provider(AppExecutors_Factory.create());
    // Must follow both the ApiService and AppExecutors lines, since it captures those two
    // providers.
    this.lreRepositoryProvider = LreRepository_Factory.create(provideApiServiceProvider, appExecutorsProvider);
    // This and the following 20 ViewModel factories all receive the same repository factory. Each
    // ViewModel construction therefore asks that factory for its repository, and no repository is
    // shared through this component.
    this.splashVMProvider = SplashVM_Factory.create(lreRepositoryProvider);
    this.registrationVMProvider = RegistrationVM_Factory.create(lreRepositoryProvider);
    this.loginVMProvider = LoginVM_Factory.create(lreRepositoryProvider);
    this.associateAccountVMProvider = AssociateAccountVM_Factory.create(lreRepositoryProvider);
    this.recoverPasswordActivityVMProvider = RecoverPasswordActivityVM_Factory.create(lreRepositoryProvider);
    this.profileCompletionActivityVMProvider = ProfileCompletionActivityVM_Factory.create(lreRepositoryProvider);
    this.mainActivityVMProvider = MainActivityVM_Factory.create(lreRepositoryProvider);
    this.govActivityVMProvider = GovActivityVM_Factory.create(lreRepositoryProvider);
    this.profileActivityVMProvider = ProfileActivityVM_Factory.create(lreRepositoryProvider);
    this.profileEditActivityVMProvider = ProfileEditActivityVM_Factory.create(lreRepositoryProvider);
    this.emailPasswordVMProvider = EmailPasswordVM_Factory.create(lreRepositoryProvider);
    this.changeEmailActivityVMProvider = ChangeEmailActivityVM_Factory.create(lreRepositoryProvider);
    this.changePasswordActivityVMProvider = ChangePasswordActivityVM_Factory.create(lreRepositoryProvider);
    this.operatorSearchActivityVMProvider = OperatorSearchActivityVM_Factory.create(lreRepositoryProvider);
    this.operatorQRVMProvider = OperatorQRVM_Factory.create(lreRepositoryProvider);
    this.suggestionActivityVMProvider = SuggestionActivityVM_Factory.create(lreRepositoryProvider);
    this.motivesActivityVMProvider = MotivesActivityVM_Factory.create(lreRepositoryProvider);
    this.attachmentActivityVMProvider = AttachmentActivityVM_Factory.create(lreRepositoryProvider);
    this.complaintSubmissionVMProvider = ComplaintSubmissionVM_Factory.create(lreRepositoryProvider);
    this.historyActivityVMProvider = HistoryActivityVM_Factory.create(lreRepositoryProvider);
    this.pdfViewerActivityVMProvider = PdfViewerActivityVM_Factory.create(lreRepositoryProvider);
    // The size hint of 25 matches the entries: the 21 repository-backed factories above plus four
    // no-input factories created inline. GenericSubmissionActivity has an activity entry but no
    // ViewModel here, which is why the activity map has 26 entries and this one 25. The raw casts
    // let each typed factory stand as Provider<ViewModel>.
    this.mapOfClassOfAndProviderOfViewModelProvider =
        MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(25)
            .put(SplashVM.class, (Provider) splashVMProvider)
            .put(LanguageVM.class, (Provider) LanguageVM_Factory.create())
            .put(WelcomeVM.class, (Provider) WelcomeVM_Factory.create())
            .put(RegistrationVM.class, (Provider) registrationVMProvider)
            .put(LoginVM.class, (Provider) loginVMProvider)
            .put(AssociateAccountVM.class, (Provider) associateAccountVMProvider)
            .put(RecoverPasswordActivityVM.class, (Provider) recoverPasswordActivityVMProvider)
            .put(ProfileCompletionActivityVM.class, (Provider) profileCompletionActivityVMProvider)
            .put(MainActivityVM.class, (Provider) mainActivityVMProvider)
            .put(SettingsActivityVM.class, (Provider) SettingsActivityVM_Factory.create())
            .put(GovActivityVM.class, (Provider) govActivityVMProvider)
            .put(ProfileActivityVM.class, (Provider) profileActivityVMProvider)
            .put(ProfileEditActivityVM.class, (Provider) profileEditActivityVMProvider)
            .put(EmailPasswordVM.class, (Provider) emailPasswordVMProvider)
            .put(ChangeEmailActivityVM.class, (Provider) changeEmailActivityVMProvider)
            .put(ChangePasswordActivityVM.class, (Provider) changePasswordActivityVMProvider)
            .put(OperatorSearchActivityVM.class, (Provider) operatorSearchActivityVMProvider)
            .put(StoreActivityVM.class, (Provider) StoreActivityVM_Factory.create())
            .put(OperatorQRVM.class, (Provider) operatorQRVMProvider)
            .put(SuggestionActivityVM.class, (Provider) suggestionActivityVMProvider)
            .put(MotivesActivityVM.class, (Provider) motivesActivityVMProvider)
            .put(AttachmentActivityVM.class, (Provider) attachmentActivityVMProvider)
            .put(ComplaintSubmissionVM.class, (Provider) complaintSubmissionVMProvider)
            .put(HistoryActivityVM.class, (Provider) historyActivityVMProvider)
            .put(PdfViewerActivityVM.class, (Provider) pdfViewerActivityVMProvider)
            .build();
    // Comes last because it captures the map provider. DoubleCheck makes the ViewModelFactory
    // itself a single instance for the component, while the ViewModels it can reach through the
    // map have unscoped factories.
    this.viewModelFactoryProvider = DoubleCheck.provider(ViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
  }

  /**
   * Entry point for the application object: hands it the activity injector. Returns nothing; the
   * instance that injectApp returns is discarded here.
   */
  @Override
  public void inject(App app) {
    injectApp(app);
  }

  private App injectApp(App instance) {
    // The injector passed here is built on this call. Calling inject(App) again hands the app a
    // new dispatching injector backed by the same provider fields, so the singletons are not
    // rebuilt.
    App_MembersInjector.injectActivityInjector(instance, getDispatchingAndroidInjectorOfActivity());
    return instance;
  }

  /**
   * Builder for the SplashActivity subcomponent. dagger-android's AndroidInjector.Builder.create
   * calls seedInstance and then build(), so by the time build() runs through the dispatching
   * injector, the activity being injected is already stored here.
   */
  private final class SplashActivitySubcomponentBuilder extends ActivityBuilderModule_ContributesSplashActivity.SplashActivitySubcomponent.Builder {
    private SplashActivity seedInstance;

    @Override
    public ActivityBuilderModule_ContributesSplashActivity.SplashActivitySubcomponent build() {
      // Reached only when build() is called without a prior seedInstance. Throws
      // IllegalStateException whose message is SplashActivity's canonical name followed by " must
      // be set".
      if (seedInstance == null) {
        throw new IllegalStateException(SplashActivity.class.getCanonicalName() + " must be set");
      }
      return new SplashActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SplashActivity instance) {
      // Preconditions.checkNotNull throws NullPointerException on a null activity, so this field
      // never holds null, and the check in build() passes after any successful seed.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Implementation of the Splash subcomponent. It holds no fields; everything it injects comes
   * from the enclosing component's memoized providers or from a fragment injector built on demand.
   */
  private final class SplashActivitySubcomponentImpl implements ActivityBuilderModule_ContributesSplashActivity.SplashActivitySubcomponent {
    private SplashActivitySubcomponentImpl(SplashActivitySubcomponentBuilder builder) {}

    /**
     * Builds a new fragment injector with both maps empty on each call. No fragment class has a
     * factory here, so injecting a fragment through this activity's injector finds no entry and
     * throws.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory
          .newDispatchingAndroidInjector(Collections.emptyMap(), Collections.emptyMap());
    }

    @Override
    public void inject(SplashActivity activity) {
      // Delegates to injectSplashActivity and drops the returned instance, which is the same
      // object that was passed in.
      injectSplashActivity(activity);
    }

    /**
     * Sets BaseActivity's fragment injector first, then the activity's own two members. Both
     * component providers are DoubleCheck-wrapped, so the first SplashActivity injected triggers
     * creation of the NavigationManager and ViewModelFactory, and later activities reuse them.
     */
    private SplashActivity injectSplashActivity(SplashActivity instance) {
      BaseActivity_MembersInjector.injectFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      SplashActivity_MembersInjector.injectNavigationManager(instance, providesNavigationManagerProvider.get());
      SplashActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for LanguageActivity, following the same seed-then-build contract as the Splash
   * builder. It throws IllegalStateException from build() if it was never seeded and
   * NullPointerException from seedInstance on null.
   */
  private final class LanguageActivitySubcomponentBuilder extends ActivityBuilderModule_ContributesLanguageActivity.LanguageActivitySubcomponent.Builder {
    private LanguageActivity seedInstance;

    @Override
    public ActivityBuilderModule_ContributesLanguageActivity.LanguageActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(LanguageActivity.class.getCanonicalName() + " must be set");
      }
      return new LanguageActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(LanguageActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects LanguageActivity with the shared NavigationManager and ViewModelFactory. The factory's
   * map holds LanguageVM from a no-input factory, so creating that ViewModel reaches neither the
   * repository nor the network chain.
   */
  private final class LanguageActivitySubcomponentImpl implements ActivityBuilderModule_ContributesLanguageActivity.LanguageActivitySubcomponent {
    private LanguageActivitySubcomponentImpl(LanguageActivitySubcomponentBuilder builder) {}

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory
          .newDispatchingAndroidInjector(Collections.emptyMap(), Collections.emptyMap());
    }

    @Override
    public void inject(LanguageActivity activity) {
      injectLanguageActivity(activity);
    }

    private LanguageActivity injectLanguageActivity(LanguageActivity instance) {
      BaseActivity_MembersInjector.injectFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      LanguageActivity_MembersInjector.injectNavigationManager(instance, providesNavigationManagerProvider.get());
      LanguageActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for WelcomeActivity. A new instance comes from its provider for each activity
   * injected, so the seeded WelcomeActivity never leaks into a later injection.
   */
  private final class WelcomeActivitySubcomponentBuilder extends ActivityBuilderModule_ContributesWelcomeActivity.WelcomeActivitySubcomponent.Builder {
    private WelcomeActivity seedInstance;

    @Override
    public ActivityBuilderModule_ContributesWelcomeActivity.WelcomeActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(WelcomeActivity.class.getCanonicalName() + " must be set");
      }
      return new WelcomeActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(WelcomeActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects WelcomeActivity. Like LanguageVM, the WelcomeVM map entry comes from a no-input
   * factory and needs nothing from the repository.
   */
  private final class WelcomeActivitySubcomponentImpl implements ActivityBuilderModule_ContributesWelcomeActivity.WelcomeActivitySubcomponent {
    private WelcomeActivitySubcomponentImpl(WelcomeActivitySubcomponentBuilder builder) {}

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory
          .newDispatchingAndroidInjector(Collections.emptyMap(), Collections.emptyMap());
    }

    @Override
    public void inject(WelcomeActivity activity) {
      injectWelcomeActivity(activity);
    }

    /**
     * The fragment injector built here has empty maps, the same as every other activity
     * subcomponent in this class.
     */
    private WelcomeActivity injectWelcomeActivity(WelcomeActivity instance) {
      BaseActivity_MembersInjector.injectFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      WelcomeActivity_MembersInjector.injectNavigationManager(instance, providesNavigationManagerProvider.get());
      WelcomeActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for RegistrationActivity. build() rejects an unseeded builder with
   * IllegalStateException naming RegistrationActivity.
   */
  private final class RegistrationActivitySubcomponentBuilder extends ActivityBuilderModule_ContributesRegistrationActivity.RegistrationActivitySubcomponent.Builder {
    private RegistrationActivity seedInstance;

    @Override
    public ActivityBuilderModule_ContributesRegistrationActivity.RegistrationActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(RegistrationActivity.class.getCanonicalName() + " must be set");
      }
      return new RegistrationActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(RegistrationActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects RegistrationActivity. The RegistrationVM entry in the shared factory's map is created
   * from the repository factory, which holds the ApiService and AppExecutors providers.
   */
  private final class RegistrationActivitySubcomponentImpl implements ActivityBuilderModule_ContributesRegistrationActivity.RegistrationActivitySubcomponent {
    private RegistrationActivitySubcomponentImpl(RegistrationActivitySubcomponentBuilder builder) {}

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory
          .newDispatchingAndroidInjector(Collections.emptyMap(), Collections.emptyMap());
    }

    @Override
    public void inject(RegistrationActivity activity) {
      injectRegistrationActivity(activity);
    }

    private RegistrationActivity injectRegistrationActivity(RegistrationActivity instance) {
      BaseActivity_MembersInjector.injectFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      RegistrationActivity_MembersInjector.injectNavigationManager(instance, providesNavigationManagerProvider.get());
      RegistrationActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for LoginActivity; seedInstance must be called with a non-null activity before
   * build().
   */
  private final class LoginActivitySubcomponentBuilder extends ActivityBuilderModule_ContributesLoginActivity.LoginActivitySubcomponent.Builder {
    private LoginActivity seedInstance;

    @Override
    public ActivityBuilderModule_ContributesLoginActivity.LoginActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(LoginActivity.class.getCanonicalName() + " must be set");
      }
      return new LoginActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(LoginActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects LoginActivity with the two shared component objects. The LoginVM map entry is
   * repository-backed, so the first LoginVM built may be what first pulls the ApiService and with
   * it the OkHttpClient and Retrofit.
   */
  private final class LoginActivitySubcomponentImpl implements ActivityBuilderModule_ContributesLoginActivity.LoginActivitySubcomponent {
    private LoginActivitySubcomponentImpl(LoginActivitySubcomponentBuilder builder) {}

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory
          .newDispatchingAndroidInjector(Collections.emptyMap(), Collections.emptyMap());
    }

    @Override
    public void inject(LoginActivity activity) {
      injectLoginActivity(activity);
    }

    private LoginActivity injectLoginActivity(LoginActivity instance) {
      BaseActivity_MembersInjector.injectFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      LoginActivity_MembersInjector.injectNavigationManager(instance, providesNavigationManagerProvider.get());
      LoginActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for AssociateAccountActivity, produced fresh by
   * associateAccountActivitySubcomponentBuilderProvider for each injection.
   */
  private final class AssociateAccountActivitySubcomponentBuilder extends ActivityBuilderModule_ContributesAssociateAccountActivity.AssociateAccountActivitySubcomponent.Builder {
    private AssociateAccountActivity seedInstance;

    @Override
    public ActivityBuilderModule_ContributesAssociateAccountActivity.AssociateAccountActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(AssociateAccountActivity.class.getCanonicalName() + " must be set");
      }
      return new AssociateAccountActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AssociateAccountActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects AssociateAccountActivity. Its ViewModelFactory instance is the one every other
   * activity gets; AssociateAccountVM in that factory's map is built from the repository factory.
   */
  private final class AssociateAccountActivitySubcomponentImpl implements ActivityBuilderModule_ContributesAssociateAccountActivity.AssociateAccountActivitySubcomponent {
    private AssociateAccountActivitySubcomponentImpl(AssociateAccountActivitySubcomponentBuilder builder) {}

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory
          .newDispatchingAndroidInjector(Collections.emptyMap(), Collections.emptyMap());
    }

    @Override
    public void inject(AssociateAccountActivity activity) {
      injectAssociateAccountActivity(activity);
    }

    private AssociateAccountActivity injectAssociateAccountActivity(AssociateAccountActivity instance) {
      BaseActivity_MembersInjector.injectFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      AssociateAccountActivity_MembersInjector.injectNavigationManager(instance, providesNavigationManagerProvider.get());
      AssociateAccountActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for RecoverPasswordActivity; an unseeded build() throws IllegalStateException, a null
   * seed throws NullPointerException.
   */
  private final class RecoverPasswordActivitySubcomponentBuilder extends ActivityBuilderModule_ContributesRecoverPasswordActivity.RecoverPasswordActivitySubcomponent.Builder {
    private RecoverPasswordActivity seedInstance;

    @Override
    public ActivityBuilderModule_ContributesRecoverPasswordActivity.RecoverPasswordActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(RecoverPasswordActivity.class.getCanonicalName() + " must be set");
      }
      return new RecoverPasswordActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(RecoverPasswordActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects RecoverPasswordActivity. RecoverPasswordActivityVM is among the 21 repository-backed
   * entries in the ViewModel map.
   */
  private final class RecoverPasswordActivitySubcomponentImpl implements ActivityBuilderModule_ContributesRecoverPasswordActivity.RecoverPasswordActivitySubcomponent {
    private RecoverPasswordActivitySubcomponentImpl(RecoverPasswordActivitySubcomponentBuilder builder) {}

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory
          .newDispatchingAndroidInjector(Collections.emptyMap(), Collections.emptyMap());
    }

    @Override
    public void inject(RecoverPasswordActivity activity) {
      injectRecoverPasswordActivity(activity);
    }

    private RecoverPasswordActivity injectRecoverPasswordActivity(RecoverPasswordActivity instance) {
      BaseActivity_MembersInjector.injectFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      RecoverPasswordActivity_MembersInjector.injectNavigationManager(instance, providesNavigationManagerProvider.get());
      RecoverPasswordActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for ProfileCompletionActivity; the dispatching injector reaches it only through the
   * ProfileCompletionActivity key in the activity map.
   */
  private final class ProfileCompletionActivitySubcomponentBuilder extends ActivityBuilderModule_ContributesProfileCompletionActivity.ProfileCompletionActivitySubcomponent.Builder {
    private ProfileCompletionActivity seedInstance;

    @Override
    public ActivityBuilderModule_ContributesProfileCompletionActivity.ProfileCompletionActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(ProfileCompletionActivity.class.getCanonicalName() + " must be set");
      }
      return new ProfileCompletionActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ProfileCompletionActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects ProfileCompletionActivity with the shared NavigationManager and ViewModelFactory;
   * ProfileCompletionActivityVM in the map is repository-backed.
   */
  private final class ProfileCompletionActivitySubcomponentImpl implements ActivityBuilderModule_ContributesProfileCompletionActivity.ProfileCompletionActivitySubcomponent {
    private ProfileCompletionActivitySubcomponentImpl(ProfileCompletionActivitySubcomponentBuilder builder) {}

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory
          .newDispatchingAndroidInjector(Collections.emptyMap(), Collections.emptyMap());
    }

    @Override
    public void inject(ProfileCompletionActivity activity) {
      injectProfileCompletionActivity(activity);
    }

    /**
     * Superclass member first, then the two ProfileCompletionActivity members, in the same order
     * as every injection method in this class.
     */
    private ProfileCompletionActivity injectProfileCompletionActivity(ProfileCompletionActivity instance) {
      BaseActivity_MembersInjector.injectFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      ProfileCompletionActivity_MembersInjector.injectNavigationManager(instance, providesNavigationManagerProvider.get());
      ProfileCompletionActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for MainActivity. Lookup in the activity map is by the exact class key, so only an
   * activity whose runtime class is MainActivity gets this builder.
   */
  private final class MainActivitySubcomponentBuilder extends ActivityBuilderModule_ContributesMainActivity.MainActivitySubcomponent.Builder {
    private MainActivity seedInstance;

    @Override
    public ActivityBuilderModule_ContributesMainActivity.MainActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(MainActivity.class.getCanonicalName() + " must be set");
      }
      return new MainActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MainActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects MainActivity. The MainActivityVM map entry is built from the repository factory, and
   * each MainActivityVM built asks that factory for its repository.
   */
  private final class MainActivitySubcomponentImpl implements ActivityBuilderModule_ContributesMainActivity.MainActivitySubcomponent {
    private MainActivitySubcomponentImpl(MainActivitySubcomponentBuilder builder) {}

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory
          .newDispatchingAndroidInjector(Collections.emptyMap(), Collections.emptyMap());
    }

    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    private MainActivity injectMainActivity(MainActivity instance) {
      BaseActivity_MembersInjector.injectFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      MainActivity_MembersInjector.injectNavigationManager(instance, providesNavigationManagerProvider.get());
      MainActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for SettingsActivity, with the same null and unseeded-build failures as the other
   * builders.
   */
  private final class SettingsActivitySubcomponentBuilder extends ActivityBuilderModule_ContributesSettingsActivity.SettingsActivitySubcomponent.Builder {
    private SettingsActivity seedInstance;

    @Override
    public ActivityBuilderModule_ContributesSettingsActivity.SettingsActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(SettingsActivity.class.getCanonicalName() + " must be set");
      }
      return new SettingsActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SettingsActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects SettingsActivity. SettingsActivityVM in the shared map comes from a no-input factory
   * created inline, with no repository involved.
   */
  private final class SettingsActivitySubcomponentImpl implements ActivityBuilderModule_ContributesSettingsActivity.SettingsActivitySubcomponent {
    private SettingsActivitySubcomponentImpl(SettingsActivitySubcomponentBuilder builder) {}

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory
          .newDispatchingAndroidInjector(Collections.emptyMap(), Collections.emptyMap());
    }

    @Override
    public void inject(SettingsActivity activity) {
      injectSettingsActivity(activity);
    }

    private SettingsActivity injectSettingsActivity(SettingsActivity instance) {
      BaseActivity_MembersInjector.injectFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      SettingsActivity_MembersInjector.injectNavigationManager(instance, providesNavigationManagerProvider.get());
      SettingsActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for GovActivity; the Contributes module type is used as it stands in the field and
   * provider.
   */
  private final class GovActivitySubcomponentBuilder extends ActivityBuilderModule_ContributesGovActivity.GovActivitySubcomponent.Builder {
    private GovActivity seedInstance;

    @Override
    public ActivityBuilderModule_ContributesGovActivity.GovActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(GovActivity.class.getCanonicalName() + " must be set");
      }
      return new GovActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(GovActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects GovActivity with the shared component objects; GovActivityVM in the ViewModel map
   * takes the repository factory.
   */
  private final class GovActivitySubcomponentImpl implements ActivityBuilderModule_ContributesGovActivity.GovActivitySubcomponent {
    private GovActivitySubcomponentImpl(GovActivitySubcomponentBuilder builder) {}

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory
          .newDispatchingAndroidInjector(Collections.emptyMap(), Collections.emptyMap());
    }

    @Override
    public void inject(GovActivity activity) {
      injectGovActivity(activity);
    }

    private GovActivity injectGovActivity(GovActivity instance) {
      BaseActivity_MembersInjector.injectFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      GovActivity_MembersInjector.injectNavigationManager(instance, providesNavigationManagerProvider.get());
      GovActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for ProfileActivity, one new instance per injection through
   * profileActivitySubcomponentBuilderProvider.
   */
  private final class ProfileActivitySubcomponentBuilder extends ActivityBuilderModule_ContributesProfileActivity.ProfileActivitySubcomponent.Builder {
    private ProfileActivity seedInstance;

    @Override
    public ActivityBuilderModule_ContributesProfileActivity.ProfileActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(ProfileActivity.class.getCanonicalName() + " must be set");
      }
      return new ProfileActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ProfileActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects ProfileActivity. ProfileActivityVM is repository-backed and, like every ViewModel
   * factory here, unscoped in this component.
   */
  private final class ProfileActivitySubcomponentImpl implements ActivityBuilderModule_ContributesProfileActivity.ProfileActivitySubcomponent {
    private ProfileActivitySubcomponentImpl(ProfileActivitySubcomponentBuilder builder) {}

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory
          .newDispatchingAndroidInjector(Collections.emptyMap(), Collections.emptyMap());
    }

    @Override
    public void inject(ProfileActivity activity) {
      injectProfileActivity(activity);
    }

    private ProfileActivity injectProfileActivity(ProfileActivity instance) {
      BaseActivity_MembersInjector.injectFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      ProfileActivity_MembersInjector.injectNavigationManager(instance, providesNavigationManagerProvider.get());
      ProfileActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for ProfileEditActivity; build() refuses to run until seedInstance has stored a
   * non-null activity.
   */
  private final class ProfileEditActivitySubcomponentBuilder extends ActivityBuilderModule_ContributesProfileEditActivity.ProfileEditActivitySubcomponent.Builder {
    private ProfileEditActivity seedInstance;

    @Override
    public ActivityBuilderModule_ContributesProfileEditActivity.ProfileEditActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(ProfileEditActivity.class.getCanonicalName() + " must be set");
      }
      return new ProfileEditActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ProfileEditActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects ProfileEditActivity; the ProfileEditActivityVM map entry comes from its
   * repository-taking factory.
   */
  private final class ProfileEditActivitySubcomponentImpl implements ActivityBuilderModule_ContributesProfileEditActivity.ProfileEditActivitySubcomponent {
    private ProfileEditActivitySubcomponentImpl(ProfileEditActivitySubcomponentBuilder builder) {}

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory
          .newDispatchingAndroidInjector(Collections.emptyMap(), Collections.emptyMap());
    }

    @Override
    public void inject(ProfileEditActivity activity) {
      injectProfileEditActivity(activity);
    }

    private ProfileEditActivity injectProfileEditActivity(ProfileEditActivity instance) {
      BaseActivity_MembersInjector.injectFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      ProfileEditActivity_MembersInjector.injectNavigationManager(instance, providesNavigationManagerProvider.get());
      ProfileEditActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for EmailPasswordActivity. Its ViewModel class is EmailPasswordVM, which does not
   * follow the ActivityVM naming of its neighbours.
   */
  private final class EmailPasswordActivitySubcomponentBuilder extends ActivityBuilderModule_ContributesEmailPasswordActivity.EmailPasswordActivitySubcomponent.Builder {
    private EmailPasswordActivity seedInstance;

    @Override
    public ActivityBuilderModule_ContributesEmailPasswordActivity.EmailPasswordActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(EmailPasswordActivity.class.getCanonicalName() + " must be set");
      }
      return new EmailPasswordActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(EmailPasswordActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects EmailPasswordActivity with the shared NavigationManager and ViewModelFactory;
   * EmailPasswordVM in the map is repository-backed.
   */
  private final class EmailPasswordActivitySubcomponentImpl implements ActivityBuilderModule_ContributesEmailPasswordActivity.EmailPasswordActivitySubcomponent {
    private EmailPasswordActivitySubcomponentImpl(EmailPasswordActivitySubcomponentBuilder builder) {}

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory
          .newDispatchingAndroidInjector(Collections.emptyMap(), Collections.emptyMap());
    }

    @Override
    public void inject(EmailPasswordActivity activity) {
      injectEmailPasswordActivity(activity);
    }

    private EmailPasswordActivity injectEmailPasswordActivity(EmailPasswordActivity instance) {
      BaseActivity_MembersInjector.injectFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      EmailPasswordActivity_MembersInjector.injectNavigationManager(instance, providesNavigationManagerProvider.get());
      EmailPasswordActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for ChangeEmailActivity, seeded and built by dagger-android's create() during
   * injection.
   */
  private final class ChangeEmailActivitySubcomponentBuilder extends ActivityBuilderModule_ContributesChangeEmailActivity.ChangeEmailActivitySubcomponent.Builder {
    private ChangeEmailActivity seedInstance;

    @Override
    public ActivityBuilderModule_ContributesChangeEmailActivity.ChangeEmailActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(ChangeEmailActivity.class.getCanonicalName() + " must be set");
      }
      return new ChangeEmailActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ChangeEmailActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects ChangeEmailActivity. ChangeEmailActivityVM is one of the 21 map entries built from the
   * repository factory.
   */
  private final class ChangeEmailActivitySubcomponentImpl implements ActivityBuilderModule_ContributesChangeEmailActivity.ChangeEmailActivitySubcomponent {
    private ChangeEmailActivitySubcomponentImpl(ChangeEmailActivitySubcomponentBuilder builder) {}

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory
          .newDispatchingAndroidInjector(Collections.emptyMap(), Collections.emptyMap());
    }

    @Override
    public void inject(ChangeEmailActivity activity) {
      injectChangeEmailActivity(activity);
    }

    private ChangeEmailActivity injectChangeEmailActivity(ChangeEmailActivity instance) {
      BaseActivity_MembersInjector.injectFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      ChangeEmailActivity_MembersInjector.injectNavigationManager(instance, providesNavigationManagerProvider.get());
      ChangeEmailActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for ChangePasswordActivity; a null seed throws NullPointerException, and a missing
   * seed makes build() throw IllegalStateException.
   */
  private final class ChangePasswordActivitySubcomponentBuilder extends ActivityBuilderModule_ContributesChangePasswordActivity.ChangePasswordActivitySubcomponent.Builder {
    private ChangePasswordActivity seedInstance;

    @Override
    public ActivityBuilderModule_ContributesChangePasswordActivity.ChangePasswordActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(ChangePasswordActivity.class.getCanonicalName() + " must be set");
      }
      return new ChangePasswordActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ChangePasswordActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects ChangePasswordActivity; the ChangePasswordActivityVM entry in the shared factory's map
   * takes the repository factory.
   */
  private final class ChangePasswordActivitySubcomponentImpl implements ActivityBuilderModule_ContributesChangePasswordActivity.ChangePasswordActivitySubcomponent {
    private ChangePasswordActivitySubcomponentImpl(ChangePasswordActivitySubcomponentBuilder builder) {}

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory
          .newDispatchingAndroidInjector(Collections.emptyMap(), Collections.emptyMap());
    }

    @Override
    public void inject(ChangePasswordActivity activity) {
      injectChangePasswordActivity(activity);
    }

    private ChangePasswordActivity injectChangePasswordActivity(ChangePasswordActivity instance) {
      BaseActivity_MembersInjector.injectFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      ChangePasswordActivity_MembersInjector.injectNavigationManager(instance, providesNavigationManagerProvider.get());
      ChangePasswordActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for OperatorSearchActivity, created on demand by its provider each time an
   * OperatorSearchActivity is injected.
   */
  private final class OperatorSearchActivitySubcomponentBuilder extends ActivityBuilderModule_ContributesOperatorSearchActivity.OperatorSearchActivitySubcomponent.Builder {
    private OperatorSearchActivity seedInstance;

    @Override
    public ActivityBuilderModule_ContributesOperatorSearchActivity.OperatorSearchActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(OperatorSearchActivity.class.getCanonicalName() + " must be set");
      }
      return new OperatorSearchActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(OperatorSearchActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects OperatorSearchActivity with the shared component objects; OperatorSearchActivityVM in
   * the map is repository-backed.
   */
  private final class OperatorSearchActivitySubcomponentImpl implements ActivityBuilderModule_ContributesOperatorSearchActivity.OperatorSearchActivitySubcomponent {
    private OperatorSearchActivitySubcomponentImpl(OperatorSearchActivitySubcomponentBuilder builder) {}

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory
          .newDispatchingAndroidInjector(Collections.emptyMap(), Collections.emptyMap());
    }

    @Override
    public void inject(OperatorSearchActivity activity) {
      injectOperatorSearchActivity(activity);
    }

    private OperatorSearchActivity injectOperatorSearchActivity(OperatorSearchActivity instance) {
      BaseActivity_MembersInjector.injectFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      OperatorSearchActivity_MembersInjector.injectNavigationManager(instance, providesNavigationManagerProvider.get());
      OperatorSearchActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for StoreActivity, with the same seed-then-build contract as the others.
   */
  private final class StoreActivitySubcomponentBuilder extends ActivityBuilderModule_ContributesStoreActivity.StoreActivitySubcomponent.Builder {
    private StoreActivity seedInstance;

    @Override
    public ActivityBuilderModule_ContributesStoreActivity.StoreActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(StoreActivity.class.getCanonicalName() + " must be set");
      }
      return new StoreActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(StoreActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects StoreActivity. StoreActivityVM is the fourth and last ViewModel in the map with a
   * no-input factory, so building it does not reach the repository.
   */
  private final class StoreActivitySubcomponentImpl implements ActivityBuilderModule_ContributesStoreActivity.StoreActivitySubcomponent {
    private StoreActivitySubcomponentImpl(StoreActivitySubcomponentBuilder builder) {}

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory
          .newDispatchingAndroidInjector(Collections.emptyMap(), Collections.emptyMap());
    }

    @Override
    public void inject(StoreActivity activity) {
      injectStoreActivity(activity);
    }

    private StoreActivity injectStoreActivity(StoreActivity instance) {
      BaseActivity_MembersInjector.injectFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      StoreActivity_MembersInjector.injectNavigationManager(instance, providesNavigationManagerProvider.get());
      StoreActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for OperatorQRActivity. Its ViewModel class is OperatorQRVM, mapped under that exact
   * class in the ViewModel map.
   */
  private final class OperatorQRActivitySubcomponentBuilder extends ActivityBuilderModule_ContributesOperatorQRActivity.OperatorQRActivitySubcomponent.Builder {
    private OperatorQRActivity seedInstance;

    @Override
    public ActivityBuilderModule_ContributesOperatorQRActivity.OperatorQRActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(OperatorQRActivity.class.getCanonicalName() + " must be set");
      }
      return new OperatorQRActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(OperatorQRActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects OperatorQRActivity; OperatorQRVM in the shared factory's map is built from the
   * repository factory.
   */
  private final class OperatorQRActivitySubcomponentImpl implements ActivityBuilderModule_ContributesOperatorQRActivity.OperatorQRActivitySubcomponent {
    private OperatorQRActivitySubcomponentImpl(OperatorQRActivitySubcomponentBuilder builder) {}

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory
          .newDispatchingAndroidInjector(Collections.emptyMap(), Collections.emptyMap());
    }

    @Override
    public void inject(OperatorQRActivity activity) {
      injectOperatorQRActivity(activity);
    }

    private OperatorQRActivity injectOperatorQRActivity(OperatorQRActivity instance) {
      BaseActivity_MembersInjector.injectFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      OperatorQRActivity_MembersInjector.injectNavigationManager(instance, providesNavigationManagerProvider.get());
      OperatorQRActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for SuggestionActivity; build() checks the seed and otherwise returns a new
   * implementation each time.
   */
  private final class SuggestionActivitySubcomponentBuilder extends ActivityBuilderModule_ContributesSuggestionActivity.SuggestionActivitySubcomponent.Builder {
    private SuggestionActivity seedInstance;

    @Override
    public ActivityBuilderModule_ContributesSuggestionActivity.SuggestionActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(SuggestionActivity.class.getCanonicalName() + " must be set");
      }
      return new SuggestionActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SuggestionActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects SuggestionActivity with the shared NavigationManager and ViewModelFactory;
   * SuggestionActivityVM is repository-backed.
   */
  private final class SuggestionActivitySubcomponentImpl implements ActivityBuilderModule_ContributesSuggestionActivity.SuggestionActivitySubcomponent {
    private SuggestionActivitySubcomponentImpl(SuggestionActivitySubcomponentBuilder builder) {}

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory
          .newDispatchingAndroidInjector(Collections.emptyMap(), Collections.emptyMap());
    }

    @Override
    public void inject(SuggestionActivity activity) {
      injectSuggestionActivity(activity);
    }

    private SuggestionActivity injectSuggestionActivity(SuggestionActivity instance) {
      BaseActivity_MembersInjector.injectFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      SuggestionActivity_MembersInjector.injectNavigationManager(instance, providesNavigationManagerProvider.get());
      SuggestionActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for MotivesActivity, declared inside ActivityBuilderModule_ContributesMotivesACtivity;
   * that module name is used as it stands in the field, the provider and this class.
   */
  private final class MotivesActivitySubcomponentBuilder extends ActivityBuilderModule_ContributesMotivesACtivity.MotivesActivitySubcomponent.Builder {
    private MotivesActivity seedInstance;

    @Override
    public ActivityBuilderModule_ContributesMotivesACtivity.MotivesActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(MotivesActivity.class.getCanonicalName() + " must be set");
      }
      return new MotivesActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MotivesActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects MotivesActivity; the MotivesActivityVM map entry takes the repository factory.
   */
  private final class MotivesActivitySubcomponentImpl implements ActivityBuilderModule_ContributesMotivesACtivity.MotivesActivitySubcomponent {
    private MotivesActivitySubcomponentImpl(MotivesActivitySubcomponentBuilder builder) {}

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory
          .newDispatchingAndroidInjector(Collections.emptyMap(), Collections.emptyMap());
    }

    @Override
    public void inject(MotivesActivity activity) {
      injectMotivesActivity(activity);
    }

    private MotivesActivity injectMotivesActivity(MotivesActivity instance) {
      BaseActivity_MembersInjector.injectFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      MotivesActivity_MembersInjector.injectNavigationManager(instance, providesNavigationManagerProvider.get());
      MotivesActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for AttachmentActivity, produced by its provider and reached through the
   * AttachmentActivity key in the activity map.
   */
  private final class AttachmentActivitySubcomponentBuilder extends ActivityBuilderModule_ContributesAttachmentActivity.AttachmentActivitySubcomponent.Builder {
    private AttachmentActivity seedInstance;

    @Override
    public ActivityBuilderModule_ContributesAttachmentActivity.AttachmentActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(AttachmentActivity.class.getCanonicalName() + " must be set");
      }
      return new AttachmentActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AttachmentActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects AttachmentActivity; AttachmentActivityVM in the shared map is repository-backed.
   */
  private final class AttachmentActivitySubcomponentImpl implements ActivityBuilderModule_ContributesAttachmentActivity.AttachmentActivitySubcomponent {
    private AttachmentActivitySubcomponentImpl(AttachmentActivitySubcomponentBuilder builder) {}

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory
          .newDispatchingAndroidInjector(Collections.emptyMap(), Collections.emptyMap());
    }

    @Override
    public void inject(AttachmentActivity activity) {
      injectAttachmentActivity(activity);
    }

    private AttachmentActivity injectAttachmentActivity(AttachmentActivity instance) {
      BaseActivity_MembersInjector.injectFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      AttachmentActivity_MembersInjector.injectNavigationManager(instance, providesNavigationManagerProvider.get());
      AttachmentActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for ComplaintSubmissionActivity. Its subcomponent type comes from
   * ActivityBuilderModule_ContributesComplaintActivity, and the map key is
   * ComplaintSubmissionActivity.
   */
  private final class ComplaintSubmissionActivitySubcomponentBuilder extends ActivityBuilderModule_ContributesComplaintActivity.ComplaintSubmissionActivitySubcomponent.Builder {
    private ComplaintSubmissionActivity seedInstance;

    @Override
    public ActivityBuilderModule_ContributesComplaintActivity.ComplaintSubmissionActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(ComplaintSubmissionActivity.class.getCanonicalName() + " must be set");
      }
      return new ComplaintSubmissionActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ComplaintSubmissionActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects ComplaintSubmissionActivity. The matching ViewModel class in the map is
   * ComplaintSubmissionVM, built from the repository factory.
   */
  private final class ComplaintSubmissionActivitySubcomponentImpl implements ActivityBuilderModule_ContributesComplaintActivity.ComplaintSubmissionActivitySubcomponent {
    private ComplaintSubmissionActivitySubcomponentImpl(ComplaintSubmissionActivitySubcomponentBuilder builder) {}

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory
          .newDispatchingAndroidInjector(Collections.emptyMap(), Collections.emptyMap());
    }

    @Override
    public void inject(ComplaintSubmissionActivity activity) {
      injectComplaintSubmissionActivity(activity);
    }

    private ComplaintSubmissionActivity injectComplaintSubmissionActivity(ComplaintSubmissionActivity instance) {
      BaseActivity_MembersInjector.injectFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      ComplaintSubmissionActivity_MembersInjector.injectNavigationManager(instance, providesNavigationManagerProvider.get());
      ComplaintSubmissionActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for GenericSubmissionActivity, the one activity in the activity map with no ViewModel
   * of its own among the 25 map entries.
   */
  private final class GenericSubmissionActivitySubcomponentBuilder extends ActivityBuilderModule_ContributesGenericSubmissionActivity.GenericSubmissionActivitySubcomponent.Builder {
    private GenericSubmissionActivity seedInstance;

    @Override
    public ActivityBuilderModule_ContributesGenericSubmissionActivity.GenericSubmissionActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(GenericSubmissionActivity.class.getCanonicalName() + " must be set");
      }
      return new GenericSubmissionActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(GenericSubmissionActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects GenericSubmissionActivity with the same NavigationManager and ViewModelFactory as
   * every other activity, even though the factory's map has no GenericSubmission ViewModel class.
   */
  private final class GenericSubmissionActivitySubcomponentImpl implements ActivityBuilderModule_ContributesGenericSubmissionActivity.GenericSubmissionActivitySubcomponent {
    private GenericSubmissionActivitySubcomponentImpl(GenericSubmissionActivitySubcomponentBuilder builder) {}

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory
          .newDispatchingAndroidInjector(Collections.emptyMap(), Collections.emptyMap());
    }

    @Override
    public void inject(GenericSubmissionActivity activity) {
      injectGenericSubmissionActivity(activity);
    }

    private GenericSubmissionActivity injectGenericSubmissionActivity(GenericSubmissionActivity instance) {
      BaseActivity_MembersInjector.injectFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      GenericSubmissionActivity_MembersInjector.injectNavigationManager(instance, providesNavigationManagerProvider.get());
      GenericSubmissionActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for HistoryActivity; an unseeded build() throws IllegalStateException naming
   * HistoryActivity.
   */
  private final class HistoryActivitySubcomponentBuilder extends ActivityBuilderModule_ContributesHistoryActivity.HistoryActivitySubcomponent.Builder {
    private HistoryActivity seedInstance;

    @Override
    public ActivityBuilderModule_ContributesHistoryActivity.HistoryActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(HistoryActivity.class.getCanonicalName() + " must be set");
      }
      return new HistoryActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(HistoryActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects HistoryActivity; HistoryActivityVM in the shared factory's map is built from the
   * repository factory.
   */
  private final class HistoryActivitySubcomponentImpl implements ActivityBuilderModule_ContributesHistoryActivity.HistoryActivitySubcomponent {
    private HistoryActivitySubcomponentImpl(HistoryActivitySubcomponentBuilder builder) {}

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory
          .newDispatchingAndroidInjector(Collections.emptyMap(), Collections.emptyMap());
    }

    @Override
    public void inject(HistoryActivity activity) {
      injectHistoryActivity(activity);
    }

    private HistoryActivity injectHistoryActivity(HistoryActivity instance) {
      BaseActivity_MembersInjector.injectFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      HistoryActivity_MembersInjector.injectNavigationManager(instance, providesNavigationManagerProvider.get());
      HistoryActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for PdfViewerActivity, the last of the 26 activity builders.
   */
  private final class PdfViewerActivitySubcomponentBuilder extends ActivityBuilderModule_ContributesPdfViewerActivity.PdfViewerActivitySubcomponent.Builder {
    private PdfViewerActivity seedInstance;

    @Override
    public ActivityBuilderModule_ContributesPdfViewerActivity.PdfViewerActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(PdfViewerActivity.class.getCanonicalName() + " must be set");
      }
      return new PdfViewerActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PdfViewerActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects PdfViewerActivity; PdfViewerActivityVM is the final entry in the ViewModel map and is
   * repository-backed.
   */
  private final class PdfViewerActivitySubcomponentImpl implements ActivityBuilderModule_ContributesPdfViewerActivity.PdfViewerActivitySubcomponent {
    private PdfViewerActivitySubcomponentImpl(PdfViewerActivitySubcomponentBuilder builder) {}

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory
          .newDispatchingAndroidInjector(Collections.emptyMap(), Collections.emptyMap());
    }

    @Override
    public void inject(PdfViewerActivity activity) {
      injectPdfViewerActivity(activity);
    }

    /**
     * Like every injection method above, it returns the same instance it received; inject ignores
     * the return value.
     */
    private PdfViewerActivity injectPdfViewerActivity(PdfViewerActivity instance) {
      BaseActivity_MembersInjector.injectFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      PdfViewerActivity_MembersInjector.injectNavigationManager(instance, providesNavigationManagerProvider.get());
      PdfViewerActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Gathers the Application and defaults both modules. Only application() is settable from
   * outside, so the two modules are created on the first build() and reused if build() is called
   * again on the same builder. Two components from one builder therefore share module objects but
   * not memoized providers.
   */
  private static final class Builder implements AppComponent.Builder {
    private UtilsModule utilsModule;

    private NetworkModule networkModule;

    private Application application;

    @Override
    public Builder application(Application application) {
      // Preconditions.checkNotNull throws NullPointerException on null, so a stored Application is
      // never null. Returns this so calls can be chained.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public AppComponent build() {
      // The modules are defaulted before the Application check. A build() that throws for a
      // missing Application still leaves both modules set on this builder.
      if (utilsModule == null) {
        this.utilsModule = new UtilsModule();
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      // Example: builder().build() with no application(...) call throws IllegalStateException with
      // the message "android.app.Application must be set".
      if (application == null) {
        throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
      }
      // initialize runs inside this constructor, so every provider field is assigned before the
      // component is returned. No memoized object exists yet; each is built on its provider's
      // first get().
      return new DaggerAppComponent(this);
    }
  }
}
