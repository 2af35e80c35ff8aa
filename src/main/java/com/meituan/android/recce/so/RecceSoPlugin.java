/*
 * Connects native library support to the container. init installs DefaultSoLoader as the
 * registry's loader, starts MTRecceSoManager, then initializes the config manager with a
 * RecceSoContext that reads user and city from the app env provider. onRootViewInit launches Host
 * for a new root view only when the registry reports a loaded library.
 */
package com.meituan.android.recce.so;

import android.content.Context;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.RecceAppEnvProvider;
import com.meituan.android.recce.RecceManager;
import com.meituan.android.recce.host.Host;
import com.meituan.android.recce.plugin.BaseReccePlugin;
import com.meituan.android.recce.so.loader.DefaultSoLoader;
import com.meituan.android.recce.utils.ExecutorUtils;
import com.meituan.android.recce.utils.ThreadUtils2;
import com.meituan.android.recce.views.base.root.RecceRootView;

import java.util.concurrent.Executor;

public class RecceSoPlugin extends BaseReccePlugin {
    static {
        Paladin.record(-2471395471551344373L);
    }

    @Override
    public void init(Context context) {
        SoLoaderRegistry.setLoader(new DefaultSoLoader());
        // The manager is started here whatever the config says; applyConfig may call init again
        // once the remote config enables dynamic loading.
        MTRecceSoManager.init();
        // Wrapped as a Runnable so the same work can run either on a background executor or
        // inline.
        Runnable initTask = () -> RecceSoConfigManager.getInstance()
            .init(context,
                new RecceSoContext() {
                    @Override
                    public String getUserId() {
                        // The provider is looked up on each call rather than captured, so one
                        // registered after init is still seen; a missing provider gives null ids.
                        RecceAppEnvProvider provider = RecceManager.getEnvProvider();
                        if (provider != null) {
                            return provider.getUserId();
                        }
                        return null;
                    }
                    @Override
                    public String getCityId() {
                        RecceAppEnvProvider provider = RecceManager.getEnvProvider();
                        if (provider != null) {
                            return provider.getCityId();
                        }
                        return null;
                    }
                });
        // On the main thread the config setup is moved to the default executor; on any other
        // thread it runs synchronously before init returns.
        if (ThreadUtils2.isMainThread()) {
            Executor defaultExecutor = ExecutorUtils.getDefaultExecutor();
            defaultExecutor.execute(initTask);
        } else {
            initTask.run();
        }
    }

    @Override
    public void onRootViewInit(RecceRootView recceRootView) {
        if (SoLoaderRegistry.isLoaded()) {
            Host.launch(recceRootView.getRecceBusinessContext().context);
        }
    }

    @Override
    public String[] getSupportedContainers() {
        return new String[0];
    }

    @Override
    public String getPluginName() {
        return "RecceSoPlugin";
    }

    @Override
    public String getPluginVersion() {
        return "1.0.0";
    }
}
