/*
 * Request body for ffpAddCustomDetails. The MSI checker annotations mark customDetails and
 * timestamp as required and limit stepLevel to three values, while the type, emptiness and
 * time-range checks are done in FFPAddCustomDetailsAPI.
 */
package com.meituan.android.common.weaver.impl.msi;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.annotations.MsiParamChecker;
import com.meituan.msi.annotations.MsiSupport;
import com.meituan.robust.ChangeQuickRedirect;

@MsiSupport
public class FFPAddCustomDetailsParam {

    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(-8791655911082208512L);
    }

    /**
     * Declared as Object, so any payload gets through here; the API rejects it unless it is a
     * non-empty map.
     */
    @MsiParamChecker(required = true)
    public Object customDetails;

    public String pagePath;

    @MsiParamChecker(required = true)
    public long timestamp;

    @MsiParamChecker(in = {"ONLINE_METRICS", "ONLINE_TRACE", "OFFLINE_TRACE"})
    public String stepLevel;

    @NonNull
    @Override
    public String toString() {
        // Used by the API's debug log line to print the whole request.
        return "{pagePath: " + pagePath + ", timestamp: " + timestamp + ", stepLevel: " + stepLevel + ", customDetails: " + customDetails + "}";
    }
}
