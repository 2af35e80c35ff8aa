package com.meituan.msc.modules.update;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.msc.lib.interfaces.Callback2;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Horn config "msc_base_package_reload": the base package versions that are pulled back. Each new
 * value Horn hands over, and each triggerReload call, tells the reload listeners those versions.
 */
public class MSCHornBasePackageReloadConfig extends Callback2<MSCHornBasePackageReloadConfig.Config> {

    public interface ReloadListener {
        void onReload(String[] versions);
    }

    private static volatile MSCHornBasePackageReloadConfig instance;

    private final List<ReloadListener> listeners = new CopyOnWriteArrayList<>();

    public MSCHornBasePackageReloadConfig() {
        super("msc_base_package_reload", Config.class);
    }

    public static MSCHornBasePackageReloadConfig getInstance() {
        if (instance == null) {
            synchronized (MSCHornBasePackageReloadConfig.class) {
                if (instance == null) {
                    instance = new MSCHornBasePackageReloadConfig();
                }
            }
        }
        return instance;
    }

    public void addReloadListener(ReloadListener listener) {
        listeners.add(listener);
    }

    public void removeReloadListener(ReloadListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void onRemoteConfigChanged(String value) {
        super.onRemoteConfigChanged(value);
        if (config != null && config.reloadVersions != null && config.reloadVersions.length > 0) {
            triggerReload(config.reloadVersions);
        }
    }

    public void triggerReload(String[] versions) {
        if (versions == null) {
            return;
        }
        for (ReloadListener listener : listeners) {
            listener.onReload(versions);
        }
    }

    @Keep
    public static class Config {
        @SerializedName("reloadVersions")
        public String[] reloadVersions;
    }
}
