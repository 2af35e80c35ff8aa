/*
 * A CursorLoader subclass that passes its constructor arguments straight to the base class and
 * changes only the stop step. onStopLoading has an empty body, so stopping the loader skips the
 * base class's stop handling, which in the support library cancels a load in progress.
 */
package com.sankuai.xm.imui.imagepick;

import android.content.Context;
import android.net.Uri;
import android.support.v4.content.CursorLoader;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class HotfixCursorLoader extends CursorLoader {
    /**
     * Patch hook checked by each constructor. When PatchProxy.isSupport accepts it, accessDispatch
     * receives the same arguments after the base constructor has already run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public HotfixCursorLoader(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "d5e9c11803ec324c084e311e6cfd7b92", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "d5e9c11803ec324c084e311e6cfd7b92", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public HotfixCursorLoader(Context context, Uri uri, String[] strArr, String str, String[] strArr2, String str2) {
        super(context, uri, strArr, str, strArr2, str2);
        if (PatchProxy.isSupport(new Object[]{context, uri, strArr, str, strArr2, str2}, this, changeQuickRedirect, false, "557cc2cdc63e761897f22b8cdff5c8a8", 6917529027641081856L, new Class[]{Context.class, Uri.class, String[].class, String.class, String[].class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, uri, strArr, str, strArr2, str2}, this, changeQuickRedirect, false, "557cc2cdc63e761897f22b8cdff5c8a8", new Class[]{Context.class, Uri.class, String[].class, String.class, String[].class, String.class}, Void.TYPE);
        }
    }

    @Override // android.support.v4.content.Loader
    public void onStopLoading() {
    }
}
