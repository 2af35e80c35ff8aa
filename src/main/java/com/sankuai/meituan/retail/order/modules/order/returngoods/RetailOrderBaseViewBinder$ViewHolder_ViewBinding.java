/*
 * Binds the seven view fields of a RetailOrderBaseViewBinder.ViewHolder to children of a root
 * view, and later clears them. The constructor looks up each view by id, checks its type and
 * stores it in the holder. unbind reverses this and works once per binding. Both methods first ask
 * PatchProxy whether a replacement is registered; if so, they dispatch to it and return without
 * running their own body.
 */
package com.sankuai.meituan.retail.order.modules.order.returngoods;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.order.R;
import com.sankuai.wme.baseui.widget.countview.CustomCountDownView;

import pnf.this_.object.does.not.Exist;

public final class RetailOrderBaseViewBinder$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Static hook read by each PatchProxy.isSupport call here. While no support is reported, both
     * methods run their own code.
     */
    public static ChangeQuickRedirect patchRedirect;
    private RetailOrderBaseViewBinder.ViewHolder holder;

    @UiThread
    public RetailOrderBaseViewBinder$ViewHolder_ViewBinding(RetailOrderBaseViewBinder.ViewHolder holder2, View source) {
        // When PatchProxy takes over, the method returns before the holder field is assigned. If
        // unbind later runs its own body, it then sees null and throws.
        if (PatchProxy.isSupport(new Object[]{holder2, source}, this, patchRedirect, false, "1146cd642166bfbf4c83eae860d641fe", 6917529027641081856L, new Class[]{RetailOrderBaseViewBinder.ViewHolder.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder2, source}, this, patchRedirect, false, "1146cd642166bfbf4c83eae860d641fe", new Class[]{RetailOrderBaseViewBinder.ViewHolder.class, View.class}, Void.TYPE);
            return;
        }
        // Kept so unbind knows which holder to clear. It is set to null again there, which marks
        // this binding as spent.
        this.holder = holder2;
        // findRequiredViewAsType fails if the id is missing under source or the view is not of the
        // given class. The quoted field name is used in that failure message.
        holder2.mOrderTitleRl = Utils.findRequiredViewAsType(source, R.id.order_title_layout, "field 'mOrderTitleRl'", RelativeLayout.class);
        holder2.mOrderNumTv = Utils.findRequiredViewAsType(source, R.id.txt_order_num, "field 'mOrderNumTv'", TextView.class);
        holder2.mOrderProgressTv = Utils.findRequiredViewAsType(source, R.id.txt_order_logisitcs_progress, "field 'mOrderProgressTv'", TextView.class);
        holder2.mOrderStatusTv = Utils.findRequiredViewAsType(source, R.id.txt_order_logisitcs_status, "field 'mOrderStatusTv'", TextView.class);
        holder2.mOrderCountDownLl = Utils.findRequiredViewAsType(source, R.id.ll_order_count_down, "field 'mOrderCountDownLl'", LinearLayout.class);
        holder2.mOrderCountDownDescTv = Utils.findRequiredViewAsType(source, R.id.tv_order_count_down_desc, "field 'mOrderCountDownDescTv'", TextView.class);
        holder2.mTimeCountDownView = Utils.findRequiredViewAsType(source, R.id.view_order_count_down, "field 'mTimeCountDownView'", CustomCountDownView.class);
    }

    @Override // butterknife.Unbinder
    public final void unbind() {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "324a9255f63e64f98ecc6b7350551ac8", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "324a9255f63e64f98ecc6b7350551ac8", new Class[0], Void.TYPE);
            return;
        }
        // Read into a local before the field is cleared, so the views can still be nulled on this
        // holder.
        RetailOrderBaseViewBinder.ViewHolder holder2 = this.holder;
        // Reached on a second unbind, or when the constructor was delegated and never stored a
        // holder.
        if (holder2 == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The binding is cleared first, then every view field, so the holder no longer references
        // views found under source.
        this.holder = null;
        holder2.mOrderTitleRl = null;
        holder2.mOrderNumTv = null;
        holder2.mOrderProgressTv = null;
        holder2.mOrderStatusTv = null;
        holder2.mOrderCountDownLl = null;
        holder2.mOrderCountDownDescTv = null;
        holder2.mTimeCountDownView = null;
    }
}
