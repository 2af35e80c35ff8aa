/*
 * Binds a RetailEditLogisticsActivity to its layout. Twelve views are looked up by resource id and
 * stored in the activity's fields. Five of them also get debounced click listeners that call the
 * activity's add-plan, save, start-time, end-time and delete-period handlers. Those five views are
 * kept in this binding as well, so unbind can detach their listeners. The private one-argument
 * constructor binds against the window decor view. After the first unbind, target is null, and any
 * further call throws IllegalStateException.
 */
package com.sankuai.meituan.retail.order.modules.order.logistics.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.CommonActionBar;
import com.sankuai.wme.baseui.widget.SimpleListView;

public class RetailEditLogisticsActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The activity being bound. Its nullness marks whether unbind has already run.
     */
    public RetailEditLogisticsActivity target;
    /**
     * These five views carry listeners. They are stored as plain View so that unbind can clear the
     * listeners without going through the activity's typed fields.
     */
    public View viewAddPlan;
    public View viewSave;
    public View viewStartTime;
    public View viewEndTime;
    public View viewDeletePeriod;

    static {
        Paladin.record(7507797914668210349L);
    }

    @UiThread
    private RetailEditLogisticsActivity_ViewBinding(RetailEditLogisticsActivity activity) {
        // The two-argument constructor does all the binding before the patch check below, so a
        // patch here can only add work after it.
        this(activity, activity.getWindow().getDecorView());
        Object[] objArr = {activity};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f0bee6649ae8642f2276b17d5e3d85e7", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f0bee6649ae8642f2276b17d5e3d85e7");
        }
    }

    @UiThread
    public RetailEditLogisticsActivity_ViewBinding(final RetailEditLogisticsActivity target, View source) {
        Object[] objArr = {target, source};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When a patch is reported for this call, accessDispatch runs it and nothing is bound,
        // which leaves target null.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ff0f7439056ec0ac996e899479ea248c", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ff0f7439056ec0ac996e899479ea248c");
            return;
        }
        this.target = target;
        // Plain fields use a single typed lookup. A missing id, or a view of another class, makes
        // the lookup throw.
        target.mEditLogisticsNormalHeader = Utils.findRequiredViewAsType(source, R.id.edit_logistics_normal_header, "field 'mEditLogisticsNormalHeader'", LinearLayout.class);
        target.mEditLogisticsEditPlan = Utils.findRequiredViewAsType(source, R.id.edit_logistics_edit_plan, "field 'mEditLogisticsEditPlan'", SimpleListView.class);
        // A view that is both a field and a click target is fetched once, untyped. Its message
        // names both uses because either use could need it.
        View view = Utils.findRequiredView(source, R.id.edit_logistics_add_plan, "field 'mEditLogisticsAddPlan' and method 'onAddPlanClicked'");
        // castView checks the same instance against TextView for the field, so the activity's
        // mEditLogisticsAddPlan and viewAddPlan refer to one object.
        target.mEditLogisticsAddPlan = Utils.castView(view, R.id.edit_logistics_add_plan, "field 'mEditLogisticsAddPlan'", TextView.class);
        this.viewAddPlan = view;
        // The listener is attached to that same object, so a click on mEditLogisticsAddPlan calls
        // onAddPlanClicked, once per debounce window.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View p0) {
                target.onAddPlanClicked();
            }
        });
        // Save is wired the same way as add-plan, except that its field is typed as Button instead
        // of TextView.
        View view2 = Utils.findRequiredView(source, R.id.save, "field 'mSave' and method 'save'");
        target.mSave = Utils.castView(view2, R.id.save, "field 'mSave'", Button.class);
        this.viewSave = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View p0) {
                target.save();
            }
        });
        // mSpecialHeader is looked up without a type, so any View subclass satisfies it.
        target.mSpecialHeader = Utils.findRequiredView(source, R.id.special_header, "field 'mSpecialHeader'");
        target.mSpecialDescription = Utils.findRequiredViewAsType(source, R.id.special_description, "field 'mSpecialDescription'", TextView.class);
        target.mSpecialPeriodName = Utils.findRequiredViewAsType(source, R.id.special_period_name, "field 'mSpecialPeriodName'", TextView.class);
        // The start-time and end-time views below each hold a TextView field and a listener that
        // calls selectStartTime or selectEndTime.
        View view3 = Utils.findRequiredView(source, R.id.special_start_time, "field 'mSpecialStartTime' and method 'selectStartTime'");
        target.mSpecialStartTime = Utils.castView(view3, R.id.special_start_time, "field 'mSpecialStartTime'", TextView.class);
        this.viewStartTime = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View p0) {
                target.selectStartTime();
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.special_end_time, "field 'mSpecialEndTime' and method 'selectEndTime'");
        target.mSpecialEndTime = Utils.castView(view4, R.id.special_end_time, "field 'mSpecialEndTime'", TextView.class);
        this.viewEndTime = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View p0) {
                target.selectEndTime();
            }
        });
        // mActionBar and mMenuBtn are fields only. This binding attaches no listener to either of
        // them.
        target.mActionBar = Utils.findRequiredViewAsType(source, R.id.common_action_bar, "field 'mActionBar'", CommonActionBar.class);
        // The delete-period view is the last of the five listener-bearing views, wired to
        // deletePeriod.
        View view5 = Utils.findRequiredView(source, R.id.delete_period, "field 'mDeletePeriod' and method 'deletePeriod'");
        target.mDeletePeriod = Utils.castView(view5, R.id.delete_period, "field 'mDeletePeriod'", TextView.class);
        this.viewDeletePeriod = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View p0) {
                target.deletePeriod();
            }
        });
        target.mMenuBtn = Utils.findRequiredViewAsType(source, R.id.action_bar_menu, "field 'mMenuBtn'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        RetailEditLogisticsActivity retailEditLogisticsActivity = this.target;
        // A null target means unbind already ran, and the call ends in the throw below.
        if (retailEditLogisticsActivity != null) {
            this.target = null;
            retailEditLogisticsActivity.mEditLogisticsNormalHeader = null;
            retailEditLogisticsActivity.mEditLogisticsEditPlan = null;
            retailEditLogisticsActivity.mEditLogisticsAddPlan = null;
            retailEditLogisticsActivity.mSave = null;
            retailEditLogisticsActivity.mSpecialHeader = null;
            retailEditLogisticsActivity.mSpecialDescription = null;
            retailEditLogisticsActivity.mSpecialPeriodName = null;
            retailEditLogisticsActivity.mSpecialStartTime = null;
            retailEditLogisticsActivity.mSpecialEndTime = null;
            retailEditLogisticsActivity.mActionBar = null;
            retailEditLogisticsActivity.mDeletePeriod = null;
            retailEditLogisticsActivity.mMenuBtn = null;
            // The listeners capture the activity, so they are removed from the views before the
            // references are dropped. Views without a listener are only nulled above.
            this.viewAddPlan.setOnClickListener(null);
            this.viewAddPlan = null;
            this.viewSave.setOnClickListener(null);
            this.viewSave = null;
            this.viewStartTime.setOnClickListener(null);
            this.viewStartTime = null;
            this.viewEndTime.setOnClickListener(null);
            this.viewEndTime = null;
            this.viewDeletePeriod.setOnClickListener(null);
            this.viewDeletePeriod = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
