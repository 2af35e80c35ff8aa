/*
 * Binds and releases the value TextView of a FoodLabelItemValue for ButterKnife. The constructor
 * finds R.id.label_value in the source view, which FoodLabelItemValue passes as its own inflated
 * content, and stores it in mLabelValue. unbind nulls that field and the target, and is allowed
 * once per binding.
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

public class FoodLabelItemValue_ViewBinding<T extends FoodLabelItemValue> implements Unbinder {
    public static ChangeQuickRedirect changeRedirect;
    protected T target;

    static {
        PaladinResolver.record("aada8b9e2f0c0893428dd55f44ba2ee4");
    }

    @UiThread
    public FoodLabelItemValue_ViewBinding(T target, View source) {
        Object[] objArr = {target, source};
        ChangeQuickRedirect changeQuickRedirect = changeRedirect;
        // If PatchProxy reports support for this call on changeRedirect, accessDispatch runs
        // instead and mLabelValue is never assigned.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "a4351d56a66b018e52a91525708ea1f4", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "a4351d56a66b018e52a91525708ea1f4");
            return;
        }
        this.target = target;
        // Throws if label_value is absent or is not a TextView; the quoted field name only appears
        // in that error message.
        target.mLabelValue = Utils.findRequiredViewAsType(source, R.id.label_value, "field 'mLabelValue'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = changeRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "f31a12990ee299318b017c3bf2efe54c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "f31a12990ee299318b017c3bf2efe54c");
            return;
        }
        T t = this.target;
        // Calling unbind twice throws here, because the first call left target null.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.mLabelValue = null;
        this.target = null;
    }
}
