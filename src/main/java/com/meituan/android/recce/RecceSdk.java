/*
 * Bootstraps the Recce runtime once per process and builds its user-agent string. init keeps the
 * application context, installs a JarvisExecutorProvider through ExecutorUtils, starts every
 * RecceDevModule found by the service loader, then gathers ReccePlugin and ExtraReccePlugin
 * services and passes them to RecceManager.init. The initialized flag is separate from
 * RecceManager's own flag, and getUserAgent depends on the context that init stores.
 */
package com.meituan.android.recce;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebSettings;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.dev.RecceDevModule;
import com.meituan.android.recce.plugin.ReccePlugin;
import com.meituan.android.recce.threadPoolUtils.JarvisExecutorProvider;
import com.meituan.android.recce.utils.ExecutorUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class RecceSdk {
    @SuppressLint({"StaticFieldLeak"})
    public static Context appContext;
    public static ChangeQuickRedirect changeQuickRedirect;
    public static volatile boolean initialized;
    public static String userAgent;

    public static int getMaxVersion() {
        return 10;
    }

    public static int getMinVersion() {
        return 1;
    }

    /**
     * Only the first call does any work. Dev modules are started before plugins are collected, and
     * initialized is set last, so a throw along the way leaves it false and a later call runs
     * every step again.
     */
    public static synchronized void init(Context context, RecceAppEnvProvider recceAppEnvProvider) {
        if (PatchProxy.isSupport(new Object[]{context, recceAppEnvProvider}, null, changeQuickRedirect, true, "98812fc4a929b48c70299a70ae495b85", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, recceAppEnvProvider}, null, changeQuickRedirect, true, "98812fc4a929b48c70299a70ae495b85");
        } else if (!initialized) {
            appContext = context.getApplicationContext();
            ExecutorUtils.setProvider(new JarvisExecutorProvider());
            initDevTools(context);
            List services = com.sankuai.meituan.serviceloader.d.b(ReccePlugin.class, null);
            // A null or empty ReccePlugin lookup is replaced by a fresh list, so the
            // ExtraReccePlugin services can still be appended and are registered after the core
            // plugins.
            if (services == null || services.size() == 0) {
                services = new ArrayList();
            }
            services.addAll(com.sankuai.meituan.serviceloader.d.b(ExtraReccePlugin.class, null));
            RecceManager.init(context, recceAppEnvProvider, services);
            initialized = true;
        }
    }

    private static void initDevTools(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "3b8629e966631900100584f769aec0d6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "3b8629e966631900100584f769aec0d6");
            return;
        }
        Iterator it = com.sankuai.meituan.serviceloader.d.b(RecceDevModule.class, null).iterator();
        while (it.hasNext()) {
            ((RecceDevModule) it.next()).initModule(context);
        }
    }

    public static String getUserAgent() {
        if (appContext != null && TextUtils.isEmpty(userAgent) && appContext != null) {
            try {
                userAgent = WebSettings.getDefaultUserAgent(appContext) + "  " + ("Recce/" + BuildConfig.VERSION_NAME);
            } catch (Throwable th) {
                // When the WebView user agent cannot be read, only the Recce token is kept, and
                // its version is written out here rather than read from BuildConfig.
                userAgent = "Recce/1.29.0.11";
            }
        }
        return userAgent;
    }

    public static String getVersionName() {
        return BuildConfig.VERSION_NAME;
    }

    static {
        Paladin.record(-6173165411821013018L);
        initialized = false;
        appContext = null;
    }
}
