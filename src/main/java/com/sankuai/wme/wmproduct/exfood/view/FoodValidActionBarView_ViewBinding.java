/*
 * Connects FoodValidActionBarView's title and audit-button fields to views in its inflated layout
 * and later clears them. The bar's ExFoodActivity constructor triggers it through
 * ButterKnife.bind, with the bar as the root. unbind sets both fields and the target to null, and
 * a second call throws IllegalStateException.
 */
package com.sankuai.wme.wmproduct.exfood.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class FoodValidActionBarView_ViewBinding<T extends FoodValidActionBarView> implements Unbinder {
    static {
        b.a("022b042f5d99f4b18af1c7f6b9875bbc");
    }

    /**
     * When PatchProxy reports a replacement for the constructor or for unbind, that replacement
     * runs and the body below it is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Non-null from construction until unbind, which treats null as meaning the bindings were
     * already cleared.
     */
    protected T target;

    @UiThread
    public FoodValidActionBarView_ViewBinding(T t, View view) {
        Object[] objArr = {t, view};
        ChangeQuickRedirect changeQuickRedirect = FoodValidActionBarView_ViewBinding.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "124d0570af114d3ff01ac1680fb38f19", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "124d0570af114d3ff01ac1680fb38f19");
            return;
        }
        this.target = t;
        // Both views are required. A missing id or a view of the wrong type fails here with a
        // message naming the field, before the bar's refreshAuditStatus runs.
        t.txtActionbarTitle = Utils.findRequiredViewAsType(view, R.id.txt_actionbar_title, "field 'txtActionbarTitle'", TextView.class);
        t.txtFoodAudit = Utils.findRequiredViewAsType(view, R.id.txt_food_audit, "field 'txtFoodAudit'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = FoodValidActionBarView_ViewBinding.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "e783a33747ae3a37cde6a8b40a2fd48d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "e783a33747ae3a37cde6a8b40a2fd48d");
            return;
        }
        T t = this.target;
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Once these are null, any code on the bar that touches txtFoodAudit or txtActionbarTitle
        // throws NullPointerException.
        t.txtActionbarTitle = null;
        t.txtFoodAudit = null;
        this.target = null;
    }
}
