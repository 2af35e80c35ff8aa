/*
 * Declares the Dagger component that draws its bindings from ContextModule and RestfulApiModule.
 * It injects fields into the listed presenters, dialogs and the EPassportSDK object, with one
 * inject overload per target type. @Singleton lets singleton-scoped bindings such as the Context
 * live once per component instance. InjectManager builds a component from a ContextModule and a
 * RestfulApiModule, then wraps it in a ComponentReflectionInjector. That injector indexes these
 * overloads by their sole parameter type and picks one from a target's runtime class.
 */
package com.meituan.epassport.injector;

import com.meituan.epassport.EPassportSDK;
import com.meituan.epassport.component.SMSVerificationPresenter;
import com.meituan.epassport.component.WeakPasswordPresenter;
import com.meituan.epassport.component.voice.YodaVoiceLoginPresenter;
import com.meituan.epassport.component.voice.YodaVoicePresenter;
import com.meituan.epassport.core.error.PicCaptchaDialogFragment;
import com.meituan.epassport.core.presenter.AbsAccountPresenter;
import com.meituan.epassport.core.presenter.V2LoginAccountPresenter;
import com.meituan.epassport.core.presenter.V2LoginMobilePresenter;
import com.meituan.epassport.core.presenter.V2SendSMSPresenter;
import com.meituan.epassport.core.presenter.V2VerificationMobilePresenter;
import com.meituan.epassport.core.presenter.V2VerificationSMSPresenter;
import com.meituan.epassport.dialog.BindResumeDialog;
import com.meituan.epassport.dialog.CaptchaDialogFragment;
import com.meituan.epassport.modules.addAccount.AddAccountPresenter;
import com.meituan.epassport.modules.bindphone.presenter.BindPhonePresenter;
import com.meituan.epassport.modules.bindphone.presenter.RebindPhonePresenter;
import com.meituan.epassport.modules.login.presenter.AccountLoginPresenter;
import com.meituan.epassport.modules.login.presenter.MobileLoginPresenter;
import com.meituan.epassport.modules.login.presenter.SmsVerifyPresenter;
import com.meituan.epassport.modules.password.presenter.FindPassWordPresenter;
import com.meituan.epassport.modules.reset.account.ChangeAccountPresenter;
import com.meituan.epassport.modules.reset.password.ChangePwdPresenter;
import com.meituan.epassport.modules.signup.presenter.SignUpPresenter;
import com.meituan.epassport.network.RestfulApiModule;

import dagger.Component;

import javax.inject.Singleton;

/**
 * Every method here takes exactly one parameter, and that is what lets
 * ComponentReflectionInjector.getMethods register each of them. A method with any other parameter
 * count would be skipped by that lookup and could not be reached through InjectManager.inject.
 */
@Singleton
@Component(modules = {ContextModule.class, RestfulApiModule.class})
public interface AccountComponent {
    void inject(EPassportSDK ePassportSDK);

    void inject(SMSVerificationPresenter sMSVerificationPresenter);

    void inject(WeakPasswordPresenter weakPasswordPresenter);

    void inject(YodaVoiceLoginPresenter yodaVoiceLoginPresenter);

    void inject(YodaVoicePresenter yodaVoicePresenter);

    // This overload and the CaptchaDialogFragment one below share a parameter name but take
    // different types. Because the reflection index is keyed by parameter type, each dialog class
    // reaches its own method and neither entry replaces the other.
    void inject(PicCaptchaDialogFragment captchaDialog);

    // Reached through ComponentReflectionInjector by any target whose own class has no overload
    // here but which has AbsAccountPresenter as a superclass, since the lookup climbs
    // superclasses.
    void inject(AbsAccountPresenter absAccountPresenter);

    void inject(V2LoginAccountPresenter v2LoginAccountPresenter);

    void inject(V2LoginMobilePresenter v2LoginMobilePresenter);

    void inject(V2SendSMSPresenter v2SendSMSPresenter);

    void inject(V2VerificationMobilePresenter v2VerificationMobilePresenter);

    void inject(V2VerificationSMSPresenter v2VerificationSMSPresenter);

    void inject(BindResumeDialog bindResumeDialog);

    void inject(CaptchaDialogFragment captchaDialog);

    void inject(AddAccountPresenter addAccountPresenter);

    void inject(BindPhonePresenter bindPhonePresenter);

    void inject(RebindPhonePresenter rebindPhonePresenter);

    void inject(AccountLoginPresenter accountLoginPresenter);

    void inject(MobileLoginPresenter mobileLoginPresenter);

    void inject(SmsVerifyPresenter smsVerifyPresenter);

    void inject(FindPassWordPresenter ePassportFindPasswordPresenter);

    void inject(ChangeAccountPresenter changeAccountPresenter);

    void inject(ChangePwdPresenter changePasswordPresenter);

    void inject(SignUpPresenter signUpPresenter);
}
