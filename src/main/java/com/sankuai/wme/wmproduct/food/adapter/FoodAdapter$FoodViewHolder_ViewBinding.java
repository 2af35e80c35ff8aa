/*
 * Binds the views of one food list row to the holder's fields through Butter Knife, after the base
 * holder binding has bound its own views. The constructor finds five required views by id, and
 * unbind clears the same five fields once the base class has released its part.
 */
package com.sankuai.wme.wmproduct.food.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.sankuai.meituan.meituanwaimaibusiness.R;

public class FoodAdapter$FoodViewHolder_ViewBinding<T extends FoodAdapter.FoodViewHolder> extends BaseFoodAdapter$BaseFoodHolder_ViewBinding<T> {
    @UiThread
    public FoodAdapter$FoodViewHolder_ViewBinding(T target, View source) {
        super(target, source);

        // Each lookup fails with an exception naming the quoted field if the view is missing or,
        // for the typed lookups, is not a TextView.
        target.rlItemFood = Utils.findRequiredView(source, R.id.item_food, "field 'rlItemFood'");
        target.txtFoodOffline = Utils.findRequiredViewAsType(source, R.id.txt_food_offline, "field 'txtFoodOffline'", TextView.class);
        target.txtFoodAudit = Utils.findRequiredViewAsType(source, R.id.txt_food_audit, "field 'txtFoodAudit'", TextView.class);
        target.btnEditFood = Utils.findRequiredViewAsType(source, R.id.btn_edit_food, "field 'btnEditFood'", TextView.class);
        target.btnOfflineFood = Utils.findRequiredViewAsType(source, R.id.btn_offline_food, "field 'btnOfflineFood'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is read into a local before super.unbind(), so this method still has it for
        // clearing the fields below.
        T target = this.target;

        super.unbind();

        target.rlItemFood = null;
        target.txtFoodOffline = null;
        target.txtFoodAudit = null;
        target.btnEditFood = null;
        target.btnOfflineFood = null;
    }
}
