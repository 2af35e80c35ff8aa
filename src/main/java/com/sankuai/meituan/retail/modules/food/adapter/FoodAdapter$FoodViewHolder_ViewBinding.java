/*
 * Binds the views of a FoodAdapter.FoodViewHolder. The constructor first lets the base binding
 * fill the inherited fields, then looks up each of this holder's views in the source view by
 * resource id and stores it on the holder. unbind clears those fields again. The binding keeps the
 * holder in target, which unbind uses both to reach the fields and to refuse a second clearing, so
 * unbind may run only once per binding.
 */
package com.sankuai.meituan.retail.modules.food.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.product.adapter.BaseFoodAdapter$BaseFoodHolder_ViewBinding;

public class FoodAdapter$FoodViewHolder_ViewBinding extends BaseFoodAdapter$BaseFoodHolder_ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    public FoodAdapter.FoodViewHolder target;

    @UiThread
    public FoodAdapter$FoodViewHolder_ViewBinding(FoodAdapter.FoodViewHolder target, View source) {
        super(target, source);
        // If PatchProxy.isSupport reports a replacement for this constructor, accessDispatch runs
        // it instead and every lookup below is skipped.
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "6e918216d6eebf73f55b92c7e1c1fb42", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "6e918216d6eebf73f55b92c7e1c1fb42");
            return;
        }
        this.target = target;
        // findRequiredView fails when the id is absent from source, and the string names the field
        // in that failure's message. The first two fields stay plain View; the rest are cast to
        // the class given.
        target.mRetailVideoCorner = Utils.findRequiredView(source, R.id.retail_video_corner, "field 'mRetailVideoCorner'");
        target.rlItemFood = Utils.findRequiredView(source, R.id.item_food, "field 'rlItemFood'");
        target.txtFoodOffline = Utils.findRequiredViewAsType(source, R.id.txt_food_offline, "field 'txtFoodOffline'", TextView.class);
        target.txtFoodAudit = Utils.findRequiredViewAsType(source, R.id.txt_food_audit, "field 'txtFoodAudit'", TextView.class);
        target.btnEditFood = Utils.findRequiredViewAsType(source, R.id.btn_edit_food, "field 'btnEditFood'", TextView.class);
        target.btnOfflineFood = Utils.findRequiredViewAsType(source, R.id.btn_offline_food, "field 'btnOfflineFood'", TextView.class);
        target.btnEditPriceStock = Utils.findRequiredViewAsType(source, R.id.btn_edit_price_stock, "field 'btnEditPriceStock'", TextView.class);
        target.tvReminderBar = Utils.findRequiredViewAsType(source, R.id.retail_tv_reminder, "field 'tvReminderBar'", TextView.class);
        target.imageViewReminderArrow = Utils.findRequiredViewAsType(source, R.id.retail_reminder_right_arrow, "field 'imageViewReminderArrow'", ImageView.class);
    }

    @Override
    public void unbind() {
        FoodAdapter.FoodViewHolder target = this.target;
        // A null target means unbind has already run, so a repeated call fails instead of silently
        // doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // The holder's own fields are cleared before super.unbind, which is the reverse of the
            // constructor's order, so the base binding releases its fields last.
            this.target = null;
            target.mRetailVideoCorner = null;
            target.rlItemFood = null;
            target.txtFoodOffline = null;
            target.txtFoodAudit = null;
            target.btnEditFood = null;
            target.btnOfflineFood = null;
            target.btnEditPriceStock = null;
            target.tvReminderBar = null;
            target.imageViewReminderArrow = null;
            super.unbind();
        }
    }
}
