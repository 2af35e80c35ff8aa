/*
 * Binds the four view fields of a PoiInfoConfigCard view holder to views found by id in an
 * inflated item view, and clears them again on unbind. The constructor records the target and
 * fills each field through Butter Knife's Utils lookups. unbind then nulls those same fields and
 * forgets the target, so it works once per successful binding.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.operation.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class PoiInfoConfigCard$PoiInfoConfigCardViewHolder_ViewBinding implements Unbinder {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the target only between binding and unbind; null means the bindings are cleared.
     */
    public PoiInfoConfigCard.PoiInfoConfigCardViewHolder viewHolder;

    @UiThread
    public PoiInfoConfigCard$PoiInfoConfigCardViewHolder_ViewBinding(PoiInfoConfigCard.PoiInfoConfigCardViewHolder target, View view) {
        Object[] args = {target, view};
        // Robust hot-patch dispatch: a loaded patch replaces this body
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "68809d73ca5b1d20365ecdfa5ac5db16",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "68809d73ca5b1d20365ecdfa5ac5db16");
            return;
        }
        this.viewHolder = target;
        // Each required lookup throws if the id is absent or the view has another type, and the
        // quoted field name goes into that error message.
        target.title = Utils.findRequiredViewAsType(view, R.id.title, "field \'title\'", TextView.class);
        target.strangeCardRecycleView = Utils.findRequiredViewAsType(view, R.id.strange_recycle_view, "field \'strangeCardRecycleView\'", CardItemRecycleView.class);
        target.recyclerView = Utils.findRequiredViewAsType(view, R.id.recycle_view, "field \'recyclerView\'", CardItemRecycleView.class);
        // The divider is looked up as a plain View, so no type check applies to it.
        target.topDivider = Utils.findRequiredView(view, R.id.main_operation_top_divider, "field \'topDivider\'");
    }

    @CallSuper
    @Override
    public void unbind() {
        PoiInfoConfigCard.PoiInfoConfigCardViewHolder target = this.viewHolder;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so a second unbind fails at the null check instead of
        // rebinding nothing silently.
        this.viewHolder = null;

        target.title = null;
        target.strangeCardRecycleView = null;
        target.recyclerView = null;
        target.topDivider = null;
    }
}
