/*
 * Binds the food-edit row's six extra views onto its holder after the base binding has bound the
 * shared ones, and undoes both in reverse. The constructor looks each view up by id in the row
 * view and assigns it to the holder's public field. Unbind nulls those fields, drops the holder
 * reference and then hands off to the base unbind. A binding can be unbound only once, because the
 * cleared holder reference is how a second call is detected.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import pnf.this_.object.does.not.Exist;

/**
 * Keeps the holder it filled so that unbind can reach its fields; the reference is null once
 * unbind has run.
 */
public class FoodEditAdapter$FoodEditViewHolder_ViewBinding extends BaseFoodAdapter$BaseFoodHolder_ViewBinding {
    public static ChangeQuickRedirect changeRedirect;
    private FoodEditAdapter.FoodEditViewHolder holder;

    @UiThread
    public FoodEditAdapter$FoodEditViewHolder_ViewBinding(FoodEditAdapter.FoodEditViewHolder foodEditViewHolder, View view) {
        // The base binding runs first, so if the redirect below is taken the base views are bound
        // but none of this class's six fields or the holder reference are.
        super(foodEditViewHolder, view);
        if (PatchProxy.isSupport(new Object[]{foodEditViewHolder, view}, this, changeRedirect, false, "e75d6d85a30d80028a64b32cf8aa6de6", 6917529027641081856L, new Class[]{FoodEditAdapter.FoodEditViewHolder.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{foodEditViewHolder, view}, this, changeRedirect, false, "e75d6d85a30d80028a64b32cf8aa6de6", new Class[]{FoodEditAdapter.FoodEditViewHolder.class, View.class}, Void.TYPE);
            return;
        }
        this.holder = foodEditViewHolder;
        // Each lookup fails with an exception naming the field when the row layout lacks the id or
        // the view has another type, so the layout and these ids must stay in step.
        foodEditViewHolder.rlItemFoodEdit = Utils.findRequiredViewAsType(view, R.id.rl_item_food_edit, "field 'rlItemFoodEdit'", RelativeLayout.class);
        foodEditViewHolder.cbFoodSelect = Utils.findRequiredViewAsType(view, R.id.cb_food_select, "field 'cbFoodSelect'", CheckBox.class);
        foodEditViewHolder.txtFoodOffline = Utils.findRequiredViewAsType(view, R.id.txt_food_offline, "field 'txtFoodOffline'", TextView.class);
        foodEditViewHolder.txtFoodAudit = Utils.findRequiredViewAsType(view, R.id.txt_food_audit, "field 'txtFoodAudit'", TextView.class);
        foodEditViewHolder.btnFoodDrag = Utils.findRequiredViewAsType(view, R.id.img_food_drag, "field 'btnFoodDrag'", ImageView.class);
        foodEditViewHolder.btnFoodSetTop = Utils.findRequiredViewAsType(view, R.id.img_food_set_top, "field 'btnFoodSetTop'", ImageView.class);
    }

    @Override
    public void unbind() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, "2f891afe3212fce82cfca854ce73127a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, "2f891afe3212fce82cfca854ce73127a", new Class[0], Void.TYPE);
            return;
        }
        FoodEditAdapter.FoodEditViewHolder foodEditViewHolder = this.holder;
        // A second unbind on the same binding reaches this check and throws.
        if (foodEditViewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;
        foodEditViewHolder.rlItemFoodEdit = null;
        foodEditViewHolder.cbFoodSelect = null;
        foodEditViewHolder.txtFoodOffline = null;
        foodEditViewHolder.txtFoodAudit = null;
        foodEditViewHolder.btnFoodDrag = null;
        foodEditViewHolder.btnFoodSetTop = null;
        // The base unbind runs last, after this class's own fields are cleared.
        super.unbind();
    }
}
