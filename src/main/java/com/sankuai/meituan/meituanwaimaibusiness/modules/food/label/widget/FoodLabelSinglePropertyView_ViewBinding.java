/*
 * Connects the two view fields of FoodLabelSinglePropertyView to its inflated layout and clears
 * them again. The two-argument constructor looks up each required view under the given source and
 * assigns it to the target. unbind nulls both fields and the target reference, and it can run only
 * once per binding.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.input.lavels.FoodPropertydynamicLayout;

public class FoodLabelSinglePropertyView_ViewBinding implements Unbinder {

    public static ChangeQuickRedirect changeQuickRedirect;

    private FoodLabelSinglePropertyView target;

    /**
     * Uses the target itself as the view to search, so the views must already be children of the
     * target.
     */
    @UiThread
    private FoodLabelSinglePropertyView_ViewBinding(FoodLabelSinglePropertyView target) {
        this(target, target);
        if (PatchProxy.isSupport(new Object[]{target}, this, changeQuickRedirect, false, "a7f464c5b4ff56e36e36ff980d1ba7fb", 6917529027641081856L, new Class[]{FoodLabelSinglePropertyView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target}, this, changeQuickRedirect, false, "a7f464c5b4ff56e36e36ff980d1ba7fb", new Class[]{FoodLabelSinglePropertyView.class}, Void.TYPE);
        }
    }

    @UiThread
    public FoodLabelSinglePropertyView_ViewBinding(FoodLabelSinglePropertyView target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "1033d7c5b77a7543ef544e073259f8db", 6917529027641081856L, new Class[]{FoodLabelSinglePropertyView.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "1033d7c5b77a7543ef544e073259f8db", new Class[]{FoodLabelSinglePropertyView.class, View.class}, Void.TYPE);
            return;
        }
        // Each lookup throws if the id is missing or the view has a different type; the quoted
        // text names the field in that error.
        this.target = target;
        target.mRootLayout = Utils.findRequiredViewAsType(source, R.id.label_property_layout, "field 'mRootLayout'", FoodPropertydynamicLayout.class);
        target.mPropertyTip = Utils.findRequiredViewAsType(source, R.id.label_property_tip, "field 'mPropertyTip'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a0a5950d512c58b889c26c03c4d8294f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a0a5950d512c58b889c26c03c4d8294f", new Class[0], Void.TYPE);
            return;
        }
        // A second unbind finds target null and throws, so each binding is released exactly once.
        FoodLabelSinglePropertyView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mRootLayout = null;
        target.mPropertyTip = null;
    }
}
