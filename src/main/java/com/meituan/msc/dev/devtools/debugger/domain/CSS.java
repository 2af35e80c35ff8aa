/*
 * Answers Chrome DevTools CSS-domain requests for pages run by an engine, returning serializable
 * response objects built from the request's JSON params. Node queries turn the DevTools node id
 * into tag, index and rListTag through NodeIdInfoHelper, then run a lookup through
 * DomainUtils.executeDebugTask. In that lookup the devtools helper returns JSON, and
 * JsonSerializer2 maps it onto the nested response types. Computed styles are instead built key by
 * key in parseStyleList. Style edits produce a result only for the NATIVE renderer. Failures are
 * logged, and the caller gets an empty or partly filled response.
 */
package com.meituan.msc.dev.devtools.debugger.domain;

import android.support.annotation.Keep;
import android.text.TextUtils;
import android.view.View;

import com.meituan.dio.easy.DioFile;
import com.meituan.msc.dev.devtools.debugger.DevToolsBridge;
import com.meituan.msc.dev.devtools.debugger.UDSConnectionManager;
import com.meituan.msc.dev.devtools.debugger.utils.DomainUtils;
import com.meituan.msc.dev.devtools.inspector.jsonrpc.MessageMarker;
import com.meituan.msc.dev.devtools.inspector.jsonrpc.protocol.StyleSheetAddedResponse;
import com.meituan.msc.dev.devtools.inspector.protocol.ChromeDevtoolsDomain;
import com.meituan.msc.dev.devtools.inspector.protocol.ChromeDevtoolsMethod;
import com.meituan.msc.dev.devtools.json.JsonSerializer2;
import com.meituan.msc.dev.devtools.json.annotation.JsonProperty;
import com.meituan.msc.devsupport.devtools.IDevToolsHelperInterface;
import com.meituan.msc.devsupport.devtools.NodeIdInfoHelper;
import com.meituan.msc.devsupport.devtools.NodeIdInfoHelper.NodeIdInfo;
import com.meituan.msc.modules.engine.EngineContext;
import com.meituan.msc.modules.page.render.RendererType;
import com.meituan.msc.modules.reporter.ReporterLogger;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance serves one engine; the engine given to the constructor scopes every helper and
 * DomainUtils call below.
 */
public class CSS implements ChromeDevtoolsDomain {
    public static final String TAG = "CDP::CSS";
    // 颜色属性（小写），其整数值需转换为十六进制颜色
    public static List<String> colorProperties = new ArrayList<String>() {
        {
            // Entries are stored lower-cased, and parseStyleList lower-cases each key before the
            // lookup, so "backgroundColor" and "BackgroundColor" both count as color properties.
            add("BorderTopColor".toLowerCase());
            add("BorderLeftColor".toLowerCase());
            add("BorderBottomColor".toLowerCase());
            add("BorderRightColor".toLowerCase());
            add("Color".toLowerCase());
            add("BackgroundColor".toLowerCase());
        }
    };

    /**
     * Its text stays null when the style sheet file cannot be found, has no data or fails to read.
     */
    @Keep
    public static class StyleSheetResponse implements MessageMarker {
        @JsonProperty
        public String text;
    }

    /**
     * Name/value pair shared by computed styles and by the longhand and shorthand lists of the
     * style types.
     */
    @Keep
    public static class NameValue implements Serializable {

        @JsonProperty
        public String name;
        @JsonProperty
        public String value;


        public NameValue() {
        }

        public NameValue(String name, String value) {
            this.name = name;
            this.value = value;
        }
    }

    /**
     * Line/column span of a selector, property or style; nothing in this class sets it, so it is
     * only filled when deserialized from helper JSON.
     */
    @Keep
    public static class Range implements Serializable {
        @JsonProperty
        public int startLine;
        @JsonProperty
        public int startColumn;
        @JsonProperty
        public int endLine;
        @JsonProperty
        public int endColumn;
    }

    @Keep
    public static class Selector implements Serializable {
        @JsonProperty
        public String text;
        @JsonProperty
        public Range range;
    }

    @Keep
    public static class SelectorList implements Serializable {
        @JsonProperty
        public String text;
        @JsonProperty
        public List<Selector> selectors;
    }

    /**
     * The flags are boxed Booleans, so unlike primitives they can hold null when a value is not
     * set.
     */
    @Keep
    public static class CSSProperty implements Serializable {
        @JsonProperty
        public String name;
        @JsonProperty
        public String value;
        @JsonProperty
        public Boolean important;
        @JsonProperty
        public Boolean implicit;
        @JsonProperty
        public String text;
        @JsonProperty
        public Boolean disabled;
        @JsonProperty
        public Range range;
        @JsonProperty
        public List<NameValue> longhandProperties;

    }

    @Keep
    public static class InlineStyle implements Serializable {
        @JsonProperty
        public String styleSheetId;
        @JsonProperty
        public String cssText;
        @JsonProperty
        public Range range;
        @JsonProperty
        public List<CSSProperty> cssProperties;
        @JsonProperty
        public List<NameValue> shorthandEntries;
    }

    @Keep
    public static class SetStyleTextsResponse implements MessageMarker {
        @JsonProperty
        public List<InlineStyle> styles;
    }


    /**
     * In the DevTools protocol, the matchingSelectors of the enclosing MatchedCSSRule are indexes
     * into this rule's selectorList.selectors.
     */
    @Keep
    public static class Rule implements Serializable {

        @JsonProperty
        public String styleSheetId;
        @JsonProperty
        public SelectorList selectorList;
        @JsonProperty
        public String origin;
        @JsonProperty
        public InlineStyle style;

    }

    @Keep
    public static class MatchedCSSRule implements Serializable {
        @JsonProperty
        public Rule rule;

        @JsonProperty
        public List<Integer> matchingSelectors;
    }

    @Keep
    public static class MatchedStylesForNodeResponse implements MessageMarker {
        @JsonProperty
        public InlineStyle inlineStyle;
        @JsonProperty
        public List<MatchedCSSRule> matchedCSSRules;
    }

    @Keep
    public static class ComputedStyleResponse implements MessageMarker {

        @JsonProperty
        public List<NameValue> computedStyle;

    }

    @Keep
    public static class InlineStyleResponse implements MessageMarker, Serializable {
        @JsonProperty
        public InlineStyle inlineStyle;
    }

    /**
     * Passed to every devtools helper and DomainUtils call so that lookups resolve against this
     * engine's pages.
     */
    public final EngineContext engine;
    public final UDSConnectionManager debugger;

    public CSS(EngineContext engine, UDSConnectionManager debugger) {
        this.engine = engine;
        this.debugger = debugger;
    }

    @ChromeDevtoolsMethod
    public void trackComputedStyleUpdates(DevToolsBridge bridge, long callId, String sessionId, JSONObject params, String channelId) {
    }

    @ChromeDevtoolsMethod
    public void enable(DevToolsBridge bridge, long callId, String sessionId, JSONObject params, String channelId) {
        // Only logs the params; no state is set up, so later calls do not depend on enable having
        // been called.
        ReporterLogger.logInfo(TAG, "enable called:", params);
    }

    @ChromeDevtoolsMethod
    public com.meituan.msc.dev.devtools.inspector.jsonrpc.protocol.StyleSheetAddedResponse styleSheetAdded(DevToolsBridge bridge, long callId, String sessionId, JSONObject params, String channelId) {
        com.meituan.msc.dev.devtools.inspector.jsonrpc.protocol.StyleSheetAddedResponse response = new
                StyleSheetAddedResponse();
        // Copies the request's call id into the reply so the client can match it to its request; a
        // missing "url" param reaches the header builder as an empty string.
        response.id = callId;
        response.result = DomainUtils.createStyleSheetHeader(params.optString("url"), engine);
        return response;
    }

    @ChromeDevtoolsMethod
    public MessageMarker getStyleSheetText(DevToolsBridge bridge, long callId, String sessionId, JSONObject params, String channelId) {
        StyleSheetResponse response = new StyleSheetResponse();

        String styleSheetId = params.optString("styleSheetId");
        DioFile file = DomainUtils.getScriptFile(styleSheetId, engine);
        if (file != null) {
            try {
                byte[] content = file.getData();
                if (content != null) {
                    // Decodes the bytes with the platform default charset, which is UTF-8 on
                    // Android.
                    response.text = new String(content);
                }

            } catch (IOException e) {
                // On a read failure the response is still returned, with text left null.
                ReporterLogger.logThrowable(TAG, e);
            }
        }
        return response;
    }

    @ChromeDevtoolsMethod
    public MatchedStylesForNodeResponse getMatchedStylesForNode(DevToolsBridge bridge, long callId, String sessionId,
                                                                JSONObject params, String channelId) {
        MatchedStylesForNodeResponse response = new MatchedStylesForNodeResponse();
        // 检查nodeId是否非法
        final int nodeId = params.optInt("nodeId");
        NodeIdInfo nodeIdInfo = NodeIdInfoHelper.getNodeIdInfo(nodeId);

        // An unknown node id returns the empty response, with inlineStyle and matchedCSSRules both
        // null.
        if (nodeIdInfo == null) {
            ReporterLogger.logError("[CSS@getMatchedStylesForNode]: ", "node id info null!");
            return response;
        }
        // Copied into finals so the anonymous Callable can capture them.
        final int tag = nodeIdInfo.tag;
        final int index = nodeIdInfo.index;
        final int rListTag = nodeIdInfo.rListTag;

        try {
            // The task's result replaces the response, so a missing helper makes this method
            // return null. If the task throws instead, the empty response built above is kept.
            response = DomainUtils.executeDebugTask(nodeId, engine, new Callable<MatchedStylesForNodeResponse>() {
                @Override
                public MatchedStylesForNodeResponse call() throws Exception {
                    IDevToolsHelperInterface devToolsHelperInterface = DomainUtils.getDevToolsHelper();
                    if (devToolsHelperInterface == null) {
                        return null;
                    }
                    String jsonString = devToolsHelperInterface.getNodeInfo(nodeId, tag, index, rListTag, engine);
                    JsonSerializer2 jsonSerializer2 = new JsonSerializer2();
                    // Malformed JSON from the helper makes the JSONObject constructor throw inside
                    // call(), so it ends in one of the catch blocks below.
                    return jsonSerializer2.convertValue(new JSONObject(jsonString), MatchedStylesForNodeResponse.class);
                }
            });
        } catch (ExecutionException e) {
            ReporterLogger.logException(TAG, e, "getMatchedStyles");
        } catch (InterruptedException e) {
            ReporterLogger.logException(TAG, e, "getMatchedStyles");
        }

        return response;
    }


    @ChromeDevtoolsMethod
    public ComputedStyleResponse getComputedStyleForNode(DevToolsBridge bridge, long callId, String sessionId,
                                                         JSONObject params, String channelId) {
        ComputedStyleResponse response = new ComputedStyleResponse();
        // The helper is checked before the task here, so a missing helper gives an empty response
        // rather than null.
        final IDevToolsHelperInterface devToolsHelperInterface = DomainUtils.getDevToolsHelper();
        if (devToolsHelperInterface == null) {
            return response;
        }
        final int nodeId = params.optInt("nodeId");
        NodeIdInfo nodeIdInfo = NodeIdInfoHelper.getNodeIdInfo(nodeId);

        if (nodeIdInfo == null) {
            ReporterLogger.logError("[CSS@getComputedStyleForNode]", "node id info null!");
            return response;
        }
        final int index = nodeIdInfo.index;
        final int tag = nodeIdInfo.tag;
        final int rListTag = nodeIdInfo.rListTag;
        try {
            // computedStyle stays null if the task fails or is interrupted.
            response.computedStyle = DomainUtils.executeDebugTask(nodeId, engine, new Callable<List<NameValue>>() {
                @Override
                public List<NameValue> call() throws Exception {
                    return parseStyleList(devToolsHelperInterface, tag, index, rListTag);
                }
            });
        } catch (ExecutionException e) {
            ReporterLogger.logThrowable(TAG, e);
        } catch (InterruptedException e) {
            ReporterLogger.logThrowable(TAG, e);
        }

        return response;
    }

    // 读取节点样式并转换为CSS属性名值列表
    private List<NameValue> parseStyleList(IDevToolsHelperInterface devToolsHelperInterface,
                                           int tag, int index, int rListTag) throws JSONException {
        // A null or empty helper string yields an empty list, not an error.
        List<NameValue> properties = new ArrayList<>();
        String jsonString = devToolsHelperInterface.getNodeTag(tag, index, rListTag, engine);
        if (TextUtils.isEmpty(jsonString)) {
            return properties;
        }

        // 将json字符串转换为JSONObject
        JSONObject jsonObject = new JSONObject(jsonString);

        // 遍历一级属性
        for (Iterator<String> it = jsonObject.keys(); it.hasNext(); ) {
            String key = it.next();
            // Keys listed in DomainUtils.textPropertyNames are left out of the computed style
            // entirely.
            if (DomainUtils.textPropertyNames.contains(key)) {
                continue;
            }
            // String.valueOf turns any JSON value into text: numbers, booleans and nested objects
            // all become their string form, and JSONObject.NULL becomes "null".
            String value = String.valueOf(jsonObject.get(key));
            String kebabKey = DomainUtils.toKebabCase(key);

            // A mapping applies only when the kebab-cased name has a table and that table holds
            // the exact stringified value; otherwise the raw value is kept.
            if (DomainUtils.cssValueMappings.containsKey(kebabKey)) {
                Map<String, String> valueMap = DomainUtils.cssValueMappings.get(kebabKey);
                if (valueMap.containsKey(value)) {
                    value = valueMap.get(value);
                }
            }

            // 非0颜色值转为#RRGGBB
            if (colorProperties.contains(key.toLowerCase())) {
                // The value must parse as a decimal int at this point, after any mapping above. A
                // non-numeric value throws NumberFormatException, which is not a JSONException and
                // leaves this method with no list.
                int color = Integer.parseInt(value);
                // A color of 0 is kept as the plain string "0" rather than being formatted.
                if (color != 0) {
                    // The alpha byte is dropped and the remaining 24 bits become six hex digits.
                    // For example, -16776961 is 0xFF0000FF, masking gives 0x0000FF, and the result
                    // is "#0000FF".
                    value = String.format("#%06X", (0xFFFFFF & color));
                }
            }

            NameValue property = new NameValue();
            property.name = kebabKey;
            property.value = value;
            // Entries follow the iteration order of JSONObject.keys(), which is not sorted by
            // name.
            properties.add(property);
        }

        return properties;
    }

    @ChromeDevtoolsMethod
    public InlineStyleResponse getInlineStylesForNode(DevToolsBridge bridge, long callId, String sessionId,
                                                      JSONObject params,
                                                      String channelId) {
        final int nodeId = params.optInt("nodeId");
        InlineStyleResponse response = new InlineStyleResponse();
        NodeIdInfo nodeIdInfo = NodeIdInfoHelper.getNodeIdInfo(nodeId);

        // An unknown node id returns the empty response, with inlineStyle null.
        if (nodeIdInfo == null) {
            ReporterLogger.logError("[CSS@getInlineStylesForNode]", "node id info null!");
            return response;
        }
        final int tag = nodeIdInfo.tag;
        final int index = nodeIdInfo.index;
        final int rListTag = nodeIdInfo.rListTag;

        try {
            // As in getMatchedStylesForNode, a missing helper makes the task return null, so this
            // method returns null. Exceptions keep the empty response.
            response = DomainUtils.executeDebugTask(nodeId, engine, new Callable<InlineStyleResponse>() {
                @Override
                public InlineStyleResponse call() throws Exception {
                    IDevToolsHelperInterface devToolsHelperInterface = DomainUtils.getDevToolsHelper();
                    if (devToolsHelperInterface == null) {
                        return null;
                    }
                    String jsonString = devToolsHelperInterface.getNodeLabel(nodeId, tag, index, rListTag, engine);
                    JsonSerializer2 jsonSerializer2 = new JsonSerializer2();
                    return jsonSerializer2.convertValue(new JSONObject(jsonString), InlineStyleResponse.class);
                }
            });
        } catch (ExecutionException e) {
            ReporterLogger.logException(TAG, e, "getInlineStyleForNode");
        } catch (InterruptedException e) {
            ReporterLogger.logException(TAG, e, "getInlineStyleForNode");
        }

        return response;
    }

    @ChromeDevtoolsMethod
    public SetStyleTextsResponse setStyleTexts(DevToolsBridge bridge, long callId, String sessionId, JSONObject
            params, String channelId) {
        SetStyleTextsResponse response = new SetStyleTextsResponse();
        // optJSONArray gives null when "edits" is absent or is not an array, and that value is
        // passed on unchanged.
        JSONArray edits = params.optJSONArray("edits");
        IDevToolsHelperInterface devToolsHelperInterface = DomainUtils.getDevToolsHelper();
        if (devToolsHelperInterface == null) {
            return response;
        }

        // The view and page path are fetched before the renderer check, so they are requested even
        // when the renderer is not NATIVE.
        View hostView = devToolsHelperInterface.getDevToolsView(engine);
        String pagePath = devToolsHelperInterface.getPagePath(engine);

        // Renderers other than NATIVE get back the empty response, with styles null.
        if (devToolsHelperInterface.getRendererType(this.engine) == RendererType.NATIVE) {
            JSONArray domNodes = DomainUtils.collectDomNodes(edits, pagePath, hostView, devToolsHelperInterface
                    .getPageUrl(engine), devToolsHelperInterface, engine);
            JSONObject responseJsonObject = new JSONObject();
            try {
                // With org.json, putting a null value removes the key, so a null domNodes leaves
                // "styles" absent and the deserialized styles null.
                responseJsonObject.put("styles", domNodes);
            } catch (JSONException e) {
                ReporterLogger.logThrowable("[CSS@setStyleTexts]: ", e);
            }
            // Replaces the empty response even when the put above failed, so the returned object
            // comes from whatever the JSON holds.
            response = new JsonSerializer2().convertValue(responseJsonObject, SetStyleTextsResponse.class);
        }
        return response;
    }

}
