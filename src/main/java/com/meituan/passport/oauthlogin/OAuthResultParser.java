package com.meituan.passport.oauthlogin;

import android.content.Intent;
import android.text.TextUtils;

import com.meituan.passport.oauthlogin.model.OAuthInfo;
import com.meituan.passport.utils.LoginHelper;

/**
 * Stand-in for the third-party sign-in (OAuth) SDK's result side: builds the intent that starts a
 * provider's authorization and reads the result intent it returns. The SDKs (WeChat, QQ) are not
 * part of this build, so there is no authorization intent (null, see LoginHelper.getOauthIntent);
 * a result intent is read from its extras.
 */
public final class OAuthResultParser {
    public static final String KEY_OAUTH_TYPE = "oauth_type";
    public static final String KEY_ACCESS_TOKEN = "access_token";
    public static final String KEY_OPEN_ID = "open_id";
    public static final String KEY_ERROR_CODE = "error_code";
    public static final String KEY_ERROR_MESSAGE = "error_message";
    /** Error code of an authorization the user cancelled. */
    public static final int CODE_CANCEL = -999;

    private static volatile OAuthResultParser instance;

    public static OAuthResultParser getInstance() {
        if (instance == null) {
            synchronized (OAuthResultParser.class) {
                if (instance == null) {
                    instance = new OAuthResultParser();
                }
            }
        }
        return instance;
    }

    /** The intent that starts the provider's authorization; null, as no provider SDK is present. */
    public Intent getOauthIntent(String provider) {
        return LoginHelper.getOauthIntent(provider);
    }

    public Intent buildIntent(String provider) {
        return getOauthIntent(provider);
    }

    /** The authorization a result intent carries, or null when it carries none. */
    public OAuthInfo parseOAuthInfo(Intent data) {
        if (data == null || TextUtils.isEmpty(data.getStringExtra(KEY_ACCESS_TOKEN))) {
            return null;
        }
        OAuthInfo info = new OAuthInfo();
        info.type = data.getStringExtra(KEY_OAUTH_TYPE);
        info.accessToken = data.getStringExtra(KEY_ACCESS_TOKEN);
        info.openId = data.getStringExtra(KEY_OPEN_ID);
        return info;
    }

    public OAuthInfo parseResult(Intent data) {
        return parseOAuthInfo(data);
    }

    public String getOauthType(Intent data) {
        return data == null ? null : data.getStringExtra(KEY_OAUTH_TYPE);
    }

    public String getErrorMessage(Intent data) {
        return data == null ? null : data.getStringExtra(KEY_ERROR_MESSAGE);
    }

    /** The provider's error code; 0 when the result names none. */
    public int getErrorCode(Intent data) {
        return data == null ? 0 : data.getIntExtra(KEY_ERROR_CODE, 0);
    }

    public int getResultCode(Intent data) {
        return getErrorCode(data);
    }

    /** The error code of a failed authorization; CODE_CANCEL when the user cancelled it. */
    public int getErrorOrCancelCode(Intent data) {
        return data == null ? CODE_CANCEL : data.getIntExtra(KEY_ERROR_CODE, CODE_CANCEL);
    }
}
