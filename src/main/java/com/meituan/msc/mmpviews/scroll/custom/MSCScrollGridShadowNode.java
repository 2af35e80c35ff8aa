/*
 * Grid shadow node that gathers layout props (cross-axis count, both gaps, padding, max cross-axis
 * extent, type and dispose) from the bridge. Setters for count, gaps and padding raise a change
 * flag only when the new value differs, and consumeDirty reports and clears those flags. When the
 * parent is a multi-sticky section, the padding is merged with the section's own padding and the
 * section's pending updates count as a change. GridState carries background data, item position
 * and context. writeToJson hands GridState to BackgroundStyleHelper, but only when three page
 * feature gates were all on when the node was built.
 */
package com.meituan.msc.mmpviews.scroll.custom;

import android.graphics.Rect;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.config.MSCRenderPageConfig;
import com.meituan.msc.mmpviews.scroll.custom.manager.GridViewPaddingFixGate;
import com.meituan.msc.mmpviews.scroll.custom.manager.LayoutTypeChangeGate;
import com.meituan.msc.mmpviews.scroll.custom.manager.ListViewBackgroundGate;
import com.meituan.msc.jse.bridge.Dynamic;
import com.meituan.msc.jse.bridge.ReactContext;
import com.meituan.msc.jse.bridge.ReadableType;
import com.meituan.msc.mmpviews.csstypes.BackgroundImages;
import com.meituan.msc.mmpviews.csstypes.BackgroundRepeats;
import com.meituan.msc.mmpviews.csstypes.BackgroundSizes;
import com.meituan.msc.mmpviews.scroll.sticky.MultiStickyMSCStickySectionShadowNode;
import com.meituan.msc.mmpviews.shell.background.BackgroundDrawable;
import com.meituan.msc.mmpviews.util.BackgroundStyleHelper;
import com.meituan.msc.mmpviews.util.MSCViewUtil;
import com.meituan.msc.uimanager.DensityUtil2;
import com.meituan.msc.uimanager.annotations.ReactProp;
import com.meituan.msc.utils.ObjectUtil;
import com.meituan.msc.utils.RectUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONException;
import org.json.JSONObject;

public class MSCScrollGridShadowNode extends MSCVirtualShadowNode {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Raised by setCrossAxisCount only when the count changes. This flag and the three other
     * change flags are cleared together by consumeDirty.
     */
    public boolean crossAxisCountDirty;
    public boolean crossAxisGapDirty;
    public boolean enableDispose;
    public String layoutType;
    public boolean mainAxisGapDirty;
    /**
     * Stored as the truncated raw number, without the px conversion the gaps get. Changing it
     * raises no change flag.
     */
    public int maxCrossAxisExtent;
    public Rect padding;
    public boolean paddingDirty;
    /**
     * Fixed at construction. It is true only when all three page feature gates are enabled, and it
     * alone decides whether writeToJson adds background style.
     */
    public final boolean renderEnabled;
    public GridState state;
    public int mainAxisGap = 0;
    public int crossAxisGap = 0;
    /**
     * Defaults to two columns. setCrossAxisCount never replaces it with zero or a negative value.
     */
    public int crossAxisCount = 2;

    /**
     * Background and placement data passed to BackgroundStyleHelper.applyBackgroundStyle, and
     * reused by the list node. position follows setItemPosition, and context stays null until the
     * owning node sets it.
     */
    public static final class GridState {
        public static ChangeQuickRedirect changeQuickRedirect = null;
        public BackgroundSizes sizes;
        public BackgroundImages images;
        public int position = 0;
        public int count;
        public BackgroundRepeats repeat = null;
        public BackgroundDrawable[] items = null;
        public int column;

        private void setSizes(BackgroundSizes backgroundSizes) {
            this.sizes = backgroundSizes;
        }

        private void setImages(BackgroundImages backgroundImages) {
            this.images = backgroundImages;
        }

        private void setRepeat(BackgroundRepeats backgroundRepeats) {
            this.repeat = backgroundRepeats;
        }

        private void setColumn(int column) {
            this.column = column;
        }

        private void setItems(BackgroundDrawable[] backgroundDrawables) {
            this.items = backgroundDrawables;
        }

        private void setCount(int count) {
            this.count = count;
        }

        private int getCount() {
            return this.count;
        }

        private BackgroundRepeats getRepeat() {
            return this.repeat;
        }

        private BackgroundDrawable[] getItems() {
            return this.items;
        }

        private int getColumn() {
            return this.column;
        }

        private BackgroundSizes getSizes() {
            return this.sizes;
        }

        private BackgroundImages getImages() {
            return this.images;
        }

        public ReactContext context = null;

        private void setPosition(int position) {
            this.position = position;
        }

        private ReactContext getContext() {
            return this.context;
        }

        private void setContext(ReactContext reactContext) {
            this.context = reactContext;
        }

        private int getPosition() {
            return this.position;
        }
    }

    static {
        Paladin.record(-5683984400398411705L);
    }

    public MSCScrollGridShadowNode(ReactContext reactContext) {
        super(reactContext);
        this.maxCrossAxisExtent = 0;
        this.enableDispose = false;
        this.paddingDirty = false;
        boolean enabled = false;
        if (MSCRenderPageConfig.isPageFeatureEnabled(reactContext, false, GridViewPaddingFixGate.getInstance()) && MSCRenderPageConfig.isPageFeatureEnabled(reactContext, false, ListViewBackgroundGate.getInstance()) && MSCRenderPageConfig.isPageFeatureEnabled(reactContext, false, LayoutTypeChangeGate.getInstance())) {
            enabled = true;
        }
        this.renderEnabled = enabled;
        this.state = new GridState();
        // The layout type stays masonry until a type prop arrives.
        this.layoutType = "masonry";
    }

    /**
     * Reports whether any layout property changed since the last call and clears the change flags.
     */
    private boolean consumeDirty() {
        Object[] params = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When PatchProxy reports a redirect for this method, the result comes from accessDispatch
        // and the body below does not run. The same guard opens most methods in these files.
        if (PatchProxy.isSupport(params, this, redirect, false, "e6eebee1ce2d556cad54ddeea5c5e1f4", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(params, this, redirect, false, "e6eebee1ce2d556cad54ddeea5c5e1f4")).booleanValue();
        }
        boolean dirty = false;
        // Because || short-circuits, isStickyLinked, and with it the parent's
        // consumePendingUpdate, is called only when all four flags are false. A call with a flag
        // already raised leaves the parent's pending state unconsumed.
        if (this.crossAxisCountDirty || this.mainAxisGapDirty || this.crossAxisGapDirty || this.paddingDirty || isStickyLinked()) {
            dirty = true;
        }
        // The flags are cleared whatever the result, so a second call with no setter in between
        // returns true only if the sticky parent reports a pending update.
        this.crossAxisCountDirty = false;
        this.mainAxisGapDirty = false;
        this.crossAxisGapDirty = false;
        this.paddingDirty = false;
        return dirty;
    }

    /**
     * Returns the node's own padding, or an all-zero Rect when none has been parsed. Inside a
     * sticky section, the padding is combined with the section's padding through
     * RectUtils.addForItem, using the section's child count and this node's index among its
     * children.
     */
    public final Rect getPadding() {
        Rect rect = this.padding;
        if (rect == null) {
            rect = new Rect();
        }
        if (this.parent instanceof MultiStickyMSCStickySectionShadowNode) {
            MultiStickyMSCStickySectionShadowNode section = (MultiStickyMSCStickySectionShadowNode) this.parent;
            return RectUtils.addForItem(rect, section.getPaddingRect(), section.getChildCount(), section.indexOf(this));
        }
        return rect;
    }

    private GridState getState() {
        return this.state;
    }

    private boolean isStickyLinked() {
        Object[] params = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // Only a sticky-section parent can link. Its consumePendingUpdate result is returned, and
        // any other parent gives false.
        return PatchProxy.isSupport(params, this, redirect, false, "cb971c6eae8b8f321589811191602d36", 4611686018427387904L) ? ((Boolean) PatchProxy.accessDispatch(params, this, redirect, false, "cb971c6eae8b8f321589811191602d36")).booleanValue() : this.parent instanceof MultiStickyMSCStickySectionShadowNode ? ((MultiStickyMSCStickySectionShadowNode) this.parent).consumePendingUpdate() : false;
    }

    private Rect getStickyRect() {
        Object[] params = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // Yields the sticky section's padding rect, or a new all-zero Rect for any other parent.
        return PatchProxy.isSupport(params, this, redirect, false, "f2383f006e9817ae36c7af001a8ae3c5", 4611686018427387904L) ? (Rect) PatchProxy.accessDispatch(params, this, redirect, false, "f2383f006e9817ae36c7af001a8ae3c5") : this.parent instanceof MultiStickyMSCStickySectionShadowNode ? ((MultiStickyMSCStickySectionShadowNode) this.parent).getPaddingRect() : new Rect();
    }

    @ReactProp(name = "crossAxisCount")
    public void setCrossAxisCount(Dynamic dynamic) {
        Object[] params = {dynamic};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, redirect, false, "d38902deaa19b55003744ed9c0954141", 4611686018427387904L)) {
            PatchProxy.accessDispatch(params, this, redirect, false, "d38902deaa19b55003744ed9c0954141");
            return;
        }
        // The cast truncates toward zero, so 3.7 becomes 3 and 0.5 becomes 0. Zero and negative
        // results are dropped, and the previous count stays.
        int number = (int) MSCViewUtil.toNumber(dynamic);
        if (number <= 0) {
            return;
        }
        if (this.crossAxisCount != number) {
            this.crossAxisCountDirty = true;
        }
        this.crossAxisCount = number;
    }

    @ReactProp(name = "enableDispose")
    public void setEnableDispose(Dynamic dynamic) {
        this.enableDispose = MSCViewUtil.toBoolean(dynamic);
    }

    @ReactProp(name = "mainAxisGap")
    public void setMainAxisGap(Dynamic dynamic) {
        Object[] params = {dynamic};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, redirect, false, "bc2e9a5f8c732f009ff3c83f272cb8ac", 4611686018427387904L)) {
            PatchProxy.accessDispatch(params, this, redirect, false, "bc2e9a5f8c732f009ff3c83f272cb8ac");
            return;
        }
        // The gap is converted to px by DensityUtil2 and then truncated. The flag is raised only
        // if the px value differs, so sending the same prop twice leaves it clear.
        int gap = (int) DensityUtil2.toPx(MSCViewUtil.toNumber(dynamic));
        if (this.mainAxisGap != gap) {
            this.mainAxisGapDirty = true;
        }
        this.mainAxisGap = gap;
    }

    @ReactProp(name = "maxCrossAxisExtent")
    public void setMaxCrossAxisExtent(Dynamic dynamic) {
        Object[] params = {dynamic};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, redirect, false, "2bf9d51eb747229a490289c6540f4f29", 4611686018427387904L)) {
            PatchProxy.accessDispatch(params, this, redirect, false, "2bf9d51eb747229a490289c6540f4f29");
        } else {
            this.maxCrossAxisExtent = (int) MSCViewUtil.toNumber(dynamic);
        }
    }

    @ReactProp(name = "crossAxisGap")
    public void setCrossAxisGap(Dynamic dynamic) {
        Object[] params = {dynamic};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, redirect, false, "d0f03cf117cebc0c5083b1cf928ced97", 4611686018427387904L)) {
            PatchProxy.accessDispatch(params, this, redirect, false, "d0f03cf117cebc0c5083b1cf928ced97");
            return;
        }
        // Same conversion and change check as setMainAxisGap, but it raises crossAxisGapDirty
        // instead.
        int gap = (int) DensityUtil2.toPx(MSCViewUtil.toNumber(dynamic));
        if (this.crossAxisGap != gap) {
            this.crossAxisGapDirty = true;
        }
        this.crossAxisGap = gap;
    }

    @ReactProp(name = "type")
    public void setType(Dynamic dynamic) {
        // Stored as given, with no check against known layout types, and it replaces the masonry
        // default.
        this.layoutType = MSCViewUtil.toStringValue(dynamic);
    }

    @ReactProp(name = "padding")
    public void setPadding(Dynamic dynamic) {
        // Null or non-array values are ignored, and the current padding stays.
        if (dynamic != null && dynamic.getType() == ReadableType.Array) {
            Rect parsePadding = MSCScrollListShadowNode.parsePadding(dynamic);
            // The flag is raised only when ObjectUtil.isEqual judges the newly parsed Rect
            // different from the stored one.
            if (!ObjectUtil.isEqual(this.padding, parsePadding)) {
                this.paddingDirty = true;
            }
            this.padding = parsePadding;
        }
    }

    @Override
    public final void setItemPosition(int position) {
        // The base class is updated first, then the same position is copied into the grid state,
        // so the state passed to the background helper carries it.
        super.setItemPosition(position);
        GridState gridState = this.state;
        if (gridState != null) {
            gridState.position = position;
        }
    }

    @Override
    public final void writeToJson(JSONObject json) throws JSONException {
        super.writeToJson(json);
        if (this.renderEnabled) {
            // The context is refreshed on every write, before the state is passed to the helper.
            this.state.setContext(getReactContext());
            BackgroundStyleHelper.applyBackgroundStyle(json, this.state);
        }
    }
}
