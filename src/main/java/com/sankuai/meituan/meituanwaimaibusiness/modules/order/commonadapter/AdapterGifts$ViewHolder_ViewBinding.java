/*
 * Binds the name, count, price and divider views of a gift row into AdapterGifts.ViewHolder and
 * releases them on unbind. The constructor runs the lookups once. unbind nulls the holder's fields
 * and target, after which a second unbind throws.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.commonadapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class AdapterGifts$ViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public AdapterGifts.ViewHolder target;

    @UiThread
    public AdapterGifts$ViewHolder_ViewBinding(AdapterGifts.ViewHolder target, View source) {
        Object[] objArr = {target, source};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // If PatchProxy.isSupport finds a redirect, accessDispatch replaces the lookups and target
        // is not set.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c9a921fbec1af0be25c29823c4d9323a", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c9a921fbec1af0be25c29823c4d9323a");
        } else {
            this.target = target;
            // Each required lookup throws when the id is missing from source or the view is not a
            // TextView, and the quoted field name goes into that message.
            target.tvName = Utils.findRequiredViewAsType(source, R.id.txt_order_common_adapter_gift_name, "field 'tvName'", TextView.class);
            target.tvCount = Utils.findRequiredViewAsType(source, R.id.txt_order_common_adapter_gift_count, "field 'tvCount'", TextView.class);
            target.tvPrice = Utils.findRequiredViewAsType(source, R.id.txt_order_common_adapter_gift_price, "field 'tvPrice'", TextView.class);
            target.giftDivider = Utils.findRequiredView(source, R.id.gift_divider, "field 'giftDivider'");
        }
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        AdapterGifts.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Setting target to null before the fields lets the check above reject repeated calls.
        this.target = null;
        target.tvName = null;
        target.tvCount = null;
        target.tvPrice = null;
        target.giftDivider = null;
    }
}
