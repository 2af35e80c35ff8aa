/*
 * ButterKnife binding for OrderCompensateItemViewNew: the constructor finds each of the seven
 * child views by id under source and assigns it to the matching public field of target. unbind
 * nulls those fields and the stored target, and may run once per binding. The fields it writes
 * must stay accessible for these direct assignments, and each id must exist in the inflated
 * layout.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.MarkerLineLayout;
import com.sankuai.wme.baseui.widget.countview.CustomCountDownView;

public class OrderCompensateItemViewNew_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(611295910159904141L);
    }
    public OrderCompensateItemViewNew target;

    /**
     * Searches the view's own hierarchy, which fits a layout that was inflated into the view
     * itself.
     */
    @UiThread
    private OrderCompensateItemViewNew_ViewBinding(OrderCompensateItemViewNew orderCompensateItemView) {
        this(orderCompensateItemView, orderCompensateItemView);
        if (PatchProxy.isSupport(new Object[]{orderCompensateItemView}, this, changeQuickRedirect, false, "07675571d78f30b35591f7a0c0505b0b", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{orderCompensateItemView}, this, changeQuickRedirect, false, "07675571d78f30b35591f7a0c0505b0b");
            return;
        }
    }

    /**
     * Must run on the UI thread because it reads and assigns view references.
     */
    @UiThread
    public OrderCompensateItemViewNew_ViewBinding(OrderCompensateItemViewNew target, View source) {
        // When a patch is registered for this constructor, it is forwarded and no fields are
        // assigned here.
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "d278215e46e4a7efea04491aada11aa3", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "d278215e46e4a7efea04491aada11aa3");
            return;
        }
        // Kept so unbind knows which view to clear; a null value later marks the binding as
        // already cleared.
        this.target = target;

        // findRequiredViewAsType throws when the id is absent or the view has a different class,
        // naming the quoted field in its message.
        target.imgCompensatePoint = Utils.findRequiredViewAsType(source, R.id.iv_point, "field 'imgCompensatePoint'", ImageView.class);
        target.txtItemCompensateTitle = Utils.findRequiredViewAsType(source, R.id.txt_item_compensate_title, "field 'txtItemCompensateTitle'", CustomCountDownView.class);
        target.tvItemCompensateStatus = Utils.findRequiredViewAsType(source, R.id.tv_item_compensate_status, "field 'tvItemCompensateStatus'", TextView.class);
        target.txtCompensateTime = Utils.findRequiredViewAsType(source, R.id.txt_compensate_time, "field 'txtCompensateTime'", TextView.class);
        target.txtCompensateDesc = Utils.findRequiredViewAsType(source, R.id.txt_compensate_desc, "field 'txtCompensateDesc'", TextView.class);
        target.compensateItemview = Utils.findRequiredViewAsType(source, R.id.rl_compensate_itemview, "field 'compensateItemview'", MarkerLineLayout.class);
        target.mExpandIcon = Utils.findRequiredViewAsType(source, R.id.expand_icon, "field 'mExpandIcon'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied into a local so the stored reference can be nulled before the view fields are
        // cleared.
        OrderCompensateItemViewNew target = this.target;
        if (target == null) {
            // A second unbind throws, because the first one already set target to null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // After these assignments the target view holds no references to its bound children.
        target.imgCompensatePoint = null;
        target.txtItemCompensateTitle = null;
        target.tvItemCompensateStatus = null;
        target.txtCompensateTime = null;
        target.txtCompensateDesc = null;
        target.compensateItemview = null;
        target.mExpandIcon = null;
    }
}
