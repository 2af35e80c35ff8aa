/*
 * Builds the device-debugger handlers for the DOM.enable, DOM.getDocument and DOM.setChildNodes
 * commands, each bound to one engine and Android context. Every handler reaches the current page's
 * UIImplementation through the native page's UIManager module, and that lookup throws
 * IllegalStateException when the page is not natively rendered. getDocument reports only the root
 * shadow node, with its child count and no children. setChildNodes turns debugger JSON into
 * DomNodes and creates and attaches the matching views under a parent. toJson and fromJson convert
 * between DomNode and the JSON shape both commands use.
 */
package com.meituan.msc.dev.devicedebugger.dom;

import android.content.Context;

import com.meituan.msc.dev.devicedebugger.CommandManager;
import com.meituan.msc.dev.devicedebugger.DeviceDebugger;
import com.meituan.msc.jse.bridge.CallFunctionContext;
import com.meituan.msc.jse.bridge.MSCWritableArray;
import com.meituan.msc.jse.bridge.MSCWritableMap;
import com.meituan.msc.jse.bridge.ReadableMap;
import com.meituan.msc.modules.engine.EngineContext;
import com.meituan.msc.modules.page.PageDelegate;
import com.meituan.msc.modules.page.NativePageDelegate;
import com.meituan.msc.modules.page.render.RendererType;
import com.meituan.msc.uimanager.ShadowNode;
import com.meituan.msc.uimanager.UIImplementation;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class DomHandlers {
    /**
     * 创建 DOM 相关的调试命令处理器
     */
    public static List<CommandManager.Command2> createHandlers(EngineContext engine, Context context) {
        // Handlers are added in a fixed order: enable, then getDocument, then setChildNodes.
        List<CommandManager.Command2> result = new LinkedList<>();
        result.add(new EnableHandler(engine, context));
        result.add(new GetDocumentHandler(engine, context));
        result.add(new SetChildNodesHandler(engine, context));
        return result;
    }

    /**
     * Shared base that keeps the engine and context given at construction; subclasses pass their
     * own engine field into the helpers below.
     */
    public static abstract class BaseDomHandler implements CommandManager.Command2 {
        public EngineContext engine;
        public Context context;

        public BaseDomHandler(EngineContext engine, Context context) {
            this.engine = engine;
            this.context = context;
        }

        public UIImplementation getUIImplementation(EngineContext engine) {
            // The page is looked up on every call, so a handler acts on whichever page is current
            // when the command arrives.
            PageDelegate pageDelegate = engine.getPageManager().getCurrentPage();
            if (pageDelegate.getRendererType() == RendererType.NATIVE && pageDelegate instanceof NativePageDelegate) {
                // Asks the UIManager module for its UIImplementation with an empty argument array
                // and a context that discards the callback result, then casts the returned value.
                return (UIImplementation) ((NativePageDelegate) pageDelegate)
                        .callModuleMethod(CallFunctionContext.DO_NOTHING_CONTEXT,
                                "UIManager",
                                "getUIImplementation",
                                new JSONArray(),
                                null);
            }
            // Reached for any renderer other than NATIVE, or when a native page is not a
            // NativePageDelegate; EnableHandler reports this case as false.
            throw new IllegalStateException("debug only support native renderer");
        }

        protected ShadowNode getNode(EngineContext engine, int reactTag) {
            return getUIImplementation(engine).resolveShadowNode(reactTag);
        }

        /**
         * Serializes recursively, so output depth matches the child tree depth; parentId is
         * written under the key "parentID", the same key fromJson reads. If a put throws, an empty
         * JSON object is returned instead.
         */
        public static JSONObject toJson(DomNode domNode) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("nodeId", domNode.nodeId);
                jsonObject.put("backendNodeId", domNode.backendNodeId);
                jsonObject.put("nodeType", domNode.nodeType);
                jsonObject.put("parentID", domNode.parentId);
                jsonObject.put("localName", domNode.localName);
                jsonObject.put("nodeName", domNode.nodeName);
                jsonObject.put("childNodeCount", domNode.childNodeCount);
                jsonObject.put("nodeValue", domNode.nodeValue);

                JSONArray attributeArray = new JSONArray();
                for (String att : domNode.attributes) {
                    attributeArray.put(att);
                }
                jsonObject.put("attributes", attributeArray);

                JSONArray childArray = new JSONArray();
                for (DomNode child : domNode.children) {
                    childArray.put(toJson(child));
                }
                jsonObject.put("children", childArray);

                return jsonObject;
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return new JSONObject();
        }

        /**
         * A missing or mistyped key throws JSONException, which is only printed, so fields after
         * the failing key are not filled in. childNodeCount is always reset to 0 and children is
         * always an empty list, whatever the JSON holds.
         */
        public static DomNode fromJson(JSONObject domJson) {
            DomNode domNode = new DomNode();
            try {
                domNode.nodeId = domJson.getInt("nodeId");
                domNode.backendNodeId = domJson.getInt("backendNodeId");
                domNode.nodeType = domJson.getInt("nodeType");
                domNode.parentId = domJson.getInt("parentID");
                domNode.localName = domJson.getString("localName");
                domNode.nodeName = domJson.getString("nodeName");
                domNode.childNodeCount = 0;
                domNode.nodeValue = domJson.getString("nodeValue");

                JSONArray attributeArray = domJson.getJSONArray("attributes");
                domNode.attributes = new LinkedList<>();
                for (int i = 0; i < attributeArray.length(); i++) {
                    domNode.attributes.add(attributeArray.getString(i));
                }

                domNode.children = new LinkedList<>();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return domNode;
        }

        /**
         * Attributes are a flat list of alternating keys and values; for example
         * ["class","row","id","a"] gives {class: row, id: a}. With an odd size such as three
         * entries, the first pair is stored and the loop then throws on the lone last key.
         */
        private static ReadableMap toAttributeMap(DomNode domNode) {
            MSCWritableMap attributeMap = new MSCWritableMap();

            int size = domNode.attributes.size();
            for (int i = 0; i < size; i = i + 2) {
                if (i + 1 < size) {
                    String key = domNode.attributes.get(i);
                    String value = domNode.attributes.get(i + 1);
                    attributeMap.putString(key, value);
                } else {
                    throw new IllegalArgumentException("attribute size is odd");
                }
            }
            return attributeMap;
        }
    }

    public static final class EnableHandler extends BaseDomHandler {
        public EnableHandler(EngineContext engine, Context context) {
            super(engine, context);
        }

        @Override
        public Object execute(DeviceDebugger.MessageInfo message) {
            try {
                // Only checks that the UIImplementation can be reached; any exception from that
                // lookup yields false instead of propagating.
                getUIImplementation(engine);
                return new Boolean(true);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return new Boolean(false);
        }

        @Override
        public String getName() {
            return "DOM.enable";
        }
    }

    public static final class GetDocumentHandler extends BaseDomHandler {
        public GetDocumentHandler(EngineContext engine, Context context) {
            super(engine, context);
        }

        @Override
        public Object execute(DeviceDebugger.MessageInfo message) {
            // 根节点的 tag 为 1
            ShadowNode rootNode = getNode(engine, 1);
            // The root is sent with parent, backend id and node type all 0 and an empty name; its
            // children list stays empty and only childNodeCount carries the number of children.
            DomNode rootDomNode = new DomNode();
            rootDomNode.nodeId = rootNode.getReactTag();
            rootDomNode.parentId = 0;
            rootDomNode.backendNodeId = 0;
            rootDomNode.nodeType = 0;
            rootDomNode.nodeName = "";
            rootDomNode.childNodeCount = rootNode.getChildCount();
            rootDomNode.children = new LinkedList<>();
            rootDomNode.attributes = new LinkedList<>();
            return toJson(rootDomNode);
        }

        @Override
        public String getName() {
            return "DOM.getDocument";
        }
    }

    /**
     * 根据传入的子节点创建视图，并挂到指定的父节点下
     */
    public static final class SetChildNodesHandler extends BaseDomHandler {
        public SetChildNodesHandler(EngineContext engine, Context context) {
            super(engine, context);
        }

        @Override
        public Object execute(DeviceDebugger.MessageInfo message) {
            try {
                UIImplementation uiImplementation = getUIImplementation(engine);
                JSONObject paramsJson = message.params;
                // optInt returns 0 when "id" is absent, so a request without an id targets tag 0.
                int parentId = paramsJson.optInt("id");
                // Existing children are cleared first, so the command replaces the parent's
                // children rather than appending to them.
                uiImplementation.clearChildren(parentId);
                // A missing "children" key throws here, after the clear, leaving the parent with
                // no children and nothing attached.
                JSONArray childArray = paramsJson.getJSONArray("children");
                MSCWritableArray tagArray = new MSCWritableArray();
                MSCWritableArray indexArray = new MSCWritableArray();
                if (childArray != null) {
                    for (int i = 0; i < childArray.length(); i++) {
                        JSONObject childJson = childArray.getJSONObject(i);
                        DomNode childDomNode = fromJson(childJson);
                        //子节点信息更新到RN hierarchy
                        uiImplementation.createView(childDomNode.nodeId, childDomNode.nodeName, 0, BaseDomHandler.toAttributeMap(childDomNode));
                        // Tag and index are pushed together, so child i is placed at index i; for
                        // example, children with tags 5, 9 and 12 get indices 0, 1 and 2.
                        tagArray.pushInt(childDomNode.nodeId);
                        indexArray.pushInt(i);
                    }
                }
                // Only the add-tag and add-index arrays carry data; the other three arrays are
                // passed empty.
                uiImplementation.manageChildren(parentId, new MSCWritableArray(), new MSCWritableArray(), tagArray, indexArray, new MSCWritableArray());
            } catch (Exception e) {
                // Any failure is printed and the command still returns null, the same result as
                // success.
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public String getName() {
            return "DOM.setChildNodes";
        }
    }
}
