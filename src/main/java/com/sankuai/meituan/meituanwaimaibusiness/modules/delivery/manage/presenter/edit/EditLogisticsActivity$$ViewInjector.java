/*
 * Binds the edit-logistics screen's views into EditLogisticsActivity's public fields and wires
 * click handlers on five of them to activity methods. inject runs once the activity has set its
 * content view (it is reached from ButterKnife.inject in onCreate), and it looks up each view in
 * obj through the given Finder. Each listener keeps a reference to the activity and forwards the
 * click to it. reset sets all twelve bound fields back to null but leaves the listeners on the
 * views. Every method first offers its call to PatchProxy, and runs its own body only when no
 * patch takes it.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.delivery.manage.presenter.edit;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.delivery.manage.presenter.widget.CommonActionBar;
import com.sankuai.meituan.meituanwaimaibusiness.util.widget.SimpleListView;

public class EditLogisticsActivity$$ViewInjector {
    /**
     * Robust patch hook shared by the static methods. While no patch is registered here,
     * PatchProxy.isSupport returns false and the normal body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public EditLogisticsActivity$$ViewInjector() {
        // A patched constructor is dispatched here. Nothing follows in either case, so no return
        // is needed.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2e06f708793c6c55d7797c5e20410082", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2e06f708793c6c55d7797c5e20410082", new Class[0], Void.TYPE);
        }
    }

    /**
     * obj is the object the views are searched in, and the Finder decides how that search is done.
     * The target activity's twelve fields are filled in declaration order of the layout ids below.
     */
    public static void inject(ButterKnife.Finder finder, EditLogisticsActivity editLogisticsActivity, Object obj) {
        // When a patch takes over, the early return skips every lookup, so the fields stay unbound
        // unless the patch binds them.
        if (PatchProxy.isSupport(new Object[]{finder, editLogisticsActivity, obj}, null, changeQuickRedirect, true, "90a8ab4d585bc21704d597a1bd426cb8", 4611686018427387904L, new Class[]{ButterKnife.Finder.class, EditLogisticsActivity.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{finder, editLogisticsActivity, obj}, null, changeQuickRedirect, true, "90a8ab4d585bc21704d597a1bd426cb8", new Class[]{ButterKnife.Finder.class, EditLogisticsActivity.class, Object.class}, Void.TYPE);
            return;
        }
        // findRequiredView fails at once when the id is missing, and puts this description string
        // into its error message. The cast fails if the view in the layout has a different type.
        editLogisticsActivity.mEditLogisticsNormalHeader = (LinearLayout) finder.findRequiredView(obj, R.id.edit_logistics_normal_header, "field 'mEditLogisticsNormalHeader'");
        editLogisticsActivity.mEditLogisticsEditPlan = (SimpleListView) finder.findRequiredView(obj, R.id.edit_logistics_edit_plan, "field 'mEditLogisticsEditPlan'");
        // The description names both the field and the click method, so a missing view reports
        // both bindings that depend on it.
        View findRequiredView = finder.findRequiredView(obj, R.id.edit_logistics_add_plan, "field 'mEditLogisticsAddPlan' and method 'onAddPlanClicked'");
        editLogisticsActivity.mEditLogisticsAddPlan = (TextView) findRequiredView;
        // The anonymous listener captures the activity parameter. Each click is forwarded to
        // onAddPlanClicked unless a patch handles it first.
        findRequiredView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "4d6d312c9b268b6eac9cb2eec67c35c4", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "4d6d312c9b268b6eac9cb2eec67c35c4", new Class[]{View.class}, Void.TYPE);
                } else {
                    editLogisticsActivity.onAddPlanClicked();
                }
            }
        });
        // Same pattern for the save button: the field is bound and clicks call save().
        View findRequiredView2 = finder.findRequiredView(obj, R.id.save, "field 'mSave' and method 'save'");
        editLogisticsActivity.mSave = (Button) findRequiredView2;
        findRequiredView2.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "f1103869d0c51d911d094a082d280e09", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "f1103869d0c51d911d094a082d280e09", new Class[]{View.class}, Void.TYPE);
                } else {
                    editLogisticsActivity.save();
                }
            }
        });
        // Kept as a plain View with no cast, matching the View type of mSpecialHeader.
        editLogisticsActivity.mSpecialHeader = finder.findRequiredView(obj, R.id.special_header, "field 'mSpecialHeader'");
        editLogisticsActivity.mSpecialDescription = (TextView) finder.findRequiredView(obj, R.id.special_description, "field 'mSpecialDescription'");
        editLogisticsActivity.mSpecialPeriodName = (TextView) finder.findRequiredView(obj, R.id.special_period_name, "field 'mSpecialPeriodName'");
        // Both time views are clickable. Their handlers open the pickers in selectStartTime and
        // selectEndTime.
        View findRequiredView3 = finder.findRequiredView(obj, R.id.special_start_time, "field 'mSpecialStartTime' and method 'selectStartTime'");
        editLogisticsActivity.mSpecialStartTime = (TextView) findRequiredView3;
        findRequiredView3.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "a0de0556165802785bb881466f8c5725", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "a0de0556165802785bb881466f8c5725", new Class[]{View.class}, Void.TYPE);
                } else {
                    editLogisticsActivity.selectStartTime();
                }
            }
        });
        View findRequiredView4 = finder.findRequiredView(obj, R.id.special_end_time, "field 'mSpecialEndTime' and method 'selectEndTime'");
        editLogisticsActivity.mSpecialEndTime = (TextView) findRequiredView4;
        findRequiredView4.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "358fcabc01635e8ff5ad569c4cc43f06", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "358fcabc01635e8ff5ad569c4cc43f06", new Class[]{View.class}, Void.TYPE);
                } else {
                    editLogisticsActivity.selectEndTime();
                }
            }
        });
        // The action bar is bound without a listener here; onCreate attaches its back and menu
        // listeners after injection.
        editLogisticsActivity.mActionBar = (CommonActionBar) finder.findRequiredView(obj, R.id.common_action_bar, "field 'mActionBar'");
        // The delete-period view both shows state and triggers deletePeriod on click.
        View findRequiredView5 = finder.findRequiredView(obj, R.id.delete_period, "field 'mDeletePeriod' and method 'deletePeriod'");
        editLogisticsActivity.mDeletePeriod = (TextView) findRequiredView5;
        findRequiredView5.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "f23dcb80d78b5554b16a4722587a9ba0", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "f23dcb80d78b5554b16a4722587a9ba0", new Class[]{View.class}, Void.TYPE);
                } else {
                    editLogisticsActivity.deletePeriod();
                }
            }
        });
        // The menu text view is only bound. Its clicks go through the action bar listener set in
        // onCreate.
        editLogisticsActivity.mMenuBtn = (TextView) finder.findRequiredView(obj, R.id.action_bar_menu, "field 'mMenuBtn'");
    }

    /**
     * Clears exactly the twelve fields that inject assigned. After this call, any code that
     * touches them gets a NullPointerException.
     */
    public static void reset(EditLogisticsActivity editLogisticsActivity) {
        if (PatchProxy.isSupport(new Object[]{editLogisticsActivity}, null, changeQuickRedirect, true, "5d4b93d311990fac8e8c8ad47851fdc5", 4611686018427387904L, new Class[]{EditLogisticsActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{editLogisticsActivity}, null, changeQuickRedirect, true, "5d4b93d311990fac8e8c8ad47851fdc5", new Class[]{EditLogisticsActivity.class}, Void.TYPE);
            return;
        }
        editLogisticsActivity.mEditLogisticsNormalHeader = null;
        editLogisticsActivity.mEditLogisticsEditPlan = null;
        editLogisticsActivity.mEditLogisticsAddPlan = null;
        editLogisticsActivity.mSave = null;
        editLogisticsActivity.mSpecialHeader = null;
        editLogisticsActivity.mSpecialDescription = null;
        editLogisticsActivity.mSpecialPeriodName = null;
        editLogisticsActivity.mSpecialStartTime = null;
        editLogisticsActivity.mSpecialEndTime = null;
        editLogisticsActivity.mActionBar = null;
        editLogisticsActivity.mDeletePeriod = null;
        editLogisticsActivity.mMenuBtn = null;
    }
}
