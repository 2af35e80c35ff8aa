/*
 * Checks an image captcha for a signed-in account before an action named by verifyType, such as
 * HISTORY_ORDER or PRINTERS. The image URL is built from the base URL and the current token,
 * account id, store id and session id. Confirm posts verifyValue and verifyType as form fields to
 * api/account/setting/imgCaptcha/verify. Response codes 2010 and 1 are accepted as valid
 * responses, and onSuccess treats them as a wrong captcha. Any other successful code returns
 * RESULT_OK with verifyType echoed back in the result intent.
 */
package com.sankuai.meituan.waimaib.account.captcha;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.waimaib.account.ApiPaths;
import com.sankuai.meituan.waimaib.account.user.UserCenter2;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.meituan.wmnetwork.response.StringResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.wme.common.bean.DeviceInfo2;
import com.sankuai.wme.utils.AppLogger;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class CaptchaActivityWhenLoggedIn extends BaseCaptchaActivity {

    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String HISTORY_ORDER = "1";
    public static final String PRINTERS = "2";
    public String mVerifyType;

    static {
        Paladin.record(-7832498754236936820L);
    }

    public static void startActivityForResult(Activity activity, String verifyType, int requestCode) {
        if (PatchProxy.isSupport(new Object[]{activity, verifyType, new Integer(requestCode)}, null, changeQuickRedirect, true, "4ac0ce3c2223f59fd7181f94d731d980", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity, verifyType, new Integer(requestCode)}, null, changeQuickRedirect, true, "4ac0ce3c2223f59fd7181f94d731d980");
            return;
        }
        Intent intent = new Intent(activity, CaptchaActivityWhenLoggedIn.class);
        intent.putExtra("verifyType", verifyType);
        // The extra set here is what processExtraData reads, so the intent always has extras when
        // started this way.
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // verifyType must be read before any confirm tap, because the request sends it as a form
        // field.
        processExtraData();
        // The token, account and store ids are read once here, so the URL stays the same for this
        // instance even if they change later.
        setImgCaptchaUrl(String.format(ApiPaths.getBaseUrl() + "api/account/setting/imgCaptcha/get?appType=%s&token=%s&acctId=%s&wmPoiId=%s&uuid=%s", "4", UserCenter2.getAccessToken(), UserCenter2.getAcctId(), UserCenter2.getPoiId(), DeviceInfo2.getSessionId()));
        getImgCaptcha();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes processExtraData read the new intent's verifyType. The image URL is not
        // rebuilt.
        setIntent(intent);
        processExtraData();
    }

    public void processExtraData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d5030b2eabef522597c39ba9837ff724", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d5030b2eabef522597c39ba9837ff724");
        } else {
            // Requires extras on the intent; if getExtras() returns null, this line throws a
            // NullPointerException.
            this.mVerifyType = getIntent().getExtras().getString("verifyType");
        }
    }

    @Override
    public void verifyImgCaptcha(String captchaCode) {
        if (PatchProxy.isSupport(new Object[]{captchaCode}, this, changeQuickRedirect, false, "5cdca69bf800bd9132d1ccaa8a029024", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{captchaCode}, this, changeQuickRedirect, false, "5cdca69bf800bd9132d1ccaa8a029024");
            return;
        }
        // Enabled again in onSuccess and in handleError.
        disableConfirmButton();
        Map<String, String> paramHashMap = new HashMap<>();
        // The typed text is sent as it is, including an empty string, because there is no blank
        // check here.
        paramHashMap.put("verifyValue", getInputCaptcha());
        paramHashMap.put("verifyType", this.mVerifyType);
        // captchaCode holds the network tag that the base click listener passed in, so it tags the
        // request.
        verifyImgCaptcha(captchaCode, this, paramHashMap,
                new ResponseSubscriber<StringResponse>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onSuccess(StringResponse responseWrapper) {
                        enableConfirmButton();
                        // Wrong-captcha codes: the user gets a cleared field, the error notice and
                        // a new image, and the screen stays open.
                        if (responseWrapper.code == 2010 || responseWrapper.code == 1) {
                            AppLogger.logDebug("Captcha verify failed try to chatcha again!");
                            ClearInputCaptcha();
                            showCaptchaError();
                            getImgCaptcha();
                            return;
                        }
                        AppLogger.logDebug("Captcha verify succeed! finish CaptchaActivityWhenLoggedIn");
                        Intent intent = new Intent();
                        intent.putExtra("verifyType", mVerifyType);
                        // Returning verifyType lets the caller tell which action the captcha was
                        // for.
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }

                    @Override
                    public final boolean isValidResponse(StringResponse response) {
                        if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "5f076317abd9aac21069577299277d5e", 4611686018427387904L)) {
                            return (Boolean) PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "5f076317abd9aac21069577299277d5e");
                        } else if (response != null && (response.code == 2010 || response.code == 1)) {
                            return true;
                        } else {
                            return super.isValidResponse(response);
                        }
                    }

                    @Override
                    public final void handleError(@NonNull ResponseWrapper<StringResponse> errorWrapper) {
                        // The default handling runs first, then confirm is enabled again so the
                        // user can retry.
                        super.handleError(errorWrapper);
                        enableConfirmButton();
                    }
                });
    }

    public static void verifyImgCaptcha(String netWorkTag, Context context, Map<String, String> paramHashMap,
                                        ResponseSubscriber<StringResponse> subscriber) {
        if (PatchProxy.isSupport(new Object[]{netWorkTag, context, paramHashMap, subscriber}, null, changeQuickRedirect, true, "33acdd6157d74e47527cf3bc7cb8b43d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{netWorkTag, context, paramHashMap, subscriber}, null, changeQuickRedirect, true, "33acdd6157d74e47527cf3bc7cb8b43d");
        } else {
            // The request goes out under netWorkTag; the context argument is not passed on.
            WMNetwork.sendRequest(WMNetwork.getService(OrderImgCaptcha.class).verifyImgCaptcha(paramHashMap), subscriber, netWorkTag);
        }
    }

    /**
     * A Retrofit-style service: each map entry is posted as one URL-encoded form field.
     */
    public interface OrderImgCaptcha {
        @FormUrlEncoded
        @POST("api/account/setting/imgCaptcha/verify")
        Observable<StringResponse> verifyImgCaptcha(@FieldMap Map<String, String> Map);
    }
}
