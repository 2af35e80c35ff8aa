/*
 * Keeps the route list of a single page-container view and passes changes on to that view's
 * helper. setChildren stores the first array under its view tag and refuses any later call once an
 * entry exists. manageChildren takes the JSONArray from getRealData on the stored array, applies
 * removals and then additions to it, and gives all five index arrays to the helper. Both methods
 * find the helper through the shadow node that the UI implementation resolves for the tag. For a
 * tag that is not a PageContainerShadowNode, they only work on the stored data.
 */
package com.meituan.msc.mmpviews.pagecontainer;

import android.os.Build;
import android.util.SparseArray;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.jse.bridge.MSCReadableArray;
import com.meituan.msc.jse.bridge.ReactApplicationContext;
import com.meituan.msc.jse.bridge.ReadableArray;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.msc.uimanager.ShadowNode;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONArray;
import org.json.JSONException;

public final class PageContainerManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Maps view tag to routes array. Only setChildren adds to it, and it refuses when any entry
     * exists, so this class adds at most one entry.
     */
    public SparseArray<ReadableArray> childrenByTag = new SparseArray<>();
    public final ReactApplicationContext reactContext;

    static {
        Paladin.record(1509087587557161293L);
    }

    public PageContainerManager(ReactApplicationContext reactContext) {
        this.reactContext = reactContext;
    }

    public final void setChildren(int viewTag, ReadableArray routes) {
        Object[] params = {new Integer(viewTag), routes};
        ChangeQuickRedirect changeQuickRedirect = PageContainerManager.changeQuickRedirect;
        // If PatchProxy reports a patch for this method, the call goes to that patch and the body
        // below is skipped. The same check opens every method in this class.
        if (PatchProxy.isSupport(params, this, changeQuickRedirect, false, "c826adbdaa431e035bd622d5502d1a71", 4611686018427387904L)) {
            PatchProxy.accessDispatch(params, this, changeQuickRedirect, false, "c826adbdaa431e035bd622d5502d1a71");
            return;
        }
        // Any stored entry, even one for the same tag, makes the call fail. For example, after
        // setChildren(5, a), both setChildren(5, b) and setChildren(7, b) are reported as
        // exceptions and leave the map unchanged.
        if (childrenByTag.size() > 0) {
            reactContext.getRuntimeDelegate().handleException(new RuntimeException("<page-container>: Only one instance can exist."));
            return;
        }
        // The routes are stored before the helper lookup, so they are kept even when the tag does
        // not yet resolve to a PageContainerShadowNode.
        childrenByTag.put(viewTag, routes);
        PageContainerHelper helper = findHelper(viewTag);
        if (helper != null) {
            helper.setChildren(routes);
        }
    }

    private ReadableArray getChildren(int viewTag) {
        Object[] params = {new Integer(viewTag)};
        ChangeQuickRedirect changeQuickRedirect = PageContainerManager.changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, changeQuickRedirect, false, "35bab020c7d81fe6f253b616850251c5", 4611686018427387904L)) {
            return (ReadableArray) PatchProxy.accessDispatch(params, this, changeQuickRedirect, false, "35bab020c7d81fe6f253b616850251c5");
        }
        return childrenByTag.get(viewTag);
    }

    public final void manageChildren(int viewTag, ReadableArray indicesMoveFrom, ReadableArray indicesMoveTo, ReadableArray indicesAddTag, ReadableArray indicesAddAt, ReadableArray indicesRemoveAt) {
        Object[] params = {new Integer(viewTag), indicesMoveFrom, indicesMoveTo, indicesAddTag, indicesAddAt, indicesRemoveAt};
        ChangeQuickRedirect changeQuickRedirect = PageContainerManager.changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, changeQuickRedirect, false, "1252d3d75550e02849bd764f47b1d377", 4611686018427387904L)) {
            PatchProxy.accessDispatch(params, this, changeQuickRedirect, false, "1252d3d75550e02849bd764f47b1d377");
            return;
        }
        // The cast expects the stored array to be an MSCReadableArray. When nothing is stored, an
        // empty one is used so the steps below still have an array to work on.
        MSCReadableArray children = (MSCReadableArray) getChildren(viewTag);
        if (children == null) {
            children = new MSCReadableArray(new JSONArray());
        }
        JSONArray childArray = children.getRealData();
        // remove
        if (indicesRemoveAt != null && indicesRemoveAt.size() > 0) {
            // Removals run in order, so each index applies to the array as earlier removals left
            // it. For example, removing [1, 1] from [a, b, c] drops b and then c.
            for (int i = 0; i < indicesRemoveAt.size(); i++) {
                // JSONArray.remove needs API 19, so on older devices no removal is applied here.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    childArray.remove(indicesRemoveAt.getInt(i));
                }
            }
        }
        // add
        if (indicesAddTag != null && indicesAddAt != null && indicesAddTag.size() == indicesAddAt.size()) {
            for (int i = 0; i < indicesAddTag.size(); i++) {
                int tagToAdd = indicesAddTag.getInt(i);
                int indexToAddAt = indicesAddAt.getInt(i);
                try {
                    // JSONArray.put(index, value) replaces the element at that index and pads with
                    // nulls past the end. For example, putting 9 at index 4 of [a, b] gives [a, b,
                    // null, null, 9]. A negative index throws, and that case is logged.
                    childArray.put(indexToAddAt, tagToAdd);
                } catch (JSONException e) {
                    ReporterLogger.logError("PageContainerManager", e, new Object[]{"manageChildren viewTag:", Integer.valueOf(viewTag), Integer.valueOf(indexToAddAt), Integer.valueOf(tagToAdd)});
                }
            }
        }
        PageContainerHelper helper = findHelper(viewTag);
        if (helper != null) {
            // The helper also receives the move arrays, which are not applied to the stored array
            // above.
            helper.manageChildren(indicesMoveFrom, indicesMoveTo, indicesAddTag, indicesAddAt, indicesRemoveAt);
        }
    }

    public final boolean isPageContainer(int viewTag) {
        Object[] params = {new Integer(viewTag)};
        ChangeQuickRedirect changeQuickRedirect = PageContainerManager.changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, changeQuickRedirect, false, "c9242b5f5fc83cb0ad78875cd743b1e7", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(params, this, changeQuickRedirect, false, "c9242b5f5fc83cb0ad78875cd743b1e7")).booleanValue();
        }
        ShadowNode node = reactContext.getUIImplementation().resolveShadowNode(viewTag);
        // A tag that resolves to no node gives false, because instanceof is false for null.
        return node instanceof PageContainerShadowNode;
    }

    private PageContainerHelper findHelper(int viewTag) {
        Object[] params = {new Integer(viewTag)};
        ChangeQuickRedirect changeQuickRedirect = PageContainerManager.changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, changeQuickRedirect, false, "4686b1aec70df7d0c9257b4138742588", 4611686018427387904L)) {
            return (PageContainerHelper) PatchProxy.accessDispatch(params, this, changeQuickRedirect, false, "4686b1aec70df7d0c9257b4138742588");
        }
        ShadowNode node = reactContext.getUIImplementation().resolveShadowNode(viewTag);
        if (node instanceof PageContainerShadowNode) {
            // The node's helper field may itself be null, and both callers check for null either
            // way.
            return ((PageContainerShadowNode) node).helper;
        }
        return null;
    }
}
