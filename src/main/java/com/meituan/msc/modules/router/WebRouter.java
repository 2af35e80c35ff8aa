/*
 * Router that hands web launch URIs to H5UrlRewriter, which rewrites the launch intent when a
 * configured rule matches the page URL. It is enabled only while a rewrite rule is loaded.
 */
package com.meituan.msc.modules.router;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.meituan.android.paladin.Paladin;

/**
 * web路由接管，根据h5的URL跳转规则，解析出原始参数，并跳转至对应的小程序页面
 */
public final class WebRouter extends RouterProcessor {
    static {
        Paladin.record(1149496234482669657L);
    }

    public WebRouter(Context context, Uri uri) {
        super(uri);
        // Each construction re-runs H5UrlRewriter.init, reloading the rule and registering another
        // callback.
        H5UrlRewriter.init(context);
    }

    @Override
    public final boolean handle(Context context, Uri uri, Intent mscLaunchIntent, boolean isRemote) {
        return H5UrlRewriter.rewriteIntent(context, mscLaunchIntent);
    }

    @Override
    public final boolean isEnabled() {
        return H5UrlRewriter.hasRewriteRule();
    }

    @Override
    public final boolean canHandle(Uri uri) {
        // && binds tighter than ||, so a configured pattern match suffices on its own, and web
        // URIs count only while web routing is on.
        return super.canHandle(uri) || AppRuntime.isWebRouteEnabled() && isWebUri(uri);
    }

    private boolean isWebUri(Uri uri) {
        String scheme = uri.getScheme();
        String path = uri.getPath();
        String host = uri.getHost();
        // The scheme is compared case-insensitively, and the host must match exactly.
        return "imeituan".equalsIgnoreCase(scheme) && "web".equals(host);
    }
}
