/*
 * Handles the result intent of an H5 login page. It reads a JSON string from the "data" extra, and
 * when both bsid and token are present it hands them to H5LoginManager for an epassport token
 * login. Every other outcome, such as a null intent, empty data, a missing field or unparsable
 * JSON, is logged and opens the native custom login screen instead.
 */
package com.sankuai.meituan.waimaib.account.passport.login.h5;

import android.content.Intent;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.waimaib.account.AccountManager2;
import com.sankuai.meituan.waimaib.account.passport.login.WMECustomLoginActivity;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.utils.AppLogger;

import org.json.JSONObject;

public final class DefaultH5RegistCallback implements H5LoginManager.H5LoginCallback {
    public static final String TAG = "DefaultH5RegistCallback";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(7924900453898952590L);
    }
    @Override
    public final void onLoginResult(Intent intent) {
        if (PatchProxy.isSupport(new Object[] {intent}, this, changeQuickRedirect, false, "4803d151104d71cb57ebe26b6c68cf03", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[] {intent}, this, changeQuickRedirect, false, "4803d151104d71cb57ebe26b6c68cf03");
            return;
        }
        if (intent == null) {
            AppLogger.logInfo(TAG, "empty intent, go normal login");
            goNormalLogin();
            return;
        }
        // The extra is expected to be a JSON object such as {"bsid":"b","token":"t"}; a missing
        // extra and an empty string both take the fallback path.
        String data = intent.getStringExtra("data");
        if (TextUtils.isEmpty(data)) {
            AppLogger.logInfo(TAG, "empty data, go normal login");
            goNormalLogin();
            return;
        } else {
            AppLogger.logInfo(TAG, "data received");
        }

        try {
            JSONObject dataJson = new JSONObject(data);
            String bsid = dataJson.optString("bsid");
            String token = dataJson.optString("token");

            // optString yields an empty string for an absent key, so {"bsid":"b"} without a token
            // also falls back to the login screen.
            if (TextUtils.isEmpty(bsid) || TextUtils.isEmpty(token)) {
                goNormalLogin();
            } else {
                AppLogger.logInfo(TAG, "loginByEpassportToken");
                H5LoginManager.getInstance().loginByEpassportToken(AppEnv.getAppContext(), bsid, token);
            }
        } catch (Exception e) {
            // Malformed JSON, or an exception from the token login call, is handled the same way
            // as missing credentials.
            AppLogger.logExceptionTagged(TAG, e);
            goNormalLogin();
        }
    }

    /**
     * Opens the login activity using the application context, so it needs no activity reference
     * from the H5 flow.
     */
    private void goNormalLogin() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dda752ca6eab14305ee755f427c109f1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dda752ca6eab14305ee755f427c109f1");
            return;
        }
        AppLogger.logInfo(TAG, "go normal login");
        AccountManager2.getInstance();
        WMECustomLoginActivity.startActivity(AppEnv.getAppContext());
    }

}
