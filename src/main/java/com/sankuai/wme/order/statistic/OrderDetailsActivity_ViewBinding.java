/*
 * Binds the order detail activity's list view for ButterKnife. The public constructor looks up
 * order_details_recycle_view in the given source view and stores it in mRecycleView;
 * findRequiredViewAsType fails if the view is missing or of another type. unbind clears that field
 * and the stored activity reference. Each constructor first asks PatchProxy whether an installed
 * patch should run instead.
 */
package com.sankuai.wme.order.statistic;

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

public class OrderDetailsActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public OrderDetailsActivity activity;

    static {
        Paladin.record(4276806723769475966L);
    }

    @UiThread
    private OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
        // Uses the window's decor view as the source, so the lookup covers the whole activity
        // layout. The patch check here runs only after the delegated constructor has already done
        // the binding.
        this(target, target.getWindow().getDecorView());
        Object[] objArr = {target};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ef08718d4f62a4f030baee737f9ec1bd", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ef08718d4f62a4f030baee737f9ec1bd");
        }
    }

    @UiThread
    public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target, View source) {
        Object[] objArr = {target, source};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When a patch is active it runs instead, and the return skips binding, leaving
        // mRecycleView unset.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4f943fd1c179d0b950c3e58c56e3c899", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4f943fd1c179d0b950c3e58c56e3c899");
            return;
        }
        this.activity = target;
        target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.order_details_recycle_view, "field 'mRecycleView'", EmptyRecyclerView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        OrderDetailsActivity target = this.activity;
        // activity doubles as the bound flag: the first unbind clears it, so a second call throws
        // IllegalStateException.
        if (target != null) {
            this.activity = null;
            target.mRecycleView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
