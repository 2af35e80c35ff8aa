/*
 * Holds a web message as a string payload plus an optional array of message ports, which the
 * constructors set and the getters read back.
 */
package com.meituan.mtwebkit;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MTWebMessage {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(8186870753095000184L);
    }

    public String     mData;
    public MTWebMessagePort[] mPorts;

    /**
     * Leaves mPorts null, so getPorts returns null for messages built with this constructor.
     */
    public MTWebMessage(String mData) {
        this.mData = mData;
    }

    public MTWebMessage(String mData, MTWebMessagePort[] mPorts) {
        Object[] args = {mData, mPorts};
        ChangeQuickRedirect redirect = MTWebMessage.changeQuickRedirect;
        // Hot-patch hook: a loaded patch may replace this constructor body
        if (PatchProxy.isSupport(args, this, redirect, false, "88f7f2ac64430355edb142a46a24a64c",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "88f7f2ac64430355edb142a46a24a64c");
            // Returning here skips the assignments below, so unless the patch sets them, both
            // fields stay null.
            return;
        }
        this.mData = mData;
        this.mPorts = mPorts;
    }

    public String getData() {
        return this.mData;
    }

    public MTWebMessagePort[] getPorts() {
        // Returns the stored array itself, so a caller's changes to its elements affect this
        // message.
        return this.mPorts;
    }
}
