/*
 * Wires the two TextViews of a favorable-row holder to views found in an inflated row, and clears
 * them again on unbind. The constructor stores the holder as target and fills its type and info
 * fields. unbind nulls those fields and the target, so a second unbind finds no target and throws
 * IllegalStateException. Each method first asks PatchProxy for a redirect and, when one is
 * reported, hands the call to accessDispatch and skips its own body.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.commonadapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class AdapterFavorables$ViewHolder_ViewBinding<T extends AdapterFavorables.ViewHolder> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    protected T target;

    @UiThread
    public AdapterFavorables$ViewHolder_ViewBinding(T t, View view) {
        Object[] objArr = {t, view};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "44e7b6dd057a981a7f632103f64780c0", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "44e7b6dd057a981a7f632103f64780c0");
            return;
        }
        this.target = t;
        // findRequiredViewAsType fails instead of returning null when an id is absent, so a row
        // layout without these ids breaks here at bind time; the quoted field name goes into that
        // failure message.
        t.type = Utils.findRequiredViewAsType(view, R.id.txt_order_common_adapter_favorable_type, "field 'type'", TextView.class);
        t.info = Utils.findRequiredViewAsType(view, R.id.txt_order_common_adapter_favorable_info, "field 'info'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, "ae5dc9a79c24be88c5af1ca70ce304bc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, redirect, false, "ae5dc9a79c24be88c5af1ca70ce304bc");
            return;
        }
        T t = this.target;
        if (t != null) {
            t.type = null;
            t.info = null;
            // Clearing target is what sends any repeated unbind call to the exception below.
            this.target = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
