/*
 * Mutable holder for one probe's parameters, filled by ProbeStatusProvider.createProbeRequest and
 * passed to ProbeEngine.startProbeTask, which turns it into a stream of ProbeResult.
 */
package com.meituan.mquic.base.probe;

import com.meituan.android.cipstorage.ObjectStringConverter;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class ProbeRequest implements ObjectStringConverter {
    /**
     * Hook that PatchProxy consults; it is static so a patch can be attached to the class without
     * any instance.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public String tag;
    public String host;
    public String label;
    public int count;
    /**
     * The shown creator stores the configured task count here, so the field name does not describe
     * its content.
     */
    public int address;
    public int timeout;
    public int port;
    public int probeType;
    public int interval;
    public ProbeResult result;
    public long startTime;

    static {
        Paladin.record(3956132158474400436L);
    }

    public ProbeRequest() {
    }

    @Override
    public final String serializeAsString(Object obj) {
        return null;
    }

    @Override
    public final Object deserializeFromString(String s) {
        return null;
    }
}
