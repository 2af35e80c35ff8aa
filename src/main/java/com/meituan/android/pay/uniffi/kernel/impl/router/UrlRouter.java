/*
 * Turns a URL string into a VIEW intent and starts it, reporting success as a boolean instead of
 * throwing. open checks the URL and context, then parseIntent picks a browser intent for http and
 * https or an intent bound to the app's own package for every other scheme; open adds the new-task
 * flag when needed before starting the activity.
 */
package com.meituan.android.pay.uniffi.kernel.impl.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.meituan.android.paladin.Paladin;

/**
 * URL 路由管理核心逻辑.
 * <p>
 * open(url) 根据 Scheme 分发到不同的打开分支：
 * <ul>
 * <li>http:// 或 https:// — 打开网页（通过 Intent ACTION_VIEW）</li>
 * <li>其他 Scheme — 在本应用内打开（通过 Intent ACTION_VIEW，限定当前包名）</li>
 * </ul>
 */
public final class UrlRouter {

    public static final String TAG = "RouterManager";

    static {
        Paladin.record(-4284268660269250770L);
    }

    /**
     * 打开 URL.
     *
     * @param context 上下文
     * @param url     要打开的 URL
     * @return 是否成功触发 Intent
     */
    public static boolean open(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            Log.w(TAG, "open: url is empty");

            return false;
        }

        try {
            if (context == null) {
                Log.e(TAG, "open: context is null");

                return false;
            }

            Intent intent = parseIntent(context, url);
            if (intent == null) {
                Log.e(TAG, "open: failed to parse intent for url: " + url);

                return false;
            }

            // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context
            // that is not an Activity, such as the application context.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);

            return true;
        } catch (Exception e) {
            Log.e(TAG, "open: failed to open url: " + url, e);

            return false;
        }
    }

    /**
     * 根据 URL Scheme 解析对应的 Intent.
     *
     * @param context 上下文
     * @param url     URL 字符串
     * @return 解析后的 Intent，若无法解析则返回 null
     */
    private static Intent parseIntent(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }

        try {
            Uri uri = Uri.parse(url);
            String scheme = uri.getScheme();

            // Only the exact lowercase schemes match here. A null scheme, as for a bare path,
            // falls through to the package intent.
            if ("http".equals(scheme) || "https".equals(scheme)) {
                return buildBrowserIntent(uri);
            }

            return buildPackageIntent(context, uri);
        } catch (Exception e) {
            Log.e(TAG, "parseIntent: failed to parse url: " + url, e);

            return null;
        }
    }

    private static Intent buildPackageIntent(Context context, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(uri);
        // Binding the intent to this app's package means only this app's own activities can handle
        // non-web URLs.
        intent.setPackage(context.getPackageName());

        return intent;
    }

    private static Intent buildBrowserIntent(Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(uri);
        // Browser intents carry the new-task flag whatever kind of context open later receives.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        return intent;
    }
}
