/*
 * Forwards both MetricsChangeRelease calls unchanged to the MetricsRuntime singleton, looking it
 * up on every call.
 */
package com.meituan;

import com.meituan.android.paladin.Paladin;
import com.meituan.metrics.MetricsChangeRelease;
import com.meituan.metrics.MetricsRuntime;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.Map;

public class MetricsChangeReleaseImpl implements MetricsChangeRelease {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-1854224341435969938L);
    }

    @Override
    public final void reportChange(MetricsChangeRelease.ChangeType changeType, String key, String value, Map<String, String> extras) {
        // All arguments, including a null extras map, are passed on without checks.
        MetricsRuntime.getInstance().reportChange(changeType, key, value, extras);

    }

    @Override
    public final String getReleaseInfo() {
        return MetricsRuntime.getInstance().getReleaseInfo();
    }
}
