/*
 * Builds the dump tree for a ViewGroup: the constructor recursively wraps every child through
 * ViewNode.dumpViewNode and links it back to this node as its parent. toJson emits the group's own
 * entry and collects its children under "vc". Children of a dropped group are lifted into the
 * nearest emitted ancestor's list, and a dropped group reports its parent's rect, so children
 * compare against the rect that actually appears.
 */
package com.dianping.shield.component.shielder.dump.node;

import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.ViewGroup;

import com.dianping.shield.component.shielder.dump.filter.NodeInfoFilter;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ViewGroupNode extends ViewNode {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-5929551971640585436L);
    }

    public final List<ViewNode> children = new ArrayList<>();
    /**
     * Set by toJson on every call; until then it is false, so getRect returns the group's own
     * rect.
     */
    public boolean isFiltered = false;

    public ViewGroupNode(@NonNull ViewGroup view) {
        super(view);
        for (int i = 0; i < view.getChildCount(); i++) {
            ViewNode child = ViewNode.dumpViewNode(view.getChildAt(i));
            child.setParentNode(this);
            children.add(child);
        }
    }

    // 如果当前节点被滤掉了，返回父节点的Rect，因为上报的时候，不是所有的节点都会被上报，上报的Rect需要取上一个非Filtered的父节点
    @Override
    public Rect getRect() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = ViewGroupNode.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "ad37a6e280f6971a8be282c797ca598b",
                4611686018427387904L)) {
            return (Rect) PatchProxy.accessDispatch(args, this, redirect, false,
                    "ad37a6e280f6971a8be282c797ca598b");
        }
        // The call recurses, so a chain of dropped groups resolves to the nearest kept ancestor's
        // rect; a dropped root with no parent keeps its own.
        if (isFiltered && getParentNode() != null) {
            return getParentNode().getRect();
        } else {
            return super.getRect();
        }
    }

    @Nullable
    @Override
    public JSONObject toJson(@Nullable NodeInfoFilter filter) {
        Object[] args = {filter};
        ChangeQuickRedirect redirect = ViewGroupNode.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "207f4c76df8f4dbabcedab19c20ace83",
                4611686018427387904L)) {
            return (JSONObject) PatchProxy.accessDispatch(args, this, redirect, false,
                    "207f4c76df8f4dbabcedab19c20ace83");
        }
        JSONObject jsonObject = super.toJson(filter);
        // Must be set before children are dumped, since each child's toJson compares its rect with
        // this node's getRect.
        isFiltered = jsonObject == null;
        if (jsonObject == null) {
            return null;
        }

        JSONArray childrenInfo = new JSONArray();
        fulfillChildrenInfo(children, filter, childrenInfo);
        // An empty list is omitted rather than written as an empty array.
        if (childrenInfo.length() > 0) {
            try {
                jsonObject.put("vc", childrenInfo);
            } catch (JSONException ignored) {}
        }
        return jsonObject;
    }

    public List<ViewNode> getChildren() {
        return children;
    }

    private void fulfillChildrenInfo(List<ViewNode> children, @Nullable NodeInfoFilter filter, JSONArray childrenInfo) {
        Object[] args = {children, filter, childrenInfo};
        ChangeQuickRedirect redirect = ViewGroupNode.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "5336d05e03f7705277f149ab79d9dc77",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "5336d05e03f7705277f149ab79d9dc77");
            return;
        }
        for (ViewNode node : children) {
            JSONObject childJson = node.toJson(filter);
            if (childJson != null) {
                childrenInfo.put(childJson);
            } else if (node instanceof ViewGroupNode) {
                ViewGroupNode childGroupNode = (ViewGroupNode) node;
                if (!childGroupNode.getChildren().isEmpty()) {
                    fulfillChildrenInfo(childGroupNode.getChildren(), filter, childrenInfo);
                }
            }
        }
    }
}
