package com.meituan.msc.mmpviews.perflist.node;

import com.meituan.msc.uimanager.MSCContext;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A recorded view of a list item: what its create, update, layout and children operations set,
 * so the item's views can be built again or diffed against another item without its shadow tree.
 */
public class ListNode {
    public int tag;
    public String className;
    public MSCContext themedContext;
    public JSONObject props;
    public Object extraData;
    public int rootTag;
    public int parentTag;
    public int x;
    public int y;
    public int width;
    public int height;
    public List<ListNode> children = new ArrayList<>();

    /** A copy of this node and its subtree; props are copied, extraData and the context shared. */
    public ListNode copy() {
        ListNode copy = new ListNode();
        copy.tag = tag;
        copy.className = className;
        copy.themedContext = themedContext;
        try {
            copy.props = props == null ? null : new JSONObject(props.toString());
        } catch (org.json.JSONException e) {
            copy.props = props;
        }
        copy.extraData = extraData;
        copy.rootTag = rootTag;
        copy.parentTag = parentTag;
        copy.x = x;
        copy.y = y;
        copy.width = width;
        copy.height = height;
        for (ListNode child : children) {
            copy.children.add(child.copy());
        }
        return copy;
    }
}
