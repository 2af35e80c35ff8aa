/*
 * Binds EditFoodSaleTimeActivity's sale-time layout into the activity's fields. This covers the
 * batch-set and group labels, the auto and manual radio buttons and their group, the sale date
 * field, the time containers and the scroll parent. Taps on the date field go to
 * showWeekPoupWindow and taps on the add-time label go to addSaleTime. Build the binding with a
 * root view, or use the private constructor, which searches the window's decor view. unbind clears
 * the same fields and both listeners, and it can be called only once.
 */
package com.sankuai.meituan.retail.modules.food;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class EditFoodSaleTimeActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public EditFoodSaleTimeActivity target;
    /**
     * These two fields hold the clickable views so that unbind can remove exactly the listeners
     * set in the constructor.
     */
    public View viewSaleDate;
    public View viewSaleTimeAdd;

    static {
        Paladin.record(2103904764617977020L);
    }

    @UiThread
    private EditFoodSaleTimeActivity_ViewBinding(EditFoodSaleTimeActivity target) {
        // The decor view is the top of the window's view tree, so each id set by setContentView
        // can be found below it.
        this(target, target.getWindow().getDecorView());
        Object[] args = {target};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (!PatchProxy.isSupport(args, this, redirect, false, "355669d836cfc55fd5df4bc4ef9648b8", 6917529027641081856L)) {
            return;
        }
        PatchProxy.accessDispatch(args, this, redirect, false, "355669d836cfc55fd5df4bc4ef9648b8");
    }

    @UiThread
    public EditFoodSaleTimeActivity_ViewBinding(final EditFoodSaleTimeActivity target, View source) {
        Object[] args = {target, source};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When a patched implementation exists for this constructor, it is run instead and the
        // method returns before any field is bound.
        if (PatchProxy.isSupport(args, this, redirect, false, "a28b9b033183b7d6eef89c5605ca1c0e", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "a28b9b033183b7d6eef89c5605ca1c0e");
            return;
        }
        this.target = target;
        // A missing id, or a view of another type, makes the lookup throw at once and names the
        // field in the message.
        target.tvBatchSetTime = Utils.findRequiredViewAsType(source, R.id.tv_batch_set_time, "field 'tvBatchSetTime'", TextView.class);
        target.tvEditSaleTimeGroup = Utils.findRequiredViewAsType(source, R.id.tv_edit_sale_time_group, "field 'tvEditSaleTimeGroup'", TextView.class);
        target.rbSaleTimeAuto = Utils.findRequiredViewAsType(source, R.id.rb_sale_time_auto, "field 'rbSaleTimeAuto'", RadioButton.class);
        target.rbSaleTimeManu = Utils.findRequiredViewAsType(source, R.id.rb_sale_time_manu, "field 'rbSaleTimeManu'", RadioButton.class);
        // The message names both a field and a method because this one view fills the field and
        // also gets a click handler.
        View view = Utils.findRequiredView(source, R.id.ed_sale_date, "field 'edSaleDate' and method 'showWeekPoupWindow'");
        target.edSaleDate = Utils.castView(view, R.id.ed_sale_date, "field 'edSaleDate'", TextView.class);
        this.viewSaleDate = view;
        // Debouncing drops rapid repeat taps, so one burst opens the week popup once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View v) {
                target.showWeekPoupWindow();
            }
        });
        target.llSaleTime = Utils.findRequiredViewAsType(source, R.id.ll_sale_time, "field 'llSaleTime'", LinearLayout.class);
        target.llSaleTimeList = Utils.findRequiredViewAsType(source, R.id.ll_sale_time_list, "field 'llSaleTimeList'", LinearLayout.class);
        target.llFoodSaleTimeManu = Utils.findRequiredViewAsType(source, R.id.ll_food_sale_time_manu, "field 'llFoodSaleTimeManu'", LinearLayout.class);
        // The view under rl_root must be a LinearLayout, or the type check in the lookup throws.
        target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", LinearLayout.class);
        View view2 = Utils.findRequiredView(source, R.id.tv_sale_time_add, "field 'tvSaleTimeAdd' and method 'addSaleTime'");
        target.tvSaleTimeAdd = Utils.castView(view2, R.id.tv_sale_time_add, "field 'tvSaleTimeAdd'", TextView.class);
        this.viewSaleTimeAdd = view2;
        // This is a separate anonymous listener that holds the same activity, so a tap on the add
        // label calls addSaleTime.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View v) {
                target.addSaleTime();
            }
        });
        target.tvSaleTimeDesc = Utils.findRequiredViewAsType(source, R.id.tv_sale_time_desc, "field 'tvSaleTimeDesc'", TextView.class);
        target.rgSaleTime = Utils.findRequiredViewAsType(source, R.id.rg_sale_time, "field 'rgSaleTime'", RadioGroup.class);
        // viewParent must be a ScrollView, or binding fails here.
        target.viewParent = Utils.findRequiredViewAsType(source, R.id.view_parent, "field 'viewParent'", ScrollView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        EditFoodSaleTimeActivity target = this.target;
        // target is set to null on the first unbind, so a repeat call stops here with an
        // exception.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.tvBatchSetTime = null;
        target.tvEditSaleTimeGroup = null;
        target.rbSaleTimeAuto = null;
        target.rbSaleTimeManu = null;
        target.edSaleDate = null;
        target.llSaleTime = null;
        target.llSaleTimeList = null;
        target.llFoodSaleTimeManu = null;
        target.rlRoot = null;
        target.tvSaleTimeAdd = null;
        target.tvSaleTimeDesc = null;
        target.rgSaleTime = null;
        target.viewParent = null;
        // Both listeners are removed so that neither view can call showWeekPoupWindow or
        // addSaleTime on the activity after unbinding.
        this.viewSaleDate.setOnClickListener(null);
        this.viewSaleDate = null;
        this.viewSaleTimeAdd.setOnClickListener(null);
        this.viewSaleTimeAdd = null;
    }
}
