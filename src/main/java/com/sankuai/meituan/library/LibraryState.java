/*
 * Holds one process-wide boolean active flag on a lazily created LibraryState instance.
 * getInstance builds that instance on first use by checking, locking on the class, then checking
 * again.
 */
package com.sankuai.meituan.library;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LibraryState {

    static {
        Paladin.record(-3895277224443363498L);
    }

    public static LibraryState instance;
    public static ChangeQuickRedirect changeQuickRedirect;
    public boolean active;

    private static LibraryState getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "8a7fb348839ffe2b9a902b38b7861e0d", 4611686018427387904L)) {
            return (LibraryState) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "8a7fb348839ffe2b9a902b38b7861e0d");
        }
        if (instance == null) {
            synchronized (LibraryState.class) {
                // The second check stops a thread that waited for the lock from building another
                // instance.
                if (instance == null) {
                    instance = new LibraryState();
                }
            }
        }
        return instance;
    }

    private void setActive(boolean state) {
        // Writes only this instance's flag, so it matters only on the object that getInstance
        // returns.
        this.active = state;
    }

    private boolean isActive() {
        return active;
    }
}
