/*
 * Connects the two text views of a rate row to RateItemVB.VH and clears them again. The
 * constructor looks up tv_name and tv_value in the row view and stores them in nameTV and valueTv.
 * unbind nulls those fields and the target, and it may be called only once.
 */
package com.sankuai.meituan.retail.order.modules.order.rate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class RateItemVB$VH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public RateItemVB.VH target;

    @UiThread
    public RateItemVB$VH_ViewBinding(RateItemVB.VH vh, View view) {
        Object[] objArr = new Object[]{vh, view};
        ChangeQuickRedirect changeQuickRedirect = RateItemVB$VH_ViewBinding.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "fac239de64e189d28c267e10ac297fd2", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "fac239de64e189d28c267e10ac297fd2");
            return;
        }
        this.target = vh;
        // findRequiredViewAsType fails with an error naming the field if the view is absent or is
        // not a TextView.
        vh.nameTV = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'nameTV'", TextView.class);
        vh.valueTv = Utils.findRequiredViewAsType(view, R.id.tv_value, "field 'valueTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RateItemVB.VH vh = this.target;
        // A second unbind finds target already null and throws.
        if (vh == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        vh.nameTV = null;
        vh.valueTv = null;
    }
}
