/*
 * Starts a login's verification flow from the first of a list of auth factors and receives the
 * results as the presenter's LoginView. startAuthFlow stores the country code, phone, account and
 * factors, normalizes the factor codes, and then chooses one path. The SMS path has the presenter
 * check the phone and account, then opens the SMS code screen, showing an image captcha first if
 * one is needed. The password path opens JTLoginActivity. The trusted-device and face paths
 * request a code, run YodaConfirm in getRequesetCode, and send its result back to the presenter.
 * The callbacks read the stored fields, so startAuthFlow must run before any callback arrives.
 */
package com.meituan.ssologin.view.activity;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.yoda.YodaConfirm;
import com.meituan.android.yoda.YodaResponseListener;
import com.meituan.ssologin.entity.AuthFactor;
import com.meituan.ssologin.entity.response.LoginResponse;
import com.meituan.ssologin.presenter.AccountLoginPresenter;
import com.meituan.ssologin.utils.CommonUtils;
import com.meituan.ssologin.utils.DialogHelper;
import com.meituan.ssologin.utils.ToastUtils2;
import com.meituan.ssologin.utils.business.SsoLoginUtils;
import com.meituan.ssologin.view.api.LoginView;
import com.meituan.ssologin.view.fragment.ImgAuthCodeFragment;

import java.util.List;

import org.json.JSONObject;

/**
 * 登录校验流程的入口类
 */
public final class AuthController implements LoginView {


    /**
     * These auth types are passed to requestYodaCode and come back as authType in getRequesetCode,
     * where 1 selects the face check.
     */
    public static final int FACE_AUTH_TYPE = 1;
    public static final int DEVICE_AUTH_TYPE = 2;
    /**
     * The host's type decides where a successful login goes: a JTLoginActivity handles it itself,
     * and any other host gets the serialized result.
     */
    public FragmentActivity activity;
    public List<AuthFactor> authFactors;
    public AccountLoginPresenter presenter;

    /**
     * These are set by startAuthFlow and reused by later callbacks: the SMS intent extras, the
     * captcha retry and the Yoda checks.
     */
    public String countryCode;
    public String phone;
    public String account;

    static {
        Paladin.record(-6049906672317125346L);
    }


    /**
     * 创建 Controller
     */
    public AuthController(FragmentActivity activity) {

        this.activity = activity;
        // The presenter holds this controller as its LoginView, so every request result arrives in
        // the callbacks below.
        this.presenter = new AccountLoginPresenter(this);
    }

    /**
     * 开始登录流程
     *
     * @param countryCode 国际区号
     * @param phone       手机号
     * @param account     login账号
     * @param authFactors 校验因子
     */
    public void startAuthFlow(final String countryCode, final String phone, final String account, final List<AuthFactor> authFactors) {

        this.countryCode = countryCode;
        this.phone = phone;
        this.account = account;
        this.authFactors = authFactors;
        // With a null or empty list the fields are still stored, but no request starts.
        if (authFactors == null || authFactors.size() <= 0) {
            return;
        }
        // This must run before the dispatch, because the branches compare normalized codes. It
        // changes the caller's AuthFactor objects in place.
        normalizeFactorCodes(authFactors);//修改factor code的不正确的名字
        // Only the first factor drives the flow. A code that matches none of the four branches,
        // such as an unknown type, does nothing.
        AuthFactor authFactor = authFactors.get(0);
        // The phone is sent as country code, dash, number, so "86" and "123" become "86-123".
        if (authFactor.getCode().equalsIgnoreCase("smsCode")) {
            //如果首选校验方式是短信验证码，则先校验手机号和账号
            presenter.checkPhoneAndMis(countryCode + "-" + phone, account, CommonUtils.getRiskRuleLoginContext(activity), null);

        } else if (authFactor.getCode().equalsIgnoreCase("")) {
            //如果是密码，则显示密码页面
            JTLoginActivity.startLogin(activity, 2, account, phone);
        } else if (authFactor.getCode().equalsIgnoreCase("TrustedDevice")) {
            // DEVICE_AUTH_TYPE travels with the request and returns in getRequesetCode, which
            // picks checkDeviceYodaCode for it.
            presenter.requestYodaCode(account, CommonUtils.getRiskRuleLoginContext(activity), DEVICE_AUTH_TYPE);
        } else if (authFactor.getCode().equalsIgnoreCase("face")) {
            presenter.requestYodaCode(account, CommonUtils.getRiskRuleLoginContext(activity), FACE_AUTH_TYPE);
        }
    }


    /**
     * 修改factor code的不正确的名字
     */
    private void normalizeFactorCodes(List<AuthFactor> authFactors) {
        // Matching is case-sensitive: "AccountPwd" becomes "", "FaceRecognition" becomes "face",
        // and "SmsCode" becomes "smsCode". Other codes, such as "TrustedDevice", stay unchanged.
        for (AuthFactor authFactor : authFactors) {
            if ("AccountPwd".equals(authFactor.getCode())) {
                authFactor.setCode("");
            }
            if ("FaceRecognition".equals(authFactor.getCode())) {
                authFactor.setCode("face");
            }

            if ("SmsCode".equals(authFactor.getCode())) {
                authFactor.setCode("smsCode");
            }
        }
    }


    //统一 【登录成功】 的结果处理逻辑
    @Override
    public void onLoginSuccess(final LoginResponse loginResponse) {
        CommonUtils.logMessage(this, "");
        // A non-JTLoginActivity host gets the login data as JSON via SsoLoginUtils.startLogin. A
        // serialization failure is only logged, and the user stays on the current screen.
        if (this.activity instanceof JTLoginActivity) {
            ((JTLoginActivity) this.activity).onLoginSuccess(loginResponse, "");
        } else {
            try {
                hideProgress();
                String loginStr = SsoLoginUtils.loginDataToJson(loginResponse.getData());
                SsoLoginUtils.startLogin(this.activity, loginStr);
            } catch (Exception e) {
                CommonUtils.logException(e);
            }
        }

    }


    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void onError(int code, String message) {
        hideProgress();
        // The error code is ignored and only the message is shown.
        ToastUtils2.showToast(this.activity,message, 0);
    }

    @Override
    public void onNeedCheckTodo(String url) {
        hideProgress();
        // The server asked for a pending check first, so the flow continues in a web page at the
        // given URL.
        CommonWebViewActivity.startCheckTodoWeb(activity, url);
    }

    @Override
    public void onDeviceAuthSuccess(LoginResponse response) {
        CommonUtils.logMessage("AuthFirstController", "设备认证登录成功");
        // This follows the same split as onLoginSuccess, but hosts other than JTLoginActivity are
        // sent to DeviceTrustSuccessActivity.
        if (this.activity instanceof JTLoginActivity) {
            ((JTLoginActivity) this.activity).onLoginSuccess(response, "");
        } else {
            try {
                hideProgress();
                String loginStr = SsoLoginUtils.loginDataToJson(response.getData());
                DeviceTrustSuccessActivity.start(this.activity, loginStr);
            } catch (Exception e) {
                CommonUtils.logException(e);
            }
        }
    }

    @Override
    public void needDegraded() {

    }

    @Override
    public void checkedPhoneAndMisSuccess() {
        hideProgress();
        CommonUtils.logMessage("AuthFirstController", "");

        // The SMS code screen gets the phone, country code and account stored by startAuthFlow,
        // plus 2 as its INTENT_KEY_FROM value.
        Intent intent = new Intent(this.activity, SmsCaptchaCodeActivity.class);
        intent.putExtra(SmsCaptchaCodeActivity.INTENT_KEY_PHONE_NUMBER, this.phone);
        intent.putExtra(SmsCaptchaCodeActivity.INTENT_KEY_COUNTRY_CODE, this.countryCode);
        intent.putExtra(SmsCaptchaCodeActivity.INTENT_KEY_ACCOUNT, this.account);
        intent.putExtra(SmsCaptchaCodeActivity.INTENT_KEY_FROM, 2);
        this.activity.startActivity(intent);
    }

    @Override
    public void checkedPhoneAndMisFailed(String msg) {
        hideProgress();
        CommonUtils.logMessage("AuthFirstController", "checkedPhoneAndMisFailed 检查手机号和mis是否匹配失败" + msg);
        ToastUtils2.showToast(this.activity,msg, 0);
    }

    @Override
    public void needImgCaptcha() {
        hideProgress();
        CommonUtils.logMessage("AuthFirstController", "");

        // Confirming the captcha repeats the same checkPhoneAndMis, so the flow resumes at
        // checkedPhoneAndMisSuccess or returns here. Cancelling does nothing, which ends the flow.
        final ImgAuthCodeFragment imgAuthCodeFragment = ImgAuthCodeFragment.newInstanceForAccount(this.account);
        imgAuthCodeFragment.listener = new DialogHelper.ConfirmListener() {

            @Override
            public void onConfirm() {
                presenter.checkPhoneAndMis(countryCode + "-" + phone,account, CommonUtils.getRiskRuleLoginContext(activity), null);
            }

            @Override
            public void onCancel() {

            }
        };

        // commitAllowingStateLoss lets the dialog be added even after the activity has saved its
        // state.
        this.activity.getFragmentManager().beginTransaction().add(imgAuthCodeFragment, "ImgAuthCodeFragment").commitAllowingStateLoss();
    }

    @Override
    public void getRequesetCode(final String requestCode, final int authType) {
        hideProgress();

        try {
            // A failure while filling the UI config is only logged, and the partly filled config
            // is still used below.
            JSONObject businessUIConfig = new JSONObject();
            try {
                businessUIConfig.put("faceFaqShowFaqEntry", true);
                businessUIConfig.put("faceFaqActionTitle", "人脸认证遇到问题");
                businessUIConfig.put("faceFaqActionTitleColor", "");
                // The cancel and error jump targets both carry the stored account at the end of
                // their query.
                businessUIConfig.put("cancelActionJumpURL", "ssologin://www.login.example/jiaotu/commonweb?openinapp=1&type=assist&account=" + this.account);
                businessUIConfig.put("errorActionJumpURL", "ssologin://www.login.example/jiaotu/commonweb?openinapp=1&type=assist&account=" + this.account);
                businessUIConfig.put("errorActionTitle", "");
                businessUIConfig.put("cancelActionTitle", "");

            } catch (Exception e) {
                CommonUtils.logException(e);
            }
            // The SDK's code and extra go to the presenter: authType 1 verifies as face, and any
            // other value as a trusted device. Cancel and error are only logged, with no next
            // step.
            YodaConfirm yodaConfirm = YodaConfirm.getInstance(this.activity, new YodaResponseListener() {
                @Override
                public void onYodaResponse(String code, String extra) {
                    if (authType == 1) {
                        presenter.checkYodaCode(account, code, extra, CommonUtils.getRiskRuleLoginContext(activity));
                    } else {
                        presenter.checkDeviceYodaCode(account, code, extra, CommonUtils.getRiskRuleLoginContext(activity));
                    }
                    CommonUtils.logMessage("AuthFirstController", "" + code + "-" + extra + "&type=" + authType);
                }

                @Override
                public void onCancel(String reason) {
                    CommonUtils.logMessage("AuthFirstController", "onCancel:" + reason);
                }

                @Override
                public void onError(String error, com.meituan.android.yoda.retrofit.Error MTError) {
                    CommonUtils.logMessage("AuthFirstController", "onError:" + error + "---" + MTError.message);
                }
            });
            com.meituan.android.yoda.YodaSdkConfig yodaSdkConfig = com.meituan.android.yoda.YodaSdkConfig.create().setAbility(businessUIConfig);
            yodaSdkConfig.title = "";
            // The config is registered before startConfirm uses the presenter's requestCode. Any
            // exception, including during SDK setup, is only logged.
            yodaConfirm.registerBusinessUIConfig(yodaSdkConfig).startConfirm(requestCode);
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    @Override
    public void getAssistCode(final String url) {
        // The presenter supplied an assist URL, so the flow moves to that web page.
        hideProgress();
        CommonWebViewActivity.startAssist(activity, url);
    }
}
