/*
 * View binding for the approach-sold-out row holder. The constructor finds the required TextView
 * with id desc in the row view and stores it in the holder's tip field, and unbind clears that
 * field again. Only the first unbind succeeds; a second one throws.
 */
package com.sankuai.meituan.retail.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class RetailProductAdapter$ApproachSoldOutViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public RetailProductAdapter.ApproachSoldOutViewHolder target;

    @UiThread
    public RetailProductAdapter$ApproachSoldOutViewHolder_ViewBinding(RetailProductAdapter.ApproachSoldOutViewHolder approachSoldOutViewHolder, View view) {
        Object[] objArr = new Object[]{approachSoldOutViewHolder, view};
        ChangeQuickRedirect changeQuickRedirect = RetailProductAdapter$ApproachSoldOutViewHolder_ViewBinding.changeQuickRedirect;
        // If PatchProxy reports support for this call, the arguments are dispatched to it and the
        // constructor returns without setting target or tip. A later unbind would then throw.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "");
            return;
        }
        this.target = approachSoldOutViewHolder;
        // findRequiredViewAsType fails when the id is missing or the view has another type, and
        // the quoted field name goes into that failure message.
        approachSoldOutViewHolder.tip = Utils.findRequiredViewAsType(view, R.id.desc, "field 'tip'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RetailProductAdapter.ApproachSoldOutViewHolder approachSoldOutViewHolder = this.target;
        // target doubles as the bound marker. It is nulled before the fields, so a second unbind
        // reaches the exception below.
        if (approachSoldOutViewHolder != null) {
            this.target = null;
            approachSoldOutViewHolder.tip = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
