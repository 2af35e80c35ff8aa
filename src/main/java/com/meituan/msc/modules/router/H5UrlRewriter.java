/*
 * Rewrites web launch intents to open a mini-program page when the page URL matches a remotely
 * configured rule. init stores the application context, loads the cached rule config and
 * subscribes to updates. Each config string is parsed on the calling thread, and the result is
 * published to the static rewriteRule from a TaskExecutor task. rewriteIntent reads that shared
 * rule and returns false while it is still null.
 */
package com.meituan.msc.modules.router;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.common.executor.TaskExecutor;
import com.meituan.msc.dev.aop.HornAop;
import com.meituan.msc.modules.container.MSCActivity;

/**
 * web路由接管类
 */
public final class H5UrlRewriter {
    public static final String URL_REWRITE_KEY = "msc_h5_url_rewrite";
    /**
     * Shared parsed rule set; null means rewriting is off and hasRewriteRule reports false.
     */
    public static ApkUtils rewriteRule;
    @SuppressLint("StaticFieldLeak")
    public static Context appContext;

    static {
        Paladin.record(6491594094601986066L);
    }

    public static ApkUtils setRewriteRule(ApkUtils rewriteRule) {
        H5UrlRewriter.rewriteRule = rewriteRule;
        return rewriteRule;
    }

    public static void onConfigChanged(String url) {
        loadRewriteRule(url);
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext();
        loadRewriteRule(HornAop.getConfig(URL_REWRITE_KEY));
        HornAop.registerCallback(URL_REWRITE_KEY, (success, config) -> {
            if (success) {
                H5UrlRewriter.onConfigChanged(config);
            }
        });
    }

    public static boolean hasRewriteRule() {
        return rewriteRule != null;
    }

    private static void loadRewriteRule(String url) {
        // An empty or null config gives null, so a cleared config turns rewriting off once the
        // task runs.
        final ApkUtils rewriteRule = TextUtils.isEmpty(url) ? null : ApkUtils.parse(url);
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                setRewriteRule(rewriteRule);
            }
        });
    }

    public static boolean rewriteIntent(final Context context, Intent intent) {
        if (rewriteRule == null) {
            return false;
        }

        Uri originUri = intent.getData();
        // Opaque URIs are rejected first because Uri.getQueryParameter throws
        // UnsupportedOperationException on them.
        if (originUri == null || !originUri.isHierarchical()) {
            return false;
        }
        final String originWebUrl = originUri.getQueryParameter("url");
        if (TextUtils.isEmpty(originWebUrl)) {
            return false;
        }
        final ApkUtils.RewriteRule matchRule = rewriteRule.match(Uri.parse(originWebUrl));
        if (matchRule != null) {
            Uri rewriteUri = AppRuntime.getLaunchUri();
            // 将原始Url，包括参数作为新的query参数传递
            Uri queryUri = Uri.parse(matchRule.targetPath).buildUpon().appendQueryParameter("q", originWebUrl).build();
            intent.setData(rewriteUri.buildUpon()
                    .appendQueryParameter("appId", matchRule.appId)
                    .appendQueryParameter("targetPath", queryUri.toString())
                    .build());
            // The intent is redirected to MSCActivity inside the calling package; it is changed in
            // place only when a rule matches.
            intent.setComponent(new ComponentName(appContext, MSCActivity.class));
            intent.setPackage(context.getPackageName());
            return true;
        }
        return false;
    }
}
