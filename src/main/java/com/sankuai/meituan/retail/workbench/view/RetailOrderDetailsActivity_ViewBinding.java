/*
 * ButterKnife binder that sets the activity's mRecycleView to the order_details_recycle_view view
 * when the activity is bound, and nulls it again in unbind. It keeps the activity as its target
 * until unbind.
 */
package com.sankuai.meituan.retail.workbench.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.recycleview.EmptyRecyclerView;

public class RetailOrderDetailsActivity_ViewBinding<T extends RetailOrderDetailsActivity> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Non-null from construction until unbind, and unbind uses null to detect a second call.
     */
    protected T target;

    static {
        Paladin.record("7212564906aea15e17942485ec65bf86");
    }

    @UiThread
    public RetailOrderDetailsActivity_ViewBinding(T t, View view) {
        Object[] objArr = {t, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "68803f9e8deaa057c1b694f2122b2514", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "68803f9e8deaa057c1b694f2122b2514");
            return;
        }
        this.target = t;
        // Throws if the id is missing from the layout or the view is not an EmptyRecyclerView. A
        // layout change therefore fails at bind time instead of as a later NullPointerException.
        t.mRecycleView = Utils.findRequiredViewAsType(view, R.id.order_details_recycle_view, "field 'mRecycleView'", EmptyRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "965aa587b769b23e63d3e2083b5f780b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "965aa587b769b23e63d3e2083b5f780b");
            return;
        }
        T t = this.target;
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing both the field and the target drops the references between the activity and its
        // views.
        t.mRecycleView = null;
        this.target = null;
    }
}
