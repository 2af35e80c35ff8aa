/*
 * Handles the MSCNative.openUrl automation command by opening the requested URL with an activity
 * inside the host app's own package and answering over the WebSocket. intercept checks the URL,
 * openUrl resolves and starts the activity, and each failure path goes through sendError, which
 * replies with the request id and an error message. Success replies through the base class's
 * sendEmptyResult. Every call to intercept returns true, whether or not the URL could be opened.
 */
package com.meituan.msc.dev.automator.interceptor;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.dev.automator.WebSocketMessageBean;
import com.meituan.msc.dev.automator.WebSocketMessageBean.Data;
import com.meituan.msc.extern.MSCEnvHelper;
import com.meituan.msc.modules.reporter.ReporterLogger;

import okhttp3.WebSocket;

import org.json.JSONException;
import org.json.JSONObject;

public final class OpenUrlInterceptor extends BaseInterceptor {
    public static final String TAG = "NativeOpenUrlInterceptor";

    static {
        Paladin.record(-2621549795597238625L);
    }

    @Override
    public final String getMethodName() {
        return "MSCNative.openUrl";
    }

    @Override
    public final boolean intercept(@NonNull WebSocket webSocket, @NonNull WebSocketMessageBean message, @NonNull String messageStr) {
        Data params = message.params;
        // A missing params object and an empty url are both rejected here, so openUrl can assume a
        // non-empty url.
        if (params == null || TextUtils.isEmpty(params.url)) {
            sendError(webSocket, message.id, "MSCNative.openUrl params is null");
            ReporterLogger.error(TAG, "dealNativeMessage MSCNative.openUrl params is null");
        } else {
            openUrl(webSocket, message, params);
        }
        return true;
    }

    private void openUrl(WebSocket webSocket, @NonNull WebSocketMessageBean message, Data params) {
        //open the url with an activity of this app
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(params.url));
        Context context = MSCEnvHelper.getContext();
        final PackageManager packageManager = context.getPackageManager();
        if (packageManager == null) {
            sendError(webSocket,message.id,"MSCNative.openUrl packageManager is null");
        } else {
            Intent innerIntent = new Intent(intent);
            // Limiting the copy to this app's package means only the app's own activities can
            // match, never those of other installed apps.
            innerIntent.setPackage(context.getPackageName());
            ResolveInfo resolveInfo = null;
            try {
                // The first lookup accepts only activities that declare the default category,
                // which an implicit startActivity needs. An exception leaves resolveInfo null, so
                // the fallback below still runs.
                resolveInfo = packageManager.resolveActivity(innerIntent, PackageManager.MATCH_DEFAULT_ONLY);
            } catch (RuntimeException e) {
                ReporterLogger.error(TAG, "MSCNative.openUrl error1:" + e.toString());
            }
            if (resolveInfo == null || resolveInfo.activityInfo == null) {
                try {
                    resolveInfo = packageManager.resolveActivity(innerIntent, 0);
                    // Found without the default category, so it can only be started explicitly.
                    if (resolveInfo != null && resolveInfo.activityInfo != null) {
                        innerIntent.setClassName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name);
                    }
                } catch (RuntimeException e) {
                    ReporterLogger.error(TAG, "MSCNative.openUrl error2:" + e.toString());
                }
            }
            // Both lookups failed or threw, for example when no activity in the package handles
            // the URL's scheme.
            if (resolveInfo == null || resolveInfo.activityInfo == null) {
                sendError(webSocket, message.id, "MSCNative.openUrl resolveActivity is null");
            } else {
                // Android requires this flag when the starting context is not an Activity, and the
                // context here is whatever MSCEnvHelper returns.
                innerIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(innerIntent);
                sendEmptyResult(webSocket,message);
            }
        }
    }



    /**
     * Builds {"id": id, "error": {"message": errMsg}}; if a put throws, the stack trace is printed
     * and the partly built object is still sent.
     */
    private void sendError(WebSocket webSocket, String id, @Nullable String errMsg) {
        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
            final JSONObject error = new JSONObject();
            error.put("message", errMsg);
            jsonObject.put("error", error);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        webSocket.send(jsonObject.toString());
    }
}
