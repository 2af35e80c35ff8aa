/*
 * Keeps one shared monitoring sample rate for the image library, read from global storage when the
 * singleton is first built. Setting it updates the field and writes it back to storage.
 */
package com.dianping.imagemanager.utils.monitor;

import com.dianping.imagemanager.base.DPImageEnvironment;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * @describe：度量平台配置支持的多种配置
 */
public class BaseMonitorConfig {

    public static final String KEY_MONITOR_SAMPLE_RATE = "monitorSampleRate";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Falls back to 1 when storage holds no value under the key; read only once, when the single
     * instance is built.
     */
    public int monitorSampleRate = DPImageEnvironment.getInstance().getGlobalStorageCenter().
            getInteger(KEY_MONITOR_SAMPLE_RATE, 1); //从存储中频率

    static {
        Paladin.record(-6460757023782789502L);
    }

    /**
     * The holder class is initialized on the first getInstance call, so construction and the
     * storage read happen lazily and only once.
     */
    private static class InstanceClass {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final BaseMonitorConfig INSTANCE = new BaseMonitorConfig();

        public InstanceClass() {
        }
    }

    private BaseMonitorConfig() {
    }

    public static BaseMonitorConfig getInstance() {
        return InstanceClass.INSTANCE;
    }

    public int getMonitorSampleRate() {
        return monitorSampleRate;
    }

    public void setMonitorSampleRate(int monitorSampleRate) {
        Object[] os = {new Integer(monitorSampleRate)};
        ChangeQuickRedirect changeQuickRedirect = BaseMonitorConfig.changeQuickRedirect;
        // When an installed redirect accepts this call, it handles it instead, and neither the
        // field nor storage changes.
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "ae33e82c3712af2e0f1386832289c183",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "ae33e82c3712af2e0f1386832289c183");
            return;
        }
        this.monitorSampleRate = monitorSampleRate;
        // Written under the same key the field is initialized from.
        DPImageEnvironment.getInstance().getGlobalStorageCenter().setInteger(KEY_MONITOR_SAMPLE_RATE, monitorSampleRate);
    }
}
