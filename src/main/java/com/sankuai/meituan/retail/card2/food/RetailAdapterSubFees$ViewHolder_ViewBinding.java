/*
 * Attaches the four views of one sub-fee row to a RetailAdapterSubFees.ViewHolder, and detaches
 * them again in unbind. The constructor fills the holder's name, tips, price and label fields from
 * the row view by id, and unbind nulls those same fields. Each instance serves one holder, and
 * unbind may run only once.
 */
package com.sankuai.meituan.retail.card2.food;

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
import com.sankuai.ixvoza.roodesign.widgets.label.BRooLabel;

public class RetailAdapterSubFees$ViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public RetailAdapterSubFees.ViewHolder target;

    @UiThread
    public RetailAdapterSubFees$ViewHolder_ViewBinding(RetailAdapterSubFees.ViewHolder target, View source) {
        // When PatchProxy.isSupport reports true, the work goes to PatchProxy.accessDispatch and
        // the lookups below are skipped, so target is never set.
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "34b386cf3e513a9bd29542386416e2ee", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "34b386cf3e513a9bd29542386416e2ee");
            return;
        }
        this.target = target;
        // Each lookup throws if the id is absent from source or the view has another type, and the
        // quoted field text names the field in that message.
        target.name = Utils.findRequiredViewAsType(source, R.id.fee_name, "field 'name'", TextView.class);
        target.tips = Utils.findRequiredViewAsType(source, R.id.fee_tips, "field 'tips'", ImageView.class);
        target.price = Utils.findRequiredViewAsType(source, R.id.fee_price, "field 'price'", TextView.class);
        target.label = Utils.findRequiredViewAsType(source, R.id.fee_month_settle_label, "field 'label'", BRooLabel.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RetailAdapterSubFees.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the holder fields, so a second unbind fails at the check above
        // instead of running again.
        this.target = null;
        target.name = null;
        target.tips = null;
        target.price = null;
        target.label = null;
    }
}
