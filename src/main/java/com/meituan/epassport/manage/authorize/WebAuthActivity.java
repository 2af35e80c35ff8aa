/*
 * Opens a web authorization page and returns its outcome to the caller as this activity's result.
 * onCreate first checks for an SDK token; without one it returns a canceled result with error code
 * 10001 and stops. Otherwise handleIntent merges the parameters from intent extras and URI query
 * into the page address and opens a web container in this app's package, and registerReceiver then
 * waits for an AUTH_ACTION broadcast. The receiver turns that broadcast into the result and
 * finishes the activity, and onDestroy unregisters it. The receiver and filter fields are shared
 * only by registerReceiver and unRegisterReceiver.
 */
package com.meituan.epassport.manage.authorize;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.base.EPassportSdkManager;
import com.meituan.epassport.base.network.EPassportEnv;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.android.knb.KNBWebManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 一体化Webview授权
 * 支持多种方式跳转到承接授权的webview界面
 */
public class WebAuthActivity extends AppCompatActivity {

    /**
     * Action matched by the receiver's filter; a matching broadcast carries the authorization
     * outcome as a JSON string in its "data" extra.
     */
    public static final String AUTH_ACTION = "KNB.Channel.EPassport.OpenPlatformAuthorize";

    /**
     * Context.RECEIVER_NOT_EXPORTED (API 33)
     */
    private static final int FLAG_RECEIVER_NOT_EXPORTED = 0x4;

    /**
     * Passed to PatchProxy.isSupport in the private helpers; when that reports support, the helper
     * returns PatchProxy.accessDispatch's value instead of running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-472310310827827074L);
    }

    /**
     * Read once when the class loads; used as the data URI of the ACTION_VIEW intent that opens
     * the web container.
     */
    public static final String KNB_HOST = KNBWebManager.getEnvironment().getWebviewUri();

    /**
     * Set by registerReceiver and cleared by unRegisterReceiver, so it is non-null only while a
     * receiver is registered.
     */
    public IntentFilter mAuthIntentFilter;

    public AuthBroadcastReceiver mAuthBroadcastReceiver;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no token, the result is canceled and carries JSON {action:error, code:10001,
        // type:noLogin, message}; finishing before handleIntent and registration means onDestroy
        // later finds no receiver to unregister.
        if (TextUtils.isEmpty(EPassportSdkManager.getToken())) {
            Intent result = new Intent();
            JSONObject data = new JSONObject();
            try {
                data.put("action", "error");
                data.put("code", "10001");
                data.put("type", "noLogin");
                data.put("message", getErrorMessageByCode("10001"));
            } catch (JSONException ignore) {
            }
            // Same "data" extra key that the receiver path uses, so the caller reads both outcomes
            // the same way.
            result.putExtra("data", data.toString());
            setResult(Activity.RESULT_CANCELED, result);
            finish();
            return;
        }
        // The page is launched before the receiver is registered; the broadcast can only come back
        // after the web container starts.
        handleIntent();
        registerReceiver(this);
    }

    /**
     * 处理跳转
     */
    private void handleIntent() {
        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }
        // Extras are read first; missing strings come back null and missing ints come back 0.
        String developerId = intent.getStringExtra("developerId");
        String appId = intent.getStringExtra("appId");
        String redirectUri = intent.getStringExtra("redirectUri");
        String responseType = intent.getStringExtra("responseType");
        String scope = intent.getStringExtra("scope");
        String state = intent.getStringExtra("state");
        String accessToken = intent.getStringExtra("accessToken");
        int businessId = intent.getIntExtra("businessId", 0);
        int authPlatSubject = intent.getIntExtra("authPlatSubject", 0);

        //兼容scheme的方式
        Uri uri = intent.getData();
        // Query parameters fill only values still null (or 0 for ints), so extras win: extra appId
        // "a" with URI ?appId=b keeps "a".
        if (uri != null) {
            if (developerId == null) {
                developerId = uri.getQueryParameter("developerId");
            }
            if (appId == null) {
                appId = uri.getQueryParameter("appId");
            }
            if (redirectUri == null) {
                redirectUri = uri.getQueryParameter("redirectUri");
            }
            if (responseType == null) {
                responseType = uri.getQueryParameter("responseType");
            }
            if (scope == null) {
                scope = uri.getQueryParameter("scope");
            }
            if (state == null) {
                state = uri.getQueryParameter("state");
            }
            if (accessToken == null) {
                accessToken = uri.getQueryParameter("accessToken");
            }
            // 0 also means "not given", so a businessId extra of 0 lets the URI value apply; a
            // non-numeric query value is ignored and leaves 0.
            if (businessId == 0) {
                String value = uri.getQueryParameter("businessId");
                if (value != null) {
                    try {
                        businessId = Integer.parseInt(value);
                    } catch (final NumberFormatException ignore) {
                    }
                }
            }
            if (authPlatSubject == 0) {
                String value = uri.getQueryParameter("authPlatSubject");
                if (value != null) {
                    try {
                        authPlatSubject = Integer.parseInt(value);
                    } catch (final NumberFormatException ignore) {
                    }
                }
            }
        }

        //授权webview地址
        String authUrl = EPassportEnv.INSTANCE.getEnvType() == 4 ?
                "https://auth.example/portal/authorize/bluecollar?notitlebar=1" :
                "https://auth-test.example/portal/authorize/bluecollar?notitlebar=1";
        // When EPassportEnv's type is 4 the first address is used, otherwise the second; buildUpon
        // keeps its notitlebar=1 query and each append adds an encoded parameter after it.
        Uri.Builder builder = Uri.parse(authUrl).buildUpon();
        if (developerId != null) {
            builder.appendQueryParameter("developerId", developerId);
        }
        if (appId != null) {
            builder.appendQueryParameter("appId", appId);
        }
        if (redirectUri != null) {
            builder.appendQueryParameter("redirectUri", redirectUri);
        }
        if (responseType != null) {
            builder.appendQueryParameter("responseType", responseType);
        }
        if (scope != null) {
            builder.appendQueryParameter("scope", scope);
        }
        if (state != null) {
            builder.appendQueryParameter("state", state);
        }
        // accessToken is always sent, falling back to the SDK token, which onCreate has already
        // checked is non-empty.
        builder.appendQueryParameter("accessToken", accessToken == null ? EPassportSdkManager.getToken() : accessToken);
        // Zero ints are left out, so the page never receives businessId=0 or authPlatSubject=0.
        if (businessId != 0) {
            builder.appendQueryParameter("businessId", String.valueOf(businessId));
        }
        if (authPlatSubject != 0) {
            builder.appendQueryParameter("authPlatSubject", String.valueOf(authPlatSubject));
        }
        // Only the masked login name is sent, e.g. "alice" becomes "a****".
        builder.appendQueryParameter("userName", maskSensitiveInfo(EPassportSdkManager.getLogin()));
        String url = builder.build().toString();
        // The built address travels in the "url" extra; setPackage limits resolution to this app's
        // own package.
        Intent event = new Intent(Intent.ACTION_VIEW, Uri.parse(KNB_HOST));
        event.putExtra("url", url);
        event.setPackage(getPackageName());
        startActivity(event);
    }

    /**
     * Unregistering first means a repeat call replaces the old receiver instead of leaving two
     * registered. On API 33 and above the flags overload is used with the not-exported value, so
     * only broadcasts from inside the app are delivered.
     */
    public void registerReceiver(Context context) {
        unRegisterReceiver(context);
        mAuthIntentFilter = new IntentFilter(AUTH_ACTION);
        mAuthBroadcastReceiver = new AuthBroadcastReceiver();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(mAuthBroadcastReceiver, mAuthIntentFilter, FLAG_RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(mAuthBroadcastReceiver, mAuthIntentFilter);
        }
    }

    /**
     * 注销授权结果的广播接收器
     */
    public void unRegisterReceiver(Context context) {
        // The null check makes this a no-op when nothing is registered, as on the no-token path;
        // clearing the fields makes a second call a no-op too.
        if (mAuthBroadcastReceiver != null) {
            context.unregisterReceiver(mAuthBroadcastReceiver);
            mAuthIntentFilter = null;
            mAuthBroadcastReceiver = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the receiver whether the activity ends through the receiver or some other way.
        unRegisterReceiver(this);
    }

    /**
     * Inner (non-static) so it can set the result on and finish the enclosing activity.
     */
    private class AuthBroadcastReceiver extends BroadcastReceiver {

        private AuthBroadcastReceiver() {

        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // A null intent is ignored and the activity keeps waiting.
            if (intent == null) {
                return;
            }
            Intent result = new Intent();
            try {
                // Only an "error" action is rewritten: its message is replaced with readable text,
                // and a new intent holding just that JSON becomes the result. Other actions return
                // the broadcast intent itself.
                String data = intent.getStringExtra("data");
                if (data != null) {
                    JSONObject jsonObject = new JSONObject(data);
                    // getString throws when "action" is missing; that, or malformed JSON, falls to
                    // the catch and the broadcast intent is returned unchanged.
                    String action = jsonObject.getString("action");
                    if ("error".equals(action)) {
                        String code = jsonObject.optString("code", "");
                        jsonObject.put("message", getErrorMessageByCode(code));
                        result.putExtra("data", jsonObject.toString());
                        intent = result;
                    }
                }
            } catch (JSONException ignore) {
            }
            // The code is RESULT_OK even for errors; an error is marked only by the action inside
            // the JSON.
            WebAuthActivity.this.setResult(Activity.RESULT_OK, intent);
            WebAuthActivity.this.finish();
        }
    }

    /**
     * 敏感信息脱敏，只保留首字符
     */
    private String maskSensitiveInfo(String str) {
        // Entry check shared with getErrorMessageByCode: a supported PatchProxy dispatch returns
        // its value and skips the body.
        Object[] args = {str};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "6880fbd3fe500455d1aaca9ce6347070", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "6880fbd3fe500455d1aaca9ce6347070");
        }
        // Null or empty input is returned as is.
        if (TextUtils.isEmpty(str)) {
            return str;
        }
        int length = str.length();
        // A one-character value cannot be masked and is returned unchanged.
        if (length == 1) {
            return str;
        }
        // Keeps the first character and adds one asterisk for each later one, so the length stays
        // the same: "bob" gives "b**".
        char subStr = str.charAt(0);
        StringBuilder sb = new StringBuilder();
        sb.append(subStr);
        for (int i = 1; i < length; i++) {
            sb.append("*");
        }
        return sb.toString();
    }

    /**
     * 根据code 换取用户可读错误信息
     *
     * @param code 错误码
     */
    private String getErrorMessageByCode(String code) {
        Object[] args = {code};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "4e092e2a24368f431542ab4a9011c95d", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "4e092e2a24368f431542ab4a9011c95d");
        }
        // Any other code, including the empty string the receiver passes when "code" is absent,
        // keeps this generic "failed to get authorization code" text.
        String errorMessage = "获取授权code失败";
        // 10001 maps to "not logged in", 10002 to "user canceled authorization", and 10003 to
        // "parameter error".
        switch (code) {
            case "10001":
                errorMessage = "授权端未登录，请先登录后再试";
                break;
            case "10002":
                errorMessage = "用户已取消授权";
                break;
            case "10003":
                errorMessage = "参数异常，请检查配置";
                break;
        }
        return errorMessage;
    }
}
