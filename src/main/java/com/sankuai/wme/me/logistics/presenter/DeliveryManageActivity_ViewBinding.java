/*
 * Binds the fields of a DeliveryManageActivity, or a subclass, to views in its layout. The
 * constructor looks up each view by resource id and stores it on the target. unbind clears those
 * fields and drops the target, so a binding must be built first and unbound at most once. Both
 * methods first check the static redirector through PatchProxy, and when a redirect is installed
 * they hand the call to it and skip their own body.
 */
package com.sankuai.wme.me.logistics.presenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.CommonActionBar;
import com.sankuai.wme.baseui.widget.viewpager.NoScrollViewPager;

public class DeliveryManageActivity_ViewBinding<T extends DeliveryManageActivity> implements Unbinder {
    public static ChangeQuickRedirect redirector;
    /**
     * Set by the constructor and cleared by unbind; a null value marks a binding that was already
     * released.
     */
    protected T target;

    static {
        com.meituan.android.paladin.b.a("705b56fb2c92cacbb194dad8b62dc7c4");
    }

    @UiThread
    public DeliveryManageActivity_ViewBinding(T t, View view) {
        Object[] args = {t, view};
        ChangeQuickRedirect changeQuickRedirect = redirector;
        // When PatchProxy reports a redirect for this constructor, the dispatched call replaces
        // all of the binding below.
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "1148f4f7b146f0412c02e87f3bdc8902", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "1148f4f7b146f0412c02e87f3bdc8902");
            return;
        }
        this.target = t;
        // findRequiredViewAsType throws when the id is missing from the view tree or the view has
        // another type, and the quoted field name appears in that error.
        t.mActionBar = Utils.findRequiredViewAsType(view, R.id.common_action_bar, "field 'mActionBar'", CommonActionBar.class);
        t.mAuditTip = Utils.findRequiredViewAsType(view, R.id.audit_tip, "field 'mAuditTip'", TextView.class);
        t.mDeliveryTab1 = Utils.findRequiredViewAsType(view, R.id.delivery_tab1, "field 'mDeliveryTab1'", RadioButton.class);
        t.mDeliveryTab2 = Utils.findRequiredViewAsType(view, R.id.delivery_tab2, "field 'mDeliveryTab2'", RadioButton.class);
        t.mCanUpgradeStateTV = Utils.findRequiredViewAsType(view, R.id.can_upgrade_state, "field 'mCanUpgradeStateTV'", TextView.class);
        t.mCanOpenStateTV = Utils.findRequiredViewAsType(view, R.id.can_open_state, "field 'mCanOpenStateTV'", TextView.class);
        t.mDeliveryTabGroup = Utils.findRequiredViewAsType(view, R.id.delivery_tab_group, "field 'mDeliveryTabGroup'", RadioGroup.class);
        t.mLogisticsViewPager = Utils.findRequiredViewAsType(view, R.id.logistics_view_pager, "field 'mLogisticsViewPager'", NoScrollViewPager.class);
        // The divider is bound as a plain View, so no type check is made.
        t.mDividerView = Utils.findRequiredView(view, R.id.logistics_tab_divider, "field 'mDividerView'");
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        ChangeQuickRedirect changeQuickRedirect = redirector;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c413a369a7bac37098597ddea435fcca", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c413a369a7bac37098597ddea435fcca");
            return;
        }
        T t = this.target;
        // A second unbind reaches this check with target already null and fails.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Each view reference stored by the constructor is nulled so the activity no longer holds
        // views after unbinding.
        t.mActionBar = null;
        t.mAuditTip = null;
        t.mDeliveryTab1 = null;
        t.mDeliveryTab2 = null;
        t.mCanUpgradeStateTV = null;
        t.mCanOpenStateTV = null;
        t.mDeliveryTabGroup = null;
        t.mLogisticsViewPager = null;
        t.mDividerView = null;
        this.target = null;
    }
}
