/*
 * Base node of a view dump tree: dumpViewNode picks the node type for a view, and toJson turns a
 * visible, unfiltered node into JSON holding its on-screen rect under "vr". Screen size is held in
 * static fields filled on first construction and shared by every node. The rect field is reused as
 * scratch space by both toJson and isInScreen, so it reflects whichever of them ran last.
 */
package com.dianping.shield.component.shielder.dump.node;

import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dianping.shield.component.shielder.dump.filter.NodeInfoFilter;
import com.dianping.shield.node.adapter.DisplayNodeContainer;
import com.dianping.util.ViewUtils;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONException;
import org.json.JSONObject;

public class ViewNode {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(9154297905580782634L);
    }

    public final View view;
    public final Rect rect = new Rect();
    public ViewGroupNode parentNode;

    /**
     * Zero until a node is built; then set from the first view's context and reused.
     */
    public static int screenWidth = 0;
    public static int screenHeight = 0;

    public ViewNode(@NonNull View view) {
        this.view = view;
        if(screenHeight <= 0 || screenWidth <= 0) {
            screenWidth = ViewUtils.getScreenWidthPixels(view.getContext());
            screenHeight = ViewUtils.getScreenHeightPixels(view.getContext());
        }

    }

    public static ViewNode dumpViewNode(View view) {
        Object[] args = {view};
        ChangeQuickRedirect redirect = ViewNode.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "ad2e6617a99289a0e277dd932e9f982e",
                4611686018427387904L)) {
            return (ViewNode) PatchProxy.accessDispatch(args, null, redirect, true,
                    "ad2e6617a99289a0e277dd932e9f982e");
        }
        // The container check comes first, because a container that is also a ViewGroup would
        // otherwise get a plain ViewGroupNode.
        if (view instanceof DisplayNodeContainer) {
            return new MRNModuleNode((ViewGroup) view);
        } else if (view instanceof ViewGroup) {
            return new ViewGroupNode((ViewGroup) view);
        } else if (view instanceof TextView) {
            return new TextViewNode((TextView) view);
        } else {
            return new ViewNode(view);
        }
    }

    @NonNull
    public static String rectToString(Rect r) {
        Object[] args = {r};
        ChangeQuickRedirect redirect = ViewNode.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "523e5ff2054d51a8977c5f3679aa771a",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, null, redirect, true,
                    "523e5ff2054d51a8977c5f3679aa771a");
        }
        if (r == null) {
            return "";
        } else {
            // Example: left 0, top 100, right 1080, bottom 300 gives "0-100-1080-300".
            return String.valueOf(r.left) + "-" + r.top + "-" + r.right + "-" + r.bottom;
        }
    }

    public Rect getRect() {
        return rect;
    }

    @Nullable
    public JSONObject toJson(@Nullable NodeInfoFilter filter) {
        // A view that is not visible on screen gets an empty rect, so it returns null, as does any
        // node the filter drops.
        if (!view.getGlobalVisibleRect(rect)) {
            rect.setEmpty();
        }
        if (rect.isEmpty() || (filter != null && filter.filter(this))) {
            return null;
        }

        JSONObject jsonObject = new JSONObject();
        try {
            Rect parentRect = parentNode != null ? parentNode.getRect() : null;
            // An empty string marks a rect equal to the parent's reported rect, which shortens the
            // output; a root compares with null and always writes its rect.
            jsonObject.put("vr", rect.equals(parentRect) ? "" : rectToString(rect));
        } catch (JSONException e) {
            return null;
        }
        return jsonObject;
    }

    public boolean isInScreen() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = ViewNode.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "738466cffb39c172083a55cb8bfa9696",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, redirect, false,
                    "738466cffb39c172083a55cb8bfa9696");
        }
        view.getGlobalVisibleRect(rect);
        // Only the top-left corner is tested, e.g. on a 1080 by 1920 screen a view at left 100,
        // top 2000 counts as off screen.
        return rect.left >= 0
                && rect.left < screenWidth
                && rect.top >= 0
                && rect.top < screenHeight;
    }

    public void setParentNode(ViewGroupNode parentNode) {
        this.parentNode = parentNode;
    }

    public ViewGroupNode getParentNode() {
        return parentNode;
    }

    public View getView() {
        return view;
    }
}
