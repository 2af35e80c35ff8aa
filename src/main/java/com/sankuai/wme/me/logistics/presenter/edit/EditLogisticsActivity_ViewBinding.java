/*
 * Binds the views of an inflated layout onto fields of an EditLogisticsActivity, attaches click
 * handlers to five of them, and undoes both on unbind. The constructor looks up each view by id,
 * casts it where a type is needed, and stores it on the target. For the five clickable views it
 * also keeps the View in a private field, so unbind can detach their listeners. The constructor is
 * meant to run once and unbind once afterwards; a second unbind throws. Every method first asks
 * PatchProxy whether to redirect; when it does, the redirected call runs and the body below is
 * skipped.
 */
package com.sankuai.wme.me.logistics.presenter.edit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.CommonActionBar;
import com.sankuai.wme.baseui.widget.SimpleListView;

public class EditLogisticsActivity_ViewBinding<T extends EditLogisticsActivity> implements Unbinder {
    /**
     * PatchProxy.isSupport reads this at the start of every method here, including the constructor
     * and the click handlers of the anonymous listeners, which each hold their own copy.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the activity while bindings are live; unbind sets it to null, and that null is the
     * sign that the bindings were already cleared.
     */
    protected T target;
    /**
     * These five views keep a reference here only so unbind can remove the click listeners set on
     * them.
     */
    private View addPlanView;
    private View saveView;
    private View startTimeView;
    private View endTimeView;
    private View deletePeriodView;

    static {
        // Registers this class with PaladinResolver under a fixed key, once, when the class loads.
        PaladinResolver.register("582074d0ebb0b76b1012728e10acd9a2");
    }

    @UiThread
    public EditLogisticsActivity_ViewBinding(T target, View source) {
        ChangeQuickRedirect obj = changeQuickRedirect;
        // If the call is redirected, it returns without assigning target or any view, so a later
        // unbind would find target null and throw.
        if (PatchProxy.isSupport(new Object[]{target, source}, this, obj, false, "ff0d24563e79e408cac0fc416d4781ae", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, obj, false, "ff0d24563e79e408cac0fc416d4781ae");
            return;
        }
        // Assigned before any lookup, so a partial bind that throws midway still leaves target
        // set.
        this.target = target;
        target.mEditLogisticsNormalHeader = Utils.findRequiredViewAsType(source, R.id.edit_logistics_normal_header, "field 'mEditLogisticsNormalHeader'", LinearLayout.class);
        target.mEditLogisticsEditPlan = Utils.findRequiredViewAsType(source, R.id.edit_logistics_edit_plan, "field 'mEditLogisticsEditPlan'", SimpleListView.class);
        // The description string only feeds the exception message Butter Knife throws when the id
        // is missing from the source layout.
        View view = Utils.findRequiredView(source, R.id.edit_logistics_add_plan, "field 'mEditLogisticsAddPlan' and method 'onAddPlanClicked'");
        // castView throws if the view found under this id is not a TextView; the same holds for
        // each castView and findRequiredViewAsType below.
        target.mEditLogisticsAddPlan = Utils.castView(view, R.id.edit_logistics_add_plan, "field 'mEditLogisticsAddPlan'", TextView.class);
        this.addPlanView = view;
        // A debouncing listener drops further clicks that arrive before it re-enables on the main
        // thread, so one tap cannot start two add-plan actions.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View v) {
                ChangeQuickRedirect obj = changeQuickRedirect;
                if (PatchProxy.isSupport(new Object[]{v}, this, obj, false, "6e34b96735f07e362893995ef5498f6f", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, obj, false, "6e34b96735f07e362893995ef5498f6f");
                    return;
                }
                // Calls the target captured from the constructor parameter, not the field, so the
                // handler does not depend on this.target still being set.
                target.onAddPlanClicked();
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.save, "field 'mSave' and method 'save'");
        target.mSave = Utils.castView(view2, R.id.save, "field 'mSave'", Button.class);
        this.saveView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View v) {
                ChangeQuickRedirect obj = changeQuickRedirect;
                if (PatchProxy.isSupport(new Object[]{v}, this, obj, false, "d729d68c551fe211d317da4ae266c000", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, obj, false, "d729d68c551fe211d317da4ae266c000");
                    return;
                }
                // Save goes through the same debouncing, so a double tap yields one save call.
                target.save();
            }
        });
        // Bound as a plain View with no cast, so any view type under this id is accepted.
        target.mSpecialHeader = Utils.findRequiredView(source, R.id.special_header, "field 'mSpecialHeader'");
        target.mSpecialDescription = Utils.findRequiredViewAsType(source, R.id.special_description, "field 'mSpecialDescription'", TextView.class);
        target.mSpecialPeriodName = Utils.findRequiredViewAsType(source, R.id.special_period_name, "field 'mSpecialPeriodName'", TextView.class);
        View view3 = Utils.findRequiredView(source, R.id.special_start_time, "field 'mSpecialStartTime' and method 'selectStartTime'");
        target.mSpecialStartTime = Utils.castView(view3, R.id.special_start_time, "field 'mSpecialStartTime'", TextView.class);
        this.startTimeView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View v) {
                ChangeQuickRedirect obj = changeQuickRedirect;
                if (PatchProxy.isSupport(new Object[]{v}, this, obj, false, "d9cd518351623037bf25d0d43ff762f4", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, obj, false, "d9cd518351623037bf25d0d43ff762f4");
                    return;
                }
                // Both time fields and the delete button follow the add-plan pattern: find, cast,
                // remember the view, attach a debounced handler that calls one activity method.
                target.selectStartTime();
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.special_end_time, "field 'mSpecialEndTime' and method 'selectEndTime'");
        target.mSpecialEndTime = Utils.castView(view4, R.id.special_end_time, "field 'mSpecialEndTime'", TextView.class);
        this.endTimeView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View v) {
                ChangeQuickRedirect obj = changeQuickRedirect;
                if (PatchProxy.isSupport(new Object[]{v}, this, obj, false, "bab69e7b4296e033aa70f1c3591fb344", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, obj, false, "bab69e7b4296e033aa70f1c3591fb344");
                    return;
                }
                target.selectEndTime();
            }
        });
        target.mActionBar = Utils.findRequiredViewAsType(source, R.id.common_action_bar, "field 'mActionBar'", CommonActionBar.class);
        View view5 = Utils.findRequiredView(source, R.id.delete_period, "field 'mDeletePeriod' and method 'deletePeriod'");
        target.mDeletePeriod = Utils.castView(view5, R.id.delete_period, "field 'mDeletePeriod'", TextView.class);
        this.deletePeriodView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View v) {
                ChangeQuickRedirect obj = changeQuickRedirect;
                if (PatchProxy.isSupport(new Object[]{v}, this, obj, false, "fd6647f1ad5a0bb3cfe6b3155b82530c", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, obj, false, "fd6647f1ad5a0bb3cfe6b3155b82530c");
                    return;
                }
                target.deletePeriod();
            }
        });
        // The menu button gets no listener here, so the activity must wire its clicks itself.
        target.mMenuBtn = Utils.findRequiredViewAsType(source, R.id.action_bar_menu, "field 'mMenuBtn'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        ChangeQuickRedirect obj = changeQuickRedirect;
        // A redirected call skips all clearing below, leaving fields and listeners in place.
        if (PatchProxy.isSupport(new Object[0], this, obj, false, "340f41f305d5c7a1731dfa8aa3a57ec7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, obj, false, "340f41f305d5c7a1731dfa8aa3a57ec7");
            return;
        }
        T target = this.target;
        // Guards against a second unbind: the first one ends by nulling target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling each view field drops the activity's references to the layout's views.
        target.mEditLogisticsNormalHeader = null;
        target.mEditLogisticsEditPlan = null;
        target.mEditLogisticsAddPlan = null;
        target.mSave = null;
        target.mSpecialHeader = null;
        target.mSpecialDescription = null;
        target.mSpecialPeriodName = null;
        target.mSpecialStartTime = null;
        target.mSpecialEndTime = null;
        target.mActionBar = null;
        target.mDeletePeriod = null;
        target.mMenuBtn = null;
        // Each listener is removed before the stored view is nulled, because the view reference is
        // needed to remove it.
        this.addPlanView.setOnClickListener(null);
        this.addPlanView = null;
        this.saveView.setOnClickListener(null);
        this.saveView = null;
        this.startTimeView.setOnClickListener(null);
        this.startTimeView = null;
        this.endTimeView.setOnClickListener(null);
        this.endTimeView = null;
        this.deletePeriodView.setOnClickListener(null);
        this.deletePeriodView = null;
        // Done last, so the state check above only passes again after a new binding.
        this.target = null;
    }
}
