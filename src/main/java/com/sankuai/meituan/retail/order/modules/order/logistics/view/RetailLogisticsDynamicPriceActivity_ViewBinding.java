/*
 * Binds the close button of RetailLogisticsDynamicPriceActivity by resource id into its
 * btnCloseDynamicPrice field, and clears that field on unbind. No listener is attached here,
 * because the activity sets its own in init. A second unbind throws IllegalStateException.
 */
package com.sankuai.meituan.retail.order.modules.order.logistics.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class RetailLogisticsDynamicPriceActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Non-null between construction and the first unbind. unbind uses this field to tell the two
     * states apart.
     */
    public RetailLogisticsDynamicPriceActivity target;

    static {
        Paladin.record(-503472542689972184L);
    }

    @UiThread
    private RetailLogisticsDynamicPriceActivity_ViewBinding(RetailLogisticsDynamicPriceActivity activity) {
        // The lookup in the two-argument constructor runs before the patch check below, so a patch
        // here cannot prevent the binding.
        this(activity, activity.getWindow().getDecorView());
        Object[] objArr = {activity};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "94dad0757ad91a846a099e80f3557e33", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "94dad0757ad91a846a099e80f3557e33");
        }
    }

    @UiThread
    public RetailLogisticsDynamicPriceActivity_ViewBinding(RetailLogisticsDynamicPriceActivity target, View source) {
        Object[] objArr = {target, source};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // If a patch takes this call, the method returns before target or the button field is set.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7598881872e076b72105881d2cbb456c", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7598881872e076b72105881d2cbb456c");
            return;
        }
        this.target = target;
        // The lookup throws if the id is missing or if the view found is not a Button.
        target.btnCloseDynamicPrice = Utils.findRequiredViewAsType(source, R.id.btn_close_dynamic_price, "field 'btnCloseDynamicPrice'", Button.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        RetailLogisticsDynamicPriceActivity retailLogisticsDynamicPriceActivity = this.target;
        // Only the field is nulled. The listener that the activity set in init stays on the
        // button.
        if (retailLogisticsDynamicPriceActivity != null) {
            this.target = null;
            retailLogisticsDynamicPriceActivity.btnCloseDynamicPrice = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
