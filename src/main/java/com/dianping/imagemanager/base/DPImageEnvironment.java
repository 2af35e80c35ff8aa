package com.dianping.imagemanager.base;

import android.content.Context;

import com.meituan.android.cipstorage.CIPStorageCenter;

/**
 * Settings of the image loader (DPImageView) shared by the loaders, monitors and the dynamic
 * config: the application context (taken from IMBaseEnvironment), the Starman download switches,
 * the external cache state, the download channel and url completion flag, the device uuid, and the
 * storage center that keeps settings for the next start.
 */
public class DPImageEnvironment {

    private static final String STORAGE_CHANNEL = "dpimageview";

    private static class DPImageEnvironmentInnerClass {
        public static final DPImageEnvironment INSTANCE = new DPImageEnvironment();
    }

    public Context applicationContext;
    public boolean enableStarmanSync;
    public boolean enableStarmanBreakpoint;
    public boolean externalCacheOpen;
    public boolean externalCacheAvailable;
    /**
     * Defaults match DynamicConfigHelper's ApplyImmediatelyParams.
     */
    public int downloadChannel = 0;
    public int urlCompletionFlag = 4;

    private volatile String uuid;
    private volatile CIPStorageCenter globalStorageCenter;

    private DPImageEnvironment() {
        applicationContext = IMBaseEnvironment.getInstance().applicationContext;
    }

    public static DPImageEnvironment getInstance() {
        return DPImageEnvironmentInnerClass.INSTANCE;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public CIPStorageCenter getGlobalStorageCenter() {
        if (globalStorageCenter == null) {
            synchronized (this) {
                if (globalStorageCenter == null) {
                    Context context = applicationContext != null ? applicationContext : IMBaseEnvironment.getInstance().applicationContext;
                    globalStorageCenter = CIPStorageCenter.instance(context, STORAGE_CHANNEL, 2);
                }
            }
        }
        return globalStorageCenter;
    }
}
