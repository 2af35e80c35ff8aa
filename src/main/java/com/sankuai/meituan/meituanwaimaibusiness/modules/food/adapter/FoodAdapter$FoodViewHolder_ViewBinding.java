/*
 * Binds the row container and four text views of a FoodAdapter.FoodViewHolder from an item view,
 * after BaseFoodAdapter$BaseFoodHolder_ViewBinding has bound the base holder's views, and clears
 * them again on unbind. The constructor and unbind form a pair. unbind nulls the fields the
 * constructor set, then defers to the superclass, and throws if run a second time.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import pnf.this_.object.does.not.Exist;

public class FoodAdapter$FoodViewHolder_ViewBinding extends BaseFoodAdapter$BaseFoodHolder_ViewBinding {
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Set by the constructor and nulled by unbind; null here means these bindings are already
     * gone.
     */
    private FoodAdapter.FoodViewHolder holder;

    @UiThread
    public FoodAdapter$FoodViewHolder_ViewBinding(FoodAdapter.FoodViewHolder foodViewHolder, View view) {
        super(foodViewHolder, view);
        // A replacement reported by PatchProxy takes over the constructor, and the lookups below
        // are skipped.
        if (PatchProxy.isSupport(new Object[]{foodViewHolder, view}, this, patchRedirect, false, "402d7f721cc9ec403c994d7edda7d090", 6917529027641081856L, new Class[]{FoodAdapter.FoodViewHolder.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{foodViewHolder, view}, this, patchRedirect, false, "402d7f721cc9ec403c994d7edda7d090", new Class[]{FoodAdapter.FoodViewHolder.class, View.class}, Void.TYPE);
            return;
        }
        this.holder = foodViewHolder;
        // rlItemFood is bound as a plain View, so no type check is made. The other fields are
        // checked against TextView and fail with the quoted field name if the id is missing or of
        // another type.
        foodViewHolder.rlItemFood = Utils.findRequiredView(view, R.id.item_food, "field 'rlItemFood'");
        foodViewHolder.txtFoodOffline = Utils.findRequiredViewAsType(view, R.id.txt_food_offline, "field 'txtFoodOffline'", TextView.class);
        foodViewHolder.txtFoodAudit = Utils.findRequiredViewAsType(view, R.id.txt_food_audit, "field 'txtFoodAudit'", TextView.class);
        foodViewHolder.btnEditFood = Utils.findRequiredViewAsType(view, R.id.btn_edit_food, "field 'btnEditFood'", TextView.class);
        foodViewHolder.btnOfflineFood = Utils.findRequiredViewAsType(view, R.id.btn_offline_food, "field 'btnOfflineFood'", TextView.class);
    }

    @Override
    public void unbind() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "00f51615f55cef7c64a402d24d443553", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "00f51615f55cef7c64a402d24d443553", new Class[0], Void.TYPE);
            return;
        }
        FoodAdapter.FoodViewHolder foodViewHolder = this.holder;
        // Guards against a second unbind, which would otherwise null fields that are already
        // cleared.
        if (foodViewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;
        foodViewHolder.rlItemFood = null;
        foodViewHolder.txtFoodOffline = null;
        foodViewHolder.txtFoodAudit = null;
        foodViewHolder.btnEditFood = null;
        foodViewHolder.btnOfflineFood = null;
        // Calling the superclass last clears the base holder's views after this class's own.
        super.unbind();
    }
}
