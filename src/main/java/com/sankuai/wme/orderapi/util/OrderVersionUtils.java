/*
 * Keeps a single integer order version in SpManager under one key, with static read, increment and
 * clear operations. A missing key reads as 0, so a clear followed by an increment stores 1. Each
 * method can be taken over through PatchProxy, in which case its own body does not run.
 */
package com.sankuai.wme.orderapi.util;

import android.util.Log;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.sp.SpManager;

public final class OrderVersionUtils {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String ORDER_VERSION_KEY = "key_order_version";

    static {
        Paladin.record(-7932644675391883081L);
    }

    /**
     * Returns the stored value, or 0 when nothing has been stored or after clearOrderVersion.
     */
    public static int getOrderVersion() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "36de6d749e4404dfda2807874d639f90", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "36de6d749e4404dfda2807874d639f90");
        }
        return SpManager.getInstance().getInt(ORDER_VERSION_KEY, 0);
    }

    /**
     * Reads the version twice, once for the error-level log and once to compute the new value.
     * Starting from a missing key, it logs 0 and stores 1.
     */
    public static void incrementOrderVersion() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "25769df547cc9d4a2bc42b8fcff95523", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "25769df547cc9d4a2bc42b8fcff95523");
            return;
        }
        Log.e("incrementOrderVersion", "incrementOrderVersion: " + getOrderVersion());
        SpManager.getInstance().putInt(ORDER_VERSION_KEY, getOrderVersion() + 1);
    }

    /**
     * Removes the key instead of writing 0; reads still return 0 because of the default in
     * getOrderVersion.
     */
    public static void clearOrderVersion() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "22660b6a7795c5baf0170f7152c051e1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "22660b6a7795c5baf0170f7152c051e1");
        } else {
            SpManager.getInstance().remove(ORDER_VERSION_KEY);
        }
    }
}
