/*
 * Builds native views from a rich-text node tree. A subclass receives the source through bindData,
 * which setSource calls after clearing pendingNodes. flushNodes then creates a view for each
 * pending node, depth first, and attaches the created top-level tags to a root tag before emptying
 * the list. TAG_TO_VIEW_TYPE picks each element's view type: text nested in text becomes virtual
 * text, and raw text under a view-like parent is wrapped in a text container. Flags read in the
 * constructor decide whether create and setChildren commands go through UIManagerModule or
 * UIImplementation; decodeEntities and replaceSpaces prepare text content.
 */
package com.meituan.msc.mmpviews.richtext;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.msc.csslib.CSSParserNative;
import com.meituan.msc.common.utils.FileCacheFactory;
import com.meituan.msc.config.MSCRenderRealtimeConfig;
import com.meituan.msc.jse.bridge.MSCReadableArray;
import com.meituan.msc.jse.bridge.MSCReadableMap;
import com.meituan.msc.jse.bridge.ReactContext;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.msc.uimanager.UIImplementation;
import com.meituan.msc.uimanager.UIManagerModule;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class RichTextParser<T> {
    public static final String TAG_H1 = "h1";
    public static final String TAG_H2 = "h2";
    public static final String TAG_H3 = "h3";
    public static final String TAG_H4 = "h4";
    public static final String TAG_H5 = "h5";
    public static final String TAG_H6 = "h6";
    public static final String TAG_HEADER = "header";
    public static final String TAG_IMG = "img";
    public static final String TAG_INS = "ins";
    public static final String TAG_MARK = "mark";
    public static final String TAG_P = "p";
    public static final String TAG_S = "s";
    public static final String TAG_SECTION = "section";
    public static final String TAG_SMALL = "small";
    public static final String TAG_SPAN = "span";
    public static final String TAG_STRONG = "strong";
    public static final String TAG_U = "u";

    public static final String TAG_TEXT = "text";

    public static final String KEY_NODE = "node";
    public static final String KEY_NAME = "name";
    public static final String KEY_ATTRS = "attrs";
    public static final String KEY_CHILDREN = "children";
    public static final String KEY_TYPE = "type";

    public static final String ENTITY_AMP = "&amp;";
    public static final String ENTITY_APOS = "&apos;";
    public static final String ENTITY_QUOT = "&quot;";
    public static final String ENTITY_LT = "&lt;";
    public static final String ENTITY_GT = "&gt;";

    public static final String ENTITY_EMSP_NAME = "emsp";
    public static final String ENTITY_ENSP_NAME = "ensp";
    public static final String ENTITY_NBSP_NAME = "nbsp";

    public static final String TAG_ABBR = "abbr";
    public static final String TAG_ADDRESS = "address";
    public static final String TAG_ARTICLE = "article";
    public static final String TAG_ASIDE = "aside";
    public static final String TAG_B = "b";
    public static final String TAG_BIG = "big";
    public static final String TAG_BR = "br";
    public static final String TAG_CENTER = "center";
    public static final String TAG_CITE = "cite";
    public static final String TAG_DEL = "del";
    public static final String TAG_DIV = "div";
    public static final String TAG_EM = "em";
    public static final String TAG_FONT = "font";
    public static final String TAG_FOOTER = "footer";
    public static final String TAG_I = "i";
    public static final String TAG_IMAGE = "image";
    public static final String TAG_STRIKE = "strike";

    /**
     * Maps each supported tag to its native view type. The same key set serves as the known-tag
     * list in isKnownTag and as the text test in isTextElement, and createNodeShallow throws for
     * any tag missing from it.
     */
    public static final Map<String, String> TAG_TO_VIEW_TYPE = new HashMap<>();
    public static final Map<String, String> ENTITY_TO_CHAR = new HashMap<>();
    /**
     * The entities before which decodeEntities leaves an '&' bare, so text already escaped as
     * "&amp;" is not escaped twice.
     */
    public static final List<String> ENTITY_NAMES = Arrays.asList(
            ENTITY_AMP, ENTITY_APOS, ENTITY_QUOT, ENTITY_LT, ENTITY_GT);

    static {
        TAG_TO_VIEW_TYPE.put(TAG_ABBR, "MSCText");
        TAG_TO_VIEW_TYPE.put(TAG_ADDRESS, "MSCView");
        TAG_TO_VIEW_TYPE.put(TAG_ARTICLE, "MSCView");
        TAG_TO_VIEW_TYPE.put(TAG_ASIDE, "MSCView");
        TAG_TO_VIEW_TYPE.put(TAG_B, "MSCText");
        TAG_TO_VIEW_TYPE.put(TAG_BIG, "MSCText");
        TAG_TO_VIEW_TYPE.put(TAG_BR, "MSCRawText");
        TAG_TO_VIEW_TYPE.put(TAG_CENTER, "MSCView");
        TAG_TO_VIEW_TYPE.put(TAG_CITE, "MSCText");
        TAG_TO_VIEW_TYPE.put(TAG_DEL, "MSCText");
        TAG_TO_VIEW_TYPE.put(TAG_DIV, "MSCView");
        TAG_TO_VIEW_TYPE.put(TAG_EM, "MSCText");
        TAG_TO_VIEW_TYPE.put(TAG_FOOTER, "MSCView");
        TAG_TO_VIEW_TYPE.put(TAG_HEADER, "MSCView");
        TAG_TO_VIEW_TYPE.put(TAG_IMG, "MSCImage");
        TAG_TO_VIEW_TYPE.put(TAG_INS, "MSCText");
        TAG_TO_VIEW_TYPE.put(TAG_MARK, "MSCText");
        TAG_TO_VIEW_TYPE.put(TAG_P, "MSCView");
        TAG_TO_VIEW_TYPE.put(TAG_S, "MSCText");
        TAG_TO_VIEW_TYPE.put(TAG_SECTION, "MSCView");
        TAG_TO_VIEW_TYPE.put(TAG_SMALL, "MSCText");
        TAG_TO_VIEW_TYPE.put(TAG_SPAN, "MSCText");
        TAG_TO_VIEW_TYPE.put(TAG_STRONG, "MSCText");
        TAG_TO_VIEW_TYPE.put(TAG_U, "MSCText");
        TAG_TO_VIEW_TYPE.put(TAG_H1, "MSCView");
        TAG_TO_VIEW_TYPE.put(TAG_H2, "MSCView");
        TAG_TO_VIEW_TYPE.put(TAG_H3, "MSCView");
        TAG_TO_VIEW_TYPE.put(TAG_H4, "MSCView");
        TAG_TO_VIEW_TYPE.put(TAG_H5, "MSCView");
        TAG_TO_VIEW_TYPE.put(TAG_H6, "MSCView");

        // Keys here are bare names without '&' and ';'; decodeEntities adds those delimiters
        // itself when matching.
        ENTITY_TO_CHAR.put(ENTITY_EMSP_NAME, "\u3000");
        ENTITY_TO_CHAR.put(ENTITY_ENSP_NAME, " ");
        ENTITY_TO_CHAR.put(ENTITY_NBSP_NAME, "\u00a0");

        // The flag is read once, when the class loads, so these four tags stay present or absent
        // for the life of the map. createView reads the same flag again for each view. With the
        // flag set, a "font" tag is unsupported and throws in createNodeShallow.
        if (!MSCRenderRealtimeConfig.isRichTextFontDisabled()) {
            TAG_TO_VIEW_TYPE.put(TAG_FONT, "MSCText");
            TAG_TO_VIEW_TYPE.put(TAG_I, "MSCText");
            TAG_TO_VIEW_TYPE.put(TAG_IMAGE, "MSCImage");
            TAG_TO_VIEW_TYPE.put(TAG_STRIKE, "MSCText");
        }
    }

    public ReactContext reactContext;
    public UIImplementation uiImplementation;
    public UIManagerModule uiManagerModule;
    /**
     * Top-level nodes waiting for flushNodes. setSource empties the list before binding, and a
     * successful flush empties it again.
     */
    public List<RichTextNode> pendingNodes = new ArrayList<>();
    public boolean invalidTextDisabled;
    public boolean customReuseFix;
    public boolean richTextCmdFix;
    public String spaceEntity;
    /**
     * Stays null when spaceEntity is none of the three names; replaceSpaces then returns its input
     * unchanged.
     */
    public String spaceReplacement;
    public String idPrefix;
    public boolean inLazyScroll;

    /**
     * Root tag passed to every createView call. flushNodes attaches its top-level views to its own
     * rootTag parameter instead.
     */
    public int rootTag;

    public RichTextParser(ReactContext reactContext, String spaceEntity, String idPrefix, boolean inLazyScroll) {
        CSSParserNative.parseGlobalCss(new CSSParserNative.GlobalCssProvider() {
            @Override
            public String provideCss() {
                return FileCacheFactory.loadText(reactContext, "user-agent-style");
            }
        });
        this.reactContext = reactContext;
        uiImplementation = reactContext.getUIImplementation();
        rootTag = uiImplementation.shadowNodeRegistry.getRootTag(0);
        uiManagerModule = reactContext.getUIManagerModule();
        this.spaceEntity = spaceEntity;
        // A null or empty prefix falls back to "p-".
        this.idPrefix = TextUtils.isEmpty(idPrefix) ? "p-" : idPrefix;

        if ("emsp".equals(spaceEntity)) {
            spaceReplacement = "\u3000";
        } else if ("ensp".equals(spaceEntity)) {
            spaceReplacement = " ";
        } else if ("nbsp".equals(spaceEntity)) {
            spaceReplacement = "\u00a0";
        }
        // Without a runtime delegate, invalid text handling stays disabled.
        invalidTextDisabled = reactContext == null || reactContext.getRuntimeDelegate() == null
                || reactContext.getRuntimeDelegate().disableRichTextHandleInvalidText();
        customReuseFix = reactContext != null && reactContext.getRuntimeDelegate() != null
                && reactContext.getRuntimeDelegate().enableCustomRichTextReuseFix();
        richTextCmdFix = reactContext != null && reactContext.getRuntimeDelegate() != null
                && reactContext.getRuntimeDelegate().enableRichTextCmdFix();
        // Lazy-scroll marking is honored only when the custom reuse path is also on, so createView
        // and the two helpers add "isInLazyScroll" only in that case.
        this.inLazyScroll = inLazyScroll && customReuseFix;
    }

    private void loadUserAgentStyle(final Context context) {
        CSSParserNative.parseGlobalCss(new CSSParserNative.GlobalCssProvider() {
            @Override
            public String provideCss() {
                return FileCacheFactory.loadText(context, "user-agent-style");
            }
        });
    }

    /**
     * An img style attribute as it goes before the appended width and height: a non-blank style
     * that does not end in ';' gets one.
     */
    static String terminatedStyle(String value) {
        String trimmed = value.trim();
        // Only the trimmed copy is tested; the untrimmed value is what gets returned. For example,
        // "width:1px" gives "width:1px;", " a " gives " a ;", and a blank value or one already
        // ending in ';' is returned as is.
        return trimmed.isEmpty() || trimmed.endsWith(";") ? value : value + ";";
    }

    public abstract void bindData(T data);

    /**
     * Clearing first keeps nodes from an earlier source from being flushed together with the new
     * ones.
     */
    public final void setSource(T source) {
        clearNodes();
        bindData(source);
    }

    private void clearNodes() {
        pendingNodes.clear();
    }

    /**
     * An empty list returns before any setChildren call, so the root's children are left
     * untouched. Each top-level node is built with "MSCView" as its parent type, so raw text at
     * the top level gets its own text container.
     */
    public final void flushNodes(UIImplementation uiImplementation, int rootTag) {
        if (pendingNodes.size() == 0) {
            return;
        }

        JSONArray addViewTags = new JSONArray();
        for (int i = 0; i < pendingNodes.size(); i++) {
            RichTextNode node = pendingNodes.get(i);
            int nodeTag = createNodeWithChildren(uiImplementation, node, "MSCView");
            // A result of -1 marks a raw node whose type is not "text"; such nodes get no view and
            // are left out of the children list.
            if (nodeTag > 0) {
                addViewTags.put(nodeTag);
            }
        }

        if (richTextCmdFix && uiManagerModule != null) {
            uiManagerModule.setChildren(rootTag, new MSCReadableArray(addViewTags));
        } else {
            uiImplementation.setChildren(rootTag, new MSCReadableArray(addViewTags));
        }
        // If createNodeShallow throws for an unsupported tag, control never reaches this line and
        // the pending nodes are kept.
        pendingNodes.clear();
    }

    /**
     * Returns the tag of the view built for node. Children are built recursively with this
     * element's mapped type as their parent type, so a span inside a b sees "MSCText" and becomes
     * virtual text.
     */
    private int createNodeWithChildren(
            UIImplementation uiImplementation,
            RichTextNode node,
            String parentViewType) {
        int viewId = createNodeShallow(uiImplementation, node, parentViewType);
        if (node instanceof RichTextElementNode) {
            RichTextElementNode elementNode = (RichTextElementNode) node;
            String viewType = TAG_TO_VIEW_TYPE.get(elementNode.tagName);
            // Null and empty child lists are treated alike: no setChildren call is made for the
            // element.
            if (elementNode.children != null && elementNode.children.size() > 0) {
                int childParentTag = viewId;
                if (!elementNode.isTextElement()) {
                    // Raw nodes count toward both totals, and text elements count only toward the
                    // second. Wrapping needs at least one raw child and every child inline. For
                    // <p>hi<b>x</b></p> the counts are 1 and 2 out of 2, so a container is made.
                    // For <p>hi<br/></p> they are 1 and 1 out of 2, because br maps to MSCRawText,
                    // so there is no wrapping: "hi" gets its own container and br is created
                    // directly under p.
                    int rawTextElementCnt = 0;
                    int textElementCnt = 0;
                    for (int i = 0; i < elementNode.children.size(); i++) {
                        RichTextNode childNode = elementNode.children.get(i);
                        if (childNode instanceof RichTextRawNode) {
                            rawTextElementCnt++;
                            textElementCnt++;
                        } else if (childNode instanceof RichTextElementNode) {
                            if (((RichTextElementNode) childNode).isTextElement()) {
                                textElementCnt++;
                            }
                        }
                    }

                    // Inline-only children of a non-text element are wrapped in one text container.
                    if (rawTextElementCnt > 0 && textElementCnt == elementNode.children.size()) {
                        childParentTag = createTextContainer();
                        JSONArray replaceViewTags = new JSONArray();
                        replaceViewTags.put(childParentTag);
                        // The container becomes the element's only child before its own children
                        // are built. Switching viewType to "MSCText" makes raw children plain raw
                        // text and turns text elements into virtual text.
                        if (richTextCmdFix && uiManagerModule != null) {
                            uiManagerModule.setChildren(viewId, new MSCReadableArray(replaceViewTags));
                        } else {
                            uiImplementation.setChildren(viewId, new MSCReadableArray(replaceViewTags));
                        }
                        viewType = "MSCText";
                    }
                }

                JSONArray addViewTags = new JSONArray();
                for (int i = 0; i < elementNode.children.size(); i++) {
                    RichTextNode childNode = elementNode.children.get(i);
                    int subViewId = createNodeWithChildren(uiImplementation, childNode, viewType);
                    if (subViewId > 0) {
                        addViewTags.put(subViewId);
                    }
                }
                // Children go to the container when one was made, otherwise to the element itself.
                // The call happens even when every child was dropped and the list is empty.
                if (richTextCmdFix && uiManagerModule != null) {
                    uiManagerModule.setChildren(childParentTag, new MSCReadableArray(addViewTags));
                } else {
                    uiImplementation.setChildren(childParentTag, new MSCReadableArray(addViewTags));
                }
            }
        }
        return viewId;
    }

    /**
     * Creates one view without descendants. The exception is raw text under an "MSCView" parent,
     * which yields a container holding one raw-text view; in that case the container's tag is
     * returned.
     */
    private int createNodeShallow(
            UIImplementation uiImplementation,
            RichTextNode node,
            String parentViewType) {
        int viewId = -1;
        if (node instanceof RichTextElementNode) {
            RichTextElementNode elementNode = (RichTextElementNode) node;
            String viewType = TAG_TO_VIEW_TYPE.get(elementNode.tagName);
            if (TextUtils.isEmpty(viewType)) {
                throw new RuntimeException(elementNode.tagName + " is not support!!!");
            }
            // Text nested inside text becomes virtual text.
            if ("MSCText".equals(viewType)) {
                // Only a text-typed parent triggers virtual text. A text element under an image or
                // a raw-text parent keeps its MSCText type.
                if ("MSCText".equals(parentViewType) || "MSCVirtualText".equals(parentViewType)) {
                    viewType = "MSCVirtualText";
                }
            }
            viewId = createView(elementNode.tagName, viewType, elementNode.attrs);
        } else if (node instanceof RichTextRawNode) {
            RichTextRawNode rawNode = (RichTextRawNode) node;
            // Raw nodes of any other type leave viewId at -1.
            if (TAG_TEXT.equals(rawNode.type)) {
                if ("MSCView".equals(parentViewType)) {
                    viewId = createTextContainer();
                    int rawViewId = createRawText(rawNode.text);
                    JSONArray replaceViewTags = new JSONArray();
                    replaceViewTags.put(rawViewId);
                    if (richTextCmdFix && uiManagerModule != null) {
                        uiManagerModule.setChildren(viewId, new MSCReadableArray(replaceViewTags));
                    } else {
                        uiImplementation.setChildren(viewId, new MSCReadableArray(replaceViewTags));
                    }
                } else {
                    // Under text, virtual text or any non-view parent, the raw text becomes a
                    // raw-text view with no container.
                    viewId = createRawText(rawNode.text);
                }
            }
        }

        return viewId;
    }

    /**
     * Takes the next id from IdSequence. The node's own attrs object is changed in place: "is" is
     * set, and for image and font tags the folded attributes are removed from it.
     */
    private int createView(String tagName, String viewType, JSONObject attributes) {
        int viewId = IdSequence.next();
        if (attributes == null) {
            attributes = new JSONObject();
        }
        try {
            if (!MSCRenderRealtimeConfig.isRichTextFontDisabled()) {
                // Folds width and height into style. For {style:"color:red", width:"10px",
                // height:"20px"}, width gives "width:10px;color:red" and height then gives
                // "height:20px;width:10px;color:red". A missing style starts as "" through
                // optString.
                if (TextUtils.equals(tagName, TAG_IMAGE)) {
                    String style = attributes.optString("style");
                    style = appendStyle(style, attributes, "width", "width");
                    style = appendStyle(style, attributes, "height", "height");
                    String newStyle = style;
                    attributes.put("style", newStyle);
                    attributes.put("is", tagName);
                } else if (TextUtils.equals(tagName, TAG_FONT)) {
                    String style = attributes.optString("style");
                    style = appendStyle(style, attributes, "color", "color");
                    style = appendStyle(style, attributes, "size", "font-size");
                    style = appendStyle(style, attributes, "face", "font-family");
                    String newStyle = style;
                    attributes.put("style", newStyle);
                    attributes.put("is", "mt-text");
                } else {
                    attributes.put("is", tagName);
                }
            } else {
                attributes.put("is", tagName);
            }
            if (inLazyScroll) {
                attributes.put("isInLazyScroll", true);
            }
        } catch (JSONException e) {
            ReporterLogger.logException(e);
        }
        MSCReadableMap props = new MSCReadableMap(attributes);
        // customReuseFix chooses the creation path, while richTextCmdFix separately chooses the
        // setChildren path.
        if (customReuseFix && uiManagerModule != null) {
            uiManagerModule.createView(viewId, viewType, rootTag, props);
        } else {
            uiImplementation.createView(viewId, viewType, rootTag, props);
        }
        return viewId;
    }

    /**
     * A bare MSCText view whose only possible prop is the lazy-scroll marker. It hosts raw text
     * under view-like parents and wraps inline-only children.
     */
    private int createTextContainer() {
        int viewId = IdSequence.next();
        JSONObject attributes = new JSONObject();
        try {
            if (inLazyScroll) {
                attributes.put("isInLazyScroll", true);
            }
        } catch (JSONException e) {
            ReporterLogger.logException(e);
        }
        MSCReadableMap props = new MSCReadableMap(attributes);
        if (customReuseFix && uiManagerModule != null) {
            uiManagerModule.createView(viewId, "MSCText", rootTag, props);
        } else {
            uiImplementation.createView(viewId, "MSCText", rootTag, props);
        }
        return viewId;
    }

    /**
     * The text is sent as the "text" prop exactly as given; this method does no decoding or space
     * replacement.
     */
    private int createRawText(String text) {
        int viewId = IdSequence.next();
        JSONObject attributes = new JSONObject();
        try {
            attributes.put("text", text);
            if (inLazyScroll) {
                attributes.put("isInLazyScroll", true);
            }
        } catch (JSONException e) {
            ReporterLogger.logException(e);
        }
        MSCReadableMap props = new MSCReadableMap(attributes);
        if (customReuseFix && uiManagerModule != null) {
            uiManagerModule.createView(viewId, "MSCRawText", rootTag, props);
        } else {
            uiImplementation.createView(viewId, "MSCRawText", rootTag, props);
        }
        return viewId;
    }

    /**
     * Null or empty input is returned unchanged. Traced example: "<p>a>b" keeps '<' because
     * "p>a>b" starts with the tag "p", records '<' at index 0, keeps the '>' at index 2 by pairing
     * it with that '<', and turns the '>' at index 4 into "&gt;", giving "<p>a&gt;b".
     */
    public final String decodeEntities(String content) {
        if (TextUtils.isEmpty(content)) {
            return content;
        }
        // These three entities are replaced with their characters before the escaping pass. That
        // pass would otherwise turn their leading '&' into "&amp;".
        String result = content.replace("&emsp;", ENTITY_TO_CHAR.get(ENTITY_EMSP_NAME))
                .replace("&ensp;", ENTITY_TO_CHAR.get(ENTITY_ENSP_NAME))
                .replace("&nbsp;", ENTITY_TO_CHAR.get(ENTITY_NBSP_NAME));
        // With invalid-text handling disabled, only the three space entities are replaced and '&',
        // '<' and '>' pass through untouched.
        if (!invalidTextDisabled) {
            // Escape '&' and '<' that do not start a known entity or tag.
            StringBuilder sb = new StringBuilder();
            // Holds the '<' positions of the first pass's output in ascending order. Each one can
            // pair with at most one later '>'.
            List<Integer> indexList = new ArrayList<>();
            for (int i = 0; i < result.length(); i++) {
                char chr = result.charAt(i);
                if (chr == '&') {
                    // An '&' stays bare only where an entry of ENTITY_NAMES starts at this index.
                    // Any other '&', including one before an unlisted entity, becomes "&amp;".
                    String entity = entityAt(result, i);
                    sb.append(entity);
                } else if (chr == '<') {
                    // A '<' at the very end leaves an empty string, which isKnownTag rejects, so
                    // "1<" becomes "1&lt;".
                    String tagNameStart = result.substring(i + 1);
                    // Matching is by prefix against each tag name and "/" plus the tag name. So
                    // "<bold" is kept because it starts with "b", while "< b" becomes "&lt;".
                    if (isKnownTag(tagNameStart)) {
                        sb.append(chr);
                    } else {
                        sb.append(ENTITY_LT);
                    }
                } else {
                    sb.append(chr);
                }
            }
            result = sb.toString();
            // Positions are collected from the first pass's output, not from the input. Each
            // "&amp;" or "&lt;" written there shifts every later index.
            for (int i = 0; i < result.length(); i++) {
                char chr = result.charAt(i);
                if (chr == '<') {
                    indexList.add(i);
                }
            }
            // Escape every '>' that has no preceding unmatched '<'.
            sb = new StringBuilder();
            // Pairing goes by count, not by nesting. In "<b<i>x>" the first '>' uses the '<' at
            // index 0 and the second uses the '<' at index 2, so both are kept.
            int indexOfList = 0;
            for (int i = 0; i < result.length(); i++) {
                char chr = result.charAt(i);
                if (chr == '>') {
                    // No '<' is left to pair with this '>'.
                    if (indexOfList >= indexList.size()) {
                        sb.append(ENTITY_GT);
                    } else if (indexList.get(indexOfList) > i) {
                        sb.append(ENTITY_GT);
                    } else {
                        sb.append(chr);
                        indexOfList++;
                    }
                } else {
                    sb.append(chr);
                }
            }
            result = sb.toString();
        }
        return result;
    }


    /**
     * Returns the text to write for the '&' at position: a bare '&' when a listed entity starts
     * there, "&amp;" otherwise.
     */
    private String entityAt(String content, int position) {
        for (int i = 0; i < ENTITY_NAMES.size(); i++) {
            String entityName = ENTITY_NAMES.get(i);
            // A prefix test at position: "&amp;" stays as is, while "&copy;" becomes "&amp;copy;"
            // because it is not in ENTITY_NAMES.
            if (content.startsWith(entityName, position)) {
                return "&";
            }
        }
        return ENTITY_AMP;
    }

    private boolean isKnownTag(String tagNameStart) {
        if (TextUtils.isEmpty(tagNameStart)) {
            return false;
        }
        // The key set matches the tags enabled when the class loaded, so the font-related tags
        // count only when the config allowed them.
        Set<String> tagNames = TAG_TO_VIEW_TYPE.keySet();
        for (String tagName : tagNames) {
            if (tagNameStart.startsWith(tagName)) {
                return true;
            }
            if (tagNameStart.startsWith("/" + tagName)) {
                return true;
            }
        }
        return false;
    }

    public final String replaceSpaces(String value) {
        if (TextUtils.isEmpty(value) || TextUtils.isEmpty(spaceReplacement)) {
            return value;
        }
        return value.replace(" ", spaceReplacement);
    }

    /**
     * When the attribute is present, puts "styleName:value;" in front of style and removes the
     * attribute, so it does not also reach the view as its own prop. When it is absent, style is
     * returned unchanged.
     */
    private static String appendStyle(String style, JSONObject attributes, String attrName, String styleName) {
        String resultStyle = style;
        try {
            if (attributes.has(attrName)) {
                // The value is formatted with %s, so numbers and strings alike give text such as
                // "width:10;".
                resultStyle = String.format("%s:%s;", styleName, attributes.get(attrName)) + style;
                attributes.remove(attrName);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return resultStyle;
    }

    public static class RichTextNode {
        /**
         * Read only for raw nodes, where the value "text" is the one that produces a view.
         */
        public String type;
    }

    public static final class RichTextRawNode extends RichTextNode {
        public String text;

        public RichTextRawNode(String type, String text) {
            this.type = type;
            this.text = text;
        }
    }

    /**
     * An element of the tree. A null children list is treated like an empty one when views are
     * built.
     */
    public static final class RichTextElementNode extends RichTextNode {
        public String tagName;
        public JSONObject attrs;
        public List<RichTextNode> children;
        public RichTextElementNode parent;

        public RichTextElementNode(String tagName, JSONObject attrs) {
            this.tagName = tagName;
            this.attrs = attrs;
        }

        public final boolean isTextElement() {
            // False for unknown tags and for br, which maps to MSCRawText rather than MSCText.
            return "MSCText".equals(TAG_TO_VIEW_TYPE.get(tagName));
        }
    }
}
