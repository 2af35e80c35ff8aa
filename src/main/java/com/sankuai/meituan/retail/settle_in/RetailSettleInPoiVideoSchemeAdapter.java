/*
 * Forwards each URI it handles to the app's scheme dispatch activity, passing the full URI string
 * and its path as extras. It never intercepts, and handleScheme reports success unless PatchProxy
 * dispatches the call elsewhere.
 */
package com.sankuai.meituan.retail.settle_in;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.common.ISchemeAdapter;

public class RetailSettleInPoiVideoSchemeAdapter implements ISchemeAdapter {

    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String SCHEME = "retail_settle_in_poi_video_scheme";

    static {
        Paladin.record(292502542845038971L);
    }

    @Override
    public final boolean interceptScheme(Uri uri, Activity activity) {
        // Always false, so this adapter never claims a URI at the interception stage.
        return false;
    }

    @Override
    public final boolean handleScheme(Uri uri, Activity activity) {
        // If isSupport is true, the boolean comes from accessDispatch and the forwarding below
        // does not run.
        if (PatchProxy.isSupport(new Object[]{uri, activity}, this, changeQuickRedirect, false, "a8892ed3732b0e0e2988bb7942d8b839",
                4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{uri, activity}, this, changeQuickRedirect, false, "a8892ed3732b0e0e2988bb7942d8b839");
        }
        String scheme = uri.toString();
        String path = uri.getPath();
        Intent intent = new Intent();
        // The target is addressed by a class-name string rather than a class literal.
        intent.setClassName(activity, "com.sankuai.meituan.meituanwaimaibusiness.modules.SchemeDispatchActivity");
        intent.putExtra("extra_scheme_dispatch", scheme);
        intent.putExtra("extra_scheme_path", path == null ? "" : path);
        activity.startActivity(intent);

        return true;
    }
}
