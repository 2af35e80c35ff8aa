package com.meituan.android.cipstorage;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * A business's part in storage cleaning. Implementations are registered with the service loader
 * under this class's name, keyed by business, and are told when their business's storage passes
 * its limits and when its data is being cleared.
 */
public abstract class CIPSBusinessCleaner {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The business's stored data has reached size bytes, beyond its configured limit.
     */
    public abstract void onStorageExceed(String business, long size);

    /**
     * The business's configuration data has reached size bytes, beyond its configured limit.
     */
    public abstract void onConfigExceed(String business, long size);

    public abstract void onClearDataStart(String business);

    public abstract void onClearDataOver(String business);
}
