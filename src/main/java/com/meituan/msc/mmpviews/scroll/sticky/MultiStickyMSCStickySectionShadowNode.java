/*
 * Models a sticky section as a virtual shadow node that holds padding, a push flag and a
 * pending-update flag. Padding comes from a four-element array that applyPadding converts to whole
 * pixels; MSCStickyHeaderShadowNode also reuses applyPadding in multi-sticky mode. Sections may
 * nest, so getPaddingRect and consumePendingUpdate both walk up through parent sections, combining
 * padding and draining pending flags along the chain.
 */
package com.meituan.msc.mmpviews.scroll.sticky;

import android.graphics.Rect;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.jse.bridge.Dynamic;
import com.meituan.msc.jse.bridge.ReactContext;
import com.meituan.msc.jse.bridge.ReadableArray;
import com.meituan.msc.jse.bridge.ReadableType;
import com.meituan.msc.mmpviews.scroll.custom.MSCVirtualShadowNode;
import com.meituan.msc.mmpviews.util.MSCViewUtil;
import com.meituan.msc.uimanager.DensityUtil2;
import com.meituan.msc.uimanager.Spacing;
import com.meituan.msc.uimanager.annotations.ReactProp;
import com.meituan.msc.utils.RectUtils;

public class MultiStickyMSCStickySectionShadowNode extends MSCVirtualShadowNode {
    static {
        Paladin.record(-5462529803596844411L);
    }

    @ReactProp(name = "pushPinnedHeader")
    public void setPushPinnedHeader(Dynamic pushPinnedHeader) {
        // The flag is inverted: it is true only when the prop is the boolean false. Null, a
        // non-boolean value or true all give false.
        this.pushPinnedHeader = pushPinnedHeader != null && pushPinnedHeader.getType() == ReadableType.Boolean && !pushPinnedHeader.asBoolean();
    }

    public boolean pushPinnedHeader;

    @ReactProp(name = "padding")
    public void setPadding(Dynamic padding) {
        if (this.padding == null) {
            this.padding = new Spacing();
        }
        if (padding.getType() == ReadableType.Array) {
            ReadableArray arr = padding.asArray();
            applyPadding(this.padding, arr);
        }
    }

    // array order is top, right, bottom, left
    public static void applyPadding(Spacing paddingTarget, ReadableArray padding) {
        paddingTarget.set(1, readPaddingValue(padding, 0));
        paddingTarget.set(2, readPaddingValue(padding, 1));
        paddingTarget.set(3, readPaddingValue(padding, 2));
        paddingTarget.set(0, readPaddingValue(padding, 3));
    }

    private static int readPaddingValue(ReadableArray padding, int index) {
        return (int) DensityUtil2.toPixel((float) MSCViewUtil.toNumber(padding.getDynamic(index)));
    }

    public Spacing padding;


    public MultiStickyMSCStickySectionShadowNode(ReactContext reactContext) {
        super(reactContext);
        this.pushPinnedHeader = false;
        this.pendingStickyUpdate = false;
    }

    public boolean pendingStickyUpdate;

    private boolean isPushPinnedHeader() {
        return this.pushPinnedHeader;
    }

    public final Rect getPaddingRect() {
        Rect paddingRect = padding != null ? RectUtils.toRect(padding) : new Rect();
        if (parent instanceof MultiStickyMSCStickySectionShadowNode) {
            MultiStickyMSCStickySectionShadowNode sectionParent = (MultiStickyMSCStickySectionShadowNode) parent;
            Rect parentPaddingRect = sectionParent.getPaddingRect();
            paddingRect = RectUtils.addForItem(paddingRect, parentPaddingRect, sectionParent.getChildCount(), sectionParent.indexOf(this));
        }
        return paddingRect;
    }

    public final boolean consumePendingUpdate() {
        // Parents are drained first, so every section up the chain has its flag cleared even when
        // a parent already returned true. The result is true if any of them was pending, and a
        // second call returns false until a flag is set again.
        boolean parentvalue = false;
        if (parent instanceof MultiStickyMSCStickySectionShadowNode) {
            MultiStickyMSCStickySectionShadowNode sectionParent = (MultiStickyMSCStickySectionShadowNode) parent;
            parentvalue = sectionParent.consumePendingUpdate();
        }

        boolean result = parentvalue || pendingStickyUpdate;
        pendingStickyUpdate = false;
        return result;
    }

}
