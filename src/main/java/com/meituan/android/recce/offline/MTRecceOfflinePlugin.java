/*
 * Wires offline-package support into startup: it installs an OfflineResourceLoader as the request
 * handler, then runs a fixed load sequence that may start an i18n plugin, load black versions and
 * the hash list, prefetch, and register a prefetch listener. Moving that sequence to a background
 * executor when called on the main thread keeps startup from blocking. The remaining methods only
 * report identity: no supported containers, a fixed name and a fixed version.
 */
package com.meituan.android.recce.offline;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.meituan.android.recce.RecceManager;
import com.meituan.android.recce.offline.loader.OfflineResourceLoader;
import com.meituan.android.recce.plugin.BaseReccePlugin;
import com.meituan.android.recce.plugin.ReccePlugin;
import com.meituan.android.recce.utils.ExecutorUtils;
import com.meituan.android.recce.utils.ThreadUtils2;
import com.sankuai.meituan.serviceloader.ServiceLoader;

import java.util.List;

public class MTRecceOfflinePlugin extends BaseReccePlugin {

    private static final String TAG = "RecceOfflinePlugin";

    @Override
    public void init(final Context context) {
        // The handler is set on the calling thread before the runnable is dispatched, so it is in
        // place as soon as init returns, even while the loads below are still running on the
        // executor.
        RecceRequestRouter.setHandler(new OfflineResourceLoader());
        Runnable initCode = new Runnable() {
            public void run() {
                MTRecceOfflinePlugin.this.initI18nPluginIfNeeded(context);
                // 注册离线包黑名单版本配置
                // The original loaders are absent; these are the offline package's own loaders that
                // nothing else starts (black versions, hash list, Horn prefetch, name listener).
                BlackVersionManager.getInstance().loadBlackVersions(context);
                HashHornManager.load(context);
                RecceOfflineManager3.prefetch(context);
                RecceManager.addListener(new OfflinePrefetchAdapter(context.getApplicationContext()));
            }
        };

        // On the main thread the loads go to the default executor and init returns at once; on any
        // other thread they run inline, so init does not return until every load has finished.
        if (ThreadUtils2.isMainThread()) {
            ExecutorUtils.getDefaultExecutor().execute(initCode);
        } else {
            initCode.run();
        }

    }

    /**
     * Does nothing when RecceManager already reports a non-empty current name; otherwise only the
     * first service registered under "RecceI18nPlugin" is initialised and any others are ignored.
     */
    private void initI18nPluginIfNeeded(Context context) {
        String currentName = RecceManager.getCurrentName();
        if(!TextUtils.isEmpty(currentName)) {
            return;
        }
        List<ReccePlugin> plugins = ServiceLoader.getServices(ReccePlugin.class, "RecceI18nPlugin");
        if(plugins != null && plugins.size() != 0) {
            ReccePlugin plugin = plugins.get(0);
            plugin.init(context);
        } else {
            Log.d(TAG, "当前 App 没有集成 recce-i18n");
        }
    }

    @Override
    public String[] getSupportedContainers() {
        // An empty array, so this plugin declares no container of its own.
        return new String[0];
    }

    @Override
    public String getPluginName() {
        return PLUGIN_NAME;
    }

    @Override
    public String getPluginVersion() {
        return "1.0.0";
    }

    public static final String PLUGIN_NAME = "RecceOfflinePlugin";
}
