/*
 * Looks up every view an item row needs from its inflated layout and stores them in the item view
 * holder's public fields, then nulls those same fields on unbind. The constructor fills the target
 * and unbind empties it, so unbind can succeed only once per binding. Each lookup here is
 * required, so a layout missing any of these ids fails while the holder is being built rather than
 * later during binding.
 */
package com.sankuai.meituan.retail.modules.exfood.improve;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sankuai.meituan.retail.R;
import com.sankuai.wme.baseui.flowlayout.FlowLayout;

public class BaseInfoImproveAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    private BaseInfoImproveAdapter.ItemViewHolder target;

    @UiThread
    public BaseInfoImproveAdapter$ItemViewHolder_ViewBinding(BaseInfoImproveAdapter.ItemViewHolder target, View source) {
        this.target = target;
        // rlItemFood is kept as a plain View, so unlike the other lookups no type cast is checked
        // for it.
        target.rlItemFood = Utils.findRequiredView(source, R.id.item_food, "field 'rlItemFood'");
        target.txtFoodName = Utils.findRequiredViewAsType(source, R.id.txt_food_name, "field 'txtFoodName'", TextView.class);
        target.txtFoodOffline = Utils.findRequiredViewAsType(source, R.id.txt_food_offline, "field 'txtFoodOffline'", TextView.class);
        target.txtFoodAudit = Utils.findRequiredViewAsType(source, R.id.txt_food_audit, "field 'txtFoodAudit'", TextView.class);
        target.tvReminderBar = Utils.findRequiredViewAsType(source, R.id.retail_tv_reminder, "field 'tvReminderBar'", TextView.class);
        target.imgFood = Utils.findRequiredViewAsType(source, R.id.img_food, "field 'imgFood'", ImageView.class);
        target.flFoodTags = Utils.findRequiredViewAsType(source, R.id.fl_food_tags, "field 'flFoodTags'", FlowLayout.class);
        target.txtFoodStock = Utils.findRequiredViewAsType(source, R.id.txt_food_stock, "field 'txtFoodStock'", TextView.class);
        target.txtFoodSaleMounth = Utils.findRequiredViewAsType(source, R.id.txt_food_sale_mounth, "field 'txtFoodSaleMounth'", TextView.class);
        target.txtFoodCurrentPrice = Utils.findRequiredViewAsType(source, R.id.txt_food_current_price, "field 'txtFoodCurrentPrice'", TextView.class);
        target.txtFoodOriginPrice = Utils.findRequiredViewAsType(source, R.id.txt_food_origin_price, "field 'txtFoodOriginPrice'", TextView.class);
        target.rlFoodPrice = Utils.findRequiredViewAsType(source, R.id.rl_food_price, "field 'rlFoodPrice'", RelativeLayout.class);
        // The three buttons go into one list in this order (the red one, then two green ones), and
        // the adapter pairs list index i with label i from the error type's button array, so
        // changing this order changes which label each button gets.
        target.textList = Utils.listOf(new TextView[]{Utils.findRequiredViewAsType(source, R.id.tv_red_button1, "field 'textList'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_green_button1, "field 'textList'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_green_button2, "field 'textList'", TextView.class)});
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseInfoImproveAdapter.ItemViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing the target before the fields means any second unbind call reaches the
            // exception above.
            this.target = null;
            target.rlItemFood = null;
            target.txtFoodName = null;
            target.txtFoodOffline = null;
            target.txtFoodAudit = null;
            target.tvReminderBar = null;
            target.imgFood = null;
            target.flFoodTags = null;
            target.txtFoodStock = null;
            target.txtFoodSaleMounth = null;
            target.txtFoodCurrentPrice = null;
            target.txtFoodOriginPrice = null;
            target.rlFoodPrice = null;
            target.textList = null;
        }
    }
}
