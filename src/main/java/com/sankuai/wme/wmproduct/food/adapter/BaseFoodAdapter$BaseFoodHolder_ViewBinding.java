/*
 * Binds the view fields of a BaseFoodAdapter.BaseFoodHolder to the views inside one row's root
 * view, and later clears them. The constructor keeps the holder in target and then looks up each
 * view by resource id, checks its type and stores it in the matching public field. unbind sets
 * those same nineteen fields to null and then clears target. A second unbind therefore finds no
 * target and throws. Both methods first ask PatchProxy whether their body is replaced.
 */
package com.sankuai.wme.wmproduct.food.adapter;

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

/**
 * Class representing the bindings of {@link BaseFoodAdapter.BaseFoodHolder}.
 */
public class BaseFoodAdapter$BaseFoodHolder_ViewBinding<T extends BaseFoodAdapter.BaseFoodHolder> implements Unbinder {
    /**
     * Passed to PatchProxy.isSupport and accessDispatch at the top of both methods, so PatchProxy
     * can decide whether a patch replaces that method's body.
     */
    @SuppressWarnings("unused")
    public static ChangeQuickRedirect patchRedirect;
    /**
     * The target holder being bound.
     */
    protected T target;

    /**
     * Constructs a new instance of {@code BaseFoodHolder_ViewBinding} for the given target.
     *
     * @param target the holder being bound
     * @param source the root view providing the bindings
     */
    @UiThread
    public BaseFoodAdapter$BaseFoodHolder_ViewBinding(T target, View source) {
        // When PatchProxy reports a redirect, the dispatched code runs instead and no field below
        // is bound, so the holder's views stay null.
        if (PatchProxy.isSupport(new Object[]{target, source}, this, patchRedirect, false, "5e4b7e6af36d7edec4c2e7ee6d581dd0", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, patchRedirect, false, "5e4b7e6af36d7edec4c2e7ee6d581dd0");
            return;
        }
        // Kept so unbind can reach the same holder later; a null value here is what marks the
        // binding as already cleared.
        this.target = target;

        // Each lookup searches source for the id, casts the view to the given class and raises an
        // error if the view is missing, naming the field from the quoted text; a view of another
        // type fails the cast.
        target.imgFood = Utils.findRequiredViewAsType(source, R.id.img_food, "field 'imgFood'",
                ImageView.class);
        target.txtFoodName = Utils.findRequiredViewAsType(source, R.id.txt_food_name,
                "field 'txtFoodName'", TextView.class);
        target.flFoodTags = Utils.findRequiredViewAsType(source, R.id.fl_food_tags, "field 'flFoodTags'",
                FlowLayout.class);
        target.txtFoodStock = Utils.findRequiredViewAsType(source, R.id.txt_food_stock,
                "field 'txtFoodStock'", TextView.class);
        target.txtFoodSaleMounth = Utils.findRequiredViewAsType(source, R.id.txt_food_sale_mounth,
                "field 'txtFoodSaleMounth'", TextView.class);
        target.txtFoodCurrentPrice = Utils.findRequiredViewAsType(source, R.id.txt_food_current_price,
                "field 'txtFoodCurrentPrice'", TextView.class);
        target.txtFoodOriginPrice = Utils.findRequiredViewAsType(source, R.id.txt_food_origin_price,
                "field 'txtFoodOriginPrice'", TextView.class);
        target.mOfflineStatus = Utils.findRequiredViewAsType(source, R.id.offline_status, "field 'mOfflineStatus'", TextView.class);
        target.mOfflineShortDescription = Utils.findRequiredViewAsType(source, R.id.offline_short_description, "field 'mOfflineShortDescription'", TextView.class);
        target.tvLabelDesc = Utils.findRequiredViewAsType(source, R.id.tv_label_desc, "field 'tvLabelDesc'", TextView.class);
        target.imvLabel = Utils.findRequiredViewAsType(source, R.id.imv_label_icon, "field 'imvLabel'", ImageView.class);
        target.tvLabelDescV2 = Utils.findRequiredViewAsType(source, R.id.tv_label_desc_v2, "field 'tvLabelDescV2'", TextView.class);
        target.rlFood = Utils.findRequiredViewAsType(source, R.id.rl_food, "field 'rlFood'",
                ConstraintLayout.class);
        target.tvRightArrow = Utils.findRequiredViewAsType(source, R.id.tv_right_arrow,
                "field 'tvRightArrow'", TextView.class);
        // ivFoodTip takes the view with id ll_food_group and is typed as a constraint Group, so
        // its visibility shows or hides all of that group's member views at once.
        target.ivFoodTip = Utils.findRequiredViewAsType(source, R.id.ll_food_group,
                "field 'ivFoodTip'", Group.class);
        target.tvFoodTip = Utils.findRequiredViewAsType(source, R.id.tv_food_tip,
                "field 'tvFoodTip'", TextView.class);
        // llFoodGroup likewise takes ll_video_group; the adapter's bindVideoTip switches these two
        // groups against each other.
        target.llFoodGroup = Utils.findRequiredViewAsType(source, R.id.ll_video_group,
                "field 'llFoodGroup'", Group.class);
        target.tvVideoTime = Utils.findRequiredViewAsType(source, R.id.tv_video_time,
                "field 'tvVideoTime'", TextView.class);
        target.tvImageTag = Utils.findRequiredViewAsType(source, R.id.image_tag, "field 'tvImageTag'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Same redirect check as the constructor; a patched unbind returns before any field is
        // cleared.
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "258b633c9d9d2c7ababb88df0f6d29fa", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "258b633c9d9d2c7ababb88df0f6d29fa");
            return;
        }
        T target = this.target;
        // target is null only after a finished unbind, so a repeated call fails loudly instead of
        // passing silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Clears every field the constructor set, so the holder no longer references the row's
        // views.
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
        target.imvLabel = null;
        target.tvLabelDescV2 = null;
        target.rlFood = null;
        target.tvRightArrow = null;
        target.ivFoodTip = null;
        target.tvFoodTip = null;
        target.llFoodGroup = null;
        target.tvVideoTime = null;
        target.tvImageTag = null;

        // Clearing target last is what arms the repeated-unbind check above.
        this.target = null;
    }
}
