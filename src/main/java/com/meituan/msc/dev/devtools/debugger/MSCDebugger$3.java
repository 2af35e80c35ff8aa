/*
 * Announces stylesheets to the connected devtools. For each item whose type is Stylesheet, it
 * builds a header from the url, sends the file through DomainUtils and dispatches a
 * CSS.styleSheetAdded event with that header over the bridge. Items of any other type are skipped.
 */
package com.meituan.msc.dev.devtools.debugger;

import com.meituan.msc.dev.devtools.debugger.utils.DomainUtils;
import com.meituan.robust.ChangeQuickRedirect;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MSCDebugger$3 implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final MSCDebugger this$0;
    public final JSONArray val$items;

    public MSCDebugger$3(MSCDebugger debugger, JSONArray items) {
        this.this$0 = debugger;
        this.val$items = items;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            for (int i = 0; i < this.val$items.length(); i++) {
                JSONObject item = this.val$items.getJSONObject(i);
                if ("Stylesheet".equals(item.optString("type"))) {
                    JSONObject header = DomainUtils.createStyleSheetHeader(item.optString("url"), MSCDebugger.getMetaInfoManager(this.this$0));
                    DomainUtils.sendScriptFile(item.optString("url"), MSCDebugger.getMetaInfoManager(this.this$0));
                    DomainUtils.dispatchDebugEvent(MSCDebugger.getBridge(this.this$0), "CSS.styleSheetAdded", header, null, null);
                }
            }
        } catch (Exception e) {
            // Any exception ends the loop here, so items after the failing one are not announced.
            e.printStackTrace();
        }
    }
}
