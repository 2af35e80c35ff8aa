/*
 * Fills the holder's twelve view fields from an item view and clears them again on unbind. The
 * constructor stores the holder as target, then resolves each field by its resource id with
 * Utils.findRequiredViewAsType, which throws an exception naming the field when the view is absent
 * or of another type. unbind is meant to run once per binding: it nulls the target and every
 * field, and a second call throws because the target is already gone.
 */
package com.sankuai.meituan.retail.product.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.flowlayout.FlowLayout;

public class BaseFoodAdapter$BaseFoodHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holder being filled; kept so unbind can reach its fields, and set to null by unbind to mark
     * the binding as cleared.
     */
    public BaseFoodAdapter.BaseFoodHolder target;

    @UiThread
    public BaseFoodAdapter$BaseFoodHolder_ViewBinding(BaseFoodAdapter.BaseFoodHolder baseFoodHolder, View view) {
        Object[] objArr = {baseFoodHolder, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports a patch for this constructor, the call is handed to
        // accessDispatch and none of the fields below are bound.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2651c1ec8c083b285a0a60f70127858d", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2651c1ec8c083b285a0a60f70127858d");
            return;
        }
        this.target = baseFoodHolder;
        // The quoted text only feeds the error message; the id and the class decide which view is
        // found and what it is cast to.
        baseFoodHolder.imgFood = Utils.findRequiredViewAsType(view, R.id.img_food, "field 'imgFood'", ImageView.class);
        baseFoodHolder.txtFoodName = Utils.findRequiredViewAsType(view, R.id.txt_food_name, "field 'txtFoodName'", TextView.class);
        baseFoodHolder.flFoodTags = Utils.findRequiredViewAsType(view, R.id.fl_food_tags, "field 'flFoodTags'", FlowLayout.class);
        baseFoodHolder.txtFoodStock = Utils.findRequiredViewAsType(view, R.id.txt_food_stock, "field 'txtFoodStock'", TextView.class);
        baseFoodHolder.txtFoodSaleMounth = Utils.findRequiredViewAsType(view, R.id.txt_food_sale_mounth, "field 'txtFoodSaleMounth'", TextView.class);
        baseFoodHolder.txtFoodCurrentPrice = Utils.findRequiredViewAsType(view, R.id.txt_food_current_price, "field 'txtFoodCurrentPrice'", TextView.class);
        baseFoodHolder.txtFoodOriginPrice = Utils.findRequiredViewAsType(view, R.id.txt_food_origin_price, "field 'txtFoodOriginPrice'", TextView.class);
        baseFoodHolder.mOfflineStatus = Utils.findRequiredViewAsType(view, R.id.offline_status, "field 'mOfflineStatus'", TextView.class);
        baseFoodHolder.mOfflineShortDescription = Utils.findRequiredViewAsType(view, R.id.offline_short_description, "field 'mOfflineShortDescription'", TextView.class);
        baseFoodHolder.tvLabelDesc = Utils.findRequiredViewAsType(view, R.id.tv_label_desc, "field 'tvLabelDesc'", TextView.class);
        baseFoodHolder.rlFood = Utils.findRequiredViewAsType(view, R.id.rl_food, "field 'rlFood'", RelativeLayout.class);
        baseFoodHolder.tvRightArrow = Utils.findRequiredViewAsType(view, R.id.tv_right_arrow, "field 'tvRightArrow'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        BaseFoodAdapter.BaseFoodHolder baseFoodHolder = this.target;
        // A null target means unbind already ran, so control falls through to the exception below.
        if (baseFoodHolder != null) {
            // Target is cleared first, then each view reference is dropped so the holder no longer
            // points at the item's views.
            this.target = null;
            baseFoodHolder.imgFood = null;
            baseFoodHolder.txtFoodName = null;
            baseFoodHolder.flFoodTags = null;
            baseFoodHolder.txtFoodStock = null;
            baseFoodHolder.txtFoodSaleMounth = null;
            baseFoodHolder.txtFoodCurrentPrice = null;
            baseFoodHolder.txtFoodOriginPrice = null;
            baseFoodHolder.mOfflineStatus = null;
            baseFoodHolder.mOfflineShortDescription = null;
            baseFoodHolder.tvLabelDesc = null;
            baseFoodHolder.rlFood = null;
            baseFoodHolder.tvRightArrow = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
