// Stand-in for the pay base library's URL helper (outside code no registry serves; not the original): openForResult and openUrl, the members its callers here use.
package com.meituan.android.paybase.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.PageContext;

public final class UrlUtils2 {

    private UrlUtils2() {
    }

    /**
     * Opens url in the app's web container ("/web" route); the page's result comes back to
     * activity.onActivityResult with requestCode. Nothing happens for an empty url.
     */
    public static void openForResult(Activity activity, String url, int requestCode) {
        if (activity == null || TextUtils.isEmpty(url)) {
            return;
        }
        MemoryGcHook.createRoute(PageContext.getInstance(), "/web").putString("url", url).start(activity, requestCode);
    }

    /**
     * Opens url in the app's web container ("/web" route) from context. Nothing happens for an
     * empty url.
     */
    public static void openUrl(Context context, String url) {
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }
        MemoryGcHook.createRoute(PageContext.getInstance(), "/web").putString("url", url).start(context);
    }
}
