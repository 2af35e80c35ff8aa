/*
 * Builds RichTextNode trees in the inherited pendingNodes list from a markup string, using
 * Android's XmlPullParser. createRawText decodes entities and, unless the realtime config disables
 * it, wraps input not starting with '<' in a font tag. It then walks pull events while currentRoot
 * tracks the innermost open element. Start tags append an element to currentRoot's children, or to
 * pendingNodes at top level, and make it the new currentRoot; end tags climb back through parent
 * links. Trimmed text becomes raw text nodes. br becomes a newline text node without touching
 * currentRoot. Parse errors go to the runtime delegate, and nodes built before the error stay in
 * pendingNodes.
 */
package com.meituan.msc.mmpviews.richtext;

import static org.xmlpull.v1.XmlPullParser.END_DOCUMENT;
import static org.xmlpull.v1.XmlPullParser.END_TAG;
import static org.xmlpull.v1.XmlPullParser.START_DOCUMENT;
import static org.xmlpull.v1.XmlPullParser.START_TAG;
import static org.xmlpull.v1.XmlPullParser.TEXT;

import android.text.TextUtils;
import android.util.Xml;

import com.meituan.msc.config.MSCRenderRealtimeConfig;
import com.meituan.msc.jse.bridge.ReactContext;
import com.meituan.msc.modules.reporter.ReporterLogger;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * 解析 richtext 数据格式
 */
public final class XmlRichTextParser extends RichTextParser {


    public XmlRichTextParser(ReactContext reactContext, String sourcePath, String parentNodeId,
            boolean debug) {
        super(reactContext, sourcePath, parentNodeId, debug);
    }

    @Override
    public void bindData(Object content) {
        // Content must be a String; any other type fails this cast with a ClassCastException.
        createRawText((String) content);
    }

    private void createRawText(String nodes) {
        RichTextElementNode currentRoot = null;
        // Entities are decoded on the whole string before XML parsing starts.
        nodes = decodeEntities(nodes);
        // XML allows no text before the root element, so plain text is wrapped. Example: "hi
        // <b>x</b>" becomes "<font>hi <b>x</b></font>", with font as the single top-level node.
        if (!MSCRenderRealtimeConfig.disableRichTextFontWrap() && !TextUtils.isEmpty(nodes)
                && nodes.charAt(0) != '<') {  // 不以标签开头的内容用 font 包裹
            nodes = "<font>" + nodes + "</font>";
        }
        ByteArrayInputStream inputStream = new ByteArrayInputStream(nodes.getBytes());
        XmlPullParser parser = Xml.newPullParser();
        try {
            parser.setInput(inputStream, "utf-8");
            int type;
            String tagName;

            // 通过循环，遍历所有节点
            while ((type = parser.getEventType()) != END_DOCUMENT) {
                tagName = parser.getName();
                switch (type) {
                    case START_DOCUMENT:
                        break;
                    case START_TAG:
                        // br leaves before currentRoot is reassigned, and its END_TAG is ignored
                        // below, so the open-element chain stays balanced for both <br> and <br/>.
                        if ("br".equals(tagName)) {
                            RichTextRawNode node = new RichTextRawNode("text", "\n");
                            if (currentRoot == null) {
                                pendingNodes.add(node);
                            } else {
                                if (currentRoot.children == null) {
                                    currentRoot.children = new ArrayList<>();
                                }
                                currentRoot.children.add(node);
                            }
                            break;
                        }
                        // Attributes are read while the parser is still on this START_TAG.
                        // createElement throws a RuntimeException for an unsupported tag; the
                        // catch below does not take it, so it leaves bindData.
                        JSONObject attrs = parseAttributes(parser, tagName);
                        RichTextElementNode child = createElement(tagName, attrs);
                        if (currentRoot == null) {  // top-level node
                            pendingNodes.add(child);
                        } else {
                            if (currentRoot.children == null) {
                                currentRoot.children = new ArrayList<>();
                            }
                            currentRoot.children.add(child);
                        }
                        // The parent link is what lets END_TAG return to the enclosing element.
                        child.parent = currentRoot;
                        currentRoot = child;
                        break;
                    case TEXT:
                        // Text is trimmed, so whitespace-only runs between tags are dropped.
                        // Example: "  hi \n" becomes "hi", which replaceSpaces then processes.
                        String text = parser.getText();
                        if (text != null) {
                            text = text.trim();
                        }
                        if (!TextUtils.isEmpty(text) &&
                                !"\n".equals(text)) {
                            RichTextRawNode node = new RichTextRawNode("text", replaceSpaces(text));
                            if (currentRoot == null) {
                                pendingNodes.add(node);
                            } else {
                                if (currentRoot.children == null) {
                                    currentRoot.children = new ArrayList<>();
                                }
                                currentRoot.children.add(node);
                            }
                        }
                        break;
                    case END_TAG:
                        if (!"br".equals(tagName)) {
                            // Closing a top-level element sets currentRoot back to null, so
                            // following siblings go to pendingNodes.
                            currentRoot = currentRoot.parent;
                        }
                        break;
                }

                parser.next();
            }
        } catch (XmlPullParserException | IOException e) {
            reactContext.getRuntimeDelegate().handleException(e);
        }
    }


    /**
     * Copies the current start tag's attributes into a new JSONObject, so it must be called while
     * the parser sits on START_TAG.
     */
    private JSONObject parseAttributes(XmlPullParser parser, String name) {
        int cnt = parser.getAttributeCount();
        JSONObject attributes = new JSONObject();
        try {
            // img 标签单独处理
            if ("img".equals(name)) {
                // As in the JSON parser, width and height are folded into a style string, with any
                // style attribute inserted at the front. style is always set for img, even when
                // empty.
                StringBuilder style = new StringBuilder();
                for (int i = 0; i < cnt; i++) {
                    String key = parser.getAttributeName(i);
                    String value = parser.getAttributeValue(i);
                    if ("style".equals(key)) {
                        style.insert(0, terminatedStyle(value));
                    } else if ("width".equals(key)) {
                        style.append("width:").append(value).append(";");
                    } else if ("height".equals(key)) {
                        style.append("height:").append(value).append(";");
                    } else {
                        attributes.put(parser.getAttributeName(i),
                                parser.getAttributeValue(i));
                    }
                }
                attributes.put("style", style.toString());
            } else {
                for (int i = 0; i < cnt; i++) { // 遍历所有属性，转为 map
                    attributes.put(parser.getAttributeName(i), parser.getAttributeValue(i));
                }
            }
            // class values get idPrefix prepended. Example: class "a" becomes idPrefix + "a".
            if (attributes.has("class")) {
                attributes.put("class", idPrefix + attributes.optString("class"));
            }
        } catch (JSONException e) {
            // On failure the exception is logged, and the attributes gathered so far are returned.
            ReporterLogger.logException(e);
        }
        return attributes;
    }

    private RichTextElementNode createElement(String name, JSONObject attributes) {
        // Only tags listed in TAG_TO_VIEW_TYPE become element nodes.
        if (TAG_TO_VIEW_TYPE.containsKey(name)) {   // 如果是RN组件类型
            // 创建元素节点，并把entry的值赋给它
            return new RichTextElementNode(name, attributes);
        } else {
            throw new RuntimeException(name + " is not support!!!");
        }
    }
}
