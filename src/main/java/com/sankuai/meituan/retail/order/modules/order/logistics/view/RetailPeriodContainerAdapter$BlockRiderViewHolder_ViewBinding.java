/*
 * Fills BlockRiderViewHolder's entrance text, description text and red-dot image by finding each
 * id in the row view, and nulls them again in unbind. The constructor runs when the holder calls
 * ButterKnife.bind. unbind can run at most once per binding, since a second call finds target null
 * and throws.
 */
package com.sankuai.meituan.retail.order.modules.order.logistics.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class RetailPeriodContainerAdapter$BlockRiderViewHolder_ViewBinding implements Unbinder {
    /**
     * Static hook passed to PatchProxy.isSupport; only a true result from that check skips the
     * bindings below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public RetailPeriodContainerAdapter.BlockRiderViewHolder target;

    @UiThread
    public RetailPeriodContainerAdapter$BlockRiderViewHolder_ViewBinding(RetailPeriodContainerAdapter.BlockRiderViewHolder blockRiderViewHolder, View view) {
        Object[] params = {blockRiderViewHolder, view};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, redirect, false, "26a687f8bc50657f1ef778af12de02fd", 6917529027641081856L)) {
            PatchProxy.accessDispatch(params, this, redirect, false, "26a687f8bc50657f1ef778af12de02fd");
            return;
        }
        this.target = blockRiderViewHolder;
        // mBlockRiderRedDot is cast to ImageView while the other two are TextView, so the layout's
        // views for these ids must have these types or the lookup throws.
        blockRiderViewHolder.mBlockRiderEntrance = Utils.findRequiredViewAsType(view, R.id.block_rider_entrance, "field 'mBlockRiderEntrance'", TextView.class);
        blockRiderViewHolder.mBlockRiderDescription = Utils.findRequiredViewAsType(view, R.id.block_rider_description, "field 'mBlockRiderDescription'", TextView.class);
        blockRiderViewHolder.mBlockRiderRedDot = Utils.findRequiredViewAsType(view, R.id.block_rider_red_dot, "field 'mBlockRiderRedDot'", ImageView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        RetailPeriodContainerAdapter.BlockRiderViewHolder blockRiderViewHolder = this.target;
        if (blockRiderViewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared first so that any later unbind call hits the check above instead of
        // nulling the fields again.
        this.target = null;
        blockRiderViewHolder.mBlockRiderEntrance = null;
        blockRiderViewHolder.mBlockRiderDescription = null;
        blockRiderViewHolder.mBlockRiderRedDot = null;
    }
}
