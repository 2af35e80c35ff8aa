/*
 * Wires RetailFoodFormatView's mFormatRecyclerView to the child with id
 * retail_format_recycler_view, and clears it again on unbind. The lookup happens in the
 * two-argument constructor. The single-argument form searches the target view itself.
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

public class RetailFoodFormatView_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stays non-null only between a completed bind and unbind.
     */
    public RetailFoodFormatView target;

    static {
        Paladin.record(-8529452184233371453L);
    }

    @UiThread
    private RetailFoodFormatView_ViewBinding(RetailFoodFormatView retailFoodFormatView) {
        // Binding finishes in the delegated constructor before this PatchProxy check runs.
        this(retailFoodFormatView, retailFoodFormatView);
        Object[] objArr = {retailFoodFormatView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3863001c8c318ffd9d2755586b22c8dd", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3863001c8c318ffd9d2755586b22c8dd");
        }
    }

    @UiThread
    public RetailFoodFormatView_ViewBinding(RetailFoodFormatView retailFoodFormatView, View view) {
        Object[] objArr = {retailFoodFormatView, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // If a replacement handles the call, target and the field both stay unset.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "60796ca5560e2d6350a8cbd9fa4ff1d0", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "60796ca5560e2d6350a8cbd9fa4ff1d0");
            return;
        }
        this.target = retailFoodFormatView;
        // Fails with an exception naming the field if the id is absent or has a different type.
        retailFoodFormatView.mFormatRecyclerView = Utils.findRequiredViewAsType(view, R.id.retail_format_recycler_view, "field 'mFormatRecyclerView'", RecyclerView.class);
    }

    /**
     * Calling this twice throws IllegalStateException, because target is already null.
     */
    @CallSuper
    public void unbind() {
        RetailFoodFormatView retailFoodFormatView = this.target;
        if (retailFoodFormatView == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        retailFoodFormatView.mFormatRecyclerView = null;
    }
}
