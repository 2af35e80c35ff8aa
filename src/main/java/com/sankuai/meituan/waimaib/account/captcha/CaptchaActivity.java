/*
 * Asks for an image captcha before an SMS code is sent to a phone number. The screen opens through
 * the "/captcha" route with the phone and entrance type as extras. Confirm sends the typed captcha
 * with those values through GetSmsCodeBuilder.sendSmsCode. Response code 0 returns RESULT_SUCCESS.
 * Error 1016 offers a dialog that returns RESULT_GO_LOGIN, and 2010 reloads the image and shows
 * the error notice. Error 3002 closes the screen, and any other error reloads the image before the
 * default error handling runs.
 */
package com.sankuai.meituan.waimaib.account.captcha;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.meituan.waimaib.account.passport.login.request.GetSmsCodeBuilder;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.wme.baseui.dialog.DialogUtils;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.common.bean.DeviceInfo2;
import com.sankuai.wme.utils.ObjectIdentity;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.text.TextHighlightUtils;

public class CaptchaActivity extends BaseCaptchaActivity {

    public static ChangeQuickRedirect changeQuickRedirect;
    public int mSmsEntranceType;
    public String mMobilePhone;
    /**
     * Read from the "showBind" extra with a default of 0; this class's startActivityForResult
     * never sets it.
     */
    public int mShowBind = 0;
    /**
     * Built once for each instance from the current session id, and reused for every image
     * refresh.
     */
    public final String IMG_URL = CaptchaConfig.getRefreshUrl(DeviceInfo2.getSessionId());

    static {
        Paladin.record(-7346064268087130114L);
    }

    public static void startActivityForResult(Activity activity, int requestCode, String mobilePhone, int smsEntranceType) {
        if (PatchProxy.isSupport(new Object[]{activity, new Integer(requestCode), mobilePhone, new Integer(smsEntranceType)}, null, changeQuickRedirect, true, "f0695f167efa3d745932ec0fa58440fe", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity, new Integer(requestCode), mobilePhone, new Integer(smsEntranceType)}, null, changeQuickRedirect, true, "f0695f167efa3d745932ec0fa58440fe");
            return;
        }
        // The router carries the phone and entrance type as extras, and onCreate reads them back
        // under the same keys.
        MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/captcha").withString("phone", mobilePhone).withInt("smsEntranceType", smsEntranceType).startForResult(activity, requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        // Without extras, the phone stays null and the entrance type and showBind stay 0.
        if (bundle != null) {
            this.mMobilePhone = bundle.getString("phone");
            this.mSmsEntranceType = bundle.getInt("smsEntranceType");
            this.mShowBind = bundle.getInt("showBind", 0);
        }
        // The URL must be set before getImgCaptcha, or getImgCaptcha returns without loading
        // anything.
        setImgCaptchaUrl(IMG_URL);
        getImgCaptcha();
    }

    @Override
    public void verifyImgCaptcha(String captchaCode) {
        if (PatchProxy.isSupport(new Object[]{captchaCode}, this, changeQuickRedirect, false, "4db8c21934521f1d037150fba229fa7e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{captchaCode}, this, changeQuickRedirect, false, "4db8c21934521f1d037150fba229fa7e");
            return;
        }
        // The SMS request reads the typed captcha itself rather than using the argument.
        getSmsCaptcha();
    }

    private void getSmsCaptcha() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "24143bf43fc848a2fd049301f547a203", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "24143bf43fc848a2fd049301f547a203");
            return;
        }
        String verifyCode = getInputCaptcha();
        // Blank input shows a toast and sends nothing, so the confirm button stays enabled.
        if (TextHighlightUtils.isEmptyOrNullText(verifyCode)) {
            ToastUtils2.showToast("请输入验证码");
            return;
        }
        // Re-enabled on a success with code 0 and in handleError.
        disableConfirmButton();
        GetSmsCodeBuilder.sendSmsCode(new ResponseSubscriber<BaseResponse>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onSuccess(BaseResponse baseResponse) {
                if (PatchProxy.isSupport(new Object[]{baseResponse}, this, changeQuickRedirect, false, "d02cf4db4c85b1bde5baf5a620c5f774", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{baseResponse}, this, changeQuickRedirect, false, "d02cf4db4c85b1bde5baf5a620c5f774");
                    return;
                }
                // Only code 0 sets a result and closes the screen; any other code leaves it open.
                if (baseResponse.code == 0) {
                    enableConfirmButton();
                    setResult(CaptchaConfig.RESULT_SUCCESS);
                    finish();
                }
            }

            @Override
            public final void handleError(@NonNull ResponseWrapper<BaseResponse> errorWrapper) {
                if (!PatchProxy.isSupport(new Object[]{errorWrapper}, this, changeQuickRedirect, false, "721f72eab9327d4960214a5465a1ae1c", 4611686018427387904L)) {
                    enableConfirmButton();
                    // With no response body, only the default handling in super.handleError runs.
                    if (errorWrapper.response != null) {
                        int errorCode = errorWrapper.response.code;
                        String errorMessage = errorWrapper.response.msg;
                        if (errorCode == 1016) {
                            // No dialog is shown while the activity is finishing, or when the
                            // message is empty; this branch still returns without default
                            // handling.
                            if (!CaptchaActivity.this.isFinishing()) {
                                if (!TextHighlightUtils.isEmptyOrNullText(errorMessage)) {
                                    DialogUtils.showTextDialog(CaptchaActivity.this, null, errorMessage, "去登录", new DialogInterface.OnClickListener() {
                                        public static ChangeQuickRedirect changeQuickRedirect;

                                        @Override
                                        public final void onClick(DialogInterface dialog, int which) {
                                            // The caller receives RESULT_GO_LOGIN; the cancel
                                            // button has no listener and sets no result.
                                            setResult(CaptchaConfig.RESULT_GO_LOGIN);
                                            finish();
                                        }
                                    }, "取消", null);
                                }
                            }
                            return;
                        }
                        if (errorCode == 2010) {
                            // Loads a new image, clears the old text and shows the notice, so the
                            // user retries against a new challenge.
                            getImgCaptcha();
                            ClearInputCaptcha();
                            showCaptchaError();
                            return;
                        } else if (errorCode == 3002) {
                            // Closes without calling setResult, so the caller gets Activity's
                            // default result rather than either CaptchaConfig result.
                            finish();
                            return;
                        } else {
                            // Any other code also loads a new image, then falls through to
                            // super.handleError.
                            getImgCaptcha();
                        }
                    }
                    super.handleError(errorWrapper);
                } else {
                    PatchProxy.accessDispatch(new Object[]{errorWrapper}, this, changeQuickRedirect, false, "721f72eab9327d4960214a5465a1ae1c");
                }
            }
        }, getNetWorkTag(), this.mMobilePhone, verifyCode, this.mSmsEntranceType, mShowBind);
    }

    @Override
    public String getNetWorkTag() {
        // Gives the same tag as the base class and is passed with the SMS request.
        return ObjectIdentity.identityOf(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ObjectIdentity.setBaseUrl(getNetWorkTag());
    }
}
