/*
 * Connects the fragment's tipContent and tipLayout fields to views looked up by id in the inflated
 * layout, and clears them on unbind. The constructor does the lookups and fails through Utils if a
 * required view is missing, and unbind can succeed only once.
 */
package com.sankuai.wme.order.today.logistic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.order.R;

public class OrderAbnormalLogisticsFragment_ViewBinding<T extends OrderAbnormalLogisticsFragment> implements Unbinder {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Held until unbind; null afterwards marks the bindings as cleared.
     */
    protected T target;

    @UiThread
    public OrderAbnormalLogisticsFragment_ViewBinding(T target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, patchRedirect, false, "7c187eb98d0c36856a15e3509125a8ab", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, patchRedirect, false, "7c187eb98d0c36856a15e3509125a8ab");
        } else {
            this.target = target;
            // The field description goes into the error Utils raises when the id is missing or the
            // view is not a TextView.
            target.tipContent = Utils.findRequiredViewAsType(source, R.id.tip_content, "field 'tipContent'", TextView.class);
            target.tipLayout = Utils.findRequiredView(source, R.id.tip_layout, "field 'tipLayout'");
        }
    }

    @CallSuper
    @Override
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "b6469c0954cc83e63a69f837fe314425", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "b6469c0954cc83e63a69f837fe314425");
            return;
        }
        T target = this.target;
        // A second unbind throws rather than doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.tipContent = null;
        target.tipLayout = null;
        this.target = null;
    }
}
