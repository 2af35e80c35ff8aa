/*
 * Computes a client key once per process through the native CandyJni call, passing the bytes of
 * "MTDP" and the same string. It caches the result in the public static Client_KEY for other code
 * to read.
 */
package com.meituan.android.common.candy;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import pnf.this_.object.does.not.Exist;

public class CandyClientKey {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stays null until ClientKey succeeds; readers must call ClientKey first and still handle
     * null, because a failed native call leaves it unset.
     */
    public static String Client_KEY = null;

    static {
        Exist.b(Exist.a() ? 1 : 0);
    }

    public CandyClientKey() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7a321f2b55e5f023ba07afacaf2f847f", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7a321f2b55e5f023ba07afacaf2f847f", new Class[0], Void.TYPE);
        }
    }

    public static void ClientKey(Context context) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "952884d2a8e39150838e2b39176f0365", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "952884d2a8e39150838e2b39176f0365", new Class[]{Context.class}, Void.TYPE);
        } else if (Client_KEY == null) {
            try {
                Client_KEY = CandyJni.CandyClientKey(context, "MTDP".getBytes(), "MTDP");
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
    }
}
