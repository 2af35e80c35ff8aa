/*
 * JavaScript bridge, named _KLCustomBridge_, that receives a JSON report of resources a page
 * failed to load. cashierResourceLoadFailedHandler passes the string to parseResourceList, which
 * builds ResourceList, ResourceItem and ResourceInfo objects. Items with a non-empty url are then
 * split by their isFatal flag into core and normal url lists and forwarded to the static
 * resourceLoadFailedDelegate, which every bridge instance shares. Failures are logged and
 * swallowed, so nothing propagates back into the JavaScript call.
 */
package com.meituan.android.bizpaysdk.utils;

import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.google.gson.Gson;
import com.meituan.android.bizpaysdk.delegate.MTBizPayResourceLoadFailedDelegate;
import com.meituan.android.bizpaysdk.mtbizpaylogger.MTBizPayLogger;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CashierResourceBridge {
    public static final String JS_BRIDGE_NAME = "_KLCustomBridge_";
    public static MTBizPayResourceLoadFailedDelegate resourceLoadFailedDelegate;
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Returns the same text as JS_BRIDGE_NAME unless PatchProxy supplies a replacement value.
     */
    public String getBridgeName() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "bea492c4b5adaad997975fa0e26730d7", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "bea492c4b5adaad997975fa0e26730d7");
        }
        return "_KLCustomBridge_";
    }


    /**
     * Parsed form of the top-level resourceList array, with one item per array entry in array
     * order.
     */
    private static final class ResourceList {
        public static ChangeQuickRedirect changeQuickRedirect;
        public ArrayList<ResourceItem> resources;

        public ResourceList() {
            this.resources = new ArrayList<>();
        }
    }

    /**
     * Retry details from an item's info object: tryCount and the non-empty entries of its domain
     * array.
     */
    private static final class ResourceInfo {
        public static ChangeQuickRedirect changeQuickRedirect;
        public ArrayList<String> domains;
        public int tryCount;

        public ResourceInfo() {
            this.tryCount = 0;
            this.domains = new ArrayList<>();
        }

        /**
         * Used only for the log lines, so the fields print as JSON; Gson skips static fields by
         * default, so changeQuickRedirect does not appear.
         */
        @Override
        public final String toString() {
            return new Gson().toJson(this);
        }
    }

    private static final class ResourceItem {
        public static ChangeQuickRedirect changeQuickRedirect;
        public ResourceInfo info;
        /**
         * These defaults apply only to a freshly constructed item; parseResourceList overwrites
         * fatal, url and info for every item it keeps.
         */
        public boolean fatal = false;
        public String url = "";

        public ResourceItem() {
            this.info = new ResourceInfo();
        }
    }

    static {
        Paladin.record(9116416577510624810L);
        // The delegate starts unset, so reports are parsed and logged but not forwarded until one
        // is assigned.
        resourceLoadFailedDelegate = null;
    }

    private void setResourceLoadFailedDelegate(MTBizPayResourceLoadFailedDelegate delegate) {
        resourceLoadFailedDelegate = delegate;
    }

    /**
     * WebView calls JavascriptInterface methods on a background thread, not the UI thread, so the
     * delegate callbacks below run on that thread too.
     */
    @JavascriptInterface
    public final void cashierResourceLoadFailedHandler(String retValue) {
        ArrayList<String> arrayList;
        Object[] objArr = {retValue};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2ae0b32409f347c195d98a3ad9320244", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2ae0b32409f347c195d98a3ad9320244");
            return;
        }
        try {
            MTBizPayLogger.b("Enter js-native:{0},{1}", "cashierResourceLoadFailedHandler", retValue);
            // Null or empty input is logged and dropped before any parsing.
            if (TextUtils.isEmpty(retValue)) {
                MTBizPayLogger.a("js-native, {0}", "retvalue is null");
                return;
            }
            ArrayList<String> arrayList2 = new ArrayList<>();
            ArrayList<String> arrayList3 = new ArrayList<>();
            ResourceList parseResourceList = parseResourceList(retValue);
            // A null result means parsing failed; either way, nothing is forwarded.
            if (parseResourceList == null || parseResourceList.resources == null || parseResourceList.resources.size() == 0) {
                MTBizPayLogger.a("js-native, {0},{1}", "resourceList is empty ", retValue);
                return;
            }
            Iterator<ResourceItem> it = parseResourceList.resources.iterator();
            while (it.hasNext()) {
                ResourceItem next = it.next();
                // Items with an empty url are skipped even when fatal. Example:
                // [{isFatal:true,url:"a"},{isFatal:false,url:""},{isFatal:false,url:"b"}] gives
                // core [a] and normal [b].
                if (!TextUtils.isEmpty(next.url)) {
                    if (next.fatal) {
                        MTBizPayLogger.b("CoreResourceLoadFailed:{0},{1}", next.url, next.info.toString());
                        arrayList = arrayList2;
                    } else {
                        arrayList = arrayList3;
                        MTBizPayLogger.b("ResourceLoadFailed:{0},{1}", next.url, next.info.toString());
                    }
                    arrayList.add(next.url);
                }
            }
            MTBizPayLogger.a("js-native,delegate:{0}", resourceLoadFailedDelegate);
            // Each callback fires only when its list is non-empty, and both receive the raw JSON
            // string; the early return on an empty normal list comes after the core callback has
            // already run.
            if (resourceLoadFailedDelegate != null) {
                MTBizPayLogger.a("js-native,Res:{0},{1}", arrayList2.toString(), arrayList3.toString());
                if (!arrayList2.isEmpty()) {
                    resourceLoadFailedDelegate.coreResourceLoadFailed(arrayList2, retValue);
                }
                if (arrayList3.isEmpty()) {
                    return;
                }
                resourceLoadFailedDelegate.normalResourceLoadFailed(arrayList3, retValue);
            }
        } catch (Throwable th) {
            MTBizPayLogger.b("js->native, ex:{0}", th);
        }
    }

    /**
     * The JSONObject getters throw when a key is missing or has the wrong type, so every item
     * needs isFatal, url and an info object with tryCount and domain. One malformed item makes the
     * whole call return null rather than a partial list.
     */
    private static ResourceList parseResourceList(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "45af68dc1d72d254d2038ec8e5669d9d", 4611686018427387904L)) {
            return (ResourceList) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "45af68dc1d72d254d2038ec8e5669d9d");
        }
        try {
            if (TextUtils.isEmpty(str)) {
                return null;
            }
            JSONArray jSONArray = new JSONObject(str).getJSONArray("resourceList");
            if (jSONArray == null) {
                return null;
            }
            ResourceList resourceList = new ResourceList();
            int i = 0;
            while (i < jSONArray.length()) {
                ResourceItem resourceItem = new ResourceItem();
                JSONObject jSONObject = jSONArray.getJSONObject(i);
                resourceItem.fatal = jSONObject.getBoolean("isFatal");
                resourceItem.url = jSONObject.getString("url");
                resourceItem.info = new ResourceInfo();
                JSONObject jSONObject2 = jSONObject.getJSONObject("info");
                if (jSONObject2 != null) {
                    resourceItem.info.tryCount = jSONObject2.getInt("tryCount");
                    JSONArray jSONArray2 = jSONObject2.getJSONArray("domain");
                    if (jSONArray2 != null) {
                        for (int i2 = 0; i2 < jSONArray2.length(); i2++) {
                            String string = jSONArray2.getString(i2);
                            // Empty domain strings are dropped, so domains can be shorter than the
                            // JSON array.
                            if (!TextUtils.isEmpty(string)) {
                                resourceItem.info.domains.add(string);
                            }
                        }
                    }
                }
                resourceList.resources.add(resourceItem);
                i++;
            }
            return resourceList;
        } catch (Throwable th) {
            MTBizPayLogger.b("js->native, parse string ex:{0}", th);
            return null;
        }
    }
}
