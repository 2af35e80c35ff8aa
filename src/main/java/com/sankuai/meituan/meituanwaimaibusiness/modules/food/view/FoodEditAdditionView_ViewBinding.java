/*
 * Connects a FoodEditAdditionView to the widgets in its inflated layout and later disconnects
 * them. The public constructor looks up each required child by id and stores it in the matching
 * field of the target. It also sends debounced clicks on the tv_tag_name child to the target's
 * onClickSaleTime. unbind reverses this by nulling every bound field and detaching that listener.
 * The binding keeps the target and the clicked child so that unbind can reach them, and unbind may
 * run only once per binding.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import pnf.this_.object.does.not.Exist;

public class FoodEditAdditionView_ViewBinding implements Unbinder {
    /**
     * Static hook checked by PatchProxy.isSupport at the top of each method; when it reports
     * support, the call goes to PatchProxy.accessDispatch and the method's own body is skipped.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Set by the public constructor and cleared by unbind; a null value marks the binding as
     * already released.
     */
    private FoodEditAdditionView target;
    /**
     * Kept only so unbind can remove the click listener from the tv_tag_name child, because that
     * listener holds a reference to the target.
     */
    private View saleTimeDayView;

    @UiThread
    private FoodEditAdditionView_ViewBinding(FoodEditAdditionView foodAddtionView) {
        // Delegates to the public constructor with the target itself as the view to search, so
        // binding has already happened by the time the patch check below is reached.
        this(foodAddtionView, foodAddtionView);
        if (PatchProxy.isSupport(new Object[]{foodAddtionView}, this, patchRedirect, false, "58ba19483a3ba4a4467db3f829ee60ab", 6917529027641081856L, new Class[]{FoodEditAdditionView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{foodAddtionView}, this, patchRedirect, false, "58ba19483a3ba4a4467db3f829ee60ab", new Class[]{FoodEditAdditionView.class}, Void.TYPE);
        }
    }

    @UiThread
    public FoodEditAdditionView_ViewBinding(final FoodEditAdditionView foodAddtionView, View view) {
        // When a patch takes over, returning here leaves every field of the target unbound and
        // this binding's target null.
        if (PatchProxy.isSupport(new Object[]{foodAddtionView, view}, this, patchRedirect, false, "f5890d73bc74109d294700881a817ac2", 6917529027641081856L, new Class[]{FoodEditAdditionView.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{foodAddtionView, view}, this, patchRedirect, false, "f5890d73bc74109d294700881a817ac2", new Class[]{FoodEditAdditionView.class, View.class}, Void.TYPE);
            return;
        }
        this.target = foodAddtionView;
        // Each lookup throws if the id is missing from the layout or the view is not of the
        // requested class, so a layout that lacks one of these ids fails here at bind time rather
        // than later through a null field.
        foodAddtionView.tvFoodCharacter = Utils.findRequiredViewAsType(view, R.id.tv_food_character, "field 'tvFoodCharacter'", TextView.class);
        foodAddtionView.mLlSellTime = Utils.findRequiredViewAsType(view, R.id.ll_sell_time, "field 'mLlSellTime'", LinearLayout.class);
        foodAddtionView.mSaleDays = Utils.findRequiredViewAsType(view, R.id.tv_sale_days, "field 'mSaleDays'", TextView.class);
        foodAddtionView.mMaxSignHint = Utils.findRequiredViewAsType(view, R.id.maxSignHint, "field 'mMaxSignHint'", TextView.class);
        foodAddtionView.mTvLabelSign = Utils.findRequiredViewAsType(view, R.id.tv_label_sign, "field 'mTvLabelSign'", TextView.class);
        foodAddtionView.mEdFoodUnit = Utils.findRequiredViewAsType(view, R.id.ed_food_unit, "field 'mEdFoodUnit'", EditText.class);
        foodAddtionView.mEdSubAttr = Utils.findRequiredViewAsType(view, R.id.ed_sub_attr, "field 'mEdSubAttr'", EditText.class);
        foodAddtionView.mLlSubAttr = Utils.findRequiredViewAsType(view, R.id.ll_sub_attr, "field 'mLlSubAttr'", LinearLayout.class);
        foodAddtionView.mEdFoodMiniCount = Utils.findRequiredViewAsType(view, R.id.ed_food_mini_count, "field 'mEdFoodMiniCount'", EditText.class);
        foodAddtionView.mEdFoodDesc = Utils.findRequiredViewAsType(view, R.id.ed_food_desc, "field 'mEdFoodDesc'", EditText.class);
        foodAddtionView.tvSalePartTime = Utils.findRequiredViewAsType(view, R.id.tv_sale_part_time, "field 'tvSalePartTime'", TextView.class);
        foodAddtionView.llFoodEditAddtion = Utils.findRequiredViewAsType(view, R.id.ll_food_edit_addtion, "field 'llFoodEditAddtion'", LinearLayout.class);
        foodAddtionView.dividerFoodSaletime = Utils.findRequiredViewAsType(view, R.id.divider_food_saletime, "field 'dividerFoodSaletime'", ImageView.class);
        foodAddtionView.llSellDay = Utils.findRequiredViewAsType(view, R.id.ll_sell_day, "field 'llSellDay'", LinearLayout.class);
        foodAddtionView.llSellPartTime = Utils.findRequiredViewAsType(view, R.id.ll_sell_part_time, "field 'llSellPartTime'", LinearLayout.class);
        // The tv_tag_name child is both stored in tvSaleTimeDay and used as the click source, so
        // it is fetched once as a plain View, cast separately, and remembered for unbind.
        View findRequiredView = Utils.findRequiredView(view, R.id.tv_tag_name, "field 'tvSaleTimeDay' and method 'onClickSaleTime'");
        foodAddtionView.tvSaleTimeDay = Utils.castView(findRequiredView, R.id.tv_tag_name, "field 'tvSaleTimeDay'", TextView.class);
        this.saleTimeDayView = findRequiredView;
        // The debouncing listener ignores a click that arrives while an earlier one is still being
        // handled, so a quick double tap calls onClickSaleTime once.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void doClick(View view2) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view2}, this, patchRedirect, false, "64dfda9fc55e58271162750c8e3c8247", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view2}, this, patchRedirect, false, "64dfda9fc55e58271162750c8e3c8247", new Class[]{View.class}, Void.TYPE);
                } else {
                    foodAddtionView.onClickSaleTime();
                }
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "faa3dfc0f358027f20a3350765c4a5f6", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "faa3dfc0f358027f20a3350765c4a5f6", new Class[0], Void.TYPE);
            return;
        }
        // Reading target into a local first lets the null check reject a second unbind with
        // IllegalStateException before anything is cleared.
        FoodEditAdditionView foodEditAdditionView = this.target;
        if (foodEditAdditionView == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target before the fields means any later unbind fails at the check above.
        this.target = null;
        foodEditAdditionView.tvFoodCharacter = null;
        foodEditAdditionView.mLlSellTime = null;
        foodEditAdditionView.mSaleDays = null;
        foodEditAdditionView.mMaxSignHint = null;
        foodEditAdditionView.mTvLabelSign = null;
        foodEditAdditionView.mEdFoodUnit = null;
        foodEditAdditionView.mEdSubAttr = null;
        foodEditAdditionView.mLlSubAttr = null;
        foodEditAdditionView.mEdFoodMiniCount = null;
        foodEditAdditionView.mEdFoodDesc = null;
        foodEditAdditionView.tvSalePartTime = null;
        foodEditAdditionView.llFoodEditAddtion = null;
        foodEditAdditionView.dividerFoodSaletime = null;
        foodEditAdditionView.llSellDay = null;
        foodEditAdditionView.llSellPartTime = null;
        foodEditAdditionView.tvSaleTimeDay = null;
        // Detaching the listener drops the anonymous listener's hold on the target;
        // saleTimeDayView is non-null here whenever target was, because the constructor sets both
        // together.
        this.saleTimeDayView.setOnClickListener(null);
        this.saleTimeDayView = null;
    }
}
