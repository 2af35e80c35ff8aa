package com.meituan.ssologin.retrofit;

import com.meituan.ssologin.entity.request.AccountChannelLoginRequest;
import com.meituan.ssologin.entity.request.AccountChannelRequestDTO;
import com.meituan.ssologin.entity.request.AccountListRequestDTO;
import com.meituan.ssologin.entity.request.AssociateAssistedRequestCodeRequestDTO;
import com.meituan.ssologin.entity.request.AuthH5ApproveRequest;
import com.meituan.ssologin.entity.request.CaptchaRequest;
import com.meituan.ssologin.entity.request.CheckTodoRequest;
import com.meituan.ssologin.entity.request.CheckedPhoneAndMisRequest;
import com.meituan.ssologin.entity.request.LoginUserVO;
import com.meituan.ssologin.entity.request.LogoutRequest;
import com.meituan.ssologin.entity.request.MobileAccountListReq;
import com.meituan.ssologin.entity.request.NativeCommonSmsCodeRequestDTO;
import com.meituan.ssologin.entity.request.NativeMobileLoginSmsCodeRequestDTO;
import com.meituan.ssologin.entity.request.NativeMobileSmsCodeLoginRequestDTO;
import com.meituan.ssologin.entity.request.NativeMobileVoiceCodeRequestDTO;
import com.meituan.ssologin.entity.request.NativeSelectMobileAccountLoginReq;
import com.meituan.ssologin.entity.request.NativeTrustedDeviceDTO;
import com.meituan.ssologin.entity.request.PwdAuthRequest;
import com.meituan.ssologin.entity.request.PwdLoginRequest;
import com.meituan.ssologin.entity.request.ResetPasswordRequest;
import com.meituan.ssologin.entity.request.SendIamSmsCaptchaRequest;
import com.meituan.ssologin.entity.request.SendSmsCodeRequest;
import com.meituan.ssologin.entity.request.SmsLoginRequest;
import com.meituan.ssologin.entity.request.TgcLoginRequest;
import com.meituan.ssologin.entity.request.VerifyIamImgCaptchaRequest;
import com.meituan.ssologin.entity.request.VerifyIamSmsCaptchaRequest;
import com.meituan.ssologin.entity.request.VerifySmsCaptchaRequest;
import com.meituan.ssologin.entity.response.AccountChannelResponseVO;
import com.meituan.ssologin.entity.response.AccountListResponse;
import com.meituan.ssologin.entity.response.AssociateAssistedRequestCodeResponseVO;
import com.meituan.ssologin.entity.response.AuthH5ApproveResponse;
import com.meituan.ssologin.entity.response.CheckCaptchaResponse;
import com.meituan.ssologin.entity.response.CheckedPhoneAndMisResponse;
import com.meituan.ssologin.entity.response.DegradedResponse;
import com.meituan.ssologin.entity.response.DeleteDeviceResponse;
import com.meituan.ssologin.entity.response.DeviceBaseResponse;
import com.meituan.ssologin.entity.response.DeviceListResponse;
import com.meituan.ssologin.entity.response.EnableAccountResponse;
import com.meituan.ssologin.entity.response.EncryptionKeyResponse;
import com.meituan.ssologin.entity.response.IamBaseResponse;
import com.meituan.ssologin.entity.response.IamImgCaptchaResponse;
import com.meituan.ssologin.entity.response.LoginImgCaptchaResponse;
import com.meituan.ssologin.entity.response.LoginResponse;
import com.meituan.ssologin.entity.response.LoginWaysResponse;
import com.meituan.ssologin.entity.response.SelectAccountListResponse;
import com.meituan.ssologin.entity.response.SendSmsCodeResponse;
import com.meituan.ssologin.entity.response.TgcLoginResponse;
import com.meituan.ssologin.entity.response.YodaCodeResponse;

import io.reactivex.Observable;

/**
 * Calls of the SSO and IAM sign-in servers. Those servers are not part of this build, so the
 * service RetrofitManager.getService hands out fails every call with a "sign-in service
 * unavailable" error.
 */
public interface NetService {

    // SSO: login ways and password login
    Observable<LoginWaysResponse> queryLoginWays(String account);

    Observable<LoginWaysResponse> queryDefaultLoginWays();

    Observable<LoginResponse> pwdLogin(PwdLoginRequest request);

    Observable<LoginResponse> pwdAuth(PwdAuthRequest request);

    Observable<EncryptionKeyResponse> getEncryptionKey(PwdLoginRequest request);

    Observable<DegradedResponse> getDegradedMethod();

    // SSO: Yoda risk checks and assisted login
    Observable<YodaCodeResponse> getYodaRequestCode(LoginUserVO user);

    Observable<LoginResponse> chechYodaResponse(LoginUserVO user);

    Observable<LoginResponse> chechDeviceYodaResponse(LoginUserVO user);

    Observable<LoginResponse> loginAssistResponse(LoginUserVO user);

    Observable<AssociateAssistedRequestCodeResponseVO> checkAssisted(AssociateAssistedRequestCodeRequestDTO request);

    Observable<LoginResponse> checkTodoLogin(CheckTodoRequest request);

    // SSO: accounts and channels
    Observable<LoginResponse> checkThirdLogin(AccountChannelLoginRequest request);

    Observable<AccountListResponse> getAccountList(AccountListRequestDTO request);

    Observable<LoginResponse> changeAccount(AccountListRequestDTO request);

    Observable<AccountChannelResponseVO> getAccountChannelInfo(AccountChannelRequestDTO request);

    Observable<SelectAccountListResponse> listAccount(MobileAccountListReq request);

    Observable<LoginResponse> selectAccountLogin(NativeSelectMobileAccountLoginReq request);

    Observable<CheckedPhoneAndMisResponse> checkedPhoneAndMis(CheckedPhoneAndMisRequest request);

    // SSO: sms and voice codes
    Observable<SendSmsCodeResponse> sendLoginSmsCode(SendSmsCodeRequest request);

    Observable<SendSmsCodeResponse> sendCommonSmsCode(NativeCommonSmsCodeRequestDTO request);

    Observable<SendSmsCodeResponse> sendSmsCode(NativeMobileLoginSmsCodeRequestDTO request);

    Observable<SendSmsCodeResponse> sendVoiceCode(NativeMobileVoiceCodeRequestDTO request);

    Observable<LoginResponse> verifySmsCaptcha(VerifySmsCaptchaRequest request);

    Observable<LoginResponse> verifyCommonCaptcha(NativeTrustedDeviceDTO request);

    Observable<LoginResponse> smsLogin(SmsLoginRequest request);

    Observable<LoginResponse> smsLogin2(NativeMobileSmsCodeLoginRequestDTO request);

    // SSO: image captcha
    Observable<LoginImgCaptchaResponse> getLoginImgCaptcha(CaptchaRequest request);

    Observable<CheckCaptchaResponse> checkCaptcha(String xUserFingerprint, String code, String captchaToken);

    // SSO: ticket login and H5 authorisation
    Observable<TgcLoginResponse> getSsoId(TgcLoginRequest request, String ssoid, String roleCode, String userName);

    Observable<AuthH5ApproveResponse> getAuthApprove(AuthH5ApproveRequest request, String ssoid, String roleCode, String userName);

    Observable<TgcLoginResponse> getSsoIdAuth(TgcLoginRequest request);

    // IAM: captchas, password reset and devices
    Observable<IamImgCaptchaResponse> getIamImgCaptcha(String ssoid);

    Observable<IamBaseResponse> verifyIamImgCaptcha(VerifyIamImgCaptchaRequest request);

    Observable<IamBaseResponse> sendIamSmsCaptcha(SendIamSmsCaptchaRequest request);

    Observable<IamBaseResponse> verifyIamSmsCaptcha(VerifyIamSmsCaptchaRequest request);

    Observable<IamBaseResponse> resetPassword(ResetPasswordRequest request);

    Observable<DeviceBaseResponse<DeviceListResponse>> queryDevices(String cookie);

    Observable<DeviceBaseResponse<DeleteDeviceResponse>> deleteDevice(String cookie, String deviceId);

    Observable<EnableAccountResponse> enableSelectAccountLogin(String clientId);

    Observable<Object> logout(LogoutRequest request);
}
