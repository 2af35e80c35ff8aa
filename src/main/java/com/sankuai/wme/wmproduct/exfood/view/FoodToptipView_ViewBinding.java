/*
 * Connects FoodToptipView's three annotated fields to views in its inflated layout and later
 * releases them. ButterKnife.bind in FoodToptipView creates this binder, passing the view and its
 * root. unbind clears the fields and may be called only once; a second call throws
 * IllegalStateException.
 */
package com.sankuai.wme.wmproduct.exfood.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class FoodToptipView_ViewBinding<T extends FoodToptipView> implements Unbinder {
    static {
        b.a("e0697250b9eea709683f29935e8e1a26");
    }

    /**
     * When PatchProxy reports a replacement for the constructor or for unbind, that replacement
     * runs and the body below it is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Non-null from construction until unbind, which uses null to detect a repeated call.
     */
    protected T target;

    @UiThread
    public FoodToptipView_ViewBinding(T t, View view) {
        Object[] objArr = {t, view};
        ChangeQuickRedirect changeQuickRedirect = FoodToptipView_ViewBinding.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "6d42e613b170661f173d1b8ca9eaa82b", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "6d42e613b170661f173d1b8ca9eaa82b");
            return;
        }
        this.target = t;
        // Each lookup throws an exception that names the field when the id is absent or the view
        // has a different type. A layout that drops one of these ids therefore fails at bind time,
        // not later.
        t.tvFoodToptip = Utils.findRequiredViewAsType(view, R.id.tv_food_toptip, "field 'tvFoodToptip'", TextView.class);
        t.txtReject = Utils.findRequiredViewAsType(view, R.id.txt_reject, "field 'txtReject'", TextView.class);
        t.llFoodToptip = Utils.findRequiredViewAsType(view, R.id.ll_food_toptip, "field 'llFoodToptip'", LinearLayout.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = FoodToptipView_ViewBinding.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "8627cc9a32fec2277672a1256ab6fda5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "8627cc9a32fec2277672a1256ab6fda5");
            return;
        }
        T t = this.target;
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Once these are cleared, any call to showAuditStatus on the target would fail on a null
        // field.
        t.tvFoodToptip = null;
        t.txtReject = null;
        t.llFoodToptip = null;
        this.target = null;
    }
}
