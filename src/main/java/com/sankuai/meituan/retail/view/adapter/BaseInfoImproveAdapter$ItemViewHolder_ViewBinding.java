/*
 * Connects the views of one product row layout to the fields of an ItemViewHolder and later
 * releases them. The constructor resolves each field by id within source, fails on any missing id,
 * and keeps the holder in target. unbind() reads target and clears it, so a repeated call throws
 * IllegalStateException, and then nulls every field that the constructor set. The adapter's bind
 * code relies on these fields being non-null between the two calls.
 */
package com.sankuai.meituan.retail.view.adapter;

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

public class BaseInfoImproveAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public BaseInfoImproveAdapter.ItemViewHolder target;

    @UiThread
    public BaseInfoImproveAdapter$ItemViewHolder_ViewBinding(BaseInfoImproveAdapter.ItemViewHolder target,
                                                             View source) {
        // When PatchProxy reports a replacement for this constructor, the arguments go to it and
        // the lookups below are skipped, which leaves the holder's fields unset.
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "60b9448242be9be06f527a06f7b4875e", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "60b9448242be9be06f527a06f7b4875e");
            return;
        }
        this.target = target;

        // findRequiredView throws IllegalStateException naming the field when the id is absent
        // from source. A layout missing any of these views therefore fails when the holder is
        // created rather than later at bind time.
        target.rlItemFood = Utils.findRequiredView(source, R.id.item_food, "field 'rlItemFood'");
        target.txtFoodName = Utils.findRequiredViewAsType(source, R.id.txt_food_name, "field 'txtFoodName'", TextView.class);
        target.txtFoodOffline = Utils.findRequiredViewAsType(source, R.id.txt_food_offline, "field 'txtFoodOffline'", TextView.class);
        target.txtFoodAudit = Utils.findRequiredViewAsType(source, R.id.txt_food_audit, "field 'txtFoodAudit'", TextView.class);
        target.tvReminderBar = Utils.findRequiredViewAsType(source, R.id.retail_tv_reminder, "field 'tvReminderBar'", TextView.class);
        target.mRetailVideoCorner = Utils.findRequiredView(source, R.id.retail_video_corner, "field 'mRetailVideoCorner'");
        target.imgFood = Utils.findRequiredViewAsType(source, R.id.img_food, "field 'imgFood'", ImageView.class);
        target.flFoodTags = Utils.findRequiredViewAsType(source, R.id.fl_food_tags, "field 'flFoodTags'", FlowLayout.class);
        target.txtFoodStock = Utils.findRequiredViewAsType(source, R.id.txt_food_stock, "field 'txtFoodStock'", TextView.class);
        target.txtFoodSaleMounth = Utils.findRequiredViewAsType(source, R.id.txt_food_sale_mounth, "field 'txtFoodSaleMounth'", TextView.class);
        target.txtFoodCurrentPrice = Utils.findRequiredViewAsType(source, R.id.txt_food_current_price, "field 'txtFoodCurrentPrice'", TextView.class);
        target.txtFoodOriginPrice = Utils.findRequiredViewAsType(source, R.id.txt_food_origin_price, "field 'txtFoodOriginPrice'", TextView.class);
        target.rlFoodPrice = Utils.findRequiredViewAsType(source, R.id.rl_food_price, "field 'rlFoodPrice'", RelativeLayout.class);

        // onOffTv and the second element of textList resolve the same id, so both refer to one
        // TextView. Hiding onOffTv hides that list button too.
        target.onOffTv = Utils.findRequiredViewAsType(source, R.id.tv_green_button1, "field 'onOffTv'", TextView.class);
        // listOf keeps argument order, so textList index 0 is the red button and indices 1 and 2
        // are the two green buttons. The adapter pairs these indices with the button names and the
        // click types it reports.
        target.textList = Utils.listOf(
                Utils.findRequiredViewAsType(source, R.id.tv_red_button1, "field 'textList'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_green_button1, "field 'textList'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_green_button2, "field 'textList'", TextView.class));
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseInfoImproveAdapter.ItemViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlItemFood = null;
        target.txtFoodName = null;
        target.txtFoodOffline = null;
        target.txtFoodAudit = null;
        target.tvReminderBar = null;
        target.mRetailVideoCorner = null;
        target.imgFood = null;
        target.flFoodTags = null;
        target.txtFoodStock = null;
        target.txtFoodSaleMounth = null;
        target.txtFoodCurrentPrice = null;
        target.txtFoodOriginPrice = null;
        target.rlFoodPrice = null;

        // onOffTv is cleared on its own even though the same TextView is also held by textList.
        target.onOffTv = null;
        target.textList = null;
    }
}
