/*
 * Answers Chrome DevTools DOM requests for a debugger session, using a snapshot of the page tree
 * and sending DOM events back to the frontend. A document is fetched by running a task through the
 * devtools helper, which asks the engine for the tree and parses the JSON into DocumentNode
 * objects with Gson. The tree is cached per current page URL. Search and documentUpdated work only
 * on the cached tree. On documentUpdated, a fresh tree is fetched and diffed against the cached
 * one. Insertions, removals and attribute changes are sent as events tagged with the pageId stored
 * by enable, and then the fresh tree replaces the cached one.
 */
package com.meituan.msc.dev.devtools.debugger.domain;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.meituan.msc.dev.devtools.debugger.DevToolsBridge;
import com.meituan.msc.dev.devtools.debugger.UDSConnectionManager;
import com.meituan.msc.dev.devtools.debugger.utils.DomainUtils;
import com.meituan.msc.dev.devtools.debugger.utils.MessagePrefixes;
import com.meituan.msc.dev.devtools.inspector.jsonrpc.MessageMarker;
import com.meituan.msc.dev.devtools.inspector.protocol.ChromeDevtoolsDomain;
import com.meituan.msc.dev.devtools.inspector.protocol.ChromeDevtoolsMethod;
import com.meituan.msc.dev.devtools.json.JsonSerializer2;
import com.meituan.msc.dev.devtools.json.annotation.JsonProperty;
import com.meituan.msc.devsupport.devtools.IDevToolsHelperInterface;
import com.meituan.msc.modules.engine.EngineContext;
import com.meituan.msc.modules.reporter.ReporterLogger;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DOM implements ChromeDevtoolsDomain {
    public static final String TAG = "CDP::DOM";
    /**
     * Set by enable and attached to every outgoing event in sendEventWithCallback; it stays null
     * until enable has been called, regardless of the pageId passed to other handlers.
     */
    public String pageId;

    //缓存每个页面的根节点
    public final Map<String, DocumentResult> documentsByPage = new HashMap<>();
    /**
     * Source of search ids: post-increment means the first search gets "100", the next "101", and
     * so on; ids are never reused within one DOM instance.
     */
    public int searchIdCounter = 100;
    public final EngineContext engine;
    public final UDSConnectionManager debugger;
    /**
     * Shared parser used inside the fetch task, reached there through getGson.
     */
    public final Gson gson = new Gson();

    //搜索结果ID和节点列表映射
    public HashMap<String, List<Integer>> searchResults = new HashMap<>();

    public DOM(EngineContext engine, UDSConnectionManager debugger) {
        this.engine = engine;
        this.debugger = debugger;
    }

    /**
     * Only records the page id for later events; no document is fetched here.
     */
    @ChromeDevtoolsMethod
    public void enable(DevToolsBridge channel, long id, String method, JSONObject param, String pageId) {
        ReporterLogger.info(TAG, "enable called:", param);
        this.pageId = pageId;
    }

    /**
     * Always returns a DocumentResult, with a null root when nothing could be fetched. The result
     * is cached only when a current page URL exists, and it overwrites any earlier snapshot for
     * that URL.
     */
    @ChromeDevtoolsMethod
    public DocumentResult getDocument(DevToolsBridge channel, long id, String method, JSONObject param, String pageId) {
        DocumentResult document = fetchDocument();
        if (document == null) {
            document = new DocumentResult();
        }
        String url = DomainUtils.getCurrentPageUrl();
        if (!TextUtils.isEmpty(url)) {
            documentsByPage.put(url, document);
        }
        return document;
    }

    //判断缓存中是否已经有 DocumentResult
    private boolean hasDocument() {
        // A document counts as present only for a non-empty current URL with a non-null cached
        // entry; search and diff handlers return early otherwise.
        String url = DomainUtils.getCurrentPageUrl();
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        return documentsByPage.containsKey(url) && documentsByPage.get(url) != null;
    }

    /**
     * Never returns null: a missing helper, a null future or a failed or interrupted task all fall
     * back to an empty DocumentResult whose root is null.
     */
    private DocumentResult fetchDocument() {
        IDevToolsHelperInterface devToolsHelperInterface = DomainUtils.getDevToolsHelper();

        if (devToolsHelperInterface == null) {
            return new DocumentResult();
        }

        // The calling thread blocks in f.get() below until the posted task has run on whatever the
        // helper uses to execute it.
        Future<DocumentResult> f = devToolsHelperInterface.postTask(new Callable<DocumentResult>() {
            @Override
            public DocumentResult call() throws Exception {

                DocumentResult document = new DocumentResult();
                JSONObject result = new JSONObject();
                // The result object is read back only after this call returns, so the parsed tree
                // is whatever the call left in it.
                DomainUtils.sendDebugMessage(getEngine(DOM.this), result);
                document.root = getGson(DOM.this).fromJson(result.toString(), DocumentNode.class);
                return document;
            }
        }, engine);

        if (f != null) {
            try {
                return f.get();
            } catch (ExecutionException e) {
                ReporterLogger.error(TAG, e);
            } catch (InterruptedException e) {
                ReporterLogger.error(TAG, e);
            }

        }
        return new DocumentResult();
    }

    @ChromeDevtoolsMethod
    public SearchResult performSearch(DevToolsBridge channel, long id, String method, JSONObject param, String pageId) {
        SearchResult searchResult = new SearchResult();
        if (!hasDocument()) {
            return searchResult;
        }
        String query = param.optString("query");
        List<Integer> ids;
        if (searchResults.containsKey(query)) {
            ids = searchResults.get(query);
        } else {
            DocumentNode root = documentsByPage.get(DomainUtils.getCurrentPageUrl()).root;
            ids = searchNodeIds(root, query);
        }
        if (ids == null) {
            ids = new ArrayList<>();
        }
        // The id is taken before incrementing, so each call, even with a repeated query, stores
        // its own list under a fresh key.
        searchResult.searchId = String.valueOf(searchIdCounter++);
        searchResults.put(searchResult.searchId, ids);
        searchResult.resultCount = ids.size();
        return searchResult;
    }


    //以前序遍历搜索节点，存储所有匹配节点id
    private static List<Integer> searchNodeIds(DocumentNode root, String query) {
        // Node ids are collected in pre-order, so a parent's id always precedes those of its
        // descendants.
        List<Integer> nodeIds = new ArrayList<>();
        collectMatches(root, query, nodeIds);
        return nodeIds;
    }

    //根节点的前序遍历，检查节点内容及属性是否命中
    private static void collectMatches(DocumentNode root, String query, List<Integer> matches) {
        // Requires a non-null nodeName and a non-null children list on every visited node; a null
        // child is skipped by this check.
        if (root == null) return;
        boolean matched = false;
        if (root.nodeName.contains(query)) {
            matched = true;
        }
        if (root.nodeValue != null && root.nodeValue.contains(query)) {
            matched = true;
        }
        List<String> attributes = root.attributes;
        if (attributes != null) {
            // The attribute list is flat name/value pairs, so a hit on either an attribute name or
            // an attribute value makes the node match.
            for (int i = 0; i < attributes.size(); i++) {
                if (attributes.get(i).contains(query)) {
                    matched = true;
                }
            }
        }
        // A node is added at most once even if several of its fields match.
        if (matched) {
            matches.add(root.nodeId);
        }
        List<DocumentNode> children = root.children;
        for (int i = 0; i < children.size(); i++) {
            collectMatches(children.get(i), query, matches);
        }

    }

    /**
     * fromIndex is inclusive and toIndex exclusive; an unknown searchId yields an empty list.
     */
    @ChromeDevtoolsMethod
    public SearchResultIds getSearchResults(DevToolsBridge channel, long id, String method, JSONObject param, String pageId) {
        SearchResultIds searchResults = new SearchResultIds();
        if (!hasDocument()) {
            return searchResults;
        }
        String searchId = param.optString("searchId");
        // Missing indexes default to 0 through optInt, giving an empty range.
        int fromIndex = param.optInt("fromIndex");
        int toIndex = param.optInt("toIndex");
        if (this.searchResults.containsKey(searchId)) {
            List<Integer> allResults = this.searchResults.get(searchId);
            if (allResults == null) {
                return searchResults;
            }
            // Indexes past the end are skipped rather than failing: with 5 stored ids and a range
            // of 3 to 8, only the ids at 3 and 4 are returned.
            for (int i = fromIndex; i < toIndex; i++) {
                if (i < allResults.size()) {
                    searchResults.nodeIds.add(allResults.get(i));
                }
            }
        }
        return searchResults;
    }

    /**
     * Removing an unknown or absent searchId does nothing.
     */
    @ChromeDevtoolsMethod
    public void discardSearchResults(DevToolsBridge channel, long id, String method, JSONObject param, String pageId) {
        String searchId = param.optString("searchId");
        searchResults.remove(searchId);
    }

    /**
     * Needs a cached snapshot for the current URL. Without one the update is only logged, because
     * there is nothing to diff against.
     */
    @ChromeDevtoolsMethod
    public void documentUpdated(DevToolsBridge channel, long id, String method, JSONObject param, String pageId) {
        if (!hasDocument()) {
            ReporterLogger.info("[DOM@documentUpdated]", null, "hasGetDocument false");
            return;
        }
        String url = DomainUtils.getCurrentPageUrl();
        DocumentResult oldDocument = documentsByPage.get(url);
        DocumentResult newDocument = fetchDocument();
        if (oldDocument == null || newDocument == null) {
            return;
        }
        // Events are sent before the cache is replaced, so the diff always compares the previously
        // sent tree with the new one.
        diffNodes(oldDocument.root, newDocument.root);
        if (!TextUtils.isEmpty(url)) {
            documentsByPage.put(url, newDocument);
        }
        ReporterLogger.info(TAG, "DOM.documentUpdated");
    }

    /**
     * A missing nodeId reads as 0 and is looked up like any other id.
     */
    @ChromeDevtoolsMethod
    public void requestChildNodes(DevToolsBridge channel, long id, String method, JSONObject param, String pageId) {

        int nodeId = param.optInt("nodeId");
        pushChildNodes(nodeId);
    }

    /**
     * A list view change is handled as a full document diff.
     */
    @ChromeDevtoolsMethod
    public void listViewUpdated(DevToolsBridge channel, long id, String method, JSONObject param, String pageId) {
        documentUpdated(channel, id, method, param, pageId);
    }

    /**
     * Drops the cached snapshot for the given page URL; later search or diff calls on that URL
     * behave as if getDocument was never called.
     */
    @ChromeDevtoolsMethod
    public void popPage(DevToolsBridge bridge, long id, String method, JSONObject param, String pageId) {
        String pageUrl = param.optString("pageUrl");
        if (documentsByPage.containsKey(pageUrl)) {
            documentsByPage.remove(pageUrl);
        } else {
            ReporterLogger.info("[DOM@popPage]: ", null, "not contains pageUrl:", pageUrl);
        }
    }

    /**
     * Top-level response for getDocument; root is null when no tree was obtained.
     */
    public static final class DocumentResult implements MessageMarker {
        @JsonProperty
        public DocumentNode root;
    }

    /**
     * searchId is the key to pass to getSearchResults and discardSearchResults; resultCount is the
     * size of the stored id list.
     */
    private static final class SearchResult implements MessageMarker {
        @JsonProperty
        public String searchId;
        @JsonProperty
        public int resultCount;
    }

    private static final class SearchResultIds implements MessageMarker {
        @JsonProperty
        public List<Integer> nodeIds = new ArrayList<>();
    }

    /**
     * Looks the node up in a freshly fetched tree, not in the cache. An id that is not found only
     * gets logged and no event is sent.
     */
    private void pushChildNodes(int parentNodeId) {
        DocumentNode parentNode = findNodeById(fetchDocument().root, parentNodeId);
        ReporterLogger.debug(MessagePrefixes.withPrefix(TAG), "setChildNodes parentNodeId:", parentNodeId,
                ", parentNode:", parentNode);
        if (parentNode != null) {
            sendSetChildNodes(parentNodeId, parentNode.children);
        }
    }

    /**
     * Sends every child of the parent in one DOM.setChildNodes event, keyed by parentId.
     */
    private void sendSetChildNodes(int parentNodeId, List<DocumentNode> children) {
        JsonSerializer2 serializer = new JsonSerializer2();
        JSONArray nodes = new JSONArray();
        for (DocumentNode child : children) {
            JSONObject json = serializer.convert(child, JSONObject.class);
            nodes.put(json);
        }
        JSONObject params = new JSONObject();
        try {
            params.put("parentId", parentNodeId);
            params.put("nodes", nodes);
        } catch (JSONException e) {
            ReporterLogger.info(TAG, e, "setChildNodes");
        }
        sendEvent("DOM.setChildNodes", params);
    }


    /**
     * Each payload names the child that precedes it in the list, and the first gets 0: for
     * children [X, Y, Z] the payloads are X after 0, Y after X and Z after Y.
     */
    private void sendChildNodesInserted(int parentNodeId, List<DocumentNode> childNodes) {
        JsonSerializer2 serializer = new JsonSerializer2();
        JSONArray childNodeList = new JSONArray();
        for (int i = 0; i < childNodes.size(); i++) {
            JSONObject childInsert = new JSONObject();
            JSONObject json = serializer.convert(childNodes.get(i), JSONObject.class);
            try {
                childInsert.put("node", json);
                childInsert.put("previousNodeId", i == 0 ? 0 : childNodes.get(i - 1).nodeId);
                childNodeList.put(childInsert);
            } catch (JSONException e) {
                ReporterLogger.error("[DOM@childNodesInserted]: ", e);
            }
        }
        JSONObject params = new JSONObject();
        try {
            params.put("parentNodeId", parentNodeId);
            params.put("payloads", childNodeList);
        } catch (JSONException e) {
            ReporterLogger.info(TAG, e, "childNodesInserted");
        }
        sendEvent("DOM.childNodesInserted", params);
    }

    /**
     * Same payload layout as sendChildNodesInserted, chaining each child to its predecessor, but
     * sent as DOM.updateChildNodes. Used for r-list nodes so the frontend gets their whole new
     * child list at once.
     */
    private void sendUpdateChildNodes(int parentNodeId, List<DocumentNode> childNodes) {
        JsonSerializer2 serializer = new JsonSerializer2();
        JSONArray childNodeList = new JSONArray();
        for (int i = 0; i < childNodes.size(); i++) {
            JSONObject childInsert = new JSONObject();
            JSONObject json = serializer.convert(childNodes.get(i), JSONObject.class);
            try {
                childInsert.put("node", json);
                childInsert.put("previousNodeId", i == 0 ? 0 : childNodes.get(i - 1).nodeId);
                childNodeList.put(childInsert);
            } catch (JSONException e) {
                ReporterLogger.error("[DOM@updateChildNodes]: ", e);
            }
        }
        JSONObject params = new JSONObject();
        try {
            params.put("parentNodeId", parentNodeId);
            params.put("payloads", childNodeList);
        } catch (JSONException e) {
            ReporterLogger.info(TAG, e, "updateChildNodes");
        }
        sendEvent("DOM.updateChildNodes", params);
    }

    /**
     * previousNodeId 0 places the node before any existing sibling.
     */
    private void sendChildNodeInserted(int parentNodeId, int previousNodeId, DocumentNode childNode) {
        JSONObject params = new JSONObject();
        try {
            params.put("parentNodeId", parentNodeId);
            params.put("previousNodeId", previousNodeId);
            JsonSerializer2 serializer = new JsonSerializer2();
            JSONObject node = serializer.convert(childNode, JSONObject.class);
            params.put("node", node);
        } catch (JSONException e) {
            ReporterLogger.info(TAG, e, "childNodeInserted");
        }
        sendEvent("DOM.childNodeInserted", params);
    }

    /**
     * The callback, which may be null, is handed on to the event dispatch.
     */
    private void sendChildNodeRemoved(int parentNodeId, int nodeId, DevToolsBridge.ResultCallback callback) {
        JSONObject params = new JSONObject();
        try {
            params.put("parentNodeId", parentNodeId);
            params.put("nodeId", nodeId);
        } catch (JSONException e) {
            ReporterLogger.info(TAG, e, "childNodeRemoved");
        }
        sendEventWithCallback("DOM.childNodeRemoved", params, callback);
    }

    private void sendAttributeModified(int nodeId, String name, String value) {
        JSONObject params = new JSONObject();
        try {
            params.put("nodeId", nodeId);
            params.put("name", name);
            params.put("value", value);
        } catch (JSONException e) {
            ReporterLogger.info(TAG, e, "attributeModified");
        }
        sendEvent("DOM.attributeModified", params);
    }

    private void sendAttributeRemoved(int nodeId, String name) {
        JSONObject params = new JSONObject();
        try {
            params.put("nodeId", nodeId);
            params.put("name", name);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendEvent("DOM.attributeRemoved", params);
    }

    /**
     * Fire-and-forget form with no result callback.
     */
    private void sendEvent(String name, Object params) {
        sendEventWithCallback(name, params, null);
    }

    /**
     * Routes through the debugger's CDP session and the pageId stored by enable.
     */
    private void sendEventWithCallback(String name, Object params, DevToolsBridge.ResultCallback callback) {
        DomainUtils.dispatchDebugEvent(this.debugger.cdpSession, name, params, pageId, callback);
    }

    /**
     * Roots that differ in identity, name, value or attributes are not patched. A single
     * DOM.documentUpdated is sent and the diff stops. The same happens when the old root is null
     * or when the new root is null, since equals then returns false.
     */
    private void diffNodes(DocumentNode oldNode, DocumentNode newNode) {
        if (oldNode == null || !oldNode.equals(newNode)) {
            sendEventWithCallback("DOM.documentUpdated", new JSONObject(), null);
            return;
        }
        // Children are diffed only when at least one side reports a non-zero childNodeCount.
        if (oldNode.childNodeCount > 0 || newNode.childNodeCount > 0) {
            diffChildren(oldNode.children, newNode.children);
        }
    }

    // 基于最长公共子序列对比新旧子节点，逐个发送插入、删除及属性变更事件
    private void diffChildren(List<DocumentNode> oldChildren, List<DocumentNode> newChildren) {
        // Builds a longest-common-subsequence table in which two children match by isSameNode.
        // dp[i][j] holds the LCS length of the first i old and the first j new children. Time and
        // memory grow as m times n.
        int m = oldChildren.size();
        int n = newChildren.size();
        int[][] dp = new int[m + 1][n + 1];
        for (int i = 0; i <= m; i++) {
            for (int j = 0; j <= n; j++) {
                if (i == 0 || j == 0) {
                    dp[i][j] = 0;
                } else if (oldChildren.get(i - 1).isSameNode(newChildren.get(j - 1))) {
                    dp[i][j] = dp[i - 1][j - 1] + 1;
                } else {
                    dp[i][j] = Math.max(dp[i - 1][j], dp[i][j - 1]);
                }
            }
        }
        // Backtracks from the end of both lists, so events for one sibling list go out from last
        // to first. Every branch decrements i or j, so the loop always ends.
        int i = m;
        int j = n;
        while (i > 0 || j > 0) {
            // Paired nodes keep their identity. Only attribute or value differences are reported,
            // and then their subtrees are compared.
            if (i > 0 && j > 0 && oldChildren.get(i - 1).isSameNode(newChildren.get(j - 1))) {
                DocumentNode oldChild = oldChildren.get(i - 1);
                DocumentNode newChild = newChildren.get(j - 1);
                if (!oldChild.equals(newChild)) {
                    diffAttributes(oldChild, newChild);
                }
                // 由于r-list的特殊性，当是r-list节点时，其子节点需要通过发送 DOM.updateChildNodes 告诉前端页面。而非简单的
                // 发送 DOM.childNodeInserted 告诉前端
                if (oldChild.nodeName.equals("r-list")) {
                    sendUpdateChildNodes(oldChild.nodeId, newChild.children);
                } else {
                    diffChildren(oldChild.children, newChild.children);
                }
                i--;
                j--;
            } else if (j > 0 && (i == 0 || dp[i][j - 1] >= dp[i - 1][j])) {
                DocumentNode addedChild = newChildren.get(j - 1);
                // The predecessor is the old child at the current backtrack position, or 0 when i
                // is 0.
                DocumentNode previousSibling = i - 1 < oldChildren.size() && i - 1 >= 0 ? oldChildren.get(i - 1) : null;
                int previousNodeId = previousSibling == null ? 0 : previousSibling.nodeId;
                // The parent comes from the node's own parentId field, not from the caller's
                // recursion.
                int parentNodeId = addedChild.parentId;
                sendChildNodeInserted(parentNodeId, previousNodeId, addedChild);
                j--;
            } else if (i > 0 && (j == 0 || dp[i][j - 1] < dp[i - 1][j])) {
                DocumentNode removedChild = oldChildren.get(i - 1);
                int parentNodeId = removedChild.parentId;
                int nodeId = removedChild.nodeId;
                sendChildNodeRemoved(parentNodeId, nodeId, null);
                i--;
            }
        }
    }


    /**
     * If the attributes have been modified:
     * - For each attribute present in old object, if not present in new match need to send a "removed" event
     * - If value is different between old and new object, send "modified" event
     * - For each attribute present in new object, if not present in old match also send a "modified" event
     *
     * @param oldNode
     * @param newNode
     */
    private void diffAttributes(DocumentNode oldNode, DocumentNode newNode) {
        // Null attribute lists are treated as empty, so a node that gains its first attributes
        // gets only "modified" events.
        List<String> oldNodeAttributes = oldNode.attributes == null ? new ArrayList<String>() : oldNode.attributes;
        List<String> newNodeAttributes = newNode.attributes == null ? new ArrayList<String>() : newNode.attributes;
        Map<String, String> oldMap = attributesToMap(oldNodeAttributes);
        Map<String, String> newMap = attributesToMap(newNodeAttributes);
        // Example: old [class, a, id, x] and new [class, b, style, s] send class modified to b, id
        // removed and style modified to s. A name whose new value is null counts as removed here.
        for (Map.Entry<String, String> oldEntry : oldMap.entrySet()) {
            String oldAttrName = oldEntry.getKey();
            String oldAttrValue = oldEntry.getValue();
            String newAttrValue = newMap.get(oldAttrName);
            if (newAttrValue == null) {
                sendAttributeRemoved(oldNode.nodeId, oldAttrName);
            } else if (!newAttrValue.equals(oldAttrValue)) {
                sendAttributeModified(oldNode.nodeId, oldAttrName, newAttrValue);
            }
        }
        for (Map.Entry<String, String> newEntry : newMap.entrySet()) {
            String newAttrName = newEntry.getKey();
            String oldAttrValue = oldMap.get(newAttrName);
            // An old attribute that was stored with a null value also takes this path and is
            // re-sent as modified.
            if (oldAttrValue == null) {
                sendAttributeModified(oldNode.nodeId, newAttrName, newEntry.getValue());
            }
        }
    }

    /**
     * Reads the flat list as name/value pairs. An odd trailing name maps to null, and for a
     * repeated name the later pair wins.
     */
    private Map<String, String> attributesToMap(List<String> attributes) {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < attributes.size(); i += 2) {
            map.put(attributes.get(i), i + 1 < attributes.size() ? attributes.get(i + 1) : null);
        }
        return map;
    }

    /**
     * Depth-first and returns the first match; a null root or an unknown id gives null. Each
     * visited node needs a non-null children list.
     */
    private DocumentNode findNodeById(DocumentNode root, int nodeId) {
        if (root == null) return null;
        if (root.nodeId == nodeId) return root;
        for (DocumentNode child : root.children) {
            DocumentNode res = findNodeById(child, nodeId);
            if (res != null) {
                return res;
            }
        }
        return null;
    }

    /**
     * One node of the tree as parsed from the engine's JSON and serialized back into event
     * payloads; children and attributes start as empty lists.
     */
    public static class DocumentNode implements Serializable {
        @JsonProperty
        public int nodeId;
        @JsonProperty
        public int parentId;
        @JsonProperty
        public String nodeName;
        @JsonProperty
        public String nodeValue;
        @JsonProperty
        public int childNodeCount;
        @JsonProperty
        public List<DocumentNode> children = new ArrayList<>();
        @JsonProperty
        public List<String> attributes = new ArrayList<>();
        @JsonProperty
        public int backendNodeId;
        @JsonProperty
        public int nodeType;
        @JsonProperty
        public String localName;

        @Override
        public String toString() {
            return "DocumentNode{" +
                    "nodeId=" + nodeId +
                    ", parentId=" + parentId +
                    ", nodeName='" + nodeName + '\'' +
                    ", nodeValue='" + nodeValue + '\'' +
                    ", childNodeCount=" + childNodeCount +
                    ", attributes=" + attributes +
                    '}';
        }

        /**
         * Compares nodeId, nodeName, localName, nodeValue and attributes only. Children,
         * childNodeCount, parentId, backendNodeId and nodeType are ignored, so two nodes with
         * different subtrees can still be equal.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            DocumentNode node = (DocumentNode) o;
            return nodeId == node.nodeId
                    && TextUtils.equals(nodeName, node.nodeName)
                    && TextUtils.equals(localName, node.localName)
                    && TextUtils.equals(nodeValue, node.nodeValue)
                    && (attributes == null ? node.attributes == null : attributes.equals(node.attributes));
        }

        /**
         * Identity check used for LCS pairing: nodeId, nodeName and localName only. A node whose
         * value or attributes changed still pairs with its old version, and diffAttributes then
         * reports the changes.
         */
        public boolean isSameNode(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            DocumentNode node = (DocumentNode) o;
            return nodeId == node.nodeId
                    && TextUtils.equals(nodeName, node.nodeName)
                    && TextUtils.equals(localName, node.localName);
        }
    }


    /**
     * Static accessors used by the anonymous fetch task to reach this instance's engine and Gson.
     */
    public static EngineContext getEngine(DOM dom) {
        return dom.engine;
    }

    public static Gson getGson(DOM dom) {
        return dom.gson;
    }
}
