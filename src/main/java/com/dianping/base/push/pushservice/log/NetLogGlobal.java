/*
 * Holds process-wide settings for the network log: an application Context and a unionid callback,
 * both set by init, plus an on/off flag that starts as true. Readers call getContext and
 * getUnionId after init; before it, they get null and an empty string.
 */
package com.dianping.base.push.pushservice.log;

import android.content.Context;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class NetLogGlobal {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static Context mContext;

    static {
        b.a("19998224f7bc2bd41149bc8355a86f2a");
    }

    private static UnionidCallback unionidCallback;

    private static boolean isOpen = true;

    /**
     * Both values go into static fields, so a later call replaces the earlier ones, and a null
     * callback makes getUnionId return an empty string.
     */
    public static void init(Context context, UnionidCallback callback) {
        mContext = context;
        unionidCallback = callback;
    }

    public static String getUnionId() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // If PatchProxy reports a registered redirect for this method, its dispatched value is
        // returned instead of the callback lookup below.
        if (PatchProxy.isSupport(objArr, (Object) null, changeQuickRedirect2, true, "420f82c6a2f62fce691d7891e4310f88", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, (Object) null, changeQuickRedirect2, true, "420f82c6a2f62fce691d7891e4310f88");
        }
        return unionidCallback != null ? unionidCallback.unionid() : "";
    }

    public static Context getContext() {
        return mContext;
    }

    public interface UnionidCallback {
        String unionid();
    }

    public static boolean isOpen() {
        return isOpen;
    }

    public static void setOpen(boolean open) {
        isOpen = open;
    }
}
