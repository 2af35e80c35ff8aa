/*
 * Starts the login screen that fits the current state and serializes login data into a JSON
 * string. startLogin sends a user who is already logged in to renewal; otherwise it picks a screen
 * from SSOConfig.getToastStyle, and style 2 is split further by
 * SsoLoginManager.canUseSelectAccount. The three JSON builders write the same seven keys from a
 * LoginResponse.Data, from raw arguments or from an SSOInfo. isCurrentDxClient compares the
 * configured client id with the one AppInfo reports.
 */
package com.meituan.ssologin.utils.business;

import android.app.Activity;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.ssologin.LoginStateManager;
import com.meituan.ssologin.SsoLoginManager;
import com.meituan.ssologin.config.SSOConfig;
import com.meituan.ssologin.entity.AppInfo;
import com.meituan.ssologin.entity.SSOInfo;
import com.meituan.ssologin.entity.response.LoginResponse;
import com.meituan.ssologin.utils.CommonUtils;
import com.meituan.ssologin.view.activity.JTLoginActivity;
import com.meituan.ssologin.view.activity.RenewalSsoActivity;
import com.meituan.ssologin.view.activity.VerifyAccountAndPhoneActivity;
import com.meituan.ssologin.view.activity.VerifySMSAndPhoneActivity;

import org.json.JSONObject;

public final class SsoLoginUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(449713702482044242L);
    }

    private static void handleLoginResponse(Activity activity, LoginResponse loginResponse) {
    }

    public static void startLogin(Activity activity, String loginExtra) {
        if (PatchProxy.isSupport(new Object[]{activity, loginExtra}, null, changeQuickRedirect, true, "533d1882922e13258a29fa65a6bf18c0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity, loginExtra}, null, changeQuickRedirect, true, "533d1882922e13258a29fa65a6bf18c0");
            return;
        }
        CommonUtils.logMessage((Object) activity, "startActivity loginInfo : " + loginExtra);
        // Login state takes precedence over style: a logged-in user goes to RenewalSsoActivity
        // whatever getToastStyle returns.
        if (LoginStateManager.instance.loggedIn) {
            RenewalSsoActivity.startLogin(activity, loginExtra);
        } else {
            // Only styles 1 and 2 are handled; any other value starts no activity, and the call
            // returns without any sign of it.
            if (1 == SSOConfig.getToastStyle()) {
                JTLoginActivity.startLogin(activity, loginExtra);
            } else if (2 == SSOConfig.getToastStyle()) {
                // Style 2 chooses between two SMS login screens, depending on whether account
                // selection is available.
                if (SsoLoginManager.getInstance().canUseSelectAccount()) {
                    VerifySMSAndPhoneActivity.startSmsLogin2(activity, loginExtra);
                } else {
                    VerifyAccountAndPhoneActivity.startSmsLogin2(activity, loginExtra);
                }
            }
        }
    }

    public static String loginDataToJson(LoginResponse.Data data) {
        if (PatchProxy.isSupport(new Object[]{data}, null, changeQuickRedirect, true, "221b9bc7822a3dacb79953fb6688bd56", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{data}, null, changeQuickRedirect, true, "221b9bc7822a3dacb79953fb6688bd56");
        }
        // Built key by key. JSONObject.put removes a key whose value is null, so missing fields
        // are left out of the output rather than written as null.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ssoid", data.getSsoid());
            jsonObject.put("tgc", data.getTgc());
            jsonObject.put("tgcCookieExpireTime", data.getTgcCookieExpireTime());
            jsonObject.put("tgcCookieName", data.getTgcCookieName());
            jsonObject.put("account", data.getAccount());
            jsonObject.put("firstLoginType", data.getFirstLoginType());
            jsonObject.put("ssoIdExpireTime", data.getSsoIdExpireTime());
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
        return jsonObject.toString();
    }

    /**
     * Same seven keys as loginDataToJson, but taken from arguments. For example,
     * tgcCookieExpireTime 3600 and ssoIdExpireTime 0 are written as the JSON numbers 3600 and 0.
     */
    public static String buildLoginJson(String ssoid, String tgc, int tgcCookieExpireTime, String tgcCookieName, String account, String firstLoginType, long ssoIdExpireTime) {
        if (PatchProxy.isSupport(new Object[]{ssoid, tgc, Integer.valueOf(tgcCookieExpireTime), tgcCookieName, account, firstLoginType, new Long(ssoIdExpireTime)}, null, changeQuickRedirect, true, "fecca6f82a38614d76a3b9a788dfce81", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{ssoid, tgc, Integer.valueOf(tgcCookieExpireTime), tgcCookieName, account, firstLoginType, new Long(ssoIdExpireTime)}, null, changeQuickRedirect, true, "fecca6f82a38614d76a3b9a788dfce81");
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ssoid", ssoid);
            jsonObject.put("tgc", tgc);
            jsonObject.put("tgcCookieExpireTime", tgcCookieExpireTime);
            jsonObject.put("tgcCookieName", tgcCookieName);
            jsonObject.put("account", account);
            jsonObject.put("firstLoginType", firstLoginType);
            jsonObject.put("ssoIdExpireTime", ssoIdExpireTime);
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
        return jsonObject.toString();
    }

    /**
     * A third copy of the same key layout, read from an SSOInfo. Its key names must stay in step
     * with the other two builders.
     */
    private static String ssoInfoToJson(SSOInfo ssoInfo) {
        if (PatchProxy.isSupport(new Object[]{ssoInfo}, null, changeQuickRedirect, true, "7151fd36b07462d92d39ef101c0ad2b6", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{ssoInfo}, null, changeQuickRedirect, true, "7151fd36b07462d92d39ef101c0ad2b6");
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ssoid", ssoInfo.getSsoid());
            jsonObject.put("tgc", ssoInfo.getTgc());
            jsonObject.put("tgcCookieExpireTime", ssoInfo.getTgcCookieExpireTime());
            jsonObject.put("tgcCookieName", ssoInfo.getTgcCookieName());
            jsonObject.put("account", ssoInfo.getAccount());
            jsonObject.put("firstLoginType", ssoInfo.getFirstLoginType());
            jsonObject.put("ssoIdExpireTime", ssoInfo.getSsoIdExpireTime());
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
        return jsonObject.toString();
    }

    public static boolean isCurrentDxClient() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "91eaabec1f8824c3cdce38d99b6f491b", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "91eaabec1f8824c3cdce38d99b6f491b");
        }
        // The loginConfig null check runs first and short-circuits, so a missing config yields
        // false. The comparison is case-sensitive and is called on getDxClientId's value, so that
        // value must be non-null.
        return SsoLoginManager.getInstance().loginConfig != null && AppInfo.getInstance().getDxClientId().equals(SsoLoginManager.getInstance().loginConfig.clientId);
    }
}
