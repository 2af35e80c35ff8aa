/*
 * Opens a page for a URL sent by the web page. URLs with the itakeawaybiz scheme go to
 * SchemeRouter.routeUrl, and any other URL opens through the route builder with the page's extra
 * string attached. An empty URL or a missing host activity ends the call with nothing opened.
 * Every call is reported to Sniffer first, and the page never gets a reply.
 */
package com.sankuai.wme.knb.handler;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import com.dianping.titans.js.jshandler.BaseJsHandler;
import com.meituan.android.common.sniffer.Sniffer;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.PageContext;
import com.sankuai.wme.knb.utils.SchemeRouter;

@Deprecated
public class WaimaieOpenSchemeHandler extends BaseJsHandler {


    @Override
    public void exec() {
        Sniffer.smell("default", "WaimaieOpenSchemeHandler", "WaimaieOpenSchemeHandler", "", "");
        // optString gives an empty string for a missing key, so url and extra are never null and
        // the empty check covers an absent url.
        String url = jsBean().argsJson.optString("url");
        String extra = jsBean().argsJson.optString("extra");
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Uri uri = Uri.parse(url);
        if (uri == null) {
            return;
        }
        Activity activity = jsHost().getActivity();
        if (null == activity) {
            return;
        }

        // other schemes go through the router, the app's own scheme through the scheme router
        if (!"itakeawaybiz".equals(uri.getScheme())) {
            // The extra string is attached even when it is empty.
            MemoryGcHook.createRoute(PageContext.getInstance(), url)
                    .putExtra("extra", extra)
                    .start(activity);
        } else {
            if (jsHost() == null) {
                return;
            }
            SchemeRouter.routeUrl(activity, url);
        }
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(5544993545902750119L);
    }
}
