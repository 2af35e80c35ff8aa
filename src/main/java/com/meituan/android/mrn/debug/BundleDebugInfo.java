/*
 * Holds one serializable lock flag for a bundle's debug state. It starts unlocked, and callers
 * read it with isLocked and change it with setLocked, with no other checks.
 */
package com.meituan.android.mrn.debug;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;

public class BundleDebugInfo implements Serializable {

    static {
        com.meituan.android.paladin.b.a("a262139edc8442836dbc02311cbc2b11");
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    private boolean isLocked;

    public BundleDebugInfo() {
        // Unless PatchProxy reports a redirect for this constructor, the flag is set explicitly to
        // false.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fe0c8a00b8546e3792332414ddfdaa82", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fe0c8a00b8546e3792332414ddfdaa82");
        } else {
            isLocked = false;
        }
    }

    public boolean isLocked() {
        return isLocked;
    }

    public void setLocked(boolean locked) {
        isLocked = locked;
    }
}
