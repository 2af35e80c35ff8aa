/*
 * Binds EditFoodSaleTimeActivity's sale-time widgets to views found by id under a root view. It
 * hooks two click targets: the date field opens the activity's weekday popup, and the add text
 * calls addSaleTime(). The public constructor sets every field and both listeners. unbind() nulls
 * each field and detaches both listeners. The two steps are paired: unbind only works after
 * construction and only once, since a second call finds target null and throws.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food;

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

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import pnf.this_.object.does.not.Exist;

public class EditFoodSaleTimeActivity_ViewBinding implements Unbinder {
    /**
     * Static hot-patch hook. When PatchProxy supports a method through it, the method's own body
     * is bypassed and the patch runs in its place.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Activity being bound. It is cleared on unbind and acts as the marker that bindings are still
     * live.
     */
    private EditFoodSaleTimeActivity target;
    /**
     * View carrying the addSaleTime listener, kept so unbind can remove it.
     */
    private View addClickView;
    /**
     * View carrying the showWeekPoupWindow listener, kept so unbind can remove it.
     */
    private View dateClickView;

    @UiThread
    private EditFoodSaleTimeActivity_ViewBinding(EditFoodSaleTimeActivity editFoodSaleTimeActivity) {
        this(editFoodSaleTimeActivity, editFoodSaleTimeActivity.getWindow().getDecorView());
        if (PatchProxy.isSupport(new Object[]{editFoodSaleTimeActivity}, this, changeQuickRedirect, false, "82c0693297c36c643a2e998ad5c7954d", 6917529027641081856L, new Class[]{EditFoodSaleTimeActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{editFoodSaleTimeActivity}, this, changeQuickRedirect, false, "82c0693297c36c643a2e998ad5c7954d", new Class[]{EditFoodSaleTimeActivity.class}, Void.TYPE);
        }
    }

    @UiThread
    public EditFoodSaleTimeActivity_ViewBinding(final EditFoodSaleTimeActivity editFoodSaleTimeActivity, View view) {
        // A patched constructor returns here with nothing bound, and a later unbind would then
        // throw.
        if (PatchProxy.isSupport(new Object[]{editFoodSaleTimeActivity, view}, this, changeQuickRedirect, false, "e76f6d4bad725c6acd01cc8afdfcafd1", 6917529027641081856L, new Class[]{EditFoodSaleTimeActivity.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{editFoodSaleTimeActivity, view}, this, changeQuickRedirect, false, "e76f6d4bad725c6acd01cc8afdfcafd1", new Class[]{EditFoodSaleTimeActivity.class, View.class}, Void.TYPE);
            return;
        }
        this.target = editFoodSaleTimeActivity;
        // Each findRequiredViewAsType throws if the id is missing or the view has the wrong class,
        // so after construction every field is non-null.
        editFoodSaleTimeActivity.tvBatchSetTime = Utils.findRequiredViewAsType(view, R.id.tv_batch_set_time, "field 'tvBatchSetTime'", TextView.class);
        editFoodSaleTimeActivity.tvEditSaleTimeGroup = Utils.findRequiredViewAsType(view, R.id.tv_edit_sale_time_group, "field 'tvEditSaleTimeGroup'", TextView.class);
        editFoodSaleTimeActivity.rbSaleTimeAuto = Utils.findRequiredViewAsType(view, R.id.rb_sale_time_auto, "field 'rbSaleTimeAuto'", RadioButton.class);
        editFoodSaleTimeActivity.rbSaleTimeManu = Utils.findRequiredViewAsType(view, R.id.rb_sale_time_manu, "field 'rbSaleTimeManu'", RadioButton.class);
        // The same view becomes the edSaleDate field and the date click target. Its description
        // names both so a missing-id error points at each use.
        View findRequiredView = Utils.findRequiredView(view, R.id.ed_sale_date, "field 'edSaleDate' and method 'showWeekPoupWindow'");
        editFoodSaleTimeActivity.edSaleDate = Utils.castView(findRequiredView, R.id.ed_sale_date, "field 'edSaleDate'", TextView.class);
        this.dateClickView = findRequiredView;
        // The debounced listener ignores fast repeat taps, so the week popup is not opened twice
        // by one double tap.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View view2) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view2}, this, changeQuickRedirect, false, "c1394a6f7875e87c77925cffa5e360d7", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view2}, this, changeQuickRedirect, false, "c1394a6f7875e87c77925cffa5e360d7", new Class[]{View.class}, Void.TYPE);
                } else {
                    // The listener captures the activity. That reference is why unbind must clear
                    // the listener.
                    editFoodSaleTimeActivity.showWeekPoupWindow();
                }
            }
        });
        editFoodSaleTimeActivity.llSaleTime = Utils.findRequiredViewAsType(view, R.id.ll_sale_time, "field 'llSaleTime'", LinearLayout.class);
        editFoodSaleTimeActivity.llSaleTimeList = Utils.findRequiredViewAsType(view, R.id.ll_sale_time_list, "field 'llSaleTimeList'", LinearLayout.class);
        editFoodSaleTimeActivity.llFoodSaleTimeManu = Utils.findRequiredViewAsType(view, R.id.ll_food_sale_time_manu, "field 'llFoodSaleTimeManu'", LinearLayout.class);
        // rlRoot is cast to LinearLayout, so the view with this id must be a LinearLayout or the
        // lookup throws.
        editFoodSaleTimeActivity.rlRoot = Utils.findRequiredViewAsType(view, R.id.rl_root, "field 'rlRoot'", LinearLayout.class);
        // Second clickable view: it becomes the tvSaleTimeAdd field and the trigger for adding a
        // sale-time entry.
        View findRequiredView2 = Utils.findRequiredView(view, R.id.tv_sale_time_add, "field 'tvSaleTimeAdd' and method 'addSaleTime'");
        editFoodSaleTimeActivity.tvSaleTimeAdd = Utils.castView(findRequiredView2, R.id.tv_sale_time_add, "field 'tvSaleTimeAdd'", TextView.class);
        this.addClickView = findRequiredView2;
        // Debounced as well, so a quick double tap adds one entry, not two.
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View view2) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view2}, this, changeQuickRedirect, false, "a5b17abb326ac67c560f05b02066863c", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view2}, this, changeQuickRedirect, false, "a5b17abb326ac67c560f05b02066863c", new Class[]{View.class}, Void.TYPE);
                } else {
                    editFoodSaleTimeActivity.addSaleTime();
                }
            }
        });
        editFoodSaleTimeActivity.tvSaleTimeDesc = Utils.findRequiredViewAsType(view, R.id.tv_sale_time_desc, "field 'tvSaleTimeDesc'", TextView.class);
        editFoodSaleTimeActivity.rgSaleTime = Utils.findRequiredViewAsType(view, R.id.rg_sale_time, "field 'rgSaleTime'", RadioGroup.class);
        // viewParent must be a ScrollView. Any other class makes the lookup throw during
        // construction.
        editFoodSaleTimeActivity.viewParent = Utils.findRequiredViewAsType(view, R.id.view_parent, "field 'viewParent'", ScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f03faca3e9e5e85479fe98437b4f5aac", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f03faca3e9e5e85479fe98437b4f5aac", new Class[0], Void.TYPE);
            return;
        }
        EditFoodSaleTimeActivity editFoodSaleTimeActivity = this.target;
        // Guards against a repeated unbind. target is null only after an earlier unbind or a
        // patched constructor.
        if (editFoodSaleTimeActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Target is cleared before the fields, so a second call is rejected even if a later step
        // fails.
        this.target = null;
        editFoodSaleTimeActivity.tvBatchSetTime = null;
        editFoodSaleTimeActivity.tvEditSaleTimeGroup = null;
        editFoodSaleTimeActivity.rbSaleTimeAuto = null;
        editFoodSaleTimeActivity.rbSaleTimeManu = null;
        editFoodSaleTimeActivity.edSaleDate = null;
        editFoodSaleTimeActivity.llSaleTime = null;
        editFoodSaleTimeActivity.llSaleTimeList = null;
        editFoodSaleTimeActivity.llFoodSaleTimeManu = null;
        editFoodSaleTimeActivity.rlRoot = null;
        editFoodSaleTimeActivity.tvSaleTimeAdd = null;
        editFoodSaleTimeActivity.tvSaleTimeDesc = null;
        editFoodSaleTimeActivity.rgSaleTime = null;
        editFoodSaleTimeActivity.viewParent = null;
        // Removes the date listener so the view no longer holds the activity through the captured
        // reference.
        this.dateClickView.setOnClickListener(null);
        this.dateClickView = null;
        // Same for the add listener. Both views must be detached, because each captures the
        // activity.
        this.addClickView.setOnClickListener(null);
        this.addClickView = null;
    }
}
