/*
 * Binds the views of a food sale-time editing layout to fields on the given activity. It wires two
 * clickable text views, the sale date and the add-time entry, to the activity's showWeekPoupWindow
 * and addSaleTime methods. The constructor resolves each id against the passed root view and
 * stores each typed view on the target. Both clickable views are also kept on this binding so that
 * unbind can remove their listeners. unbind clears every bound field, detaches both listeners and
 * nulls target, after which any further call throws.
 */
package com.sankuai.wme.wmproduct.food;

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

public class EditFoodSaleTimeActivity_ViewBinding<T extends EditFoodSaleTimeActivity> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Kept so unbind can clear the date view's click listener. It is set only when the constructor
     * runs past the patch check.
     */
    private View edSaleDateView;
    /**
     * Plays the same role for the add-time view, holding it until unbind detaches its listener.
     */
    private View tvSaleTimeAddView;
    protected T target;

    static {
        com.meituan.android.paladin.b.a("0b3c4e07937ee203c61907c6cb64980a");
    }

    @UiThread
    public EditFoodSaleTimeActivity_ViewBinding(T t, View view) {
        Object[] objArr = {t, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // A patched constructor returns here before target or any view field is set, so a later
        // unbind would fail its null check.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "43d1a2591875b3b157bb57e7867a15c1", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "43d1a2591875b3b157bb57e7867a15c1");
            return;
        }
        this.target = t;
        // Each required lookup throws, naming the field, when the id is absent or the view has the
        // wrong class. The layout must therefore contain all thirteen ids with matching view
        // types.
        t.tvBatchSetTime = Utils.findRequiredViewAsType(view, R.id.tv_batch_set_time, "field 'tvBatchSetTime'", TextView.class);
        t.tvEditSaleTimeGroup = Utils.findRequiredViewAsType(view, R.id.tv_edit_sale_time_group, "field 'tvEditSaleTimeGroup'", TextView.class);
        t.rbSaleTimeAuto = Utils.findRequiredViewAsType(view, R.id.rb_sale_time_auto, "field 'rbSaleTimeAuto'", RadioButton.class);
        t.rbSaleTimeManu = Utils.findRequiredViewAsType(view, R.id.rb_sale_time_manu, "field 'rbSaleTimeManu'", RadioButton.class);
        // This single lookup serves the field, the listener and edSaleDateView, which is why the
        // description mentions both the field and the click method.
        View findRequiredView = Utils.findRequiredView(view, R.id.ed_sale_date, "field 'edSaleDate' and method 'showWeekPoupWindow'");
        t.edSaleDate = Utils.castView(findRequiredView, R.id.ed_sale_date, "field 'edSaleDate'", TextView.class);
        this.edSaleDateView = findRequiredView;
        // A click on the date view calls the target's showWeekPoupWindow with no arguments. Rapid
        // repeat clicks are debounced by the listener class.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View view2) {
                Object[] objArr2 = {view2};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "d5f06ce1f91158a14c1e83a25944fe68", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "d5f06ce1f91158a14c1e83a25944fe68");
                } else {
                    t.showWeekPoupWindow();
                }
            }
        });
        t.llSaleTime = Utils.findRequiredViewAsType(view, R.id.ll_sale_time, "field 'llSaleTime'", LinearLayout.class);
        t.llSaleTimeList = Utils.findRequiredViewAsType(view, R.id.ll_sale_time_list, "field 'llSaleTimeList'", LinearLayout.class);
        t.llFoodSaleTimeManu = Utils.findRequiredViewAsType(view, R.id.ll_food_sale_time_manu, "field 'llFoodSaleTimeManu'", LinearLayout.class);
        // rl_root is cast to LinearLayout, so the view with that id in the layout must be a
        // LinearLayout, or binding fails here.
        t.rlRoot = Utils.findRequiredViewAsType(view, R.id.rl_root, "field 'rlRoot'", LinearLayout.class);
        View findRequiredView2 = Utils.findRequiredView(view, R.id.tv_sale_time_add, "field 'tvSaleTimeAdd' and method 'addSaleTime'");
        t.tvSaleTimeAdd = Utils.castView(findRequiredView2, R.id.tv_sale_time_add, "field 'tvSaleTimeAdd'", TextView.class);
        this.tvSaleTimeAddView = findRequiredView2;
        // The second listener follows the same pattern: each click on the add view calls the
        // target's addSaleTime.
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View view2) {
                Object[] objArr2 = {view2};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "0194b30b6ac1c4ca63f1f55919bb2069", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "0194b30b6ac1c4ca63f1f55919bb2069");
                } else {
                    t.addSaleTime();
                }
            }
        });
        t.tvSaleTimeDesc = Utils.findRequiredViewAsType(view, R.id.tv_sale_time_desc, "field 'tvSaleTimeDesc'", TextView.class);
        t.rgSaleTime = Utils.findRequiredViewAsType(view, R.id.rg_sale_time, "field 'rgSaleTime'", RadioGroup.class);
        t.viewParent = Utils.findRequiredViewAsType(view, R.id.view_parent, "field 'viewParent'", ScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e6eff303c7ac1935f8ae61e0d41c8686", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e6eff303c7ac1935f8ae61e0d41c8686");
            return;
        }
        T t = this.target;
        // This guards against a repeated unbind, since target is cleared as the final step below.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Every field set in the constructor is nulled here. Any field added to the constructor
        // must also be added here, or the activity keeps a reference to that view after unbinding.
        t.tvBatchSetTime = null;
        t.tvEditSaleTimeGroup = null;
        t.rbSaleTimeAuto = null;
        t.rbSaleTimeManu = null;
        t.edSaleDate = null;
        t.llSaleTime = null;
        t.llSaleTimeList = null;
        t.llFoodSaleTimeManu = null;
        t.rlRoot = null;
        t.tvSaleTimeAdd = null;
        t.tvSaleTimeDesc = null;
        t.rgSaleTime = null;
        t.viewParent = null;
        // Removing both listeners releases the anonymous listener objects, which capture the
        // activity through t.
        this.edSaleDateView.setOnClickListener(null);
        this.edSaleDateView = null;
        this.tvSaleTimeAddView.setOnClickListener(null);
        this.tvSaleTimeAddView = null;
        this.target = null;
    }
}
