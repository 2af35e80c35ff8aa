/*
 * Binds the four views of a gift row to a RetailAdapterGifts.ViewHolder and clears them again. The
 * constructor finds each view by id in the inflated row and stores it on the holder. It also keeps
 * the holder so that unbind can null the same fields later. Unbind can run once per binding, and a
 * second call throws.
 */
package com.sankuai.meituan.retail.card.food;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class RetailAdapterGifts$ViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public RetailAdapterGifts.ViewHolder holder;

    @UiThread
    public RetailAdapterGifts$ViewHolder_ViewBinding(RetailAdapterGifts.ViewHolder target, View source) {
        Object[] objects = {target, source};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When a patch redirect is set and reports support for this constructor, the call is
        // handed to it and none of the views below are bound.
        if (PatchProxy.isSupport(objects, this, redirect, false, "21bddf88954b993f51e140ebef89846c", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objects, this, redirect, false, "21bddf88954b993f51e140ebef89846c");
            return;
        }

        this.holder = target;
        // Each lookup throws, with the quoted field name in its message, when the id is missing
        // from the row or the view has another type, so a layout change shows up at bind time.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.txt_order_common_adapter_gift_name, "field 'tvName'", TextView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.txt_order_common_adapter_gift_count, "field 'tvCount'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.txt_order_common_adapter_gift_price, "field 'tvPrice'", TextView.class);
        // The divider stays a plain View because the adapter only changes its visibility.
        target.giftDivider = Utils.findRequiredView(source, R.id.gift_divider, "field 'giftDivider'");
    }

    @Override
    @CallSuper
    public void unbind() {
        RetailAdapterGifts.ViewHolder holder = this.holder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the stored holder before nulling the fields makes any later unbind call hit the
        // exception above.
        this.holder = null;

        holder.tvName = null;
        holder.tvCount = null;
        holder.tvPrice = null;
        holder.giftDivider = null;
    }
}
