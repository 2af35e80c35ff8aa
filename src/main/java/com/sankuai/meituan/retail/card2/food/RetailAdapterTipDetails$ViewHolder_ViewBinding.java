/*
 * Attaches the name, price and sub-detail list views of one tip-detail row to a
 * RetailAdapterTipDetails.ViewHolder, and detaches them in unbind. The constructor sets target
 * first, so that unbind can later null the same three holder fields. A second call to unbind
 * throws.
 */
package com.sankuai.meituan.retail.card2.food;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class RetailAdapterTipDetails$ViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public RetailAdapterTipDetails.ViewHolder target;

    @UiThread
    public RetailAdapterTipDetails$ViewHolder_ViewBinding(RetailAdapterTipDetails.ViewHolder target, View source) {
        // If PatchProxy.isSupport reports true, PatchProxy.accessDispatch runs instead and no view
        // is looked up.
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "a1e90f551220a8e3c68c5bbf5ca1979c", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "a1e90f551220a8e3c68c5bbf5ca1979c");
            return;
        }
        this.target = target;
        // Each lookup throws if the id is missing from source or the view has another type, and
        // the quoted text names the field in the error.
        target.name = Utils.findRequiredViewAsType(source, R.id.tips_detail_name, "field 'name'", TextView.class);
        target.price = Utils.findRequiredViewAsType(source, R.id.tips_detail_price, "field 'price'", TextView.class);
        target.listLayout = Utils.findRequiredViewAsType(source, R.id.tips_sub_detail_list, "field 'listLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RetailAdapterTipDetails.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.name = null;
        target.price = null;
        target.listLayout = null;
    }
}
