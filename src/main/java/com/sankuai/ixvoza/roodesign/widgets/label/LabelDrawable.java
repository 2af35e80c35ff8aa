/*
 * Layered drawable that draws the label's background layers in array order, so the first layer
 * sits at the bottom and later layers paint over it. It adds no behavior beyond a Robust patch
 * check.
 */
package com.sankuai.ixvoza.roodesign.widgets.label;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class LabelDrawable extends LayerDrawable {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(5164977648440972205L);
    }

    /**
     * super must run first, so the patch check here can only follow the layer setup, never replace
     * it.
     */
    public LabelDrawable(@NonNull Drawable[] layers) {
        super(layers);
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{layers}, this, redirect, false, "333a45cc2aa38d2b81defe533faa23e5", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{layers}, this, redirect, false, "333a45cc2aa38d2b81defe533faa23e5");
            return;
        }
    }
}
