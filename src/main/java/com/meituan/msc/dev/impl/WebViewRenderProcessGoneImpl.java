/*
 * Implements the render-process-gone callback by writing the event's data map as JSON to
 * ReporterLogger under this class's tag; it takes no other action.
 */
package com.meituan.msc.dev.impl;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.common.lib.IWebViewRenderProcessGone;
import com.meituan.msc.common.lib.SDKType;
import com.meituan.msc.common.utils.JsonUtils3;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

@Keep
public class WebViewRenderProcessGoneImpl implements IWebViewRenderProcessGone {
    public static final String TAG = "WebViewRenderProcessGoneImpl";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-1052431444535832333L);
    }

    @Override
    public void onRenderProcessGone(SDKType type, Map<String, Object> data) {
        Object[] args = {type, data};
        // When PatchProxy reports a redirect for this method, the call is handed to accessDispatch
        // and the logging below is skipped.
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "779ad7df77d2fc8ca8048f6596c2cdca",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "779ad7df77d2fc8ca8048f6596c2cdca");
            return;
        }
        // The SDK type is not logged; only the data map is serialized with the shared Gson
        // instance, which writes a null map as the text null.
        ReporterLogger.d(TAG, "onRenderProcessGone", JsonUtils3.gson.toJson(data));
    }
}
