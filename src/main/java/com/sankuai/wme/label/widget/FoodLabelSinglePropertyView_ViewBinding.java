/*
 * Binds and releases the two views of a FoodLabelSinglePropertyView for ButterKnife:
 * label_property_layout goes into mRootLayout as a FoodPropertydynamicLayout and
 * label_property_tip into mPropertyTip as a TextView, both looked up in the source view. The
 * view's init creates this binding through ButterKnife.bind. unbind nulls both fields and then the
 * target, and can succeed only once.
 */
package com.sankuai.wme.label.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.label.input.levels.FoodPropertydynamicLayout;

public class FoodLabelSinglePropertyView_ViewBinding<T extends FoodLabelSinglePropertyView> implements Unbinder {
    public static ChangeQuickRedirect changeRedirect;
    protected T target;

    static {
        PaladinResolver.record("4f2dff45e635d6820b2453718f577d2b");
    }

    @UiThread
    public FoodLabelSinglePropertyView_ViewBinding(T target, View source) {
        Object[] objArr = {target, source};
        ChangeQuickRedirect changeQuickRedirect = changeRedirect;
        // If PatchProxy reports support for this call on changeRedirect, dispatch replaces the
        // body and both fields stay null.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "b5f0431a586687989b56888708ee2e2a", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "b5f0431a586687989b56888708ee2e2a");
            return;
        }
        this.target = target;
        // The lookup checks the type, so label_property_layout must be a FoodPropertydynamicLayout
        // in the inflated layout or binding throws.
        target.mRootLayout = Utils.findRequiredViewAsType(source, R.id.label_property_layout, "field 'mRootLayout'", FoodPropertydynamicLayout.class);
        target.mPropertyTip = Utils.findRequiredViewAsType(source, R.id.label_property_tip, "field 'mPropertyTip'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = changeRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "f35ae88fe1b94139c0bd966283f2a37f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "f35ae88fe1b94139c0bd966283f2a37f");
            return;
        }
        T t = this.target;
        // A second unbind finds target already null and throws IllegalStateException.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.mRootLayout = null;
        t.mPropertyTip = null;
        this.target = null;
    }
}
