/*
 * Requests an SMS captcha. sendSmsCode gathers the phone, the picture code, the entrance type and
 * an etc JSON string into a form map. It then posts the map through the nested GetSmsCodeService
 * with WMNetwork, which delivers the reply to the caller's subscriber under the given tag. An
 * empty phone or picture code is left out of the form, while etc and smsEntranceType are always
 * sent.
 */
package com.sankuai.meituan.waimaib.account.passport.login.request;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.wme.utils.AppLogger;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;

/**
 * <li>描述信息：获取短信验证码 Builder</li>
 */

public final class GetSmsCodeBuilder {
    public static final String TAG = "GetSmsCodeBuilder";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-1085631447346910998L);
    }

    /**
     * API
     */
    public interface GetSmsCodeService {
        /**
         * Form-encoded POST whose fields are exactly the entries of the map that sendSmsCode
         * builds.
         */
        @FormUrlEncoded
        @POST("api/account/setting/mobile/getSmsCaptcha")
        Observable<BaseResponse> request(@FieldMap HashMap<String, String> params);
    }

    /**
     * 发送短信验证码
     *
     * @param callback          回调
     * @param tag               请求标识
     * @param mPhoneNum         手机号
     * @param picVerifyCode     图片验证码
     * @param smsEntranceType   smsEntranceType
     * @param showBind          showBind
     */
    public static void sendSmsCode(ResponseSubscriber<BaseResponse> callback,
                                   String tag,
                                   String mPhoneNum,
                                   String picVerifyCode,
                                   int smsEntranceType,
                                   int showBind) {
        Object[] args = {callback, tag, mPhoneNum, picVerifyCode, Integer.valueOf(smsEntranceType),
                Integer.valueOf(showBind)};
        ChangeQuickRedirect changeQuickRedirect = GetSmsCodeBuilder.changeQuickRedirect;
        // If a patch redirect is installed, the call goes there and no form is built or sent.
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "663636ac9d80bf345354cfc3e110b6c6",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "663636ac9d80bf345354cfc3e110b6c6");
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        // etc starts empty and is always serialised, so entrance types other than 3 and 4 send it
        // as the string {}.
        JSONObject etc = new JSONObject();
        // TextUtils.isEmpty treats null and "" the same, so either one drops the field instead of
        // sending an empty value.
        if (!TextUtils.isEmpty(mPhoneNum)) {
            map.put("phone", mPhoneNum);
        }
        if (!TextUtils.isEmpty(picVerifyCode)) {
            map.put("picVerifyCode", picVerifyCode);
        }
        // showBind goes into etc only for entrance types 3 and 4. For example, type 3 with
        // showBind 1 sends etc as {"showBind":1}, while type 2 ignores showBind.
        if (smsEntranceType == 3 ||
                smsEntranceType == 4){
            try {
                etc.put("showBind", showBind);
            } catch (JSONException e) {
                // A failed put is only logged under TAG, and the request still goes out with etc
                // as it stands.
                AppLogger.logExceptionWithTag(TAG, e);
            }
        }
        if (!TextUtils.isEmpty(picVerifyCode)) {
            map.put("picVerifyCode", picVerifyCode);
        }

        map.put("etc", etc.toString());
        // The entrance type is sent as decimal text, so 4 becomes "4".
        map.put("smsEntranceType", String.valueOf(smsEntranceType));
        WMNetwork.sendRequest(WMNetwork.getService(GetSmsCodeService.class).request(map), callback, tag);
    }

}
