/*
 * Declares the SMS operations as RxJava Observables. These cover sending codes, logging in with a
 * code or a trusted device, and sending or verifying IAM SMS captchas. Most calls wrap their
 * inputs in one request object. sendSmsCodeWithScene and sendSmsCodeForPhone instead take the
 * fingerprint, captcha token and risk context as separate arguments.
 */
package com.meituan.ssologin.biz.api;

import com.meituan.ssologin.entity.RiskRuleLoginContext;
import com.meituan.ssologin.entity.request.NativeCommonSmsCodeRequestDTO;
import com.meituan.ssologin.entity.request.NativeMobileSmsCodeLoginRequestDTO;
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

/**
 * 类描述：短信相关接口 api
 */
public interface SmsApi {

    //发送验证码，应用于 获取通用短信验证码
    Observable<SendSmsCodeResponse> sendCommonSmsCode2(NativeCommonSmsCodeRequestDTO baseSmsCodeResquest);

    //发送验证码，应用于 账号登录 之 【其他登录方式】，验证手机
    Observable<SendSmsCodeResponse> sendSmsCode2(SendSmsCodeRequest smsCodeRequest);

    //短信登录
    Observable<LoginResponse> loginWithSmsCode(NativeMobileSmsCodeLoginRequestDTO mobileSmsCodeLoginRequest);

    //其他短信登录
    Observable<LoginResponse> smsLogin22(SmsLoginRequest smsLoginRequest);

    /**
     * Trusted-device login yields the same LoginResponse type as the code-based logins, so callers
     * can handle both results the same way.
     */
    Observable<LoginResponse> loginWithTrustedDevice(NativeTrustedDeviceDTO baseTrustedDeviceDTO);

    //验证IAM短信验证码
    Observable<IamBaseResponse> verifyIamSmsCaptcha2(VerifyIamSmsCaptchaRequest verifyIamSmsCaptchaRequest);

    //发送IAM短信验证码
    Observable<IamBaseResponse> sendIamSmsCaptcha2(SendIamSmsCaptchaRequest sendIamSmsCaptchaRequest);

    /**
     * source is a plain int and phonenumber a raw string. The interface puts no range or format on
     * either.
     */
    Observable<SendSmsCodeResponse> sendSmsCodeWithScene(String xUserFingerprint, String captchaToken, int source, String phonenumber, RiskRuleLoginContext riskRuleLoginContext);

    /**
     * Same as sendSmsCodeWithScene, but without the source or phone number arguments.
     */
    Observable<SendSmsCodeResponse> sendSmsCodeForPhone(String xUserFingerprint, String captchaToken, RiskRuleLoginContext riskRuleLoginContext);

    /**
     * Unlike the IAM verify call, which yields IamBaseResponse, this verification resolves to a
     * LoginResponse.
     */
    Observable<LoginResponse> verifySmsCaptcha2(VerifySmsCaptchaRequest verifySmsCaptchaRequest);
}
