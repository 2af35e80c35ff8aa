/*
 * Holds the layout-side state of a sticky header: a top offset in pixels, whether stick-on-top is
 * bound, and a padding Spacing filled from a four-element array. The constructor fixes
 * multi-sticky mode once, from the context, and that choice decides how padding is parsed and
 * whether fillLayoutJson writes it. getPaddingRect merges this node's padding with that of an
 * enclosing section, which in turn merges its own parent's.
 */
package com.meituan.msc.mmpviews.scroll.sticky;

import android.graphics.Rect;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.jse.bridge.Dynamic;
import com.meituan.msc.jse.bridge.ReactContext;
import com.meituan.msc.jse.bridge.ReadableArray;
import com.meituan.msc.jse.bridge.ReadableType;
import com.meituan.msc.mmpviews.shell.MPLayoutShadowNode;
import com.meituan.msc.mmpviews.util.MSCViewUtil;
import com.meituan.msc.uimanager.DensityUtil2;
import com.meituan.msc.uimanager.Spacing;
import com.meituan.msc.uimanager.annotations.ReactProp;
import com.meituan.msc.utils.RectUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class MSCStickyHeaderShadowNode extends MPLayoutShadowNode {

    static {
        Paladin.record(361101787814231280L);
    }
    public Spacing padding;

    @ReactProp(name = "offsetTop")
    public void setOffsetTop(Dynamic offsetTop) {
        // Converts the dip number to pixels, truncates it to int and clamps it at zero, so a
        // negative offset becomes 0.
        this.offsetTop = Math.max(0, (int) (double) DensityUtil2.toPixelFromDip(MSCViewUtil.toNumber(offsetTop)));
    }


    @ReactProp(name = "isBindStickOnTop")
    public void setBindStickOnTop(boolean isBindStickOnTop) {
        this.bindStickOnTop = isBindStickOnTop;
    }

    @ReactProp(name = "padding")
    public void setPadding(Dynamic padding) {
        // The Spacing is created lazily and then reused, so later calls overwrite its slots rather
        // than replace it. A non-array value leaves it as it was.
        if (this.padding == null) {
            this.padding = new Spacing();
        }
        if (padding.getType() == ReadableType.Array) {
            ReadableArray arr = padding.asArray();
            if (multiStickyEnabled) {
                MultiStickyMSCStickySectionShadowNode.applyPadding(this.padding, arr);
            } else {
                // array order is top, right, bottom, left
                this.padding.set(0, (float) MSCViewUtil.toNumber(arr.getDynamic(3)));
                this.padding.set(1, (float) MSCViewUtil.toNumber(arr.getDynamic(0)));
                this.padding.set(2, (float) MSCViewUtil.toNumber(arr.getDynamic(1)));
                this.padding.set(3, (float) MSCViewUtil.toNumber(arr.getDynamic(2)));
            }
        }
    }

    public boolean bindStickOnTop = false;
    /**
     * Final and set in the constructor, so the way padding is parsed cannot change once the node
     * exists.
     */
    public final boolean multiStickyEnabled;
    public int offsetTop;

    private int getOffsetTop() {
        return offsetTop;
    }

    public MSCStickyHeaderShadowNode(ReactContext reactContext) {
        super();
        multiStickyEnabled = StickyHeaderHandler.isSupportedContext(reactContext);
    }

    @Override
    public final void fillLayoutJson(JSONObject layoutJson) throws JSONException {
        if (layoutJson == null) {
            return;
        }
        // Column direction is written on every call, even when no padding was set.
        layoutJson.put("flexDirection", "column");
        // MultiStickyMSCStickySectionShadowNode 使用virtual node，无法直接获取到padding
        if (padding != null && !multiStickyEnabled) {
            layoutJson.put("paddingLeft", padding.get(0));
            layoutJson.put("paddingTop", padding.get(1));
            layoutJson.put("paddingRight", padding.get(2));
            layoutJson.put("paddingBottom", padding.get(3));
        }
    }

    public final Rect getPaddingRect() {
        Rect paddingRect = padding != null ? RectUtils.toRect(padding) : new Rect();
        // Only a section parent contributes. Its own getPaddingRect recurses up through any nested
        // sections before addForItem gets this node's index and the sibling count.
        if (parent instanceof MultiStickyMSCStickySectionShadowNode) {
            MultiStickyMSCStickySectionShadowNode sectionParent = (MultiStickyMSCStickySectionShadowNode) parent;
            Rect parentPaddingRect = sectionParent.getPaddingRect();
            paddingRect = RectUtils.addForItem(paddingRect, parentPaddingRect, sectionParent.getChildCount(), sectionParent.indexOf(this));
        }
        return paddingRect;
    }
}
