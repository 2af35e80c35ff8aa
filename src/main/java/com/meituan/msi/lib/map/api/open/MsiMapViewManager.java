/*
 * Keeps a static registry that maps a page id to a weak reference to that page's MsiMapView, and
 * ExternalMapOpenAPI reads it to find the map for a page. Because the references are weak, a view
 * can be garbage-collected while its entry stays here, so a lookup may return a reference whose
 * get() is null.
 */
package com.meituan.msi.lib.map.api.open;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.lib.map.view.map.MsiMapView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public class MsiMapViewManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds one view per page id; registering again for the same id replaces the earlier entry.
     */
    public static final HashMap<String, WeakReference<MsiMapView>> mapViews;

    static {
        Paladin.record(5465771720886490096L);
        mapViews = new HashMap<>();
    }

    @SuppressWarnings("unchecked")
    public static WeakReference<MsiMapView> getCurrentMsiMapView(String pageId) {
        Object[] args = {pageId};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "ace1a1fac8d907af7ff1415474a04448",
                4611686018427387904L)) {
            return (WeakReference<MsiMapView>) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "ace1a1fac8d907af7ff1415474a04448");
        }
        // Returns null when the page id was never registered.
        return mapViews.get(pageId);
    }

    public static void setMapViews(String pageId, MsiMapView msiMapView) {
        Object[] args = {pageId, msiMapView};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "87bcbec177b0c711b69d5732ac5c9616",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "87bcbec177b0c711b69d5732ac5c9616");
            return;
        }
        mapViews.put(pageId, new WeakReference<>(msiMapView));
    }

    /**
     * Joins the two ids with an underscore, e.g. "c1" and "p2" give "c1_p2"; a null argument
     * becomes the text "null".
     */
    public static String generateKey(String componentId, String pageId) {
        return componentId + "_" + pageId;
    }
}
