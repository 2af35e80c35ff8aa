/*
 * Wires up offline resource support through a lazily created singleton that keeps the application
 * context and a bridge receiver. initialize turns on logging, registers an offline resource
 * handler, and initializes the resource cache, MIME map and config manager. It then registers the
 * receiver for the get_offline_package action. recordHistory passes categories to the config
 * manager and stores each one as history in preferences.
 */
package com.meituan.android.offline.base;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

import com.dianping.titans.cache.CachedResourceManager;
import com.meituan.android.offline.OfflineBridgeReceiver;
import com.meituan.android.offline.OfflineLog;
import com.meituan.android.offline.config.ConfigManager2;
import com.meituan.android.offline.interceptor.MimeTypeMap2;
import com.meituan.android.offline.interceptor.OfflineResourceCache;
import com.meituan.android.offline.interceptor.OfflineResourceHandler;
import com.meituan.android.offline.preference.OfflinePreferences;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public final class OfflineManager {

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed instance
     * to other threads.
     */
    public volatile static OfflineManager instance;

    public static ChangeQuickRedirect changeQuickRedirect;

    public Context appContext;
    public OfflineBridgeReceiver bridgeReceiver;

    private static OfflineManager getInstance(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "921ee35dc266e952539f23fff7d1e3e6", 4611686018427387904L)) {
            return (OfflineManager) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "921ee35dc266e952539f23fff7d1e3e6");
        }
        // After the first call, later calls return the same instance whatever context they pass.
        if (instance == null) {
            synchronized (OfflineManager.class) {
                if (instance == null) {
                    instance = new OfflineManager(context);
                }
            }
        }
        return instance;
    }

    private OfflineManager(Context context) {
        // Keeping the application context rather than the caller's avoids holding an Activity for
        // the singleton's lifetime.
        appContext = context.getApplicationContext();
        bridgeReceiver = new OfflineBridgeReceiver();
    }

    private void initialize() {
        OfflineLog.enable();

        CachedResourceManager.addResourceHandler("offline", new OfflineResourceHandler());

        OfflineResourceCache.getInstance().initialize(appContext);

        MimeTypeMap2.getInstance().init2(appContext);

        ConfigManager2.getInstance(appContext).registerLifecycleCallbacks();

        ConfigManager2.getInstance(appContext).init();

        // Lets other components request a package update by broadcast
        try {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("get_offline_package");
            // Android 13 and up take the RECEIVER_NOT_EXPORTED flag. Older versions instead limit
            // senders to those holding a permission named after this package. Any registration
            // failure is swallowed, and the steps above stay in effect.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                appContext.registerReceiver(bridgeReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                appContext.registerReceiver(bridgeReceiver, intentFilter, appContext.getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null);
            }
        } catch (Throwable e) {
        }
    }

    private void recordHistory(String... categories) {
        if (PatchProxy.isSupport(new Object[]{categories}, this, changeQuickRedirect, false, "306d4b1878f7b8e25b1930edb3ca66f2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{categories}, this, changeQuickRedirect, false, "306d4b1878f7b8e25b1930edb3ca66f2");
            return;
        }

        // The varargs are copied into a list, so a call with no categories enqueues an empty list.
        List<String> entryCategories = new ArrayList<>();
        for (int i = 0; i < categories.length; i++) {
            entryCategories.add(categories[i]);
        }

        ConfigManager2.getInstance(appContext).enqueueCategories(entryCategories);

        // History is written after enqueuing, and failures are swallowed. If one write fails, the
        // enqueue stands, earlier categories stay recorded and later ones are skipped.
        try {
            for (int i = 0; i < categories.length; i++) {
                OfflinePreferences.getInstance(appContext).setHistory(categories[i]);
            }

        } catch (Throwable e) {
        }
    }

    static {
        Paladin.record(-5745672139993807248L);
    }
}
