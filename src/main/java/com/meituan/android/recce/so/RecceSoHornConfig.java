/*
 * Data object for the remote config, holding the dynamic-library switch, the
 * downgrade-when-no-cache switch and a timeout in milliseconds; Keep preserves its members so
 * reflective deserialization can still fill them.
 */
package com.meituan.android.recce.so;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;

@Keep
public class RecceSoHornConfig {

    static {
        Paladin.record(-2219648574874467077L);
    }

    public boolean enableDynamicSo;
    public boolean downgradeWhenNoSoCache;
    /**
     * The timeout is in milliseconds; defaultTimeOut is used only when no config object exists,
     * not when this field is zero.
     */
    public long timeout;
    public static final long defaultTimeOut = 6000L;

    public boolean isEnableDynamicSo() {
        return enableDynamicSo;
    }

    public void setEnableDynamicSo(boolean enableDynamicSo) {
        this.enableDynamicSo = enableDynamicSo;
    }

    public boolean isDowngradeWhenNoSoCache() {
        return downgradeWhenNoSoCache;
    }

    public void setDowngradeWhenNoSoCache(boolean downgradeWhenNoSoCache) {
        this.downgradeWhenNoSoCache = downgradeWhenNoSoCache;
    }

    public long getTimeout() {
        return timeout;
    }

    public void setTimeout(long timeout) {
        this.timeout = timeout;
    }
}
