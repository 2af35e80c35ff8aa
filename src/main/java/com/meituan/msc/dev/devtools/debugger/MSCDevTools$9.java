/*
 * Walks a JSON array of resource entries and handles each one whose "type" is exactly
 * "Stylesheet". For such an entry it builds a stylesheet header from the entry's "url" and the
 * tools' engine context, then dispatches it as a CSS.styleSheetAdded event through the tools'
 * bridge. Entries of any other type are skipped.
 */
package com.meituan.msc.dev.devtools.debugger;

import com.meituan.msc.dev.devtools.debugger.utils.DomainUtils;
import com.meituan.robust.ChangeQuickRedirect;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MSCDevTools$9 implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final MSCDevTools tools;
    public final JSONArray array;

    public MSCDevTools$9(MSCDevTools tools, JSONArray array) {
        this.tools = tools;
        this.array = array;
    }

    @Override
    public final void run() {
        // One exception, for example an element that is not a JSONObject, is printed and ends the
        // loop, so later stylesheets in the array are not announced.
        try {
            for (int i = 0; i < this.array.length(); i++) {
                JSONObject bean = this.array.getJSONObject(i);
                // The comparison is case-sensitive, so "stylesheet" would not match.
                if ("Stylesheet".equals(bean.optString("type"))) {
                    JSONObject o = DomainUtils.createStyleSheetHeader(bean.optString("url"), MSCDevTools.getEngineContext(this.tools));
                    DomainUtils.dispatchDebugEvent(MSCDevTools.getDevToolsBridge(this.tools), "CSS.styleSheetAdded", o, null, null);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
