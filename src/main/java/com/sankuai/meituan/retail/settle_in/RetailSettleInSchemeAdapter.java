/*
 * Forwards each handled URI to the scheme dispatch activity, with the whole URI string and its
 * path, empty when null, as extras. It never intercepts and always reports the URI as handled.
 */
package com.sankuai.meituan.retail.settle_in;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.common.ISchemeAdapter;

public class RetailSettleInSchemeAdapter implements ISchemeAdapter {

    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String SCHEME = "retail_settle_in_scheme";

    static {
        Paladin.record(3067957348855127643L);
    }

    @Override
    public final boolean interceptScheme(Uri uri, Activity activity) {
        return false;
    }

    @Override
    public final boolean handleScheme(Uri uri, Activity activity) {
        // Unlike the video adapter, this method has no PatchProxy guard, so this body always runs.
        String scheme = uri.toString();
        String path = uri.getPath();
        Intent intent = new Intent();
        intent.setClassName(activity, "com.sankuai.meituan.meituanwaimaibusiness.modules.SchemeDispatchActivity");
        intent.putExtra("extra_scheme_dispatch", scheme);
        intent.putExtra("extra_scheme_path", path == null ? "" : path);
        activity.startActivity(intent);
        // Returns true once startActivity has been issued, telling the caller the URI was handled.
        return true;
    }
}
