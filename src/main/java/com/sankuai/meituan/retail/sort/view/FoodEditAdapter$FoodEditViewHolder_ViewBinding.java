/*
 * Binds the sort-row views of a FoodEditViewHolder, on top of the base holder bindings that the
 * superclass sets up. The constructor looks up each required view in the row and assigns it to the
 * holder's fields. It also wires the three manual-sort buttons to the holder's onClick through
 * debouncing listeners. unbind undoes this: it nulls the holder fields, then detaches the button
 * listeners. The bound holder and the three button views are kept in fields so that unbind can
 * reach them, which means unbind only works after a constructor call that got past the redirect
 * check.
 */
package com.sankuai.meituan.retail.sort.view;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.product.adapter.BaseFoodAdapter$BaseFoodHolder_ViewBinding;

public class FoodEditAdapter$FoodEditViewHolder_ViewBinding extends BaseFoodAdapter$BaseFoodHolder_ViewBinding {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Holder being bound; it is set to null by unbind, and that null is how a second unbind is
     * detected.
     */
    public FoodEditAdapter.FoodEditViewHolder target10;

    /**
     * Raw button views are kept only so that unbind can remove the click listeners set on them.
     */
    public View manualAddView;
    public View manualTopView;
    public View manualDelView;

    //预编译，编译了ViewHolder中定义的view
    @UiThread
    public FoodEditAdapter$FoodEditViewHolder_ViewBinding(final FoodEditAdapter.FoodEditViewHolder target, View view) {
        // The superclass binds the base holder fields before anything below runs.
        super(target, view);
        Object[] objects = {target, view};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When PatchProxy reports a redirect for this constructor, the call is dispatched there
        // and returns, leaving target10 and every field below unset.
        if (PatchProxy.isSupport(objects, this, redirect, false, "5ffb06200d867deb3afd63c198178cae", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objects, this, redirect, false, "5ffb06200d867deb3afd63c198178cae");
            return;
        }
        this.target10 = target;
        // findRequiredViewAsType throws if the id is absent from the row view; the quoted field
        // description is used in that error.
        target.tvSortTopHeader = Utils.findRequiredViewAsType(view, R.id.tv_sort_top_header, "field 'tvSortTopHeader'", TextView.class);
        target.llSortIntelligentHeader = Utils.findRequiredViewAsType(view, R.id.ll_sort_intelligent_header, "field 'llSortIntelligentHeader'", LinearLayout.class);
        target.rlItemFoodEdit = Utils.findRequiredViewAsType(view, R.id.rl_item_food_edit, "field 'rlItemFoodEdit'", RelativeLayout.class);
        target.cbFoodSelect = Utils.findRequiredViewAsType(view, R.id.cb_food_select, "field 'cbFoodSelect'", CheckBox.class);
        target.txtFoodOffline = Utils.findRequiredViewAsType(view, R.id.txt_food_offline, "field 'txtFoodOffline'", TextView.class);
        target.txtFoodAudit = Utils.findRequiredViewAsType(view, R.id.txt_food_audit, "field 'txtFoodAudit'", TextView.class);
        target.btnFoodDrag = Utils.findRequiredViewAsType(view, R.id.img_food_drag, "field 'btnFoodDrag'", ImageView.class);
        target.btnFoodSetTop = Utils.findRequiredViewAsType(view, R.id.img_food_set_top, "field 'btnFoodSetTop'", ImageView.class);

        // Lookup and cast are split so the plain View can be kept for the listener; the
        // description names both the field and the onClick method.
        View addView = Utils.findRequiredView(view, R.id.img_food_manual_add, "field 'btnFoodManualAdd' and method 'onClick'");
        target.btnFoodManualAdd = Utils.castView(addView, R.id.img_food_manual_add, "field 'btnFoodManualAdd'", ImageView.class);//强制转换类型
        manualAddView = addView;
        // The Butter Knife debouncing listener drops rapid repeated clicks before forwarding one
        // to the holder's onClick.
        addView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        View topView = Utils.findRequiredView(view, R.id.img_food_manual_top, "field 'btnFoodManualTop' and method 'onClick'");
        target.btnFoodManualTop = Utils.castView(topView, R.id.img_food_manual_top, "field 'btnFoodManualTop'", ImageView.class);
        manualTopView = topView;
        topView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        View delView = Utils.findRequiredView(view, R.id.img_food_manual_del, "field 'btnFoodManualDel' and method 'onClick'");
        target.btnFoodManualDel = Utils.castView(delView, R.id.img_food_manual_del, "field 'btnFoodManualDel'", ImageView.class);
        manualDelView = delView;
        delView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        FoodEditAdapter.FoodEditViewHolder target = this.target10;
        if (target == null) {
            // Thrown when unbind runs twice, or after a constructor that returned early through
            // the redirect.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target10 = null;

        target.tvSortTopHeader = null;
        target.llSortIntelligentHeader = null;
        target.rlItemFoodEdit = null;
        target.cbFoodSelect = null;
        target.txtFoodOffline = null;
        target.txtFoodAudit = null;
        target.btnFoodDrag = null;
        target.btnFoodSetTop = null;
        target.btnFoodManualAdd = null;
        target.btnFoodManualTop = null;
        target.btnFoodManualDel = null;

        // Listeners are cleared before the view references are dropped, so the views stop holding
        // the holder through the anonymous listeners.
        manualAddView.setOnClickListener(null);
        manualAddView = null;
        manualTopView.setOnClickListener(null);
        manualTopView = null;
        manualDelView.setOnClickListener(null);
        manualDelView = null;

        // Base bindings are released last, after this class's own fields.
        super.unbind();
    }
}
