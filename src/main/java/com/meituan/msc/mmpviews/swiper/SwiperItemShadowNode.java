/*
 * Records whether the superclass's dispatchUpdates reported a change for one swiper item, so the
 * parent SwiperShadowNode can decide in onAfterLayout whether to remeasure it. The public
 * layoutChanged flag is set on each non-patched dispatch and cleared by the parent after it has
 * handled the item.
 */
package com.meituan.msc.mmpviews.swiper;

import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.mmpviews.shell.MPLayoutShadowNode;
import com.meituan.msc.uimanager.NativeViewHierarchyOptimizer;
import com.meituan.msc.uimanager.UIViewOperationQueue;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SwiperItemShadowNode extends MPLayoutShadowNode {
    public static ChangeQuickRedirect changeQuickRedirect;
    public boolean layoutChanged = false;

    static {
        Paladin.record(-649378866413838712L);
    }

    @Override
    public final boolean dispatchUpdates(float x, float y, UIViewOperationQueue uIViewOperationQueue, @Nullable NativeViewHierarchyOptimizer nativeViewHierarchyOptimizer) {
        Object[] args = {new Float(x), new Float(y), uIViewOperationQueue, nativeViewHierarchyOptimizer};
        ChangeQuickRedirect changeQuickRedirect = SwiperItemShadowNode.changeQuickRedirect;
        // When a Robust patch redirect matches this method, PatchProxy runs it and its result is
        // returned in place of the body below.
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "6b0a4e883800400f6969bd203167c597",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "6b0a4e883800400f6969bd203167c597");
        }
        // The same result is stored and returned, so the flag matches what the caller got; it
        // stays true until the parent swiper resets it after layout.
        return layoutChanged = super.dispatchUpdates(x, y, uIViewOperationQueue, nativeViewHierarchyOptimizer);
    }

    private boolean hasLayoutChanged() {
        return layoutChanged;
    }

    private void resetLayoutChanged() {
        this.layoutChanged = false;
    }
}
