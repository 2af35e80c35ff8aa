/*
 * Keeps wxsChildrenCache, owned by the UI implementation, holding the list of child tags for each
 * view as children change. interceptManageChildren builds the list from the shadow node's current
 * children, drops the removed indices and inserts the added tags at their positions.
 * interceptSetChildren stores the list for a set-children call: the given tags followed by the
 * node's existing children when the page feature matches, or else the given array as is. Both
 * methods catch any exception and report it, so a failure leaves the previous cache entry in
 * place. ChildrenUpdate pairs a view tag with a child array.
 */
package com.meituan.msc.uimanager.wxs;

import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.config.MSCRenderPageConfig;
import com.meituan.msc.jse.bridge.MSCWritableArray;
import com.meituan.msc.jse.bridge.ReactContext;
import com.meituan.msc.jse.bridge.ReadableArray;
import com.meituan.msc.jse.bridge.WritableArray;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.msc.uimanager.ShadowNode;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class WxsCacheManager {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(2731809103677456654L);
    }


    /**
     * Rebuilds the full child-tag list of viewTag and stores it in the cache. New views go at
     * their given positions, or after the kept children when no position is given.
     */
    public static void interceptManageChildren(
            ReactContext reactContext,
            int viewTag,
            @Nullable ReadableArray childrenToAdd,
            @Nullable ReadableArray childrenPositions,
            @Nullable ReadableArray viewsToAdd,
            @Nullable ReadableArray reactViews,
            @Nullable ReadableArray childrenRemovedIndices) {


        Object[] objArr = {reactContext, Integer.valueOf(viewTag), childrenToAdd, childrenPositions,
                viewsToAdd, reactViews, childrenRemovedIndices};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports support, the arguments go to accessDispatch and the rest of the
        // method is skipped.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "fef9fdce75b54b1825380b58a21da58e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "fef9fdce75b54b1825380b58a21da58e");
            return;
        }
        try {
            int index = 0;
            int removeIndex;
            WritableArray childrenArray = new MSCWritableArray();
            List<Integer> tags = new ArrayList<>();
            // If no node resolves, getChildCount below throws, and the catch reports it before the
            // cache is written.
            ShadowNode shadowNode = reactContext.getUIImplementation().resolveShadowNode(viewTag);
            // -1 matches no child index, so with no removals every existing child is kept.
            if (childrenRemovedIndices != null && childrenRemovedIndices.size() > 0) {
                removeIndex = childrenRemovedIndices.getInt(0);
            } else {
                removeIndex = -1;
            }
            int removeCount = 0;
            int childIndex = 0;

            // Keep the existing children except those at the removed indices
            while (childIndex < shadowNode.getChildCount()) {

                // The removal pointer only advances on a match, so indices are honoured in the
                // order given. For example, children [10,11,12,13] with removals [1,3] keep
                // [10,12], while removals [3,1] keep [10,11,12].
                if (removeIndex == childIndex) {
                    removeCount++;
                    if (childrenRemovedIndices != null && removeCount < childrenRemovedIndices.size()) {
                        removeIndex = childrenRemovedIndices.getInt(removeCount);
                    }
                } else {
                    ShadowNode child = shadowNode.getChildAt(childIndex);
                    tags.add(child.getReactTag());
                }
                childIndex++;
            }
            if (viewsToAdd != null) {
                List<int[]> added = new ArrayList<>();
                while (index < viewsToAdd.size()) {
                    // A view with no matching position gets Integer.MAX_VALUE, which the clamp
                    // below turns into an append.
                    int position = reactViews != null && index < reactViews.size()
                            ? reactViews.getInt(index) : Integer.MAX_VALUE;
                    added.add(new int[]{position, viewsToAdd.getInt(index)});
                    index++;
                }
                // Sorting by ascending position makes each insert land at its final index. The
                // sort is stable, so tags with equal positions keep their input order.
                Collections.sort(added, new Comparator<int[]>() {
                    @Override
                    public int compare(int[] a, int[] b) {
                        return Integer.compare(a[0], b[0]);
                    }
                });
                for (int[] add : added) {
                    // Clamping stops a position past the end from throwing. For example, kept
                    // [10,12] with adds (0,20), (2,21) and (none,22) gives [20,10,12], then
                    // [20,10,21,12], then [20,10,21,12,22].
                    tags.add(Math.min(add[0], tags.size()), add[1]);
                }
            }
            for (int tag : tags) {
                childrenArray.pushInt(tag);
            }
            // Replaces the whole cached list for viewTag, not a diff.
            reactContext.getUIImplementation().wxsChildrenCache.updateChildren(viewTag, childrenArray);
        } catch (Exception e) {
            ReporterLogger.error("[WxsCacheManager@interceptManageChildren]", e);
        }
    }

    /**
     * Stores the child list for a set-children call. Each existing shadow child is appended after
     * the new tags, so viewsToAdd [5,6] over existing [1] stores [5,6,1].
     */
    public static void interceptSetChildren(ReactContext reactContext, int viewTag, ReadableArray viewsToAdd) {
        Object[] objArr = {reactContext, Integer.valueOf(viewTag), viewsToAdd};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "581ecdbecab94bd2d006e8fd9b3009d2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "581ecdbecab94bd2d006e8fd9b3009d2");
            return;
        }
        try {
            if (reactContext != null && MSCRenderPageConfig.isPageFeatureEnabled(reactContext, false, RenderPageConfigDelegate.getInstance())) {
                WritableArray childrenArray = new MSCWritableArray();
                ShadowNode shadowNode = reactContext.getUIImplementation().resolveShadowNode(viewTag);
                for (int i = 0; i < viewsToAdd.size(); i++) {
                    childrenArray.pushInt(viewsToAdd.getInt(i));
                }
                for (int i = 0; i < shadowNode.getChildCount(); i++) {
                    ShadowNode child = shadowNode.getChildAt(i);
                    childrenArray.pushInt(child.getReactTag());
                }
                reactContext.getUIImplementation().wxsChildrenCache.updateChildren(viewTag, childrenArray);

            } else {
                // This branch is also taken when reactContext is null; the call then throws and
                // the catch reports it.
                reactContext.getUIImplementation().wxsChildrenCache.updateChildren(viewTag, viewsToAdd);
            }
        } catch (Exception e) {
            ReporterLogger.error("[WxsCacheManager@interceptSetChildren]", e);
        }
    }

    /**
     * Holds a view tag with a child array. The constructor stores both references exactly as
     * passed.
     */
    public static final class ChildrenUpdate {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int viewTag;
        public ReadableArray children;

        public ChildrenUpdate(int tag, ReadableArray _children) {
            Object[] objArr = {new Integer(tag), _children};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "80bb9a99dac21e77b9daba3019122ce6", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "80bb9a99dac21e77b9daba3019122ce6");
                return;
            }
            this.viewTag = tag;
            this.children = _children;

        }
    }

}
