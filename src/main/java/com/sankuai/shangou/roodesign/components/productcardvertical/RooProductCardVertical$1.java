/*
 * Clips a view to a rounded rectangle covering its current width and height, using the corner
 * radius fixed at construction; RooProductCardVertical installs it as its outline provider.
 */
package com.sankuai.shangou.roodesign.components.productcardvertical;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RooProductCardVertical$1 extends ViewOutlineProvider {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final RooProductCardVertical owner;
    public final int radius;

    public RooProductCardVertical$1(RooProductCardVertical owner, int radius) {
        super();
        this.owner = owner;
        this.radius = radius;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        // When PatchProxy reports a redirect for this method, the call goes to accessDispatch and
        // the outline is left unset.
        if (PatchProxy.isSupport(new Object[]{view, outline}, this, changeQuickRedirect, false, "f5e779437929e2880f3c03e9998ace55", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view, outline}, this, changeQuickRedirect, false, "f5e779437929e2880f3c03e9998ace55");
            return;
        }
        // The view's size is read on each call, so the rounded rectangle follows the view after it
        // is resized.
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
        // Clipping makes children, such as the product image, get cut at the rounded corners too.
        view.setClipToOutline(true);
    }
}
