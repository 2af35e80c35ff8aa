/*
 * Holds one received buffer with a timestamp fixed when the object is constructed.
 */
package com.dianping.nvtunnelkit.kit;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.nio.ByteBuffer;

public class RPackage {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(1038918817383194693L);
    }

    public ByteBuffer data;
    public final long receivedTimestamp;

    public RPackage() {
        // System.nanoTime has no fixed origin, so this value only measures elapsed time within the
        // same JVM.
        this.receivedTimestamp = System.nanoTime();
    }

    /**
     * The buffer is attached after construction, so receivedTimestamp marks creation, not this
     * call.
     */
    public void _internalSetData(ByteBuffer data) {
        this.data = data;
    }

    public ByteBuffer data() {
        return data;
    }

    public long getReceivedTimestamp() {
        return receivedTimestamp;
    }
}
