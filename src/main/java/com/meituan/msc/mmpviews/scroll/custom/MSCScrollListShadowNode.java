/*
 * List shadow node that takes padding and dispose props and reuses the grid node's GridState for
 * background data. Padding parsed from a [top, right, bottom, left] array is merged with the
 * parent's padding when the parent is a multi-sticky section. Unlike the grid node, it keeps no
 * change flags. writeToJson adds background style only when four page feature gates were on at
 * construction. The static parsePadding is also used by the grid node, so changing it changes
 * both.
 */
package com.meituan.msc.mmpviews.scroll.custom;

import android.graphics.Rect;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.config.MSCRenderPageConfig;
import com.meituan.msc.mmpviews.scroll.custom.manager.CustomDisposeFixGate;
import com.meituan.msc.mmpviews.scroll.custom.manager.GridViewPaddingFixGateAlt;
import com.meituan.msc.mmpviews.scroll.custom.manager.LayoutTypeChangeGateAlt;
import com.meituan.msc.mmpviews.scroll.custom.manager.ListViewBackgroundGateAlt;
import com.meituan.msc.jse.bridge.Dynamic;
import com.meituan.msc.jse.bridge.ReactContext;
import com.meituan.msc.jse.bridge.ReadableArray;
import com.meituan.msc.jse.bridge.ReadableType;
import com.meituan.msc.mmpviews.scroll.sticky.MultiStickyMSCStickySectionShadowNode;
import com.meituan.msc.mmpviews.util.BackgroundStyleHelper;
import com.meituan.msc.mmpviews.util.MSCViewUtil;
import com.meituan.msc.uimanager.DensityUtil2;
import com.meituan.msc.uimanager.annotations.ReactProp;
import com.meituan.msc.utils.RectUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONException;
import org.json.JSONObject;

public class MSCScrollListShadowNode extends MSCVirtualShadowNode {
    public static ChangeQuickRedirect changeQuickRedirect;
    public boolean disposeEnabled;
    public Rect padding;
    /**
     * Fixed at construction, and true only when all four gates checked in the constructor are
     * enabled.
     */
    public final boolean renderEnabled;
    /**
     * Created with the context already set, unlike the grid node, and refreshed again on each
     * writeToJson.
     */
    public MSCScrollGridShadowNode.GridState state;

    static {
        Paladin.record(-3894106059312510L);
    }

    public MSCScrollListShadowNode(ReactContext reactContext) {
        super(reactContext);
        // Each && short-circuits, so a disabled gate stops the remaining gates from being queried.
        this.renderEnabled = MSCRenderPageConfig.isPageFeatureEnabled(reactContext, false, GridViewPaddingFixGateAlt.getInstance()) && MSCRenderPageConfig.isPageFeatureEnabled(reactContext, false, ListViewBackgroundGateAlt.getInstance()) && MSCRenderPageConfig.isPageFeatureEnabled(reactContext, false, LayoutTypeChangeGateAlt.getInstance()) && MSCRenderPageConfig.isPageFeatureEnabled(reactContext, false, CustomDisposeFixGate.getInstance());
        this.state = new MSCScrollGridShadowNode.GridState();
        this.state.context = reactContext;
    }

    public final Rect getPadding() {
        Object[] params = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, redirect, false, "13d931e965182086e71db4a86505f3d5", 4611686018427387904L)) {
            return (Rect) PatchProxy.accessDispatch(params, this, redirect, false, "13d931e965182086e71db4a86505f3d5");
        }
        // Same rule as the grid node: the node's own padding, or all zeros when none has been
        // parsed, merged with a sticky section's padding by this node's index.
        Rect rect = this.padding;
        if (rect == null) {
            rect = new Rect();
        }
        if (this.parent instanceof MultiStickyMSCStickySectionShadowNode) {
            MultiStickyMSCStickySectionShadowNode section = (MultiStickyMSCStickySectionShadowNode) this.parent;
            rect = RectUtils.addForItem(rect, section.getPaddingRect(), section.getChildCount(), section.indexOf(this));
        }
        return rect;
    }

    private MSCScrollGridShadowNode.GridState getState() {
        return this.state;
    }

    @ReactProp(name = "enableDispose")
    public void setEnableDispose(Dynamic dynamic) {
        Object[] params = {dynamic};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, redirect, false, "d85c717e6d32c744e38dbbbb459122e8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(params, this, redirect, false, "d85c717e6d32c744e38dbbbb459122e8");
        } else {
            this.disposeEnabled = MSCViewUtil.toBoolean(dynamic);
        }
    }

    @ReactProp(name = "padding")
    public void setPadding(Dynamic dynamic) {
        if (dynamic != null && dynamic.getType() == ReadableType.Array) {
            // The parsed padding replaces the old one without any change tracking.
            this.padding = parsePadding(dynamic);
        }
    }

    @Override
    public final void setItemPosition(int position) {
        Object[] params = {new Integer(position)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, redirect, false, "2b4225d134c15472ac47803e50597311", 4611686018427387904L)) {
            PatchProxy.accessDispatch(params, this, redirect, false, "2b4225d134c15472ac47803e50597311");
            return;
        }
        // The base class is updated before the position is copied into the shared background
        // state.
        super.setItemPosition(position);
        MSCScrollGridShadowNode.GridState gridState = this.state;
        if (gridState != null) {
            gridState.position = position;
        }
    }

    @Override
    public final void writeToJson(JSONObject json) throws JSONException {
        super.writeToJson(json);
        if (this.renderEnabled) {
            // The context is reassigned on each write, so the helper receives the node's current
            // ReactContext.
            this.state.context = getReactContext();
            BackgroundStyleHelper.applyBackgroundStyle(json, this.state);
        }
    }

    /**
     * Reads padding as [top, right, bottom, left]; if any side is negative, all sides become zero.
     */
    public static Rect parsePadding(Dynamic dynamic) {
        Object[] params = {dynamic};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // As a static method, the patch check passes null as the receiver and true as the static
        // marker.
        if (PatchProxy.isSupport(params, null, redirect, true, "2ddcee0ab935ea3588a63b103f0e3ec7", 4611686018427387904L)) {
            return (Rect) PatchProxy.accessDispatch(params, null, redirect, true, "2ddcee0ab935ea3588a63b103f0e3ec7");
        }
        Rect rect = new Rect();
        // Callers pass only non-null Array values. Entries after the fourth are ignored, and a
        // missing entry leaves its side at 0, so a one-element array sets only the top.
        ReadableArray asArray = dynamic.asArray();
        if (asArray.size() > 0) {
            // Each side is converted to px by DensityUtil2, then truncated to int.
            rect.top = (int) DensityUtil2.toPx(MSCViewUtil.toNumber(asArray.getDynamic(0)));
        }
        if (asArray.size() > 1) {
            rect.right = (int) DensityUtil2.toPx(MSCViewUtil.toNumber(asArray.getDynamic(1)));
        }
        if (asArray.size() > 2) {
            rect.bottom = (int) DensityUtil2.toPx(MSCViewUtil.toNumber(asArray.getDynamic(2)));
        }
        if (asArray.size() > 3) {
            rect.left = (int) DensityUtil2.toPx(MSCViewUtil.toNumber(asArray.getDynamic(3)));
        }
        // If any converted side is below zero, for example only the right side, the whole result
        // becomes zero on all four sides rather than clamping that one side.
        if (rect.top >= 0 && rect.left >= 0 && rect.right >= 0 && rect.bottom >= 0) {
            return rect;
        }
        return new Rect(0, 0, 0, 0);
    }
}
