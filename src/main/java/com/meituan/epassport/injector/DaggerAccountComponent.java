/*
 * Builds the object graph for account, login, password, phone-binding, sign-up and verification
 * screens and fills their injected members. Builder collects a required ContextModule and an
 * optional RestfulApiModule; build hands the Builder to the constructor, and initialize chains
 * four cached providers so that each one feeds the next. Each inject method hands its argument to
 * the members injector stored for that type. All of those injectors read from the same cached
 * EPassportApi provider, so objects injected through one component share one OkHttpClient, one
 * Retrofit and one API instance. Each method can be diverted whole by PatchProxy before its own
 * body runs.
 */
package com.meituan.epassport.injector;

import android.content.Context;

import com.meituan.epassport.EPassportSDK;
import com.meituan.epassport.EPassportSDK_MembersInjector;
import com.meituan.epassport.component.SMSVerificationPresenter;
import com.meituan.epassport.component.SMSVerificationPresenter_MembersInjector;
import com.meituan.epassport.component.WeakPasswordPresenter;
import com.meituan.epassport.component.WeakPasswordPresenter_MembersInjector;
import com.meituan.epassport.component.voice.YodaVoiceLoginPresenter;
import com.meituan.epassport.component.voice.YodaVoiceLoginPresenter_MembersInjector;
import com.meituan.epassport.component.voice.YodaVoicePresenter;
import com.meituan.epassport.component.voice.YodaVoicePresenter_MembersInjector;
import com.meituan.epassport.core.error.PicCaptchaDialogFragment;
import com.meituan.epassport.core.error.PicCaptchaDialogFragment_MembersInjector;
import com.meituan.epassport.core.presenter.AbsAccountPresenter;
import com.meituan.epassport.core.presenter.AbsAccountPresenter_MembersInjector;
import com.meituan.epassport.core.presenter.V2LoginAccountPresenter;
import com.meituan.epassport.core.presenter.V2LoginAccountPresenter_MembersInjector;
import com.meituan.epassport.core.presenter.V2LoginMobilePresenter;
import com.meituan.epassport.core.presenter.V2LoginMobilePresenter_MembersInjector;
import com.meituan.epassport.core.presenter.V2SendSMSPresenter;
import com.meituan.epassport.core.presenter.V2SendSMSPresenter_MembersInjector;
import com.meituan.epassport.core.presenter.V2VerificationMobilePresenter;
import com.meituan.epassport.core.presenter.V2VerificationMobilePresenter_MembersInjector;
import com.meituan.epassport.core.presenter.V2VerificationSMSPresenter;
import com.meituan.epassport.core.presenter.V2VerificationSMSPresenter_MembersInjector;
import com.meituan.epassport.dialog.BindResumeDialog;
import com.meituan.epassport.dialog.CaptchaDialogFragment;
import com.meituan.epassport.dialog.CaptchaDialogFragment_MembersInjector;
import com.meituan.epassport.modules.addAccount.AddAccountPresenter;
import com.meituan.epassport.modules.addAccount.AddAccountPresenter_MembersInjector;
import com.meituan.epassport.modules.bindphone.presenter.BindPhonePresenter;
import com.meituan.epassport.modules.bindphone.presenter.BindPhonePresenter_MembersInjector;
import com.meituan.epassport.modules.bindphone.presenter.RebindPhonePresenter;
import com.meituan.epassport.modules.bindphone.presenter.RebindPhonePresenter_MembersInjector;
import com.meituan.epassport.modules.login.presenter.AccountLoginPresenter;
import com.meituan.epassport.modules.login.presenter.AccountLoginPresenter_MembersInjector;
import com.meituan.epassport.modules.login.presenter.MobileLoginPresenter;
import com.meituan.epassport.modules.login.presenter.MobileLoginPresenter_MembersInjector;
import com.meituan.epassport.modules.login.presenter.SmsVerifyPresenter;
import com.meituan.epassport.modules.login.presenter.SmsVerifyPresenter_MembersInjector;
import com.meituan.epassport.modules.password.presenter.FindPassWordPresenter;
import com.meituan.epassport.modules.password.presenter.FindPassWordPresenter_MembersInjector;
import com.meituan.epassport.modules.reset.account.ChangeAccountPresenter;
import com.meituan.epassport.modules.reset.account.ChangeAccountPresenter_MembersInjector;
import com.meituan.epassport.modules.reset.password.ChangePwdPresenter;
import com.meituan.epassport.modules.reset.password.ChangePwdPresenter_MembersInjector;
import com.meituan.epassport.modules.signup.presenter.SignUpPresenter;
import com.meituan.epassport.modules.signup.presenter.SignUpPresenter_MembersInjector;
import com.meituan.epassport.network.RestfulApiModule;
import com.meituan.epassport.network.RestfulApiModule_ProvideAccApiServiceFactory;
import com.meituan.epassport.network.RestfulApiModule_ProvideOkHttpClientFactory;
import com.meituan.epassport.network.RestfulApiModule_ProvideRestAdapterFactory;
import com.meituan.epassport.libcore.network.retrofit.EPassportApi;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import pnf.this_.object.does.not.Exist;

import retrofit2.Retrofit;

/**
 * Dagger component that builds one provider chain: Context, then OkHttpClient, then Retrofit, then
 * EPassportApi. Each supported type gets a members injector fed by the final EPassportApi
 * provider. Every method here first asks PatchProxy.isSupport whether the call is redirected
 * through changeQuickRedirect. When it is, PatchProxy.accessDispatch runs instead and the method's
 * own body is skipped.
 */
public final class DaggerAccountComponent implements AccountComponent {
    /**
     * The redirect that every method in the outer class passes to PatchProxy.isSupport and
     * PatchProxy.accessDispatch. It is public and static, so one value governs all instances, and
     * Builder keeps a separate field of the same name for its own methods.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * When true, the constructor skips its null check on the builder. It is set once in the static
     * initializer and read only by the constructor.
     */
    private static final boolean assertionsOff;
    /**
     * Cached provider of the Context that ContextModule supplies. Only the OkHttpClient factory
     * reads it.
     */
    private Provider<Context> provideContextProvider;
    /**
     * Cached provider of the HTTP client. It is built from the RestfulApiModule and the Context
     * provider, and only the Retrofit factory reads it.
     */
    private Provider<OkHttpClient> provideOkHttpClientProvider;
    /**
     * Cached provider of the Retrofit instance. It is built from the RestfulApiModule and the HTTP
     * client provider, and only the API factory reads it.
     */
    private Provider<Retrofit> provideRestAdapterProvider;
    /**
     * Cached provider of the EPassportApi service. It ends the chain and is the one source of
     * values for every members injector in this class.
     */
    private Provider<EPassportApi> provideAccApiServiceProvider;
    /**
     * The members injectors from here down are filled in once by initialize and read by the inject
     * overload that takes the same type. Each stays null if initialize is diverted and the
     * dispatched code does not assign it.
     */
    private MembersInjector<CaptchaDialogFragment> captchaDialogFragmentMembersInjector;
    private MembersInjector<PicCaptchaDialogFragment> picCaptchaDialogFragmentMembersInjector;
    private MembersInjector<FindPassWordPresenter> findPassWordPresenterMembersInjector;
    private MembersInjector<EPassportSDK> ePassportSDKMembersInjector;
    private MembersInjector<BindPhonePresenter> bindPhonePresenterMembersInjector;
    private MembersInjector<RebindPhonePresenter> rebindPhonePresenterMembersInjector;
    private MembersInjector<ChangeAccountPresenter> changeAccountPresenterMembersInjector;
    private MembersInjector<ChangePwdPresenter> changePwdPresenterMembersInjector;
    private MembersInjector<SignUpPresenter> signUpPresenterMembersInjector;
    private MembersInjector<AccountLoginPresenter> accountLoginPresenterMembersInjector;
    private MembersInjector<MobileLoginPresenter> mobileLoginPresenterMembersInjector;
    private MembersInjector<SmsVerifyPresenter> smsVerifyPresenterMembersInjector;
    private MembersInjector<AddAccountPresenter> addAccountPresenterMembersInjector;
    private MembersInjector<V2LoginAccountPresenter> v2LoginAccountPresenterMembersInjector;
    /**
     * The abstract presenter type has its own injector, which its inject overload uses for
     * instances typed as AbsAccountPresenter.
     */
    private MembersInjector<AbsAccountPresenter> absAccountPresenterMembersInjector;
    private MembersInjector<V2LoginMobilePresenter> v2LoginMobilePresenterMembersInjector;
    private MembersInjector<V2SendSMSPresenter> v2SendSMSPresenterMembersInjector;
    private MembersInjector<SMSVerificationPresenter> sMSVerificationPresenterMembersInjector;
    private MembersInjector<V2VerificationSMSPresenter> v2VerificationSMSPresenterMembersInjector;
    private MembersInjector<WeakPasswordPresenter> weakPasswordPresenterMembersInjector;
    private MembersInjector<YodaVoicePresenter> yodaVoicePresenterMembersInjector;
    private MembersInjector<YodaVoiceLoginPresenter> yodaVoiceLoginPresenterMembersInjector;
    /**
     * Last injector assigned in initialize. Each field from captchaDialogFragmentMembersInjector
     * to here has exactly one matching assignment there.
     */
    private MembersInjector<V2VerificationMobilePresenter> v2VerificationMobilePresenterMembersInjector;

    static {
        Exist.b(Exist.a() ? 1 : 0);
        // When the static initializer is diverted, the dispatched code runs first and
        // assertionsOff is then fixed to false, whatever the runtime's assertion setting is.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "c978362f878e822fcc9816ea44107919", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "c978362f878e822fcc9816ea44107919", new Class[0], Void.TYPE);
            // With false here, the constructor's null check is always active, so a null builder
            // raises AssertionError even when assertions are disabled.
            assertionsOff = false;
        } else {
            // On the normal path this follows the class's desired assertion status. If assertions
            // are disabled for this class, the value is true and the constructor skips its null
            // check.
            assertionsOff = !DaggerAccountComponent.class.desiredAssertionStatus();
        }
    }

    /**
     * Builder.build is the usual caller, but the constructor is public, so any caller can pass a
     * Builder directly. A Builder whose contextModule is null is not rejected here and fails
     * later, when the context factory is created or used.
     */
    public DaggerAccountComponent(Builder builder) {
        // When diverted, the dispatched code replaces the whole constructor and initialize is
        // never called from here. That leaves every provider and injector field null unless the
        // dispatched code sets them.
        if (PatchProxy.isSupport(new Object[]{builder}, this, changeQuickRedirect, false, "8654d457774e1c0911cefee9c7ad9520", 6917529027641081856L, new Class[]{Builder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{builder}, this, changeQuickRedirect, false, "8654d457774e1c0911cefee9c7ad9520", new Class[]{Builder.class}, Void.TYPE);
            return;
        }
        // The check runs only when assertionsOff is false. If it is skipped and builder is null,
        // initialize reaches builder.contextModule and throws NullPointerException instead.
        if (!assertionsOff && builder == null) {
            throw new AssertionError();
        }
        // Must run before any inject call, because each inject method dereferences an injector
        // field that only initialize assigns.
        initialize(builder);
    }

    /**
     * Returns a fresh Builder each time, or whatever PatchProxy.accessDispatch returns when the
     * call is diverted. Nothing is shared between builders.
     */
    public static Builder builder() {
        Exist.b(Exist.a() ? 1 : 0);
        return !PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "62c1e54974c6d534577cbd9cda30115d", 4611686018427387904L, new Class[0], Builder.class) ? new Builder() : (Builder) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "62c1e54974c6d534577cbd9cda30115d", new Class[0], Builder.class);
    }

    /**
     * Wires the provider chain first and the injectors after it. Each factory takes the provider
     * assigned one statement earlier, so reordering these steps would pass a null provider into a
     * create call. The modules are read from the Builder here and not kept in a field.
     */
    private void initialize(final Builder builder) {
        Exist.b(Exist.a() ? 1 : 0);
        // A diverted initialize returns before any assignment. Later inject calls that are not
        // diverted would then call injectMembers on a null field.
        if (PatchProxy.isSupport(new Object[]{builder}, this, changeQuickRedirect, false, "5effc85312acd38950bc934f574b4f38", 4611686018427387904L, new Class[]{Builder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{builder}, this, changeQuickRedirect, false, "5effc85312acd38950bc934f574b4f38", new Class[]{Builder.class}, Void.TYPE);
            return;
        }
        // DoubleCheck.provider wraps the factory so that the first get() call creates the value
        // and later calls return the same instance, with locking for concurrent first calls. No
        // value is created here; creation waits until someone asks the provider.
        this.provideContextProvider = DoubleCheck.provider(ContextModule_ProvideContextFactory.create(builder.contextModule));
        // Gets the Context through provideContextProvider rather than directly, so asking for the
        // HTTP client is what first triggers the Context.
        this.provideOkHttpClientProvider = DoubleCheck.provider(RestfulApiModule_ProvideOkHttpClientFactory.create(builder.restfulApiModule, this.provideContextProvider));
        // A single Retrofit is built over the single cached HTTP client, so every API call made
        // through this component shares that client.
        this.provideRestAdapterProvider = DoubleCheck.provider(RestfulApiModule_ProvideRestAdapterFactory.create(builder.restfulApiModule, this.provideOkHttpClientProvider));
        // This is the only provider that the injectors below use. Context, OkHttpClient and Retrofit are
        // not handed to any injector directly.
        this.provideAccApiServiceProvider = DoubleCheck.provider(RestfulApiModule_ProvideAccApiServiceFactory.create(builder.restfulApiModule, this.provideRestAdapterProvider));
        // Every injector is built from the same cached API provider, so two injected objects get
        // the same EPassportApi instance if their injectors ask this provider for it.
        this.captchaDialogFragmentMembersInjector = CaptchaDialogFragment_MembersInjector.create(this.provideAccApiServiceProvider);
        this.picCaptchaDialogFragmentMembersInjector = PicCaptchaDialogFragment_MembersInjector.create(this.provideAccApiServiceProvider);
        this.findPassWordPresenterMembersInjector = FindPassWordPresenter_MembersInjector.create(this.provideAccApiServiceProvider);
        this.ePassportSDKMembersInjector = EPassportSDK_MembersInjector.create(this.provideAccApiServiceProvider);
        this.bindPhonePresenterMembersInjector = BindPhonePresenter_MembersInjector.create(this.provideAccApiServiceProvider);
        this.rebindPhonePresenterMembersInjector = RebindPhonePresenter_MembersInjector.create(this.provideAccApiServiceProvider);
        this.changeAccountPresenterMembersInjector = ChangeAccountPresenter_MembersInjector.create(this.provideAccApiServiceProvider);
        this.changePwdPresenterMembersInjector = ChangePwdPresenter_MembersInjector.create(this.provideAccApiServiceProvider);
        this.signUpPresenterMembersInjector = SignUpPresenter_MembersInjector.create(this.provideAccApiServiceProvider);
        this.accountLoginPresenterMembersInjector = AccountLoginPresenter_MembersInjector.create(this.provideAccApiServiceProvider);
        this.mobileLoginPresenterMembersInjector = MobileLoginPresenter_MembersInjector.create(this.provideAccApiServiceProvider);
        this.smsVerifyPresenterMembersInjector = SmsVerifyPresenter_MembersInjector.create(this.provideAccApiServiceProvider);
        this.addAccountPresenterMembersInjector = AddAccountPresenter_MembersInjector.create(this.provideAccApiServiceProvider);
        this.v2LoginAccountPresenterMembersInjector = V2LoginAccountPresenter_MembersInjector.create(this.provideAccApiServiceProvider);
        // Built like the others from the single API provider. It is used only when the argument's
        // static type at the call site is AbsAccountPresenter.
        this.absAccountPresenterMembersInjector = AbsAccountPresenter_MembersInjector.create(this.provideAccApiServiceProvider);
        this.v2LoginMobilePresenterMembersInjector = V2LoginMobilePresenter_MembersInjector.create(this.provideAccApiServiceProvider);
        this.v2SendSMSPresenterMembersInjector = V2SendSMSPresenter_MembersInjector.create(this.provideAccApiServiceProvider);
        this.sMSVerificationPresenterMembersInjector = SMSVerificationPresenter_MembersInjector.create(this.provideAccApiServiceProvider);
        this.v2VerificationSMSPresenterMembersInjector = V2VerificationSMSPresenter_MembersInjector.create(this.provideAccApiServiceProvider);
        this.weakPasswordPresenterMembersInjector = WeakPasswordPresenter_MembersInjector.create(this.provideAccApiServiceProvider);
        this.yodaVoicePresenterMembersInjector = YodaVoicePresenter_MembersInjector.create(this.provideAccApiServiceProvider);
        this.yodaVoiceLoginPresenterMembersInjector = YodaVoiceLoginPresenter_MembersInjector.create(this.provideAccApiServiceProvider);
        // Last assignment. After this point every injector field read by an inject method is
        // non-null on the normal path.
        this.v2VerificationMobilePresenterMembersInjector = V2VerificationMobilePresenter_MembersInjector.create(this.provideAccApiServiceProvider);
    }

    /**
     * The static type of the argument chooses the overload. When the call is diverted,
     * accessDispatch runs and its result is dropped because the method returns void. Otherwise the
     * argument goes to the captcha dialog injector built in initialize.
     */
    @Override // com.meituan.epassport.injector.AccountComponent
    public final void inject(CaptchaDialogFragment captchaDialogFragment) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{captchaDialogFragment}, this, changeQuickRedirect, false, "3290bdeb87ad4345cc981360ccb48f25", 4611686018427387904L, new Class[]{CaptchaDialogFragment.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{captchaDialogFragment}, this, changeQuickRedirect, false, "3290bdeb87ad4345cc981360ccb48f25", new Class[]{CaptchaDialogFragment.class}, Void.TYPE);
        } else {
            // The injector's provider is the DoubleCheck-wrapped API provider, so a first
            // injection through any injector can be what first builds the Context, HTTP client,
            // Retrofit and API.
            this.captchaDialogFragmentMembersInjector.injectMembers(captchaDialogFragment);
        }
    }

    /**
     * Same pattern for the picture captcha dialog, using its own injector. The API value it
     * receives comes from the same cached provider as the plain captcha dialog's.
     */
    @Override // com.meituan.epassport.injector.AccountComponent
    public final void inject(PicCaptchaDialogFragment picCaptchaDialogFragment) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{picCaptchaDialogFragment}, this, changeQuickRedirect, false, "1feff210d1fbb617f12f16b0bb859d85", 4611686018427387904L, new Class[]{PicCaptchaDialogFragment.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{picCaptchaDialogFragment}, this, changeQuickRedirect, false, "1feff210d1fbb617f12f16b0bb859d85", new Class[]{PicCaptchaDialogFragment.class}, Void.TYPE);
        } else {
            this.picCaptchaDialogFragmentMembersInjector.injectMembers(picCaptchaDialogFragment);
        }
    }

    /**
     * BindResumeDialog has no stored injector and no field in this class. The overload exists to
     * satisfy AccountComponent.
     */
    @Override // com.meituan.epassport.injector.AccountComponent
    public final void inject(BindResumeDialog bindResumeDialog) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{bindResumeDialog}, this, changeQuickRedirect, false, "f90d378adcbb58b8f68c192f9a531d91", 4611686018427387904L, new Class[]{BindResumeDialog.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bindResumeDialog}, this, changeQuickRedirect, false, "f90d378adcbb58b8f68c192f9a531d91", new Class[]{BindResumeDialog.class}, Void.TYPE);
        } else {
            // MembersInjectors.noOp() returns an injector that sets no members, so this call
            // leaves the dialog as it was.
            MembersInjectors.<BindResumeDialog>noOp().injectMembers(bindResumeDialog);
        }
    }

    /**
     * Routes the password-recovery presenter through findPassWordPresenterMembersInjector, created
     * in initialize from the API provider.
     */
    @Override // com.meituan.epassport.injector.AccountComponent
    public final void inject(FindPassWordPresenter findPassWordPresenter) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{findPassWordPresenter}, this, changeQuickRedirect, false, "4d7bc910c85ac137451b8b1a77c7bb26", 4611686018427387904L, new Class[]{FindPassWordPresenter.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{findPassWordPresenter}, this, changeQuickRedirect, false, "4d7bc910c85ac137451b8b1a77c7bb26", new Class[]{FindPassWordPresenter.class}, Void.TYPE);
        } else {
            this.findPassWordPresenterMembersInjector.injectMembers(findPassWordPresenter);
        }
    }

    /**
     * The SDK object itself is injected here. It receives its members from the same API provider
     * as the presenters and dialogs.
     */
    @Override // com.meituan.epassport.injector.AccountComponent
    public final void inject(EPassportSDK ePassportSDK) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{ePassportSDK}, this, changeQuickRedirect, false, "ee0690c9680601e191196a636caff87e", 4611686018427387904L, new Class[]{EPassportSDK.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ePassportSDK}, this, changeQuickRedirect, false, "ee0690c9680601e191196a636caff87e", new Class[]{EPassportSDK.class}, Void.TYPE);
        } else {
            this.ePassportSDKMembersInjector.injectMembers(ePassportSDK);
        }
    }

    /**
     * Uses bindPhonePresenterMembersInjector. The rebind presenter below has a separate injector
     * but reads the same provider.
     */
    @Override // com.meituan.epassport.injector.AccountComponent
    public final void inject(BindPhonePresenter bindPhonePresenter) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{bindPhonePresenter}, this, changeQuickRedirect, false, "7947df81aacaa725060c73f43f54d23f", 4611686018427387904L, new Class[]{BindPhonePresenter.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bindPhonePresenter}, this, changeQuickRedirect, false, "7947df81aacaa725060c73f43f54d23f", new Class[]{BindPhonePresenter.class}, Void.TYPE);
        } else {
            this.bindPhonePresenterMembersInjector.injectMembers(bindPhonePresenter);
        }
    }

    /**
     * Routes the rebind presenter to rebindPhonePresenterMembersInjector. Any API member it
     * receives comes from the shared cached provider.
     */
    @Override // com.meituan.epassport.injector.AccountComponent
    public final void inject(RebindPhonePresenter rebindPhonePresenter) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{rebindPhonePresenter}, this, changeQuickRedirect, false, "a3b2f29ef4036031b67718356e2c9979", 4611686018427387904L, new Class[]{RebindPhonePresenter.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{rebindPhonePresenter}, this, changeQuickRedirect, false, "a3b2f29ef4036031b67718356e2c9979", new Class[]{RebindPhonePresenter.class}, Void.TYPE);
        } else {
            this.rebindPhonePresenterMembersInjector.injectMembers(rebindPhonePresenter);
        }
    }

    /**
     * Uses changeAccountPresenterMembersInjector, assigned in initialize, which needs initialize
     * to have run on the normal path.
     */
    @Override // com.meituan.epassport.injector.AccountComponent
    public final void inject(ChangeAccountPresenter changeAccountPresenter) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{changeAccountPresenter}, this, changeQuickRedirect, false, "4edf8d13873472cdbef483c9214ae835", 4611686018427387904L, new Class[]{ChangeAccountPresenter.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{changeAccountPresenter}, this, changeQuickRedirect, false, "4edf8d13873472cdbef483c9214ae835", new Class[]{ChangeAccountPresenter.class}, Void.TYPE);
        } else {
            this.changeAccountPresenterMembersInjector.injectMembers(changeAccountPresenter);
        }
    }

    /**
     * Routes the password-change presenter to changePwdPresenterMembersInjector.
     */
    @Override // com.meituan.epassport.injector.AccountComponent
    public final void inject(ChangePwdPresenter changePwdPresenter) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{changePwdPresenter}, this, changeQuickRedirect, false, "0a74ab9ba4da4081770d0ac607dc67e6", 4611686018427387904L, new Class[]{ChangePwdPresenter.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{changePwdPresenter}, this, changeQuickRedirect, false, "0a74ab9ba4da4081770d0ac607dc67e6", new Class[]{ChangePwdPresenter.class}, Void.TYPE);
        } else {
            this.changePwdPresenterMembersInjector.injectMembers(changePwdPresenter);
        }
    }

    /**
     * Uses signUpPresenterMembersInjector, built from the same single API provider.
     */
    @Override // com.meituan.epassport.injector.AccountComponent
    public final void inject(SignUpPresenter signUpPresenter) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{signUpPresenter}, this, changeQuickRedirect, false, "7ecf9bb837d7b5a859a62b596f106686", 4611686018427387904L, new Class[]{SignUpPresenter.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{signUpPresenter}, this, changeQuickRedirect, false, "7ecf9bb837d7b5a859a62b596f106686", new Class[]{SignUpPresenter.class}, Void.TYPE);
        } else {
            this.signUpPresenterMembersInjector.injectMembers(signUpPresenter);
        }
    }

    /**
     * Routes the account login presenter to accountLoginPresenterMembersInjector. The V2 account
     * login presenter has a separate overload and injector further down.
     */
    @Override // com.meituan.epassport.injector.AccountComponent
    public final void inject(AccountLoginPresenter accountLoginPresenter) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{accountLoginPresenter}, this, changeQuickRedirect, false, "e122085f7f307298e7aaf1bd9b57d7fa", 4611686018427387904L, new Class[]{AccountLoginPresenter.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{accountLoginPresenter}, this, changeQuickRedirect, false, "e122085f7f307298e7aaf1bd9b57d7fa", new Class[]{AccountLoginPresenter.class}, Void.TYPE);
        } else {
            this.accountLoginPresenterMembersInjector.injectMembers(accountLoginPresenter);
        }
    }

    /**
     * Uses mobileLoginPresenterMembersInjector. It is distinct from the V2 mobile login injector
     * below.
     */
    @Override // com.meituan.epassport.injector.AccountComponent
    public final void inject(MobileLoginPresenter mobileLoginPresenter) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{mobileLoginPresenter}, this, changeQuickRedirect, false, "9d2a653dcadcd240d0a71e381963bdfb", 4611686018427387904L, new Class[]{MobileLoginPresenter.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{mobileLoginPresenter}, this, changeQuickRedirect, false, "9d2a653dcadcd240d0a71e381963bdfb", new Class[]{MobileLoginPresenter.class}, Void.TYPE);
        } else {
            this.mobileLoginPresenterMembersInjector.injectMembers(mobileLoginPresenter);
        }
    }

    /**
     * Routes the SMS verify presenter to smsVerifyPresenterMembersInjector.
     */
    @Override // com.meituan.epassport.injector.AccountComponent
    public final void inject(SmsVerifyPresenter smsVerifyPresenter) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{smsVerifyPresenter}, this, changeQuickRedirect, false, "a28096eaad808ec75c51902b1faab377", 4611686018427387904L, new Class[]{SmsVerifyPresenter.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{smsVerifyPresenter}, this, changeQuickRedirect, false, "a28096eaad808ec75c51902b1faab377", new Class[]{SmsVerifyPresenter.class}, Void.TYPE);
        } else {
            this.smsVerifyPresenterMembersInjector.injectMembers(smsVerifyPresenter);
        }
    }

    /**
     * Uses addAccountPresenterMembersInjector, built from the shared API provider.
     */
    @Override // com.meituan.epassport.injector.AccountComponent
    public final void inject(AddAccountPresenter addAccountPresenter) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{addAccountPresenter}, this, changeQuickRedirect, false, "695f5cbb6f61b9daf0317b24e6e86d1d", 4611686018427387904L, new Class[]{AddAccountPresenter.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{addAccountPresenter}, this, changeQuickRedirect, false, "695f5cbb6f61b9daf0317b24e6e86d1d", new Class[]{AddAccountPresenter.class}, Void.TYPE);
        } else {
            this.addAccountPresenterMembersInjector.injectMembers(addAccountPresenter);
        }
    }

    /**
     * Routes the V2 account login presenter to v2LoginAccountPresenterMembersInjector. A variable
     * typed as AbsAccountPresenter would select the abstract overload instead.
     */
    @Override // com.meituan.epassport.injector.AccountComponent
    public final void inject(V2LoginAccountPresenter v2LoginAccountPresenter) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{v2LoginAccountPresenter}, this, changeQuickRedirect, false, "9a97c9bc07f07730a7268faeef4b6b5c", 4611686018427387904L, new Class[]{V2LoginAccountPresenter.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v2LoginAccountPresenter}, this, changeQuickRedirect, false, "9a97c9bc07f07730a7268faeef4b6b5c", new Class[]{V2LoginAccountPresenter.class}, Void.TYPE);
        } else {
            this.v2LoginAccountPresenterMembersInjector.injectMembers(v2LoginAccountPresenter);
        }
    }

    /**
     * Selected only when the argument's compile-time type is AbsAccountPresenter. It then uses
     * absAccountPresenterMembersInjector, whatever the runtime subclass is.
     */
    @Override // com.meituan.epassport.injector.AccountComponent
    public final void inject(AbsAccountPresenter absAccountPresenter) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{absAccountPresenter}, this, changeQuickRedirect, false, "961d6c05570b0629c676f9d5dc0cf552", 4611686018427387904L, new Class[]{AbsAccountPresenter.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{absAccountPresenter}, this, changeQuickRedirect, false, "961d6c05570b0629c676f9d5dc0cf552", new Class[]{AbsAccountPresenter.class}, Void.TYPE);
        } else {
            this.absAccountPresenterMembersInjector.injectMembers(absAccountPresenter);
        }
    }

    /**
     * Routes the V2 mobile login presenter to v2LoginMobilePresenterMembersInjector.
     */
    @Override // com.meituan.epassport.injector.AccountComponent
    public final void inject(V2LoginMobilePresenter v2LoginMobilePresenter) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{v2LoginMobilePresenter}, this, changeQuickRedirect, false, "ece11ae3a6a4db6f381635d8e1512525", 4611686018427387904L, new Class[]{V2LoginMobilePresenter.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v2LoginMobilePresenter}, this, changeQuickRedirect, false, "ece11ae3a6a4db6f381635d8e1512525", new Class[]{V2LoginMobilePresenter.class}, Void.TYPE);
        } else {
            this.v2LoginMobilePresenterMembersInjector.injectMembers(v2LoginMobilePresenter);
        }
    }

    /**
     * Uses v2SendSMSPresenterMembersInjector, assigned in initialize.
     */
    @Override // com.meituan.epassport.injector.AccountComponent
    public final void inject(V2SendSMSPresenter v2SendSMSPresenter) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{v2SendSMSPresenter}, this, changeQuickRedirect, false, "25a34a753085eec4c9446b3d984c164f", 4611686018427387904L, new Class[]{V2SendSMSPresenter.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v2SendSMSPresenter}, this, changeQuickRedirect, false, "25a34a753085eec4c9446b3d984c164f", new Class[]{V2SendSMSPresenter.class}, Void.TYPE);
        } else {
            this.v2SendSMSPresenterMembersInjector.injectMembers(v2SendSMSPresenter);
        }
    }

    /**
     * Routes the SMS verification component presenter to sMSVerificationPresenterMembersInjector.
     */
    @Override // com.meituan.epassport.injector.AccountComponent
    public final void inject(SMSVerificationPresenter sMSVerificationPresenter) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{sMSVerificationPresenter}, this, changeQuickRedirect, false, "6edb02cbb2a54f7ed5f89bbd883da951", 4611686018427387904L, new Class[]{SMSVerificationPresenter.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{sMSVerificationPresenter}, this, changeQuickRedirect, false, "6edb02cbb2a54f7ed5f89bbd883da951", new Class[]{SMSVerificationPresenter.class}, Void.TYPE);
        } else {
            this.sMSVerificationPresenterMembersInjector.injectMembers(sMSVerificationPresenter);
        }
    }

    /**
     * Uses v2VerificationSMSPresenterMembersInjector, built from the shared API provider.
     */
    @Override // com.meituan.epassport.injector.AccountComponent
    public final void inject(V2VerificationSMSPresenter v2VerificationSMSPresenter) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{v2VerificationSMSPresenter}, this, changeQuickRedirect, false, "e50ef564e760e804efeac0db2825d6ae", 4611686018427387904L, new Class[]{V2VerificationSMSPresenter.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v2VerificationSMSPresenter}, this, changeQuickRedirect, false, "e50ef564e760e804efeac0db2825d6ae", new Class[]{V2VerificationSMSPresenter.class}, Void.TYPE);
        } else {
            this.v2VerificationSMSPresenterMembersInjector.injectMembers(v2VerificationSMSPresenter);
        }
    }

    /**
     * Routes the weak-password presenter to weakPasswordPresenterMembersInjector.
     */
    @Override // com.meituan.epassport.injector.AccountComponent
    public final void inject(WeakPasswordPresenter weakPasswordPresenter) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{weakPasswordPresenter}, this, changeQuickRedirect, false, "9b41447610d47108784266f092511243", 4611686018427387904L, new Class[]{WeakPasswordPresenter.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{weakPasswordPresenter}, this, changeQuickRedirect, false, "9b41447610d47108784266f092511243", new Class[]{WeakPasswordPresenter.class}, Void.TYPE);
        } else {
            this.weakPasswordPresenterMembersInjector.injectMembers(weakPasswordPresenter);
        }
    }

    /**
     * Uses yodaVoicePresenterMembersInjector. The voice login presenter below has its own
     * injector.
     */
    @Override // com.meituan.epassport.injector.AccountComponent
    public final void inject(YodaVoicePresenter yodaVoicePresenter) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{yodaVoicePresenter}, this, changeQuickRedirect, false, "821748a4635cd4feb6b838bee2d2dc11", 4611686018427387904L, new Class[]{YodaVoicePresenter.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{yodaVoicePresenter}, this, changeQuickRedirect, false, "821748a4635cd4feb6b838bee2d2dc11", new Class[]{YodaVoicePresenter.class}, Void.TYPE);
        } else {
            this.yodaVoicePresenterMembersInjector.injectMembers(yodaVoicePresenter);
        }
    }

    /**
     * Routes the voice login presenter to yodaVoiceLoginPresenterMembersInjector.
     */
    @Override // com.meituan.epassport.injector.AccountComponent
    public final void inject(YodaVoiceLoginPresenter yodaVoiceLoginPresenter) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{yodaVoiceLoginPresenter}, this, changeQuickRedirect, false, "2a669d9939ac7b3afe348517800facfe", 4611686018427387904L, new Class[]{YodaVoiceLoginPresenter.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{yodaVoiceLoginPresenter}, this, changeQuickRedirect, false, "2a669d9939ac7b3afe348517800facfe", new Class[]{YodaVoiceLoginPresenter.class}, Void.TYPE);
        } else {
            this.yodaVoiceLoginPresenterMembersInjector.injectMembers(yodaVoiceLoginPresenter);
        }
    }

    /**
     * Uses the last injector assigned in initialize, v2VerificationMobilePresenterMembersInjector.
     */
    @Override // com.meituan.epassport.injector.AccountComponent
    public final void inject(V2VerificationMobilePresenter v2VerificationMobilePresenter) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{v2VerificationMobilePresenter}, this, changeQuickRedirect, false, "a8c95bbc91b674830a907f745bb92d5b", 4611686018427387904L, new Class[]{V2VerificationMobilePresenter.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v2VerificationMobilePresenter}, this, changeQuickRedirect, false, "a8c95bbc91b674830a907f745bb92d5b", new Class[]{V2VerificationMobilePresenter.class}, Void.TYPE);
        } else {
            this.v2VerificationMobilePresenterMembersInjector.injectMembers(v2VerificationMobilePresenter);
        }
    }

    /**
     * Collects the two modules before construction. contextModule is required and restfulApiModule
     * is optional. Setters may be called in any order and more than once, but build must come
     * last.
     */
    public static final class Builder {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Stays null until contextModule is called with a non-null value. build refuses to go on
         * while it is null.
         */
        private ContextModule contextModule;
        /**
         * May stay null. build then fills it with a default instance.
         */
        private RestfulApiModule restfulApiModule;

        /**
         * When diverted, the dispatched code runs and no code follows it anyway, so both module
         * fields start null either way.
         */
        public Builder() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "28a0b00b470c60fcdaf1f1be2e97184e", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "28a0b00b470c60fcdaf1f1be2e97184e", new Class[0], Void.TYPE);
            }
        }

        /**
         * Passes the module through Preconditions.checkNotNull before storing it and returns this for chaining. A later
         * call replaces the earlier module.
         */
        public final Builder contextModule(ContextModule contextModule) {
            Exist.b(Exist.a() ? 1 : 0);
            if (PatchProxy.isSupport(new Object[]{contextModule}, this, changeQuickRedirect, false, "7e9ecabb13121756965bd792a9e675be", 4611686018427387904L, new Class[]{ContextModule.class}, Builder.class)) {
                return (Builder) PatchProxy.accessDispatch(new Object[]{contextModule}, this, changeQuickRedirect, false, "7e9ecabb13121756965bd792a9e675be", new Class[]{ContextModule.class}, Builder.class);
            }
            this.contextModule = Preconditions.checkNotNull(contextModule);
            return this;
        }

        /**
         * Rejects null through Preconditions.checkNotNull, then stores the module and returns this
         * for chaining. Setting it again replaces the earlier module, and skipping it lets build
         * supply one.
         */
        public final Builder restfulApiModule(RestfulApiModule restfulApiModule) {
            Exist.b(Exist.a() ? 1 : 0);
            if (PatchProxy.isSupport(new Object[]{restfulApiModule}, this, changeQuickRedirect, false, "d8a2779b3dd0ca3e958805f3aa5dca6c", 4611686018427387904L, new Class[]{RestfulApiModule.class}, Builder.class)) {
                return (Builder) PatchProxy.accessDispatch(new Object[]{restfulApiModule}, this, changeQuickRedirect, false, "d8a2779b3dd0ca3e958805f3aa5dca6c", new Class[]{RestfulApiModule.class}, Builder.class);
            }
            // A null argument fails here, not in build, so a null module never reaches the
            // factories.
            this.restfulApiModule = Preconditions.checkNotNull(restfulApiModule);
            return this;
        }

        /**
         * Checks the required module, fills in the optional one and constructs a new component.
         * Each call makes a separate component with its own cached providers, so two built
         * components do not share an HTTP client or API instance.
         */
        public final AccountComponent build() {
            Exist.b(Exist.a() ? 1 : 0);
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "068adf5dcf43ef02b58d83cf5b1f73dd", 4611686018427387904L, new Class[0], AccountComponent.class)) {
                return (AccountComponent) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "068adf5dcf43ef02b58d83cf5b1f73dd", new Class[0], AccountComponent.class);
            }
            // For a missing context module, the message is the canonical class name followed by
            // must be set, for example com.meituan.epassport.injector.ContextModule must be set.
            if (this.contextModule == null) {
                throw new IllegalStateException(ContextModule.class.getCanonicalName() + " must be set");
            }
            if (this.restfulApiModule == null) {
                // The default is written back into the Builder, so a second build on the same
                // Builder reuses this same RestfulApiModule instance rather than creating another.
                this.restfulApiModule = new RestfulApiModule();
            }
            // The constructor reads both module fields through initialize. It keeps no reference
            // to the Builder, so later changes to the Builder do not affect this component.
            return new DaggerAccountComponent(this);
        }
    }
}
