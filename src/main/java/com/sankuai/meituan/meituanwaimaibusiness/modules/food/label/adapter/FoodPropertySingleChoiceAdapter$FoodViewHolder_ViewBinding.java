/*
 * Fills the five view fields of a food row holder from its item view by resource id, and clears
 * them on unbind. The constructor stores the holder as its target, then looks up each child view.
 * unbind sets the target and every field to null, and a second call throws because the target is
 * already gone. Both methods first ask PatchProxy whether a redirect applies. If one does,
 * accessDispatch runs instead and the rest of the body is skipped.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.adapter;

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

public class FoodPropertySingleChoiceAdapter$FoodViewHolder_ViewBinding implements Unbinder {
    /**
     * Static redirect hook that PatchProxy consults at the start of each method.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private FoodPropertySingleChoiceAdapter.FoodViewHolder target;

    @UiThread
    public FoodPropertySingleChoiceAdapter$FoodViewHolder_ViewBinding(FoodPropertySingleChoiceAdapter.FoodViewHolder foodViewHolder, View view) {
        // With a redirect present, the call is handed to accessDispatch and none of the fields
        // below are bound.
        if (PatchProxy.isSupport(new Object[]{foodViewHolder, view}, this, changeQuickRedirect, false, "b79e1a13507b9d04e46204799e801e94", 6917529027641081856L, new Class[]{FoodPropertySingleChoiceAdapter.FoodViewHolder.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{foodViewHolder, view}, this, changeQuickRedirect, false, "b79e1a13507b9d04e46204799e801e94", new Class[]{FoodPropertySingleChoiceAdapter.FoodViewHolder.class, View.class}, Void.TYPE);
            return;
        }
        this.target = foodViewHolder;
        // The quoted text names the field in the error raised when the id is missing from the item
        // view or has another type.
        foodViewHolder.mTvFoodCategory = Utils.findRequiredViewAsType(view, R.id.tv_food_category, "field 'mTvFoodCategory'", TextView.class);
        foodViewHolder.mViewSelectFlag = Utils.findRequiredViewAsType(view, R.id.view_select_flag, "field 'mViewSelectFlag'", ImageView.class);
        // Found as a plain View, with no cast.
        foodViewHolder.mItemDivider = Utils.findRequiredView(view, R.id.item_divider, "field 'mItemDivider'");
        foodViewHolder.mSelectImg = Utils.findRequiredViewAsType(view, R.id.select_focus_img, "field 'mSelectImg'", ImageView.class);
        foodViewHolder.mPropertyLayout = Utils.findRequiredViewAsType(view, R.id.property_layout, "field 'mPropertyLayout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "92b400a4990b2496ad03ae4cf5862cb5", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "92b400a4990b2496ad03ae4cf5862cb5", new Class[0], Void.TYPE);
            return;
        }
        FoodPropertySingleChoiceAdapter.FoodViewHolder foodViewHolder = this.target;
        // A null target means unbind has already run.
        if (foodViewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the fields, so any repeat call fails at the check above.
        this.target = null;
        foodViewHolder.mTvFoodCategory = null;
        foodViewHolder.mViewSelectFlag = null;
        foodViewHolder.mItemDivider = null;
        foodViewHolder.mSelectImg = null;
        foodViewHolder.mPropertyLayout = null;
    }
}
