/*
 * Binds and releases both TextViews of a FoodLabelItem for ButterKnife: label_name goes into
 * mLabelName and label_value into mLabelValue, each looked up in the source view that the bind
 * call passes. unbind clears both fields and then the target, and only one unbind per binding is
 * allowed; a repeat throws IllegalStateException.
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

public class FoodLabelItem_ViewBinding<T extends FoodLabelItem> implements Unbinder {
    public static ChangeQuickRedirect changeRedirect;
    protected T target;

    static {
        PaladinResolver.record("b3b0739c6c407007cabb2e29c03823bb");
    }

    @UiThread
    public FoodLabelItem_ViewBinding(T target, View source) {
        Object[] objArr = {target, source};
        ChangeQuickRedirect changeQuickRedirect = changeRedirect;
        // If PatchProxy reports support for this call on changeRedirect, dispatch replaces the
        // body and neither field is bound.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "d7ec036cb4315afbdbb9eb38501506cc", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "d7ec036cb4315afbdbb9eb38501506cc");
            return;
        }
        this.target = target;
        // The lookups run in order. If label_name is missing, the exception fires after target is
        // stored but before mLabelValue is set.
        target.mLabelName = Utils.findRequiredViewAsType(source, R.id.label_name, "field 'mLabelName'", TextView.class);
        target.mLabelValue = Utils.findRequiredViewAsType(source, R.id.label_value, "field 'mLabelValue'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = changeRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "c2a2706a3affefc13cfb03729704fc9b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "c2a2706a3affefc13cfb03729704fc9b");
            return;
        }
        T t = this.target;
        // A null target means an earlier unbind finished, so a repeat is rejected instead of being
        // ignored.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.mLabelName = null;
        t.mLabelValue = null;
        this.target = null;
    }
}
