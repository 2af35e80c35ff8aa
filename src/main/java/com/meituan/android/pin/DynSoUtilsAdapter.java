/*
 * A thin static wrapper. init hands the context to SoLoadManager.init, and loadDyn starts a
 * SoLoadManager.loadSo request reported to the given callback. getDnyKey asks the PinConfigStore
 * singleton for the key stored for a path.
 */
package com.meituan.android.pin;

import android.content.Context;
import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.pin.loader.impl.PinConfigStore;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Keep
public class DynSoUtilsAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    public DynSoUtilsAdapter() {
    }

    public static void init(Context context) {
        SoLoadManager.init(context);
    }

    public static void loadDyn(Class<?> cls, Context context, String nm, SoLoaderCallback callback, String fPath, boolean dependL) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // The boolean dependL is stored as byte 1 or 0 in the argument array passed to PatchProxy.
        if (PatchProxy.isSupport(new Object[]{cls, context, nm, callback, fPath, dependL ? (byte)1 : 0}, (Object)null, redirect, true, "da69bf4d9f10b301e7dba41165b8e19f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{cls, context, nm, callback, fPath, dependL ? (byte)1 : 0}, (Object)null, redirect, true, "da69bf4d9f10b301e7dba41165b8e19f");
        } else {
            // The arguments are reordered for loadSo: the second is fixed at false, nm moves after
            // dependL, and the source is always DeskSourceEnum.WIDGET.
            SoLoadManager.loadSo(cls, false, context, fPath, dependL, nm, DeskSourceEnum.WIDGET, callback);
        }
    }

    public static String getDnyKey(String fPath) {
        return PinConfigStore.getInstance().getDnyKey(fPath);
    }

    static {
        Paladin.record(-501485530223713163L);
    }
}
