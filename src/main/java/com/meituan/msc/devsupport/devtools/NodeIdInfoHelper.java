/*
 * Maps a node's triple of node id, instance id and page tag to a single int id and back, and keeps
 * a stack of page ids whose top is the current page. All state is static and shared: pageStack and
 * currentPageId are set by the private push and pop helpers, and nodeInfoCache holds one id map
 * per page id. As a result, toUniqueId and getNodeIdInfo only see ids that were minted while the
 * same currentPageId was set. clearCache empties every page's map at once.
 */
package com.meituan.msc.devsupport.devtools;

import android.support.annotation.Keep;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.Stack;

public final class NodeIdInfoHelper {

    public static String currentPageId;
    public static ChangeQuickRedirect changeQuickRedirect;
    public static Stack<String> pageStack = new Stack<>();
    public static int unknownPageCounter = 0;

    static {
        Paladin.record(2614671087998425611L);
    }

    private static void recordPagePush(String mainPageId, String appId, String pagePath, boolean isExtPage) {
        // An empty or null appId becomes UNKNOWNAPPID_. For example, appId a1 with mainPageId p
        // gives MSC_a1_URL_p, while an empty mainPageId gives MSC_a1_URL_UNKNOWN_0 and moves the
        // counter to 1, so each unnamed page gets a distinct id.
        String appIdPref = (TextUtils.isEmpty(appId)) ? "UNKNOWNAPPID_" : appId;
        String resultId = "";
        if (TextUtils.isEmpty(mainPageId)) {
            resultId = "MSC_" + appIdPref + "_URL_" + "UNKNOWN_" + unknownPageCounter++;
        } else {
            resultId = "MSC_" + appIdPref + "_URL_" + mainPageId;
        }
        currentPageId = resultId;
        ReporterLogger.d("[MSCDomainUtils@recordPagePush]: ", mainPageId, appId, currentPageId);
        pageStack.push(resultId);
    }

    private static String recordPagePop() {
        // Popping an empty stack returns null instead of throwing EmptyStackException, and
        // currentPageId then follows the new top, or becomes null when nothing is left.
        String popPageID = (pageStack.empty()) ? null : pageStack.pop();
        currentPageId = (!pageStack.empty()) ? pageStack.peek() : null;
        ReporterLogger.d("[MSCDomainUtils@recordPagePop]: ", currentPageId);
        return popPageID;
    }

    private static String getCurrentPageId() {
        return currentPageId;
    }

    @Keep
    public static class NodeIdInfo implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * -1 is the default for index and rListTag; hasNodeInfo treats an rListTag of -1 or less
         * as no info.
         */
        public int index = -1;
        public int tag = 0;
        public int rListTag = -1;

        public NodeIdInfo() {
        }

        public NodeIdInfo(int index, int tag, int rListTag) {
            this.index = index;
            this.tag = tag;
            this.rListTag = rListTag;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            NodeIdInfo that = (NodeIdInfo) o;
            return index == that.index && tag == that.tag  && rListTag == that.rListTag;
        }

        @Override
        public int hashCode() {
            // Standard 31-multiplier hash; for example, index 2, tag 5 and rListTag -1 give
            // ((17*31+2)*31+5)*31-1 = 508523.
            int result = 17;
            result = 31 * result + index;
            result = 31 * result + tag;
            result = 31 * result + rListTag;
            return result;
        }

        @Override
        public String toString() {
            return "NodeIdInfo{" +
                    "tag=" + tag +
                    ", index=" + index +
                    ", rListTag=" + rListTag +
                    '}';
        }
    }

    /**
     * The outer key is the page id; HashMap allows a null key, so ids made before any page push
     * live under null. The inner key is the decimal string of the unique id.
     */
    public static final Map<String, Map<String, NodeIdInfo>> nodeInfoCache = new HashMap<>();

    public static boolean hasNodeInfo(int uniqueId) {
        Object[] args = {new Integer(uniqueId)};
        ChangeQuickRedirect redirect = NodeIdInfoHelper.changeQuickRedirect;
        // When PatchProxy reports support for this call, its dispatched result is returned and the
        // body below is skipped; toUniqueId and getNodeIdInfo do the same.
        if (PatchProxy.isSupport(args, null, redirect, true, "d1c08abb1fc88ae86a2ffa9c31e49ac5",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, redirect, true,
                    "d1c08abb1fc88ae86a2ffa9c31e49ac5");
        }
        NodeIdInfo nodeInfo = NodeIdInfoHelper.getNodeIdInfo(uniqueId);
        // True only for a cached entry whose rListTag, which is the pageTag passed to toUniqueId,
        // is 0 or more.
        if (nodeInfo == null || nodeInfo.rListTag <= -1) {
            return false;
        }
        return true;
    }

    public static void clearCache() {
        nodeInfoCache.clear();
    }

    // The hash of the node info, moved past ids already taken by other nodes, serves as the
    // unique id, kept per current page.
    public static int toUniqueId(int nodeID, int instanceID, int pageTag) {
        Object[] args = {new Integer(nodeID), new Integer(instanceID), new Integer(pageTag)};
        ChangeQuickRedirect redirect = NodeIdInfoHelper.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "2b6061e3491e6715840d445c31d1db67",
                4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(args, null, redirect, true,
                    "2b6061e3491e6715840d445c31d1db67");
        }
        // Argument order matters: instanceID goes to index, nodeID to tag and pageTag to rListTag.
        NodeIdInfo nodeIdInfo = new NodeIdInfo(instanceID, nodeID, pageTag);
        int uniqueId = nodeIdInfo.hashCode();
        Map<String, NodeIdInfo> idInfoMap;
        boolean hasPage = nodeInfoCache.containsKey(currentPageId);
        if (hasPage) {
            idInfoMap = nodeInfoCache.get(currentPageId);
        } else {
            idInfoMap = new HashMap<>();
        }
        // The same triple always hashes the same, so a repeat call finds its own entry. A
        // different triple with the same hash moves on to the next id not held by another node.
        while (idInfoMap.containsKey(String.valueOf(uniqueId))
                && !nodeIdInfo.equals(idInfoMap.get(String.valueOf(uniqueId)))) {
            // The increment wraps from Integer.MAX_VALUE to Integer.MIN_VALUE, so the search never
            // leaves the int range.
            uniqueId++;
        }
        boolean hasId = idInfoMap.containsKey(String.valueOf(uniqueId));
        if (!hasId) {
            idInfoMap.put(String.valueOf(uniqueId), nodeIdInfo);
        }
        // The map is put back on every call so that a new page's map is kept; for an existing page
        // it is the same map object.
        nodeInfoCache.put(currentPageId, idInfoMap);
        return uniqueId;
    }

    public static NodeIdInfo getNodeIdInfo(int uniqueId) {
        Object[] args = {new Integer(uniqueId)};
        ChangeQuickRedirect redirect = NodeIdInfoHelper.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "5533ae431f904624a426f744ad5587ba",
                4611686018427387904L)) {
            return (NodeIdInfo) PatchProxy.accessDispatch(args, null, redirect, true,
                    "5533ae431f904624a426f744ad5587ba");
        }
        Map<String, NodeIdInfo> idInfoMap;
        boolean hasPage = nodeInfoCache.containsKey(currentPageId);
        if (hasPage) {
            idInfoMap = nodeInfoCache.get(currentPageId);
        } else {
            // An unknown page is read through a fresh empty map that is not stored, so the lookup
            // logs an error and returns null.
            idInfoMap = new HashMap<>();
        }
        if (!idInfoMap.containsKey(String.valueOf(uniqueId))) {
            ReporterLogger.error("[MSCDomainUtils@uniqueIdToNodeId]: ", null, "node id get failed:", uniqueId);
            return null;
        } else {
            return idInfoMap.get(String.valueOf(uniqueId));
        }
    }
}
