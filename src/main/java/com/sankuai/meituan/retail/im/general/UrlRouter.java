package com.sankuai.meituan.retail.im.general;

import android.content.Context;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.router.RouterHelper;

public final class UrlRouter {
    public static final String APP_SCHEME = "itakeawaybiz://";
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String HTTPS_PREFIX = "https://";
    public static final String HTTP_PREFIX = "http://";

    static {
        Paladin.record(8340320782919696481L);
    }

    public static void openUrl(String str, Context context) {
        Object[] objArr = {str, context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "57780ab23d739cbac0b81e0dc7ccc533", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "57780ab23d739cbac0b81e0dc7ccc533");
        } else if (str != null && (str.startsWith("http://") || str.startsWith("https://") || str.startsWith(APP_SCHEME))) {
            try {
                // Router exceptions are caught and printed, so a failed open never propagates to
                // the caller.
                RouterHelper.openUrl(context, str, "", true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
