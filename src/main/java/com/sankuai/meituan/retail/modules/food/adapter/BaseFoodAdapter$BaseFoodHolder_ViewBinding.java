/*
 * Connects a BaseFoodHolder's twelve view fields to the views inside one item layout, and later
 * detaches them. The constructor stores the holder and fills each field by resource id from the
 * given root view. unbind releases the holder and nulls those same fields. The stored target also
 * serves as the "still bound" flag, so an instance can be unbound only once and a second unbind
 * call fails.
 */
package com.sankuai.meituan.retail.modules.food.adapter;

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
import com.sankuai.meituan.retail.R;
import com.sankuai.wme.baseui.flowlayout.FlowLayout;

import pnf.this_.object.does.not.Exist;

public class BaseFoodAdapter$BaseFoodHolder_ViewBinding implements Unbinder {
    /**
     * Redirect checked by every PatchProxy guard in this class. While PatchProxy reports a
     * replacement for a method, that replacement runs and the method's own body is skipped.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Holder being bound. It is non-null from construction until unbind, which reads it to detect
     * a repeated call.
     */
    private BaseFoodAdapter.BaseFoodHolder target;

    @UiThread
    public BaseFoodAdapter$BaseFoodHolder_ViewBinding(BaseFoodAdapter.BaseFoodHolder target, View source) {
        // If PatchProxy reports a replacement for this constructor, the replacement runs instead,
        // and neither target nor any view field is set.
        if (PatchProxy.isSupport(new Object[]{target, source}, this, patchRedirect, false, "d3251550751105899fab0b8ebd02d406", 6917529027641081856L, new Class[]{BaseFoodAdapter.BaseFoodHolder.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, patchRedirect, false, "d3251550751105899fab0b8ebd02d406", new Class[]{BaseFoodAdapter.BaseFoodHolder.class, View.class}, Void.TYPE);
            return;
        }
        this.target = target;
        // Each lookup finds the id under source and casts the view to the given class. ButterKnife
        // throws an IllegalStateException that names the quoted field when the view is missing or
        // has another type, so the layout must contain all twelve ids.
        target.imgFood = Utils.findRequiredViewAsType(source, R.id.img_food, "field 'imgFood'", ImageView.class);
        target.txtFoodName = Utils.findRequiredViewAsType(source, R.id.txt_food_name, "field 'txtFoodName'", TextView.class);
        target.flFoodTags = Utils.findRequiredViewAsType(source, R.id.fl_food_tags, "field 'flFoodTags'", FlowLayout.class);
        target.txtFoodStock = Utils.findRequiredViewAsType(source, R.id.txt_food_stock, "field 'txtFoodStock'", TextView.class);
        target.txtFoodSaleMounth = Utils.findRequiredViewAsType(source, R.id.txt_food_sale_mounth, "field 'txtFoodSaleMounth'", TextView.class);
        target.txtFoodCurrentPrice = Utils.findRequiredViewAsType(source, R.id.txt_food_current_price, "field 'txtFoodCurrentPrice'", TextView.class);
        target.txtFoodOriginPrice = Utils.findRequiredViewAsType(source, R.id.txt_food_origin_price, "field 'txtFoodOriginPrice'", TextView.class);
        target.mOfflineStatus = Utils.findRequiredViewAsType(source, R.id.offline_status, "field 'mOfflineStatus'", TextView.class);
        target.mOfflineShortDescription = Utils.findRequiredViewAsType(source, R.id.offline_short_description, "field 'mOfflineShortDescription'", TextView.class);
        target.tvLabelDesc = Utils.findRequiredViewAsType(source, R.id.tv_label_desc, "field 'tvLabelDesc'", TextView.class);
        target.rlFood = Utils.findRequiredViewAsType(source, R.id.rl_food, "field 'rlFood'", RelativeLayout.class);
        target.tvRightArrow = Utils.findRequiredViewAsType(source, R.id.tv_right_arrow, "field 'tvRightArrow'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "26a5e36a906edfbdb4c3e78c45d50ffc", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "26a5e36a906edfbdb4c3e78c45d50ffc", new Class[0], Void.TYPE);
            return;
        }
        // Copying to a local and then clearing the field makes the null check below the guard
        // against unbinding twice.
        BaseFoodAdapter.BaseFoodHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // After this point the holder's view fields are null, so any code that touches them after
        // unbind gets a NullPointerException.
        target.imgFood = null;
        target.txtFoodName = null;
        target.flFoodTags = null;
        target.txtFoodStock = null;
        target.txtFoodSaleMounth = null;
        target.txtFoodCurrentPrice = null;
        target.txtFoodOriginPrice = null;
        target.mOfflineStatus = null;
        target.mOfflineShortDescription = null;
        target.tvLabelDesc = null;
        target.rlFood = null;
        target.tvRightArrow = null;
    }
}
