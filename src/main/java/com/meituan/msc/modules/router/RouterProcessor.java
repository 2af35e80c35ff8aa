/*
 * Base class for launch-URI routers. Each instance keeps a URI pattern and reports whether it is
 * enabled and whether it can handle a URI, while subclasses perform the handling. registerHorn
 * applies the cached Horn config at once and then on every update through the overridable
 * updateConfig.
 */
package com.meituan.msc.modules.router;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.Nullable;

import com.meituan.msc.dev.aop.HornAop;
import com.meituan.msc.modules.reporter.ReporterLogger;

/**
 * 抽象路由处理器
 */
public abstract class RouterProcessor {
    public Uri uri;

    public RouterProcessor(Uri uri) {
        this.uri = uri;
    }

    public abstract boolean handle(Context context, Uri uri, Intent mscLaunchIntent, boolean isRemote);

    /**
     * 返回当前处理器对应工作状态
     */
    public boolean isEnabled() {
        // Always enabled here; WebRouter overrides this.
        return true;
    }

    /**
     * 判断当前处理器能否处理指定的Uri
     *
     * @param uri 待检查的Uri
     * @return 若可以处理，返回true，否则返回false
     */
    public boolean canHandle(Uri uri) {
        // The candidate URI is passed first and the configured pattern second.
        return UriMatcher2.matches(uri, this.uri);
    }

    /**
     * 用于解析用户配置的Uri，转化为内部使用的配置项
     *
     * @param uriStr 原始Horn配置，若为空，代表清空当前的配置
     */
    public void updateConfig(@Nullable String uriStr) {

    }

    public final void registerHorn(String hornKey) {
        String uriConfig = HornAop.getConfig(hornKey);
        ReporterLogger.d("AbstractRouterProcessor", "registerHorn:", hornKey, ", horn cache:", uriConfig);
        // The cached value is applied before the callback is registered, so the processor is
        // configured as soon as this call returns.
        updateConfig(uriConfig);
        HornAop.registerCallback(hornKey, (success, config) -> {
            if (success) {
                updateConfig(config);
            } else {
                // A failed fetch passes null, which by updateConfig's contract clears the
                // configuration.
                updateConfig(null);
            }
        });
    }

    private Uri getUri() {
        return uri;
    }
}
