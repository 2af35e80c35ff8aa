/*
 * Binds the view fields of one food-list row holder. The constructor looks up each required child
 * view of the row by resource id and stores it in the matching public field of the holder. unbind
 * drops the holder reference and sets every one of those fields back to null, so the row's views
 * are no longer held. Both methods first ask PatchProxy whether a replacement is registered in
 * changeQuickRedirect; if one is, they hand the call to it and skip their own body. A binding can
 * be unbound only once, because a second unbind throws.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.flowlayout.FlowLayout;

import pnf.this_.object.does.not.Exist;

public class BaseFoodAdapter$BaseFoodHolder_ViewBinding implements Unbinder {
    /**
     * Class-wide patch slot passed to each PatchProxy check below; a method's own body runs only
     * when PatchProxy reports no support for it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The holder whose fields this binding filled, kept so unbind can clear them; it becomes null
     * after unbind to mark the binding as spent.
     */
    private BaseFoodAdapter.BaseFoodHolder target;

    @UiThread
    public BaseFoodAdapter$BaseFoodHolder_ViewBinding(BaseFoodAdapter.BaseFoodHolder target,
                                                      View source) {
        // If a patch takes over, the method returns at once: target stays unset and no field is
        // bound, so a later unbind would throw.
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "6dcd53a9a378f0affddaa615b2b04af1", 6917529027641081856L, new Class[]{BaseFoodAdapter.BaseFoodHolder.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "6dcd53a9a378f0affddaa615b2b04af1", new Class[]{BaseFoodAdapter.BaseFoodHolder.class, View.class}, Void.TYPE);
            return;
        }
        this.target = target;

        // findRequiredViewAsType throws when the id is absent under source or the view has another
        // class, and the quoted field description goes into that error message.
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
        target.tvLabelDescV2 = Utils.findRequiredViewAsType(source, R.id.tv_label_desc_v2, "field 'tvLabelDescV2'", TextView.class);
        target.rlFood = Utils.findRequiredViewAsType(source, R.id.rl_food, "field 'rlFood'", ConstraintLayout.class);
        target.tvRightArrow = Utils.findRequiredViewAsType(source, R.id.tv_right_arrow, "field 'tvRightArrow'", TextView.class);
        // The field names do not follow the ids here: ivFoodTip gets the Group with id
        // ll_food_group, and llFoodGroup gets ll_video_group; the adapter shows or hides each
        // group as a whole.
        target.ivFoodTip = Utils.findRequiredViewAsType(source, R.id.ll_food_group, "field 'ivFoodTip'", Group.class);
        target.tvFoodTip = Utils.findRequiredViewAsType(source, R.id.tv_food_tip, "field 'tvFoodTip'", TextView.class);
        target.llFoodGroup = Utils.findRequiredViewAsType(source, R.id.ll_video_group, "field 'llFoodGroup'", Group.class);
        target.tvVideoTime = Utils.findRequiredViewAsType(source, R.id.tv_video_time, "field 'tvVideoTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "632c4ee47c1f22cefc3e9c2305621cd0", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "632c4ee47c1f22cefc3e9c2305621cd0", new Class[0], Void.TYPE);
            return;
        }
        BaseFoodAdapter.BaseFoodHolder target = this.target;
        // Reading and clearing target first makes a second unbind fail here with a clear message.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments the holder no longer references its row views, and any later
        // access to these fields hits null.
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
        target.tvLabelDescV2 = null;
        target.rlFood = null;
        target.tvRightArrow = null;
        target.ivFoodTip = null;
        target.tvFoodTip = null;
        target.llFoodGroup = null;
        target.tvVideoTime = null;
    }
}
