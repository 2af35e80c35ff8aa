/*
 * Fills and clears the view fields of an OrderSortPopupWindow. The constructor looks up each of
 * six views by id under the given root and writes it into the matching public field of the target.
 * Unbind sets those same fields to null and drops the target, so it must follow the constructor
 * and may run only once. ButterKnife finds this class by its name when the popup calls
 * ButterKnife.bind.
 */
package com.sankuai.wme.order.view.proceed;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Holds the bound popup until unbind; a null target means the bindings were already cleared.
 */
public class OrderSortPopupWindow_ViewBinding<T extends OrderSortPopupWindow> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public T target;

    static {
        Paladin.record("59c06a1800539991fdd508c65904107e");
    }

    @UiThread
    public OrderSortPopupWindow_ViewBinding(T target, View source) {
        Object[] objArr = {target, source};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // If PatchProxy reports a replacement for this constructor, it runs instead and none of
        // the fields below get bound.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3f882f4f25e420665ce8c08ae560031d", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3f882f4f25e420665ce8c08ae560031d");
            return;
        }
        this.target = target;
        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type; the quoted field name is used in that error message.
        target.mOrderSortDesc = Utils.findRequiredViewAsType(source, R.id.order_sort_desc, "field 'mOrderSortDesc'", TextView.class);
        target.mOrderSortDescSelect = Utils.findRequiredViewAsType(source, R.id.order_sort_desc_img, "field 'mOrderSortDescSelect'", ImageView.class);
        target.mOrderSortDescOption = Utils.findRequiredViewAsType(source, R.id.order_sort_desc_option, "field 'mOrderSortDescOption'", FrameLayout.class);
        target.mOrderSortAsc = Utils.findRequiredViewAsType(source, R.id.order_sort_asc, "field 'mOrderSortAsc'", TextView.class);
        target.mOrderSortAscSelect = Utils.findRequiredViewAsType(source, R.id.order_sort_asc_img, "field 'mOrderSortAscSelect'", ImageView.class);
        target.mOrderSortAscOption = Utils.findRequiredViewAsType(source, R.id.order_sort_asc_option, "field 'mOrderSortAscOption'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3755443ff176749ce259b69cc60b98ab", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3755443ff176749ce259b69cc60b98ab");
            return;
        }
        T target = this.target;
        // A second unbind finds target null and throws IllegalStateException instead of silently
        // doing nothing.
        if (target != null) {
            target.mOrderSortDesc = null;
            target.mOrderSortDescSelect = null;
            target.mOrderSortDescOption = null;
            target.mOrderSortAsc = null;
            target.mOrderSortAscSelect = null;
            target.mOrderSortAscOption = null;
            this.target = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
