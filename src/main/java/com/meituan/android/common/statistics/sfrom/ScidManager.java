/*
 * Hands out a process-wide sequence of integer ids from one static counter, guarded by the
 * ScidManager class lock. Without a patch installed, the counter starts at -1, so the first
 * getScid call returns 0. reset puts it back to -1, so numbering restarts at 0. Each method first
 * asks PatchProxy whether a replacement is registered through changeQuickRedirect; if so, it
 * delegates to it and skips its own body.
 */
package com.meituan.android.common.statistics.sfrom;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ScidManager {
    private static final int INIT_VALUE = -1;
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Last id handed out, where -1 means none yet. It is shared by getScid and reset, and both
     * read and write it only while holding the ScidManager.class lock.
     */
    private static int scid;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "c0e0d1a04c42f993933169dfa7d208f4", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "c0e0d1a04c42f993933169dfa7d208f4", new Class[0], Void.TYPE);
        } else {
            scid = -1;
        }
    }

    public ScidManager() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d89b63fcf5e47e160e0f7440fa48ed64", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d89b63fcf5e47e160e0f7440fa48ed64", new Class[0], Void.TYPE);
        }
    }

    /**
     * Returns the next id, wrapping around to 0 after Integer.MAX_VALUE.
     */
    public static int getScid() {
        int i;
        synchronized (ScidManager.class) {
            if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "6a275add8f4892cd374ff141290306cc", 6917529027641081856L, new Class[0], Integer.TYPE)) {
                i = ((Integer) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "6a275add8f4892cd374ff141290306cc", new Class[0], Integer.TYPE)).intValue();
            } else {
                // Wrapping to 0 instead of letting scid++ overflow keeps every returned id in
                // 0..Integer.MAX_VALUE. For example, after 2147483647 the next call yields 0, not
                // -2147483648.
                if (scid < Integer.MAX_VALUE) {
                    scid++;
                } else {
                    scid = 0;
                }
                // The value is copied while the lock is still held, so the caller gets the id this
                // call produced even if another thread increments right after.
                i = scid;
            }
        }
        return i;
    }

    public static void reset() {
        synchronized (ScidManager.class) {
            if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "6ab562ba6288f205161612b17cb25dd0", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "6ab562ba6288f205161612b17cb25dd0", new Class[0], Void.TYPE);
            } else {
                scid = -1;
            }
        }
    }
}
