/*
 * Contract for authorization work: building an auth dialog, reading and setting per-app scope
 * grant flags, and requesting authorization for an event, a scope string or a single scope, with
 * each request reporting its outcome through an AuthCallback.
 */
package com.meituan.mmp.lib.api.auth;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.meituan.mmp.lib.config.AppConfig;
import com.meituan.mmp.lib.model.Event;

import java.util.Map;

public interface AuthHandler {
    Dialog createAuthDialog(Context context, AppConfig app);

    Map<String, Boolean> getScopeStatus(Context context, String appId);

    void setScopeAuthorized(Context context, String appId, String scope, boolean authorized);

    void authorize(Activity activity, AppConfig app, Event event, AuthCallback callback);

    /**
     * Unlike authorizeScope, this takes an explicit appId alongside the AppConfig.
     */
    void authorizeScopes(Activity activity, AppConfig app, String appId, String scopes, AuthCallback callback);

    void authorizeScope(Activity activity, AppConfig app, String scopes, AuthCallback callback);

    boolean isAuthorized(AppConfig app, String authType);

    String getScopeName(String scope);

    String getScopeDescription(String scope);
}
