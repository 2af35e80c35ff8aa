/*
 * Bridges devtools requests for an engine context to the native renderer's DevToolsHelper, and
 * turns the renderer's shadow-node and list-node trees into DOM-like JSON. Every entry point first
 * resolves the helper through getNativeRenderer and getDevToolsHelper, and it returns null, an
 * empty array or nothing when the page's renderer is not a NativeRenderer. reportPageData starts a
 * recursion through fillNodeInfo over shadow nodes. For r-list nodes, fillNodeInfo switches to
 * fillListNodeInfo over the list's ListNodes, which it collects on the helper's task thread.
 * mergeNodeData applies edited CSS on the native-modules queue thread, either as inline node
 * styles or as rewritten rules in the page's CSS text. The remaining methods map inspector touches
 * to list positions and switch performance recording and debug flags.
 */
package com.meituan.msc.dev.devtools;

import android.os.Build;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.google.gson.Gson;
import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.msc.csslib.CSSParserNative;
import com.meituan.android.msc.csslib.RenderStyleWrapper;
import com.meituan.android.paladin.Paladin;
import com.meituan.msc.common.utils.PathUtils;
import com.meituan.msc.dev.aop.DialogUtils;
import com.meituan.msc.dev.aop.NativeRendererAop;
import com.meituan.msc.dev.devsupport.DevToolsHelper;
import com.meituan.msc.dev.performance.PerformanceRecorder;
import com.meituan.msc.dev.performance.ShadowViewLinter;
import com.meituan.msc.dev.performance.TimelineCollector;
import com.meituan.msc.dev.renderer.RListDevToolsHelper;
import com.meituan.msc.devsupport.devtools.IDevToolsHelperInterface;
import com.meituan.msc.devsupport.devtools.NodeIdInfoHelper;
import com.meituan.msc.devsupport.interfaces.IMSCDevToolsHelper;
import com.meituan.msc.jse.bridge.MSCReadableMap;
import com.meituan.msc.jse.bridge.ReactApplicationContext;
import com.meituan.msc.mmpviews.list.event.ListItemEvent;
import com.meituan.msc.mmpviews.perflist.item.RListCellView;
import com.meituan.msc.mmpviews.perflist.node.ListNode;
import com.meituan.msc.mmpviews.perflist.view.PerfListView;
import com.meituan.msc.mmpviews.text.MPTextShadowNode;
import com.meituan.msc.modules.engine.EngineContext;
import com.meituan.msc.modules.page.render.BaseRenderer;
import com.meituan.msc.modules.page.render.RendererType;
import com.meituan.msc.modules.page.render.rn.RNRenderNode;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.msc.performance.PerfRecorder;
import com.meituan.msc.performance.RenderSpendTimeStatistic;
import com.meituan.msc.render.rn.NativeRenderer;
import com.meituan.msc.uimanager.BaseDynamicComponent;
import com.meituan.msc.uimanager.MSCContext;
import com.meituan.msc.uimanager.ShadowNode;
import com.meituan.msc.uimanager.ShadowNodeRegistry;
import com.meituan.msc.uimanager.UIImplementation;
import com.meituan.msc.uimanager.list.ListComponent;
import com.meituan.msc.util.perf.PerfTracer2;
import com.meituan.msc.dev.utils.ReflectUtils;
import com.meituan.msc.views.RNRootView;
import com.meituan.msc.views.text.TextContent;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * MSCRendererDevTools provides tools to debug native renderer.
 */
public class MSCRendererDevTools implements IDevToolsHelperInterface {
    /**
     * Shared exclusion list of transform attribute keys. getAttributeNames fills it lazily, once,
     * and fillListNodeInfo copies it before extending it. It is public and mutable, so any
     * addition changes which attributes list nodes report.
     */
    public static List<String> attributeNames;
    /**
     * Keys that collectAttributes never emits for shadow nodes, and that are also excluded for
     * list nodes. Arrays.asList gives a fixed-size list, so adding to it throws; callers build
     * their own list to extend it.
     */
    public static final List<String> ignoredAttributes;
    /**
     * Checked before kebab conversion in toTagName. Without this entry, "MSCListCell" would become
     * "list-cell"; with it, the name becomes "msc-list-item".
     */
    public static final Map<String, String> tagNameMap;

    static {
        Paladin.record(9148189746239851232L);
        attributeNames = new ArrayList<String>();
        ignoredAttributes = Arrays.asList(
                "is", "tagName", "batchData", "data_info", "dataSource", "if", "elif", "else",
                "backgroundImage", "backgroundSize", "backgroundRepeat", "fontSize", "text", "classPrefix");

        tagNameMap = new HashMap<String, String>() {
            {
                put("MSCListCell", "msc-list-item");
                put("MSCListView", "msc-list-view");
            }
        };
    }

    /**
     * A class containing string constants used as tags in the list-related operations.
     */
    public static final class ListTags {
        /**
         * The tag used for the list.
         */
        public static final String LIST_TAG = "r-list";
        /**
         * The tag used for the list item.
         */
        public static final String LIST_ITEM_TAG = "r-list-item";
    }

    /**
     * Retrieves the hash of a child view of an RList.
     *
     * @param listId        The ID of the list.
     * @param engineContext The context of the engine.
     * @return The hash of the child view.
     */
    public static int getChildViewHash(int tag, int index, int listId, EngineContext engineContext) {
        // Looks up the list view by listId and returns the hash of its child at index, or -1 when
        // index is not below the child count. For example, with 3 children, index 3 gives -1.
        // fillNodeInfo passes this value as the viewHash of a list node, so it becomes part of
        // that node's unique id. The result depends only on index and listId.
        IMSCDevToolsHelper devToolsHelper = getDevToolsHelper(engineContext);
        ViewGroup listId1 = (ViewGroup) devToolsHelper.getViewById(listId);
        if (listId1.getChildCount() > index) {
            return ((ViewGroup) listId1.getChildAt(index)).hashCode();
        }
        return -1;
    }


    @Override
    public final void onRenderEvent(int category, int viewTag, int renderId, RNRenderNode rRenderNode, EngineContext engineContext) {
        // Render events are forwarded to RListDevToolsHelper only when the page has a
        // native-renderer DevToolsHelper. Otherwise they are dropped.
        DevToolsHelper devToolsHelper = getDevToolsHelper(engineContext);
        if (devToolsHelper == null) {
            return;
        }
        RListDevToolsHelper.handleRenderEvent(category, viewTag, renderId, rRenderNode, devToolsHelper);
    }

    @Override
    public final void logEvent(String context, String methodName, EngineContext engineContext) {
        DevToolsHelper devToolsHelper = getDevToolsHelper(engineContext);
        if (devToolsHelper == null) {
            return;
        }
        devToolsHelper.logEvent(context, methodName);
    }

    @Override
    public final void setDebugEnabled(boolean enabled) {
        // The devtools debug switch is mapped directly onto the CSS reference map clearing flag in
        // NativeRendererAop.
        NativeRendererAop.setCssRefMapClearEnabled(enabled);
    }

    @Override
    public final void reportPageData(EngineContext engineContext, JSONObject nodeInfo) {
        // Fills nodeInfo in place as a document node: nodeType 9, id 0, name "page". Its children
        // come from the shadow-node registry.
        try {
            DevToolsHelper devToolsHelper = getDevToolsHelper(engineContext);
            if (devToolsHelper == null) {
                return;
            }
            ShadowNodeRegistry uiManager = devToolsHelper.getUIManager();
            // Walks every registered shadow node by position. Only nodes that carry both layout
            // and style info qualify. Each qualifying node rewrites the page fields and puts in a
            // fresh children array. After the loop, children therefore holds only the subtree of
            // the last qualifying node in registry order, which matches childNodeCount 1.
            for (int i = 0; i < uiManager.size(); i++) {
                int nodeId = uiManager.getNodeIdAt(i);
                ShadowNode node = uiManager.getNode(nodeId);
                if (node.getLayoutInfo() != null && node.getStyleInfo() != null) {
                    nodeInfo.put("nodeId", 0);
                    nodeInfo.put("backendNodeId", 0);
                    nodeInfo.put("nodeType", 9);
                    nodeInfo.put("nodeName", "page");
                    nodeInfo.put("localName", "page");
                    nodeInfo.put("nodeValue", "");
                    nodeInfo.put("childNodeCount", 1);
                    nodeInfo.put("children", new JSONArray());
                    nodeInfo.put("attributes", new JSONArray());

                    JSONObject node1 = new JSONObject();
                    // A top-level shadow node is not inside a list, so viewHash and viewId are -1.
                    // The parent id is read back from nodeInfo, which was just set to 0.
                    fillNodeInfo(node, node1, engineContext, -1, -1, nodeInfo.optInt("nodeId"));
                    JSONArray children = nodeInfo.optJSONArray("children");
                    children.put(node1);
                }
            }
        } catch (JSONException e) {
            // JSON errors are only printed. nodeInfo keeps whatever fields were written before the
            // failure.
            e.printStackTrace();
        }
    }

    /**
     * Fills a JSONObject with the information of a ShadowNode.
     *
     * @param node          The ShadowNode.
     * @param nodeInfo      The JSONObject to fill.
     * @param engineContext The context of the engine.
     * @param viewHash      The hash of the view.
     * @param viewId        The view ID.
     * @param parentNodeId  The ID of the parent node.
     * @throws JSONException If an error occurs while filling the JSONObject.
     */
    private static void fillNodeInfo(ShadowNode node, JSONObject nodeInfo, EngineContext engineContext, int viewHash, int viewId, int parentNodeId) throws JSONException {
        // Combines the shadow node id with the list cell hash and list view id into one id that
        // NodeIdInfoHelper can map back later. For ordinary shadow nodes, both extra values are
        // -1, and the recursion passes them on unchanged. The same id is used for both nodeId and
        // backendNodeId.
        int nodeId = NodeIdInfoHelper.toUniqueId(node.getNodeId(), viewHash, viewId);
        nodeInfo.put("nodeId", nodeId);
        nodeInfo.put("parentId", parentNodeId);
        nodeInfo.put("backendNodeId", nodeId);
        nodeInfo.put("nodeType", 1);
        String viewName = node.getViewName();
        // Derives the tag from the class attribute. A value starting with "mt-" has every "mt-"
        // removed. A value starting with "u-" is checked afterwards and wins. For example,
        // "u-card" gives "card". With neither prefix, the view name is used.
        String nodeName = node.getClassAttribute() != null && node.getClassAttribute().startsWith("mt-") ? node.getClassAttribute().replaceAll("mt-", "") : null;
        if (node.getClassAttribute() != null && node.getClassAttribute().startsWith("u-")) {
            nodeName = node.getClassAttribute().replaceAll("u-", "");
        }
        if (nodeName == null) {
            nodeName = viewName;
        }
        // Page nodes are labelled "page" unless the name is already r-list-item. The check runs on
        // the name before toTagName, so an MSC view name would not match here.
        if (node.isPage() && !ListTags.LIST_ITEM_TAG.equals(nodeName)) {
            nodeName = "page";
        }
        nodeName = toTagName(nodeName);
        nodeInfo.put("nodeName", nodeName);
        nodeInfo.put("localName", nodeName);
        nodeInfo.put("nodeValue", "");
        // For text shadow nodes, nodeValue starts as the node's own text. The snapshot's "text"
        // attribute can replace it further down.
        if (node instanceof MPTextShadowNode) {
            String text = ((MPTextShadowNode) node).getText();
            if (text != null) {
                nodeInfo.put("nodeValue", text);
            }
        }
        // Recurses into the children, skipping raw-text children. childNodeCount is therefore the
        // number of emitted children, not the shadow node's full child count.
        if (node.getChildCount() > 0) {
            JSONArray children = new JSONArray();
            for (int i = 0; i < node.getChildCount(); i++) {
                ShadowNode child = node.getChildAt(i);
                if ("MSCRawText".equals(child.getViewName())) {
                    continue;
                }
                JSONObject arraySub = new JSONObject();
                fillNodeInfo(child, arraySub, engineContext, viewHash, viewId, nodeId);
                children.put(arraySub);
            }
            nodeInfo.put("children", children);
            nodeInfo.put("childNodeCount", children.length());
        }
        // Without a helper the node keeps its id, name, value and children, but gets no
        // "attributes" key.
        DevToolsHelper devToolsHelper = getDevToolsHelper(engineContext);
        if (devToolsHelper == null) {
            return;
        }
        // An r-list node gets extra children built from the list's ListNodes. They are collected
        // by a task posted through the helper, and get() blocks this thread until that task
        // finishes.
        if (ListTags.LIST_TAG.equals(nodeName)) {
            int listRenderId = node.getNodeId();

            PerfListView rListView = (PerfListView) devToolsHelper.getViewById(node.getNodeId());
            if (rListView == null) {
                return;
            }

            Future<JSONArray> childNodesFuture = devToolsHelper.postTask(new Callable<JSONArray>() {
                @Override
                public JSONArray call() throws Exception {
                    JSONArray json = new JSONArray();
                    // This local shadows the outer DevToolsHelper: it is the list-specific helper
                    // attached to the PerfListView. When it is missing or has no nodes, the list
                    // contributes no children.
                    RListDevToolsHelper devToolsHelper = DialogUtils.getHelper(rListView);
                    if (devToolsHelper == null) {
                        json = new JSONArray();
                        return json;
                    }
                    List<ListNode> nodes = devToolsHelper.getNodes();
                    if (nodes == null || nodes.isEmpty()) {
                        json = new JSONArray();
                        return json;
                    }
                    for (int j = 0; j < nodes.size(); j++) {
                        ListNode listNode = nodes.get(j);
                        JSONObject childInfo = new JSONObject();
                        // The j-th list node is paired with the j-th child view of the list. When
                        // the list has fewer child views than nodes, the hash is -1 for the
                        // remaining nodes.
                        int hash = getChildViewHash(node.getNodeId(), j, listRenderId, engineContext);
                        fillListNodeInfo(listNode, childInfo, engineContext, hash, listRenderId, nodeId);
                        json.put(childInfo);
                    }
                    return json;
                }
            });
            try {
                JSONArray childNodes = childNodesFuture.get();
                // List children are merged with any shadow children rather than replacing them.
                // For example, 2 shadow children plus 3 list nodes give childNodeCount 5. An empty
                // result leaves the node unchanged.
                if (childNodes.length() != 0) {
                    if (nodeInfo.optInt("childNodeCount") == 0) {
                        nodeInfo.put("childNodeCount", childNodes.length());
                        nodeInfo.put("children", childNodes);
                    } else {
                        nodeInfo.put("childNodeCount", nodeInfo.optInt("childNodeCount") + childNodes.length());
                        JSONArray children = nodeInfo.optJSONArray("children");
                        for (int i = 0; i < childNodes.length(); i++) {
                            children.put(childNodes.opt(i));
                        }
                    }
                }
            } catch (ExecutionException | InterruptedException e) {
                // If the task fails or is interrupted, the error is reported and the node keeps
                // only its shadow children.
                ReporterLogger.reportError("nodeInfoFrom", e);
            }
        }
        List<String> json = new ArrayList<String>();
        // The id built above must resolve back through NodeIdInfoHelper. If it does not, the node
        // gets no attributes.
        NodeIdInfoHelper.NodeIdInfo nodeIdInfo = NodeIdInfoHelper.getNodeIdInfo(nodeId);
        if (nodeIdInfo == null) {
            ReporterLogger.reportMessage("[MSCDomainUtils@nodeInfoFrom]", "node id info null!");
            return;
        }
        // Attributes come from the helper's page snapshot, keyed by the shadow node's hashCode.
        // The inline style computed next is added as "style".
        JSONObject attrs = devToolsHelper.getPageSnapshot(node.hashCode());
        try {
            // The inline style is looked up by tag, index and list tag from the decoded id. Any
            // throwable here is reported and swallowed, so the rest of the node is still filled.
            String cssStyle = RListDevToolsHelper.getCssStyle(nodeId, nodeIdInfo.tag, nodeIdInfo.index, nodeIdInfo.rListTag, devToolsHelper);
            if (!TextUtils.isEmpty(cssStyle)) {
                attrs.put("style", cssStyle);
            }
        } catch (Throwable t) {
            ReporterLogger.reportWithDetails("[MSCDomainUtils@nodeInfoFrom]", t, "inline cssStyle error");
        }
        // For a "text" node, nodeValue takes the snapshot text when present. A #text child of DOM
        // node type 3 is then appended with that value, and childNodeCount is recounted to include
        // it.
        if (attrs != null) {
            if ("text".equals(nodeName)) {
                if (attrs.has("text")) {
                    nodeInfo.put("nodeValue", attrs.optString("text"));
                }
                JSONObject textNode = new JSONObject();
                textNode.put("nodeValue", nodeInfo.optString("nodeValue"));
                textNode.put("nodeType", 3);
                textNode.put("nodeName", "#text");
                textNode.put("attributes", new JSONArray());
                textNode.put("children", new JSONArray());
                textNode.put("childNodeCount", 0);

                if (nodeInfo.optJSONArray("children") == null) {
                    nodeInfo.put("children", new JSONArray());
                }
                JSONArray children = nodeInfo.optJSONArray("children");
                children.put(textNode);
                nodeInfo.put("childNodeCount", children.length());
            }
            // The shadow node's own class names take precedence: they overwrite the snapshot's
            // "class" whenever the two differ. A class that ends up empty is removed so that no
            // empty attribute is emitted.
            String nodeClassName = node.getClassNames();
            nodeClassName = nodeClassName == null ? "" : nodeClassName;
            if (TextUtils.equals(nodeClassName, attrs.optString("class", ""))) {
                ;
            } else {
                attrs.put("class", nodeClassName);
            }
            if (attrs.has("class") && TextUtils.isEmpty(attrs.optString("class"))) {
                attrs.remove("class");
            }

            // Attributes are flattened into alternating key and value strings. Keys in
            // ignoredAttributes are dropped.
            json.addAll(collectAttributes(attrs, ignoredAttributes));
        }
        // Page nodes get an extra "path" pair. Its value is the display form of the native
        // renderer's page path.
        if (node.isPage() && !ListTags.LIST_ITEM_TAG.equals(nodeName)) {
            json.add("path");
            NativeRenderer nativeRenderer = getNativeRenderer(engineContext);
            if (nativeRenderer != null) {
                json.add(PathUtils.toDisplayPath(nativeRenderer.getPagePath()));
            }
        }
        // "attributes" is a flat JSON array such as ["class","a","path","p"], not an object.
        nodeInfo.put("attributes", new JSONArray(json));
    }


    /**
     * Fills a JSONObject with the information of a ListNode.
     *
     * @param listNode      The ListNode.
     * @param nodeInfo      The JSONObject to fill.
     * @param engineContext The context of the engine.
     * @param viewHash      The hash of the view.
     * @param viewId        The view ID.
     * @param parentNodeId  The ID of the parent node.
     * @throws JSONException If an error occurs while filling the JSONObject.
     */
    public static void fillListNodeInfo(ListNode listNode, JSONObject nodeInfo, EngineContext engineContext, int viewHash, int viewId, int parentNodeId) throws JSONException {
        // The unique id combines the list node index with the cell view hash and the list view id.
        // The same node index in two different cells therefore maps to different ids.
        int nodeId = NodeIdInfoHelper.toUniqueId(listNode.nodeIndex, viewHash, viewId);
        nodeInfo.put("nodeId", nodeId);
        nodeInfo.put("parentId", parentNodeId);
        nodeInfo.put("backendNodeId", nodeId);
        nodeInfo.put("nodeType", 1);
        String tag = listNode.tagName;
        // List tag names go through the same conversion as shadow view names, so both trees use
        // one naming scheme.
        String nodeName = toTagName(tag);
        nodeInfo.put("nodeName", nodeName);
        nodeInfo.put("localName", nodeName);
        nodeInfo.put("nodeValue", "");
        if ("text".equals(nodeName)) {
            // For text list nodes, nodeValue is read from the TextContent value. Later, the raw
            // "text" attribute can replace it.
            String text = listNode.textContent == null ? null : ((TextContent) listNode.textContent).value.toString();
            if (text != null) {
                nodeInfo.put("nodeValue", text);
            }
        }
        // Recurses into the list node's children and skips raw-text children. The children share
        // the parent's viewHash and viewId, because they live in the same cell.
        if (listNode.children.size() > 0) {
            JSONArray children = new JSONArray();
            for (int i = 0; i < listNode.children.size(); i++) {
                ListNode child = listNode.children.get(i);
                if ("MSCRawText".equals(child.tagName)) {
                    continue;
                }
                JSONObject arraySub = new JSONObject();
                fillListNodeInfo(child, arraySub, engineContext, viewHash, viewId, nodeId);
                children.put(arraySub);
            }
            nodeInfo.put("children", children);
            nodeInfo.put("childNodeCount", children.length());
        }
        // Without a helper, the list node is emitted without attributes. The same happens when its
        // id cannot be decoded.
        IMSCDevToolsHelper devToolsHelper = getDevToolsHelper(engineContext);
        if (devToolsHelper == null) {
            return;
        }
        List<String> json = new ArrayList<String>();
        NodeIdInfoHelper.NodeIdInfo nodeIdInfo = NodeIdInfoHelper.getNodeIdInfo(nodeId);
        if (nodeIdInfo == null) {
            ReporterLogger.reportMessage("[MSCDomainUtils@nodeInfoFrom]", "node id info null!");
            return;
        }
        // rawAttributes is copied by serialising it with toString and parsing the result into a
        // new JSONObject. When it is absent, an empty object is used, so attrs is never null
        // below.
        JSONObject attrs = null;
        if (listNode.rawAttributes != null) {
            attrs = new JSONObject(listNode.rawAttributes.toString());
        }
        if (attrs == null) {
            attrs = new JSONObject();
        }
        // viewId is the list view's render id. Both the PerfListView and its list helper must
        // exist, otherwise no attributes are set.
        PerfListView rListView = (PerfListView) devToolsHelper.getViewById(viewId);
        if (rListView == null) {
            return;
        }
        RListDevToolsHelper devToolsHelper1 = DialogUtils.getHelper(rListView);
        if (devToolsHelper1 == null) {
            return;
        }
        // The list helper returns the inline style as a JSON string. Only a non-empty
        // inlineStyle.cssText is copied into "style".
        String itemStyles = devToolsHelper1.getInlineStyle(viewHash, listNode.nodeIndex);
        if (!TextUtils.isEmpty(itemStyles)) {
            JSONObject styleJson = new JSONObject(itemStyles);
            if (styleJson.optJSONObject("inlineStyle") != null && !TextUtils.isEmpty(styleJson.optJSONObject("inlineStyle").optString("cssText"))) {
                String cssText = styleJson.optJSONObject("inlineStyle").optString("cssText");
                if (!TextUtils.isEmpty(cssText)) {
                    attrs.put("style", cssText);
                }
            }
        }
        // Text list nodes get the same #text child (node type 3) as text shadow nodes, carrying
        // the final nodeValue.
        if ("text".equals(nodeName)) {
            if (attrs.has("text")) {
                nodeInfo.put("nodeValue", attrs.optString("text"));
            }
            JSONObject textNode = new JSONObject();
            textNode.put("nodeValue", nodeInfo.optString("nodeValue"));
            textNode.put("nodeType", 3);
            textNode.put("nodeName", "#text");
            textNode.put("attributes", new JSONArray());
            textNode.put("children", new JSONArray());
            textNode.put("childNodeCount", 0);

            if (nodeInfo.optJSONArray("children") == null) {
                nodeInfo.put("children", new JSONArray());
            }
            JSONArray children = nodeInfo.optJSONArray("children");
            children.put(textNode);
            nodeInfo.put("childNodeCount", children.length());
        }
        // The class comes from the list helper for this cell and node index. It replaces a
        // differing raw class, and an empty class is removed.
        String nodeClassName = devToolsHelper1.getClassName(viewHash, listNode.nodeIndex);
        nodeClassName = nodeClassName == null ? "" : nodeClassName;
        if (TextUtils.equals(nodeClassName, attrs.optString("class", ""))) {
            ;
        } else {
            attrs.put("class", nodeClassName);
        }
        if (attrs.has("class") && TextUtils.isEmpty(attrs.optString("class"))) {
            attrs.remove("class");
        }
        // A non-empty class is recorded against the list view id through
        // RListDevToolsHelper.recordClass.
        if (!TextUtils.isEmpty(attrs.optString("class"))) {
            RListDevToolsHelper.recordClass(attrs.optString("class"), viewId);
        }

        // List items also report their item type, looked up from the list view by the cell hash.
        // It is placed first in the attribute list.
        if (ListTags.LIST_ITEM_TAG.equals(nodeName)) {
            String itemType = RListDevToolsHelper.getItemType(rListView, viewHash);
            if (!TextUtils.isEmpty(itemType)) {
                json.add("itemType");
                json.add(itemType);
            }
        }
        // copy so the cached transform key list is not extended on every call
        List<String> attributeNames = new ArrayList<String>(getAttributeNames());
        // The exclusion set for list nodes is all transform keys plus ignoredAttributes. Only raw
        // attributes that are neither, such as "class" or "style", are reported. The local list
        // shadows the static field of the same name.
        attributeNames.addAll(ignoredAttributes);
        json.addAll(collectAttributes(attrs, attributeNames));
        nodeInfo.put("attributes", new JSONArray(json));
    }

    /**
     * Retrieves the names of transform attributes.
     *
     * @return A list of transform attribute names.
     */
    private static List<String> getAttributeNames() {
        //取一次就行，不用再实时更新了
        if (attributeNames.isEmpty()) {
            // Fills the shared list from the TransformKey values, skipping "id" so that id is
            // still reported, and skipping keys already present. If no key other than "id" exists,
            // the list stays empty and the loop runs again on each call.
            for (RenderStyleWrapper.TransformKey key : RenderStyleWrapper.TransformKey.values()) {
                if (key.key().equals("id") || attributeNames.contains(key.key())) {
                    continue;
                }
                attributeNames.add(key.key());
            }
        }
        // Returns the shared static list itself. Callers that extend it must copy it first, as
        // fillListNodeInfo does.
        return attributeNames;
    }

    /**
     * Retrieves the hash of a child view of an RList.
     *
     * @param listId        The ID of the list.
     * @param engineContext The context of the engine.
     * @return The hash of the child view.
     */
    private static int queryChildViewHash(int tag, int index, int listId, EngineContext engineContext) {
        // Performs the same lookup as getChildViewHash: the hash of the list view's child at
        // index, or -1 when index is not below the child count.
        IMSCDevToolsHelper devToolsHelper = getDevToolsHelper(engineContext);
        ViewGroup listId1 = (ViewGroup) devToolsHelper.getViewById(listId);
        if (listId1.getChildCount() > index) {
            return ((ViewGroup) listId1.getChildAt(index)).hashCode();
        }
        return -1;
    }

    /**
     * Collects the attributes of a JSONObject, excluding specified attribute names.
     *
     * @param attrs          The JSONObject containing attributes.
     * @param attributeNames The names of attributes to exclude.
     * @return A list of collected attribute key-value pairs.
     */
    private static List<String> collectAttributes(JSONObject attrs, List<String> attributeNames) {
        // Returns alternating keys and values in JSONObject key order. For example,
        // {"class":"a","fontSize":"12"} with ignoredAttributes gives ["class","a"]. A null
        // exclusion list skips every key and returns an empty list.
        List<String> json = new ArrayList<String>();
        Iterator<String> keys = attrs.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            String value = attrs.optString(key);
            if (attributeNames == null || attributeNames.contains(key)) {
                continue;
            }
            json.add(key);
            json.add(value);
        }
        return json;
    }

    /**
     * Converts a string to a tag name.
     *
     * @param name The string to convert.
     * @return The tag name.
     */
    private static String toTagName(String name) {
        // A null name stays null, so a node without a view name gets a null nodeName.
        if (name == null) {
            return null;
        }
        // Explicit mappings win over the generic conversion below.
        if (tagNameMap.containsKey(name)) {
            return tagNameMap.get(name);
        }
        // Kebab conversion puts a dash before every capital, and the leading "MSC" becomes
        // "-m-s-c". For "MSCScrollView" this gives "-m-s-c-scroll-view". Removing "-m-s-c-" then
        // leaves "scroll-view".
        String nodeName = toKebabCase(name);

        // Only names starting with "MSC" lose the prefix. Other capitalised names keep the leading
        // dash, so "Text" becomes "-text".
        if (name.startsWith("MSC")) {
            nodeName = nodeName.replaceAll(toKebabCase("MSC") + "-", "");
        }
        return nodeName;
    }

    /**
     * Converts a string to kebab case.
     *
     * @param input The string to convert.
     * @return The kebab case string.
     */
    private static String toKebabCase(String input) {
        // Every uppercase character becomes a dash followed by its lowercase form, including the
        // first character and each letter of a run of capitals. For example, "ListCell" gives
        // "-list-cell" and "AB" gives "-a-b". Other characters are copied unchanged.
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < input.length(); i++) {
            char currentChar = input.charAt(i);
            if (Character.isUpperCase(currentChar)) {
                result.append('-');
                result.append(Character.toLowerCase(currentChar));
            } else {
                result.append(currentChar);
            }
        }

        return result.toString();
    }

    /**
     * Retrieves information about a node in the RList.
     *
     * @param tag           The tag of the node.
     * @param index         The index of the node.
     * @param rListTag      The tag of the RList.
     * @param listViewId    The ID of the list view.
     * @param engineContext The context of the engine.
     * @return The information about the node.
     */
    @Override
    public final String getNodeInfo(int tag, int index, int rListTag, int listViewId, EngineContext engineContext) {
        // Node info for a list node is delegated to RListDevToolsHelper.queryNodeInfo. The result
        // is null when the page has no native-renderer helper.
        DevToolsHelper devToolsHelper = getDevToolsHelper(engineContext);
        if (devToolsHelper == null) {
            return null;
        }
        return RListDevToolsHelper.queryNodeInfo(tag, index, rListTag, listViewId, devToolsHelper);
    }

    /**
     * Retrieves the tag of a node in the RList.
     *
     * @param tag           The tag of the node.
     * @param nodeIndex     The index of the node.
     * @param rListTag      The tag of the RList.
     * @param engineContext The context of the engine.
     * @return The tag of the node.
     */
    @Override
    public final String getNodeTag(int tag, int nodeIndex, int rListTag, EngineContext engineContext) {
        // The tag lookup is delegated to RListDevToolsHelper.queryNodeTag. The result is null
        // without a helper.
        DevToolsHelper devToolsHelper = getDevToolsHelper(engineContext);
        if (devToolsHelper == null) {
            return null;
        }
        return RListDevToolsHelper.queryNodeTag(tag, nodeIndex, rListTag, devToolsHelper);
    }

    /**
     * Retrieves the label of a node in the RList.
     *
     * @param tag           The tag of the node.
     * @param index         The index of the node.
     * @param rListTag      The tag of the RList.
     * @param listViewId    The ID of the list view.
     * @param engineContext The context of the engine.
     * @return The label of the node.
     */
    @Override
    public final String getNodeLabel(int tag, int index, int rListTag, int listViewId, EngineContext engineContext) {
        // The label lookup is delegated to RListDevToolsHelper.queryNodeLabel. The result is null
        // without a helper.
        DevToolsHelper devToolsHelper = getDevToolsHelper(engineContext);
        if (devToolsHelper == null) {
            return null;
        }
        return RListDevToolsHelper.queryNodeLabel(tag, index, rListTag, listViewId, devToolsHelper);
    }

    /**
     * Retrieves the DevToolsHelper view of a page.
     *
     * @param engineContext The context of the engine.
     * @return The DevToolsHelper view of the page.
     */
    @Override
    public final View getDevToolsView(EngineContext engineContext) {
        // Returns the helper's root view, or null when the renderer is not native.
        DevToolsHelper devToolsHelper = getDevToolsHelper(engineContext);
        if (devToolsHelper == null) {
            return null;
        }
        return devToolsHelper.getRootView();
    }

    /**
     * Retrieves the CSS parser key of the current page.
     *
     * @param engineContext The context of the engine.
     * @return The CSS parser key of the page.
     */
    @Override
    public final String getPagePath(EngineContext engineContext) {
        // Returns the helper's page path unchanged.
        DevToolsHelper devToolsHelper = getDevToolsHelper(engineContext);
        if (devToolsHelper == null) {
            return null;
        }
        return devToolsHelper.getPagePath();
    }

    /**
     * Retrieves the type of a renderer.
     *
     * @param engineContext The context of the engine.
     * @return The type of the renderer.
     */
    @Override
    public final RendererType getRendererType(EngineContext engineContext) {
        DevToolsHelper devToolsHelper = getDevToolsHelper(engineContext);
        if (devToolsHelper == null) {
            return null;
        }
        return devToolsHelper.getRendererType();
    }

    /**
     * Retrieves the CSS file content of the current page.
     *
     * @param engineContext The context of the engine.
     * @return The CSS file content of the page.
     */
    @Override
    public final String getPageUrl(EngineContext engineContext) {
        // Despite the method name, this returns the helper's current page CSS content, not a URL.
        DevToolsHelper devToolsHelper = getDevToolsHelper(engineContext);
        if (devToolsHelper == null) {
            return null;
        }
        return devToolsHelper.getCurrentPageCss();
    }

    /**
     * Applies edited CSS ranges to the rendered nodes and to the page style sheet.
     *
     * @param cssRanges      An array of edited CSS ranges.
     * @param url            The value passed to the CSS parser hook.
     * @param pageView       The view invalidated after a style sheet change.
     * @param cssFileContent The current CSS file content.
     * @param engineContext  The context of the engine.
     * @return An array of the parsed styles.
     */
    @Override
    public final JSONArray mergeNodeData(final JSONArray cssRanges, final String url, final View pageView, final String cssFileContent, EngineContext engineContext) {
        // Without a helper, no edits are applied and an empty array is returned.
        DevToolsHelper devToolsHelper = getDevToolsHelper(engineContext);
        if (devToolsHelper == null) {
            return new JSONArray();
        }
        final ReactApplicationContext context = devToolsHelper.getReactContext();
        // All edits run as one task on the native-modules queue thread. The caller blocks on the
        // future further down until that task has returned its array.
        Future<JSONArray> future = context.callOnNativeModulesQueueThread(new Callable<JSONArray>() {
            @Override
            public JSONArray call() throws Exception {
                JSONArray jsonArray = new JSONArray();
                // The list helper's context is set before any parsing or style application below
                // uses it.
                RListDevToolsHelper.initContext(context);

                // The latch lets the queue task wait for the CSS reader to finish, because the
                // reader fills jsonArray, which the task returns.
                CountDownLatch latch = new CountDownLatch(1);
                // The reader is handed to NativeRendererAop.parseCssHook together with url. Its
                // read() applies the edits and returns the rewritten CSS text.
                NativeRendererAop.parseCssHook(url, new CSSParserNative.CssReader() {

                    @Override
                    public String read() {
                        // countDown runs in finally, so the waiting task is released even when
                        // readEditedCss throws.
                        try {
                            return readEditedCss();
                        } finally {
                            latch.countDown();
                        }
                    }

                    private String readEditedCss() {
                        // cssFileContent1 is the text that read() returns. It starts as the
                        // original, and each rule edit below recomputes it from the unedited
                        // cssFileContent.
                        String cssFileContent1 = cssFileContent;
                        // With no CSS content, nothing is applied, including inline edits. read()
                        // returns null and the result array stays empty.
                        if (cssFileContent == null) {
                            return null;
                        }

                        for (int i = 0; i < cssRanges.length(); i++) {
                            JSONObject jsonObject = cssRanges.optJSONObject(i);
                            JSONObject range = jsonObject.optJSONObject("range");
                            String text = jsonObject.optString("text");
                            String styleSheetId = jsonObject.optString("styleSheetId");
                            if (range != null) {
                                // A styleSheetId of the form "node_<id>" marks an inline style
                                // edit. For example, "node_1234" targets node id 1234, which is
                                // then decoded into tag, index and list tag.
                                if (styleSheetId.startsWith("node_")) { // inline style of node
                                    int nodeId = Integer.parseInt(styleSheetId.replace("node_", ""));
                                    try {
                                        JSONObject style = RListDevToolsHelper.parseCss(text, 0, styleSheetId);
                                        String cssText = style.optString(RListDevToolsHelper.CSSKeyTransformer.CSSTransformKey.cssText.name());
                                        NodeIdInfoHelper.NodeIdInfo nodeIdInfo = NodeIdInfoHelper.getNodeIdInfo(nodeId);
                                        if (nodeIdInfo == null) {
                                            ReporterLogger.reportMessage("[MSCDevToolsHelper@read]", "node id not found");
                                            continue;
                                        }
                                        int tag = nodeIdInfo.tag;
                                        int nodeIndex = nodeIdInfo.index;
                                        int rListTag = nodeIdInfo.rListTag;
                                        // Nodes registered as list nodes are styled through the
                                        // list's helper on the UI thread. Other nodes are treated
                                        // as shadow nodes.
                                        if (NodeIdInfoHelper.hasNodeInfo(nodeId)) {
                                            View rListView = devToolsHelper.getViewById(rListTag);
                                            if (!(rListView instanceof PerfListView)) {
                                                continue;
                                            }
                                            PerfListView rView = (PerfListView) rListView;
                                            RListDevToolsHelper devToolsHelper1 = DialogUtils.getHelper(rView);
                                            if (devToolsHelper1 == null) {
                                                continue;
                                            }
                                            context.runOnUiQueueThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    devToolsHelper1.applyStyle(tag, nodeIndex, cssText);
                                                }
                                            });
                                        } else {
                                            // Shadow nodes receive {"style": cssText} through
                                            // updateView. flushUpdates(-1) is then called so the
                                            // change is processed immediately.
                                            JSONObject cssDefinition = new JSONObject();
                                            try {
                                                cssDefinition.put("style", cssText);
                                            } catch (JSONException e) {
                                                ReporterLogger.reportError("[MSCDevToolsHelper@run]: ", e);
                                            }
                                            ShadowNode shadowNode = context.getUIManagerModule().getShadowNodeRegistry().getNode(tag);
                                            if (shadowNode == null) {
                                                continue;
                                            }
                                            String viewName = shadowNode.getViewName();
                                            MSCReadableMap readableMap = new MSCReadableMap(cssDefinition);
                                            context.getUIManagerModule().updateView(tag, viewName, readableMap);
                                            context.getUIManagerModule().flushUpdates(-1);
                                        }
                                        // The parsed style is added to the result only when the
                                        // node was found and updated. Every early continue above
                                        // skips it.
                                        jsonArray.put(style);
                                    } catch (JSONException e) {
                                        ReporterLogger.reportError("[MSCDevToolsHelper@read]: ", e);
                                    }
                                    continue;
                                }
                                // A rule edit is located by its range's startLine, which counts
                                // from 0. The character offset is the sum of the preceding line
                                // lengths plus one newline each. For example, with lines "a{" and
                                // "b{", startLine 1 gives index 3.
                                RListDevToolsHelper.CSSRange gson = new Gson().fromJson(range.toString(), RListDevToolsHelper.CSSRange.class);
                                String[] lines = cssFileContent.split("\n");
                                int index = 0;
                                for (int j = 0; j < gson.startLine; j++) {
                                    index += lines[j].length() + 1;
                                }
                                // An offset beyond the text skips this edit and reports it.
                                if (index > cssFileContent.length()) {
                                    ReporterLogger.reportMessage("[MSCDevToolsHelper@read]: ", "index > cssFileContent length");
                                    continue;
                                }
                                // The old rule runs from the start of its line up to, but not
                                // including, the next "}". Only that span is replaced by the
                                // formatted new text, so the closing brace is kept.
                                int aIndex = cssFileContent.indexOf("}", index);
                                String oldRule = cssFileContent.substring(index, aIndex);
                                StringBuilder stringBuilder = new StringBuilder(cssFileContent);
                                String newRule = RListDevToolsHelper.formatCss(text);

                                // Computes the text between the previous "}" and the rule start
                                // with "{" removed, which is the rule's selector text.
                                String prefix = cssFileContent.substring(0, index);
                                prefix = prefix.substring(prefix.lastIndexOf("}") + 1, index).replaceAll("\\{", "").trim();
                                cssFileContent1 = stringBuilder.replace(index, index + oldRule.length(), newRule).toString();
                                ReporterLogger.reportDebug("[MSCDevToolsHelper@updateCSS]: replace", oldRule, "\n<===>\n", newRule);
                                try {
                                    // The new rule is reparsed at its original start line. The
                                    // resulting selector updates the stored range for this style
                                    // sheet, and the full rewritten CSS is stored under the same
                                    // id.
                                    JSONObject style = RListDevToolsHelper.parseCss(newRule, gson.startLine, styleSheetId);
                                    // update range and start line
                                    RListDevToolsHelper.CSSSelector cssSelector = new Gson().fromJson(style.toString(), RListDevToolsHelper.CSSSelector.class);
                                    RListDevToolsHelper.updateRange(styleSheetId, gson, cssSelector);
                                    RListDevToolsHelper.storeCss(styleSheetId, cssFileContent1);
                                    jsonArray.put(style);
                                    try {
                                        // The private render-command flag is forced to true by
                                        // reflection before flushUpdates(-1), so the flush runs
                                        // with that flag set even though no view update was
                                        // queued. A reflection failure is only reported.
                                        ReflectUtils.setField(UIImplementation.class, context.getUIImplementation(), "mHasNewRenderCommands", true);
                                    } catch (Exception e) {
                                        ReporterLogger.reportError("[MSCDevToolsHelper@read]", e);
                                    }
                                    context.getUIManagerModule().flushUpdates(-1);
                                    // The page view is invalidated on the UI thread after the
                                    // style sheet changes.
                                    context.runOnUiQueueThread(
                                            new Runnable() {
                                                @Override
                                                public void run() {
                                                    RListDevToolsHelper
                                                            .invalidateView(pageView);
                                                }
                                            });
                                } catch (JSONException e) {
                                    ReporterLogger.reportError("[MPRenderer@read] error:", e);
                                }
                            }
                        }
                        return cssFileContent1;
                    }
                }, null, null);
                // Blocks the native-modules-queue task until the reader has counted the latch down
                // when it finishes, so jsonArray holds every parsed style before it is
                // returned through the future.
                latch.await();
                return jsonArray;
            }
        });
        try {
            // Blocks the calling thread until the queue task ends. A failure or interrupt is
            // printed and yields an empty array.
            return future.get();
        } catch (ExecutionException | InterruptedException e) {
            e.printStackTrace();
            return new JSONArray();
        }
    }


    /**
     * Posts a task to the NativeRenderer.
     *
     * @param callable      The task to post.
     * @param engineContext The context of the engine.
     * @return A Future representing the task.
     */
    @Override
    public final <T> Future<T> postTask(Callable<T> callable, EngineContext engineContext) {
        // Tasks go to the helper's postTask. The result is null, not a future, when there is no
        // native-renderer helper.
        DevToolsHelper devToolsHelper = getDevToolsHelper(engineContext);
        if (devToolsHelper == null) {
            return null;
        }
        return devToolsHelper.postTask(callable);
    }

    /**
     * Posts a main task to the NativeRenderer.
     *
     * @param callable      The task to post.
     * @param engineContext The context of the engine.
     * @return A Future representing the task.
     */
    @Override
    public final <T> Future<T> postMainTask(Callable<T> callable, EngineContext engineContext) {
        // Main tasks go to the helper's submitTask instead of postTask. The result is null without
        // a helper.
        DevToolsHelper devToolsHelper = getDevToolsHelper(engineContext);
        if (devToolsHelper == null) {
            return null;
        }
        return devToolsHelper.submitTask(callable);
    }

    /**
     * Retrieves the NativeRenderer of an engine context.
     *
     * @param engineContext The context of the engine.
     * @return The NativeRenderer of the engine context.
     */
    private static NativeRenderer getNativeRenderer(EngineContext engineContext) {
        // A renderer is returned only when the context has a page delegate and that delegate's
        // renderer is a NativeRenderer.
        if (engineContext == null || engineContext.getPageDelegate() == null) {
            return null;
        }
        BaseRenderer renderer = engineContext.getPageDelegate().getRenderer();
        if (!(renderer instanceof NativeRenderer)) {
            return null;
        }
        return (NativeRenderer) renderer;
    }

    /**
     * Retrieves the DevToolsHelper of an engine context.
     *
     * @param engineContext The context of the engine.
     * @return The DevToolsHelper of the engine context.
     */
    private static DevToolsHelper getDevToolsHelper(EngineContext engineContext) {
        // Each step can yield null: a null context, a non-native renderer, or a renderer whose
        // devtools helper is not a DevToolsHelper. Every public entry point relies on this null to
        // bail out.
        if (engineContext == null) {
            return null;
        }
        NativeRenderer renderer = getNativeRenderer(engineContext);
        if (renderer == null) {
            return null;
        }
        IMSCDevToolsHelper devToolsHelper = renderer.getMSCDevToolsHelper();
        if (!(devToolsHelper instanceof DevToolsHelper)) {
            return null;
        }
        return (DevToolsHelper) devToolsHelper;
    }


    @Override
    public final int[] mapTouchPoint(MotionEvent event, ViewGroup pageView, float[] scaleAndOffset) {
        // The hit test starts from the first RNRootView under the page view. The touch
        // coordinates, scale and offset are passed with a pooled ListItemEvent, and position and
        // targetView are read back from that event.
        ListItemEvent listItemEvent = ListItemEvent.obtain();
        ViewGroup renderRootView = findRenderRoot(pageView);
        BaseDynamicComponent.SpuListPresenter(event.getX(), event.getY(), renderRootView, scaleAndOffset, listItemEvent);
        int position = listItemEvent.position;
        View targetView = listItemEvent.targetView;
        // A target counts as inside a list when its context is an MSCContext whose delegate is a
        // ListComponent.
        boolean inList = targetView.getContext() instanceof MSCContext
                && ((MSCContext) targetView.getContext()).delegate instanceof ListComponent;

        // Both values stay -1 unless the target is in a list that has a PerfListView ancestor. In
        // that case the list collects its hit info into the same event.
        int listId = -1;
        int listCellHash = -1;
        if (inList) {
            PerfListView perfListView = findPerfListView(targetView);
            if (perfListView != null) {
                listId = perfListView.getId();
                perfListView.collectHitInfo(listItemEvent);
                listCellHash = findListCellHash(targetView);
            }
        }
        ReporterLogger.reportWithDetails("[Overlay@Inspect]", listItemEvent);

        // The array is ordered as [position, list cell hash, list id].
        return new int[]{position, listCellHash, listId};
    }

    @Override
    public final String getTouchInfo(View pageRootView, long startTime, long endTime) {
        // The analysis is wrapped in a trace section. It returns an empty path below API level N
        // or when there is no root view.
        PerfTracer2.begin("analyzePage");

        String filePath = "";
        ShadowViewLinter linter = new ShadowViewLinter();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && pageRootView != null) {
            UIImplementation uiImpl = ShadowViewLinter.findUIImplementation(pageRootView);
            TimelineCollector timelineCollector = new TimelineCollector(PerformanceRecorder.getInstance(),
                    startTime, endTime);

            // Lints the page's UI implementation against the view ids collected from the
            // recorder's timeline between startTime and endTime. It then measures trace overhead.
            linter.lint(uiImpl, pageRootView, timelineCollector.collectIds(), 0.1f);
            linter.benchmarkTraceOverhead();

            // The report is written to a file named view_info.md under the platform's external
            // storage path. The method returns that file's absolute path.
            File f = CIPStorageCenter.requestExternalFilePath(pageRootView.getContext(), "mtplatform_msc", "view_info.md");
            try {
                linter.writeFile(f);
            } catch (IOException e) {
                // A write failure is rethrown unchecked, so the trace section is not ended on that
                // path.
                throw new RuntimeException(e);
            }
            filePath = f.getAbsolutePath();
        }

        PerfTracer2.end("analyzePage");
        return filePath;
    }

    @Override
    public final void resetDevTools() {
        // Resetting the devtools only re-enables the performance recorder.
        PerformanceRecorder.getInstance().enable();
    }

    @Override
    public final void release() {
        // Release both stops the recorder and clears what it recorded, whereas connect only stops
        // it.
        PerformanceRecorder.getInstance().disable();
        PerformanceRecorder.getInstance().clear();
    }

    @Override
    public final void connect() {
        PerformanceRecorder.getInstance().disable();
    }

    @Override
    public final void setInspectMode(boolean isEnabled) {
        // The inspect mode toggles two global debug flags together.
        PerfRecorder.debugChecks = isEnabled;
        RenderSpendTimeStatistic.DEBUG = isEnabled;
    }

    /**
     * Returns the view itself if it is a PerfListView, otherwise the nearest PerfListView
     * ancestor, or null when there is none.
     */
    private static PerfListView findPerfListView(View view) {
        if (view == null) {
            return null;
        }
        if (view instanceof PerfListView) {
            return ((PerfListView) view);
        } else {
            ViewParent parent = view.getParent();
            while (parent != null) {
                if (parent instanceof PerfListView) {
                    return (PerfListView) parent;
                }
                parent = parent.getParent();
            }
            return null;
        }
    }

    /**
     * Finds the view itself or its nearest RListCellView ancestor and returns the hash of that
     * cell's parent, or -1 when there is no cell.
     */
    private static int findListCellHash(View view) {
        if (view == null) {
            return -1;
        }
        if (view instanceof RListCellView) {
            return view.getParent().hashCode();
        } else {
            ViewParent parent = view.getParent();
            while (parent != null) {
                if (parent instanceof RListCellView) {
                    return parent.getParent().hashCode();
                }
                parent = parent.getParent();
            }
        }
        return -1;
    }

    /**
     * Depth-first, pre-order search that returns the first RNRootView found, starting with the
     * view itself. Children that are not ViewGroups are skipped, and null is returned when there
     * is no match.
     */
    private static ViewGroup findRenderRoot(ViewGroup view) {
        if (view == null) {
            return null;
        }
        if (view instanceof RNRootView) {
            return view;
        }

        if (view.getChildCount() > 0) {
            for (int i = 0; i < view.getChildCount(); i++) {
                View childView = view.getChildAt(i);
                if (!(childView instanceof ViewGroup)) {
                    continue;
                }
                ViewGroup child = (ViewGroup) childView;
                ViewGroup renderRoot = findRenderRoot(child);
                if (renderRoot != null) {
                    return renderRoot;
                }
            }
        }
        return null;
    }
}
