/*
 * Static helpers that keep the scroll state of scrollers nested inside performance-list items. A
 * CacheableListView's cache-state callback walks up to the nearest ancestor tagged native_item_tag
 * and stores the JSON state in that item holder's scrollCacheStates under a caller-given key.
 * updateScrollStates later collects MSCScrollView and MSCSwiper nodes beneath a list node and
 * pushes matching cached states to them through the NativeViewHierarchyManager. It resets every
 * other collected scroller to scrollLeft 0.
 */
package com.meituan.msc.mmpviews.perflist.perf;

import android.util.Pair;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.jse.bridge.MSCReadableMap;
import com.meituan.msc.mmpviews.list.msclist.CacheStateListener;
import com.meituan.msc.mmpviews.list.msclist.CacheableListView;
import com.meituan.msc.mmpviews.perflist.common.PerfListQuery;
import com.meituan.msc.mmpviews.perflist.node.ListNode;
import com.meituan.msc.mmpviews.perflist.view.PerfListView;
import com.meituan.msc.uimanager.NativeViewHierarchyManager;
import com.meituan.msc.uimanager.UIImplementation;
import com.meituan.msc.uimanager.ShadowNode;
import com.meituan.msc.uimanager.EventPayload;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 性能列表的效果助手：给两种 list 共用的散落工具函数集合。
 *
 *  - findNativeItemView：从 View 向上找带 R.id.native_item_tag 的 wrapper View。
 *  - bindCacheStateListener：把缓存态监听器 bind 到 CacheableListView。
 *  - updateScrollStates：把 tag→JSONObject 缓存态映射，通过 nativeViewHierarchyManager
 *    按 tag push 到 native list 下挂载的 MSCScrollView / MSCSwiper 子视图。
 */
public final class PerfListHelper {

    static {
        Paladin.record(8340255917622049019L);
    }

    /**
     * 从给定 View 向上查找带 native_item_tag 的原生 item 容器
     */
    public static View findNativeItemView(View candidate) {
        // The loop ends with null once it reaches a view whose parent is not a View, such as the
        // root's ViewParent.
        while (candidate != null) {
            if (candidate.getTag(R.id.native_item_tag) != null) {
                return candidate;
            }
            if (candidate.getParent() instanceof View) {
                candidate = (View) candidate.getParent();
            } else {
                candidate = null;
            }
        }
        return null;
    }

    /**
     * 把 CacheableListView 的缓存态 listener 绑到所在 wrapper 的缓存映射（Map<Integer, JSONObject>）
     *
     * @param listView     要绑定监听的视图，仅 CacheableListView 生效
     * @param editorRootId 缓存映射中使用的 key
     */
    public static void bindCacheStateListener(View listView, int editorRootId) {
        if (listView instanceof CacheableListView) {
            ((CacheableListView) listView).setCacheStateListener(new CacheStateListener() {
                @Override
                public void onCacheStateChanged(JSONObject state) {
                    // The ancestor is looked up on each callback, not at bind time, so the state
                    // goes to whichever item holds the tag when the state changes.
                    View itemView = findNativeItemView(listView);
                    if (itemView != null && itemView.getTag(R.id.native_item_tag) instanceof PerfListView.ItemHolder) {
                        try {
                            PerfListView.ItemHolder holder = (PerfListView.ItemHolder) itemView.getTag(R.id.native_item_tag);
                            // With no holder state there is nowhere to store the cache, so the
                            // update is dropped.
                            if (holder.state == null) {
                                return;
                            }
                            Map<Integer, JSONObject> map = holder.state.scrollCacheStates;
                            if (map == null) {
                                map = new HashMap<>();
                                holder.state.scrollCacheStates = map;
                            }
                            // A later state for the same editorRootId overwrites the earlier one.
                            map.put(editorRootId, state);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
    }


    /**
     * 把 tag → JSONObject 缓存态映射 push 给原生 list 节点下挂载的 MSCScrollView / MSCSwiper；
     * 没有缓存态的节点重置为 scrollLeft = 0
     *
     * @param nativeListNode   要处理的原生 list 节点
     * @param parentListNode   映射中的 tag 不在 nativeListNode 子树内时用于查找节点
     * @param tagToCacheState  缓存映射，解析出新 tag 的条目会被改写为新 tag
     * @param uiImplementation 用于获取 NativeViewHierarchyManager 和查找节点
     */
    public static void updateScrollStates(ListNode nativeListNode,
                                          ListNode parentListNode,
                                          Map<Integer, JSONObject> tagToCacheState,
                                          UIImplementation uiImplementation) {
        if (nativeListNode == null || uiImplementation == null) {
            return;
        }
        NativeViewHierarchyManager nvhm = uiImplementation.operationsQueue.getNativeViewHierarchyManager();
        if (nvhm == null) {
            return;
        }

        Map<Integer, ListNode> scrollNodes = new HashMap<>();
        // Keys are view tags, so the steps below can match cache entries directly and strike off
        // each scroller once it has been given a state.
        collectScrollViews(nativeListNode, scrollNodes);
        if (scrollNodes.size() == 0) {
            return;
        }

        // With no cache map, every collected scroller is reset to scrollLeft 0.
        if (tagToCacheState == null) {
            JSONObject scrollEvent = createEmptyScrollJson();
            for (ListNode snode : scrollNodes.values()) {
                nvhm.updateProperties(snode.tag, snode.className, new EventPayload(new MSCReadableMap(scrollEvent)));
            }
            return;
        }

        Map<Integer, Pair<String, JSONObject>> scrollViewTag = new HashMap<>();
        Map<Integer, Pair<Integer, JSONObject>> siderTag = new HashMap<>();
        for (Map.Entry<Integer, JSONObject> entry : tagToCacheState.entrySet()) {
            int tag = entry.getKey();
            JSONObject cache = entry.getValue();
            if (cache == null) {
                continue;
            }
            if (scrollNodes.containsKey(tag)) {
                ListNode pn = scrollNodes.get(tag);
                scrollViewTag.put(pn.tag, new Pair<>(pn.className, cache));
                // Removing the node keeps the final loop from resetting a scroller that just
                // received its cached state.
                scrollNodes.remove(tag);
                continue;
            }
            // A tag outside the subtree may still resolve through parentListNode. For example,
            // with cache {5: A, 9: B} and scrollers {5, 12}, 5 matches directly. If the lookup for
            // 9 returns view tag 12, B is pushed to 12, 12 is struck off, and the map entry 9 is
            // rekeyed to 12.
            ShadowNode scrollViewNode = PerfListQuery.findShadowNode(uiImplementation, parentListNode, tag, false);
            if (scrollViewNode != null) {
                scrollViewTag.put(scrollViewNode.getViewTag(), new Pair<>(scrollViewNode.getViewClassName(), cache));
                scrollNodes.remove(scrollViewNode.getViewTag());
                siderTag.put(tag, new Pair<>(scrollViewNode.getViewTag(), cache));
            }
        }
        // The rekeying is deferred until after iteration, because removing and adding keys in
        // tagToCacheState while looping over its entrySet would throw
        // ConcurrentModificationException.
        for (Map.Entry<Integer, Pair<Integer, JSONObject>> entry : siderTag.entrySet()) {
            tagToCacheState.remove(entry.getKey());
            tagToCacheState.put(entry.getValue().first, entry.getValue().second);
        }
        for (Map.Entry<Integer, Pair<String, JSONObject>> entry : scrollViewTag.entrySet()) {
            Pair<String, JSONObject> pair = entry.getValue();
            // Cached states are pushed only after all entries have been resolved, so each view tag
            // gets a single update even when two cache keys resolve to it; the last one resolved
            // wins.
            nvhm.updateProperties(entry.getKey(), pair.first, new EventPayload(new MSCReadableMap(pair.second)));
        }
        // One zeroed payload object is shared by every scroller that is still unmatched.
        JSONObject scrollEvent = createEmptyScrollJson();
        for (ListNode snode : scrollNodes.values()) {
            nvhm.updateProperties(snode.tag, snode.className, new EventPayload(new MSCReadableMap(scrollEvent)));
        }
    }

    private static JSONObject createEmptyScrollJson() {
        JSONObject scrollEvent = new JSONObject();
        try {
            scrollEvent.put("scrollLeft", 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return scrollEvent;
    }

    /**
     * Visits the node itself and then its children in depth-first order. Because the map is keyed
     * by tag, a repeated tag keeps the node visited last, and each node's children list must be
     * non-null.
     */
    private static void collectScrollViews(ListNode listNode, Map<Integer, ListNode> scrollNodes) {
        if (listNode == null) {
            return;
        }
        if ("MSCScrollView".equals(listNode.className) || "MSCSwiper".equals(listNode.className)) {
            scrollNodes.put(listNode.tag, listNode);
        }
        for (int i = 0; i < listNode.children.size(); i++) {
            collectScrollViews(listNode.children.get(i), scrollNodes);
        }
    }

    /**
     * Walks up from child and returns the nearest view carrying native_item_tag, or null when no
     * such ancestor exists.
     */
    private static View findNativeItemAncestor(View child) {
        while (child != null) {
            if (child.getTag(R.id.native_item_tag) != null) {
                return child;
            }
            if (child.getParent() instanceof View) {
                child = (View) child.getParent();
            } else {
                child = null;
            }
        }
        return null;
    }
}
