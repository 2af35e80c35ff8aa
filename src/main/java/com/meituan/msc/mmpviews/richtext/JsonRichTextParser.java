/*
 * Turns a JSON array of node objects into RichTextNode trees appended to the inherited
 * pendingNodes list. bindData hands the array to parseNodeList, which walks it in order. Entries
 * of type "text" become raw text nodes. Entries of type "node", or with no type, become element
 * nodes whose "children" array is parsed recursively into a fresh list; a "br" name becomes a
 * newline text node instead. Element attributes pass through parseAttributes. Entries with a
 * missing name or an unknown type are reported to the runtime delegate and skipped, and the loop
 * goes on.
 */
package com.meituan.msc.mmpviews.richtext;

import android.text.TextUtils;

import com.meituan.msc.jse.bridge.ReactContext;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonRichTextParser extends RichTextParser {
    public JsonRichTextParser(ReactContext reactContext, String sourcePath, String parentNodeId,
            boolean debug) {
        super(reactContext, sourcePath, parentNodeId, debug);
    }

    @Override
    public void bindData(Object content) {
        // Content must be a JSONArray; any other type fails this cast with a ClassCastException.
        parseNodes((JSONArray) content);
    }


    private void parseNodes(JSONArray nodesArray) {
        parseNodeList(nodesArray, pendingNodes);
    }

    private void parseNodeList(JSONArray jsonArrayNode, List<RichTextNode> childNodes) {
        for (int i = 0; i < jsonArrayNode.length(); i++) {
            JSONObject jsonObjectNode = jsonArrayNode.optJSONObject(i);
            String tag = jsonObjectNode.optString("name");
            String type = jsonObjectNode.optString("type");
            // optString gives an empty string for a missing key, so a text entry without "text"
            // still yields a node with empty content after replaceSpaces and decodeEntities.
            if ("text".equals(type)) {
                RichTextRawNode node = new RichTextRawNode(type,
                        decodeEntities(replaceSpaces(jsonObjectNode.optString("text"))));
                childNodes.add(node);
            } else if ("node".equals(type) || TextUtils.isEmpty(type)) {
                // The entry is reported and dropped, and the remaining siblings are still parsed.
                if (TextUtils.isEmpty(tag)) {
                    reactContext.getRuntimeDelegate().handleException(new Exception("name is null in node"));
                } else if ("br".equals(tag)) { // <br> 标签单独处理
                    childNodes.add(new RichTextRawNode("text", "\n"));
                } else {
                    // 创建元素节点，并把entry的值赋给它
                    RichTextElementNode richTextElementNode = new RichTextElementNode(tag,
                            parseAttributes(jsonObjectNode.optJSONObject("attrs"), tag));
                    // For a missing or empty children array, children is left unassigned on the
                    // element node.
                    JSONArray nodeChildNode = jsonObjectNode.optJSONArray("children");
                    if (nodeChildNode != null && nodeChildNode.length() > 0) {
                        ArrayList<RichTextNode> children = new ArrayList<>();
                        parseNodeList(nodeChildNode, children);
                        richTextElementNode.children = children;
                    }
                    // The element is added after its subtree is built, so siblings keep the
                    // array's order.
                    childNodes.add(richTextElementNode);
                }
            } else {
                reactContext.getRuntimeDelegate().handleException(new Exception("type is not text or node"));
            }
        }
    }

    /**
     * Returns null when the entry has no "attrs". For non-img tags the returned object is the
     * entry's own attrs, so the class prefix is written into the source JSON.
     */
    private JSONObject parseAttributes(JSONObject attrs, String tagName) {
        if (attrs == null) {
            return null;
        }

        try {
            // img 标签单独处理
            if ("img".equals(tagName)) {
                // For img, width and height are folded into one style string, while other keys are
                // copied as is. Example: {width:"100", style:"color:red", height:"50"} gives style
                // = terminatedStyle("color:red") + "width:100;height:50;". The style is inserted
                // at position 0, so it leads whatever key order keys() yields.
                JSONObject attributes = new JSONObject();
                StringBuilder style = new StringBuilder();
                Iterator<String> iterator = attrs.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    String value = attrs.optString(key);
                    if ("style".equals(key)) {
                        style.insert(0, terminatedStyle(value));
                    } else if ("width".equals(key)) {
                        style.append("width:").append(value).append(";");
                    } else if ("height".equals(key)) {
                        style.append("height:").append(value).append(";");
                    } else {
                        attributes.put(key, value);
                    }
                }
                // style is always set for img, even to an empty string when none of the three keys
                // is present.
                attributes.put("style", style.toString());
                attrs = attributes;
            }
            if (attrs.has("class")) {
                attrs.put("class", idPrefix + attrs.optString("class"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return attrs;
    }
}
