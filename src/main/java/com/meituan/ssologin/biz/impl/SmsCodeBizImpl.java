/*
 * Implements SmsApi over two services from BaseApi. Login and common SMS codes, SMS verification,
 * trusted-device login, SMS login and voice codes go to the SSO service. The IAM captcha send and
 * verify go to the IAM service. Most methods forward a request object built by the caller, while
 * sendSmsCodeForPhone and sendSmsCodeWithScene build their DTO from loose arguments. Every method
 * runs the changeQuickRedirect guard first, and none keeps state between calls.
 */
package com.meituan.ssologin.biz.impl;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.ssologin.biz.api.BaseApi;
import com.meituan.ssologin.biz.api.SmsApi;
import com.meituan.ssologin.entity.RiskRuleLoginContext;
import com.meituan.ssologin.entity.request.NativeCommonSmsCodeRequestDTO;
import com.meituan.ssologin.entity.request.NativeMobileLoginSmsCodeRequestDTO;
import com.meituan.ssologin.entity.request.NativeMobileSmsCodeLoginRequestDTO;
import com.meituan.ssologin.entity.request.NativeMobileVoiceCodeRequestDTO;
import com.meituan.ssologin.entity.request.NativeTrustedDeviceDTO;
import com.meituan.ssologin.entity.request.SendIamSmsCaptchaRequest;
import com.meituan.ssologin.entity.request.SendSmsCodeRequest;
import com.meituan.ssologin.entity.request.SmsLoginRequest;
import com.meituan.ssologin.entity.request.VerifyIamSmsCaptchaRequest;
import com.meituan.ssologin.entity.request.VerifySmsCaptchaRequest;
import com.meituan.ssologin.entity.response.IamBaseResponse;
import com.meituan.ssologin.entity.response.LoginResponse;
import com.meituan.ssologin.entity.response.SendSmsCodeResponse;

import io.reactivex.Observable;

public final class SmsCodeBizImpl extends BaseApi implements SmsApi {
    /**
     * Static hook passed to every PatchProxy guard below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        // Runs once at class load, passing a fixed id to Paladin.record.
        Paladin.record(5630623840708826390L);
    }

    @Override
    public final Observable<SendSmsCodeResponse> sendSmsCode2(SendSmsCodeRequest request) {
        // If the hook supplies a replacement for this method, accessDispatch runs it with the same
        // argument array and the cast result is returned.
        if (PatchProxy.isSupport(new Object[]{request}, this, changeQuickRedirect, false, "3dfc19e86e717098046ee940a05c2a1d", 4611686018427387904L)) {
            return (Observable<SendSmsCodeResponse>) PatchProxy.accessDispatch(new Object[]{request}, this, changeQuickRedirect, false, "3dfc19e86e717098046ee940a05c2a1d");
        } else {
            // sendSmsCode2 maps to sendLoginSmsCode, while sendSmsCodeForPhone below maps to
            // sendSmsCode; the two take different request types.
            return this.getSsoService().sendLoginSmsCode(request);
        }
    }

    @Override
    public final Observable<SendSmsCodeResponse> sendCommonSmsCode2(NativeCommonSmsCodeRequestDTO request) {
        if (PatchProxy.isSupport(new Object[]{request}, this, changeQuickRedirect, false, "d45a4533538702d8a8d519a03601d985", 4611686018427387904L)) {
            return (Observable<SendSmsCodeResponse>) PatchProxy.accessDispatch(new Object[]{request}, this, changeQuickRedirect, false, "d45a4533538702d8a8d519a03601d985");
        } else {
            // Shares the SendSmsCodeResponse type with sendSmsCode2 but sends a
            // NativeCommonSmsCodeRequestDTO to sendCommonSmsCode.
            return this.getSsoService().sendCommonSmsCode(request);
        }
    }

    @Override
    public final Observable<LoginResponse> verifySmsCaptcha2(VerifySmsCaptchaRequest request) {
        if (PatchProxy.isSupport(new Object[]{request}, this, changeQuickRedirect, false, "8ef36cb93ce46d7b20eecb8d63a47e94", 4611686018427387904L)) {
            return (Observable<LoginResponse>) PatchProxy.accessDispatch(new Object[]{request}, this, changeQuickRedirect, false, "8ef36cb93ce46d7b20eecb8d63a47e94");
        } else {
            // The verification is answered with a LoginResponse, the same type the login calls
            // return.
            return this.getSsoService().verifySmsCaptcha(request);
        }
    }

    @Override
    public final Observable<LoginResponse> loginWithTrustedDevice(NativeTrustedDeviceDTO request) {
        if (PatchProxy.isSupport(new Object[]{request}, this, changeQuickRedirect, false, "34eac683397320ccd83040fbec38e7dc", 4611686018427387904L)) {
            return (Observable<LoginResponse>) PatchProxy.accessDispatch(new Object[]{request}, this, changeQuickRedirect, false, "34eac683397320ccd83040fbec38e7dc");
        } else {
            // loginWithTrustedDevice maps to the service's verifyCommonCaptcha call with a
            // NativeTrustedDeviceDTO.
            return this.getSsoService().verifyCommonCaptcha(request);
        }
    }

    @Override
    public final Observable<IamBaseResponse> sendIamSmsCaptcha2(SendIamSmsCaptchaRequest request) {
        if (PatchProxy.isSupport(new Object[]{request}, this, changeQuickRedirect, false, "f34a843ebf1d33d7f29fa0ce07621f45", 4611686018427387904L)) {
            return (Observable<IamBaseResponse>) PatchProxy.accessDispatch(new Object[]{request}, this, changeQuickRedirect, false, "f34a843ebf1d33d7f29fa0ce07621f45");
        } else {
            // The IAM variants use getIamService, and this one returns IamBaseResponse.
            return this.getIamService().sendIamSmsCaptcha(request);
        }
    }

    @Override
    public final Observable verifyIamSmsCaptcha2(VerifyIamSmsCaptchaRequest request) {
        if (PatchProxy.isSupport(new Object[]{request}, this, changeQuickRedirect, false, "2bcb7646203023ecece6252f5dad778e", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{request}, this, changeQuickRedirect, false, "2bcb7646203023ecece6252f5dad778e");
        } else {
            return this.getIamService().verifyIamSmsCaptcha(request);
        }
    }

    @Override
    public final Observable smsLogin22(SmsLoginRequest request) {
        if (PatchProxy.isSupport(new Object[]{request}, this, changeQuickRedirect, false, "da59eee27338d5f2ff2f4741d268f8ed", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{request}, this, changeQuickRedirect, false, "da59eee27338d5f2ff2f4741d268f8ed");
        } else {
            // Also returns a raw Observable. loginWithSmsCode below uses smsLogin2 with a
            // different request type.
            return this.getSsoService().smsLogin(request);
        }
    }

    @Override
    public final Observable<SendSmsCodeResponse> sendSmsCodeForPhone(final String countryCode, final String phone, final RiskRuleLoginContext loginContext) {
        if (PatchProxy.isSupport(new Object[]{countryCode, phone, loginContext}, this, changeQuickRedirect, false, "346d86c38f67d7a4d7364edcc7001806", 4611686018427387904L)) {
            return (Observable<SendSmsCodeResponse>) PatchProxy.accessDispatch(new Object[]{countryCode, phone, loginContext}, this, changeQuickRedirect, false, "346d86c38f67d7a4d7364edcc7001806");
        } else {
            // Wraps the arguments into NativeMobileLoginSmsCodeRequestDTO in the order
            // countryCode, phone, loginContext.
            return this.getSsoService().sendSmsCode(new NativeMobileLoginSmsCodeRequestDTO(countryCode, phone, loginContext));
        }
    }

    @Override
    public final Observable<LoginResponse> loginWithSmsCode(NativeMobileSmsCodeLoginRequestDTO request) {
        if (PatchProxy.isSupport(new Object[]{request}, this, changeQuickRedirect, false, "bf09247e35cfd4eaf6f3ea61b1dc1e42", 4611686018427387904L)) {
            return (Observable<LoginResponse>) PatchProxy.accessDispatch(new Object[]{request}, this, changeQuickRedirect, false, "bf09247e35cfd4eaf6f3ea61b1dc1e42");
        } else {
            // Sends a NativeMobileSmsCodeLoginRequestDTO to smsLogin2 and returns its
            // LoginResponse stream.
            return this.getSsoService().smsLogin2(request);
        }
    }

    @Override
    public final Observable<SendSmsCodeResponse> sendSmsCodeWithScene(String countryCode, String phone, int scene, String requestSource, RiskRuleLoginContext loginContext) {
        // The int scene is boxed into the Object array given to the guard and to any replacement.
        if (PatchProxy.isSupport(new Object[]{countryCode, phone, scene, requestSource, loginContext}, this, changeQuickRedirect, false, "204c16ac9fdd68ba84fe582beecd3d7c", 4611686018427387904L)) {
            return (Observable<SendSmsCodeResponse>) PatchProxy.accessDispatch(new Object[]{countryCode, phone, scene, requestSource, loginContext}, this, changeQuickRedirect, false, "204c16ac9fdd68ba84fe582beecd3d7c");
        } else {
            NativeMobileVoiceCodeRequestDTO requestDTO;
            // TextUtils.isEmpty is true for both null and "", so either case picks the constructor
            // without requestSource. Example: requestSource null gives (countryCode, phone, scene,
            // loginContext), while requestSource "x" gives the five-argument form carrying "x".
            if (TextUtils.isEmpty(requestSource)) {
                requestDTO = new NativeMobileVoiceCodeRequestDTO(countryCode, phone, scene, loginContext);
            } else {
                requestDTO = new NativeMobileVoiceCodeRequestDTO(countryCode, phone, scene, requestSource, loginContext);
            }
            // Both branches end in the same sendVoiceCode call with a
            // NativeMobileVoiceCodeRequestDTO.
            return this.getSsoService().sendVoiceCode(requestDTO);
        }
    }
}
