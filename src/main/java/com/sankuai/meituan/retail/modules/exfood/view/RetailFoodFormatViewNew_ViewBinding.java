/*
 * Wires RetailFoodFormatViewNew's RecyclerView field to the view with id
 * retail_format_recycler_view, and clears it again on unbind. The two-argument constructor does
 * the lookup. unbind clears the field and refuses a second call.
 */
package com.sankuai.meituan.retail.modules.exfood.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class RetailFoodFormatViewNew_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Non-null from a successful bind until unbind; unbind uses null to detect that it has already
     * run.
     */
    public RetailFoodFormatViewNew target;

    static {
        Paladin.record(-8700759865987527960L);
    }

    /**
     * Uses the target itself as the view to search, delegating to the two-argument constructor
     * first, so its own PatchProxy check runs only after binding is done.
     */
    @UiThread
    private RetailFoodFormatViewNew_ViewBinding(RetailFoodFormatViewNew retailFoodFormatViewNew) {
        this(retailFoodFormatViewNew, retailFoodFormatViewNew);
        Object[] objArr = {retailFoodFormatViewNew};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "79d191490278b4d8fea924f75d13da49", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "79d191490278b4d8fea924f75d13da49");
        }
    }

    @UiThread
    public RetailFoodFormatViewNew_ViewBinding(RetailFoodFormatViewNew retailFoodFormatViewNew, View view) {
        Object[] objArr = {retailFoodFormatViewNew, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // A registered replacement returns before target is set, which leaves target null and the
        // field unbound.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5458697a8ae7f4bd2a4910a55706d5ed", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5458697a8ae7f4bd2a4910a55706d5ed");
            return;
        }
        this.target = retailFoodFormatViewNew;
        // findRequiredViewAsType throws, naming the field, when the id is missing or the view is
        // not a RecyclerView.
        retailFoodFormatViewNew.mFormatRecyclerView = Utils.findRequiredViewAsType(view, R.id.retail_format_recycler_view, "field 'mFormatRecyclerView'", RecyclerView.class);
    }

    /**
     * A second call throws IllegalStateException. target is cleared before the view's field is
     * nulled.
     */
    @CallSuper
    public void unbind() {
        RetailFoodFormatViewNew retailFoodFormatViewNew = this.target;
        if (retailFoodFormatViewNew == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        retailFoodFormatViewNew.mFormatRecyclerView = null;
    }
}
