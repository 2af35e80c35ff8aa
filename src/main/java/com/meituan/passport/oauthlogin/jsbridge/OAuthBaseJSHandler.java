package com.meituan.passport.oauthlogin.jsbridge;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.dianping.titans.js.jshandler.BaseJsHandler;
import com.meituan.passport.oauthlogin.OAuthResultParser;
import com.meituan.passport.oauthlogin.model.OAuthInfo;
import com.meituan.passport.utils.LogUtils3;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A web page's call that first gets the user's authorization on a third-party platform (the
 * provider): exec() opens the provider's authorization, whose result goes to doOAuthSuccess or
 * doOAuthFail. Subclasses send the authorization on (login, profile, ...).
 */
public abstract class OAuthBaseJSHandler extends BaseJsHandler {

    private static final int REQUEST_CODE_OAUTH = 0x4f41;

    private final String provider;

    protected OAuthBaseJSHandler(String provider) {
        this.provider = provider;
    }

    @Override
    public void exec() {
        Activity activity = jsHost() == null ? null : jsHost().getActivity();
        if (!(activity instanceof FragmentActivity) || activity.isFinishing()) {
            doOAuthFail("activity is null");
            return;
        }
        Intent intent = OAuthResultParser.getInstance().buildIntent(provider);
        if (intent == null) {
            doOAuthFail(activity.getString(R.string.passport_oauth_service_none));
            return;
        }
        try {
            activity.startActivityForResult(intent, REQUEST_CODE_OAUTH);
        } catch (Exception e) {
            LogUtils3.printException(e);
            doOAuthFail(activity.getString(R.string.passport_oauth_service_none));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CODE_OAUTH) {
            return;
        }
        Activity activity = jsHost() == null ? null : jsHost().getActivity();
        OAuthInfo oAuthInfo = resultCode == Activity.RESULT_OK ? OAuthResultParser.getInstance().parseOAuthInfo(data) : null;
        if (oAuthInfo != null && activity instanceof FragmentActivity) {
            if (TextUtils.isEmpty(oAuthInfo.type)) {
                oAuthInfo.type = provider;
            }
            doOAuthSuccess((FragmentActivity) activity, oAuthInfo);
        } else {
            String message = OAuthResultParser.getInstance().getErrorMessage(data);
            doOAuthFail(TextUtils.isEmpty(message) ? "cancel" : message);
        }
    }

    /** The user authorized; subclasses send oauth on. */
    public void doOAuthSuccess(FragmentActivity activity, OAuthInfo oauth) {
    }

    /** The authorization failed or was cancelled: the page is told errorMsg. */
    public void doOAuthFail(String errorMsg) {
        jsCallbackError(-1, errorMsg);
    }

    /** Tells the page the call succeeded, with message and its data. */
    public void doJsStatusCallback(String message, Object data) {
        JSONObject result = new JSONObject();
        try {
            result.put("message", message);
            result.put("data", data);
        } catch (JSONException e) {
            LogUtils3.printException(e);
        }
        jsCallback(result);
    }
}
