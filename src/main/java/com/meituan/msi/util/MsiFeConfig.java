/*
 * Holds the front-end config that Horn delivers under the key msi_config_fe and passes each update
 * on to registered listeners. registerHornCallback parses each successful payload into a
 * MsiFeRootConfig, stores it in the volatile currentConfig, then hands that stored value to
 * notifyListeners. Callers can poll getConfig or getCurrentConfig, which return the same field, or
 * subscribe through addListener, which first replays any stored config. The listener set is shared
 * static state, touched only under the class lock.
 */
package com.meituan.msi.util;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;
import com.meituan.android.common.horn.Horn;
import com.meituan.android.common.horn.HornCallback;
import com.meituan.android.paladin.Paladin;
import com.meituan.msi.annotations.MsiSupport;
import com.meituan.msi.log.MsiLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class MsiFeConfig {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String configKey = "msi_config_fe";
    /**
     * Volatile so the getters can read the latest parsed config without taking the class lock; it
     * stays null until the first successful parse.
     */
    public static volatile MsiFeRootConfig currentConfig;
    /**
     * A HashSet, so adding the same listener twice keeps one entry, and the order in which
     * listeners are notified is unspecified.
     */
    public static Set<ConfigListener> listeners;

    public interface ConfigListener {
        void onConfigChanged(MsiFeRootConfig msiFeRootConfig);
    }

    @MsiSupport
    public static class BizConfig {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String bizTag;
        public boolean useFeSampleRate;
    }

    @MsiSupport
    public static class BizContainerConfig {
        public static ChangeQuickRedirect changeQuickRedirect;
        public List<BizConfig> bizConfigs;
        public String env;
    }

    @MsiSupport
    public static class FieldsReportConfigBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        public float defaultSampleRate;
        public String env;
        public boolean fieldsReportSwitch;
        public List<String> filterApis;
        public String minMsiFeVersion;
        public List<SampleConfigBean> sampleConfig;

        @MsiSupport
        public static class SampleConfigBean {
            public static ChangeQuickRedirect changeQuickRedirect;
            public List<String> bundleIds;
            public float sampleRate;
        }
    }

    public static class MsiFeRootConfig {
        public static ChangeQuickRedirect changeQuickRedirect;
        @SerializedName("bizContainerConfigs")
        public List<BizContainerConfig> bizContainerConfigs;
        /**
         * Each SerializedName fixes the JSON key, so the Java field fieldsReportConfigs is still
         * filled from the key fieldsReportConfig, and renaming a field does not change parsing.
         */
        @SerializedName("fieldsReportConfig")
        public List<FieldsReportConfigBean> fieldsReportConfigs;
        /**
         * Kept as a raw JsonElement, so its structure is not checked here and is left to whoever
         * reads it.
         */
        @SerializedName("switchConfigs")
        public JsonElement switchConfigs;
    }

    public static MsiFeRootConfig getConfig() {
        return currentConfig;
    }

    static {
        Paladin.record(-8736366724352104123L);
        listeners = new HashSet();
    }

    public static void registerHornCallback() {
        HornCallback callback = new HornCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onChanged(boolean z, String result) {
                // A false flag is ignored, leaving the stored config and listeners untouched.
                if (z) {
                    try {
                        // If parsing throws, the catch below logs it and both the store and the
                        // notification are skipped, so the previous config remains in place.
                        MsiFeConfig.setCurrentConfig(JsonUtil.fromJson(result, MsiFeRootConfig.class));
                        MsiFeConfig.notifyListeners(MsiFeConfig.getCurrentConfig());
                    } catch (Exception e) {
                        MsiLogger.log("msi_config_fe exception = " + e.getMessage());
                    }
                }
            }
        };
        // The same callback is passed to accessCache and register, so a cached payload and later
        // pushed updates follow one parse, store and notify path.
        Horn.accessCache("msi_config_fe", callback);
        Horn.register("msi_config_fe", callback);
    }

    public static MsiFeRootConfig setCurrentConfig(MsiFeRootConfig currentConfig) {
        MsiFeConfig.currentConfig = currentConfig;
        return currentConfig;
    }

    public static MsiFeRootConfig getCurrentConfig() {
        return currentConfig;
    }

    public static synchronized void removeListener(ConfigListener configListener) {
        synchronized (MsiFeConfig.class) {
            Object[] objArr = new Object[]{configListener};
            ChangeQuickRedirect changeQuickRedirect = MsiFeConfig.changeQuickRedirect;
            // When PatchProxy reports a replacement for this method, the call is dispatched there
            // and the removal below does not run; addListener and notifyListeners start with the
            // same check.
            if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "0a11e5500f43d75b5e0292c976f221f9", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "0a11e5500f43d75b5e0292c976f221f9");
                return;
            }
            listeners.remove(configListener);
        }
    }

    public static synchronized void addListener(ConfigListener configListener) {
        synchronized (MsiFeConfig.class) {
            Object[] objArr = new Object[]{configListener};
            ChangeQuickRedirect changeQuickRedirect = MsiFeConfig.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "7f351060c4d7991bfbca6558ba9d2879", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "7f351060c4d7991bfbca6558ba9d2879");
                return;
            }
            // A new listener immediately receives the config already loaded, if any
            if (currentConfig != null) {
                // This replay happens under the class lock and before the listener joins the set,
                // so no concurrent notification can reach it first; the listener must be non-null
                // whenever a config is already loaded.
                configListener.onConfigChanged(currentConfig);
            }
            listeners.add(configListener);
        }
    }

    /**
     * Listeners run while the class lock is held. A slow listener delays add, remove and other
     * notifications. Adding or removing a listener from inside onConfigChanged takes effect from
     * the next notification.
     */
    public static synchronized void notifyListeners(MsiFeRootConfig msiFeRootConfig) {
        synchronized (MsiFeConfig.class) {
            Object[] objArr = new Object[]{msiFeRootConfig};
            ChangeQuickRedirect changeQuickRedirect = MsiFeConfig.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "f8f62cbf9bfa6030ad45265938ce43eb", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "f8f62cbf9bfa6030ad45265938ce43eb");
                return;
            }
            // Iterating over a copy stops a listener that changes the set during its callback from
            // breaking the loop with ConcurrentModificationException.
            for (ConfigListener listener : new ArrayList<ConfigListener>(listeners)) {
                listener.onConfigChanged(msiFeRootConfig);
            }
        }
    }
}
