/*
 * Binds a RetailDeliveryManageActivity to its layout by looking up nine views by resource id and
 * storing them in the activity's fields. No click listeners are attached, so unbind only has to
 * null those fields and drop the stored target. The private one-argument constructor binds against
 * the activity's window decor view. Calling unbind a second time throws IllegalStateException.
 */
package com.sankuai.meituan.retail.order.modules.order.logistics.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.CommonActionBar;
import com.sankuai.wme.baseui.widget.viewpager.NoScrollViewPager;

public class RetailDeliveryManageActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public RetailDeliveryManageActivity target;

    static {
        Paladin.record(-4193393336082880755L);
    }

    /**
     * This constructor is private, so it can be reached only from inside this class or by
     * reflection. Using the decor view as source lets the lookups cover the whole window.
     */
    @UiThread
    private RetailDeliveryManageActivity_ViewBinding(RetailDeliveryManageActivity activity) {
        // All binding happens inside this() before the patch check below runs, so a patch here
        // cannot prevent the fields from being set.
        this(activity, activity.getWindow().getDecorView());
        Object[] objArr = {activity};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "afeb38132edc0b877724ba48599f4a5f", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "afeb38132edc0b877724ba48599f4a5f");
        }
    }

    @UiThread
    public RetailDeliveryManageActivity_ViewBinding(RetailDeliveryManageActivity target, View source) {
        Object[] objArr = {target, source};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // If a patch takes this call, the method returns before target is stored and before any
        // field is bound.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "da62b31debcabfa9ff97e323e1e36d8c", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "da62b31debcabfa9ff97e323e1e36d8c");
            return;
        }
        this.target = target;
        // Every lookup here is required, so the layout must contain all nine ids. The typed
        // lookups also throw if a view is not of the class passed in.
        target.mActionBar = Utils.findRequiredViewAsType(source, R.id.common_action_bar, "field 'mActionBar'", CommonActionBar.class);
        target.mAuditTip = Utils.findRequiredViewAsType(source, R.id.audit_tip, "field 'mAuditTip'", TextView.class);
        target.mDeliveryTab1 = Utils.findRequiredViewAsType(source, R.id.delivery_tab1, "field 'mDeliveryTab1'", RadioButton.class);
        target.mDeliveryTab2 = Utils.findRequiredViewAsType(source, R.id.delivery_tab2, "field 'mDeliveryTab2'", RadioButton.class);
        target.mCanUpgradeStateTV = Utils.findRequiredViewAsType(source, R.id.can_upgrade_state, "field 'mCanUpgradeStateTV'", TextView.class);
        target.mCanOpenStateTV = Utils.findRequiredViewAsType(source, R.id.can_open_state, "field 'mCanOpenStateTV'", TextView.class);
        target.mDeliveryTabGroup = Utils.findRequiredViewAsType(source, R.id.delivery_tab_group, "field 'mDeliveryTabGroup'", RadioGroup.class);
        target.mLogisticsViewPager = Utils.findRequiredViewAsType(source, R.id.logistics_view_pager, "field 'mLogisticsViewPager'", NoScrollViewPager.class);
        // mDividerView is looked up without a type, so any View subclass is accepted.
        target.mDividerView = Utils.findRequiredView(source, R.id.logistics_tab_divider, "field 'mDividerView'");
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        RetailDeliveryManageActivity retailDeliveryManageActivity = this.target;
        // target doubles as the bound flag: non-null means the activity's fields are still set.
        // Clearing target makes a repeated call reach the throw.
        if (retailDeliveryManageActivity != null) {
            this.target = null;
            retailDeliveryManageActivity.mActionBar = null;
            retailDeliveryManageActivity.mAuditTip = null;
            retailDeliveryManageActivity.mDeliveryTab1 = null;
            retailDeliveryManageActivity.mDeliveryTab2 = null;
            retailDeliveryManageActivity.mCanUpgradeStateTV = null;
            retailDeliveryManageActivity.mCanOpenStateTV = null;
            retailDeliveryManageActivity.mDeliveryTabGroup = null;
            retailDeliveryManageActivity.mLogisticsViewPager = null;
            retailDeliveryManageActivity.mDividerView = null;
            return;
        }
        // This is reached only when unbind runs on a binding whose target is already null.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
