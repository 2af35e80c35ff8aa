/*
 * Intercepts matched launch intents and, for intents from a remote package, starts request
 * prefetching. Every path returns true, so prefetching never stops the launch from continuing.
 */
package com.meituan.msc.modules.router;

import android.content.Context;
import android.content.Intent;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.common.utils.IntentUtils;
import com.meituan.msc.modules.container.IntentInterceptor;
import com.meituan.msc.modules.engine.MSCHornRollbackConfig;
import com.meituan.msc.modules.engine.requestPrefetch.RequestPrefetchManager;

/**
 * 拦截启动Intent，远程启动时交由请求预拉取处理
 */
public final class ExternalAppRouter extends IntentInterceptor {

    static {
        Paladin.record(1236884479201640056L);
    }

    public ExternalAppRouter(Context context) {
        super(context);
    }

    @Override
    public final boolean onMatchedIntent(Context context, Intent intent, boolean remotePackage) {
        if (remotePackage) {
            // The skip applies only when the rollback switch is on and the intent carries
            // externalApp=true; otherwise a remote launch still prefetches.
            if (MSCHornRollbackConfig.isEnableExternalAppPrefSourceLimit() && IntentUtils.getBooleanExtra(intent, "externalApp", false)) {
                // 外跳App时直接放行
                return true;
            }
            RequestPrefetchManager.prefetch(null, intent);
        }
        return true;
    }
}
