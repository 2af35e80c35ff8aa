/*
 * Connects a FoodEditAdditionView to the views in its inflated layout. The constructor looks up
 * each required view by resource id, casts it and stores it in the target's fields, then routes
 * clicks on the sale-time label to the target's onClickSaleTime. unbind reverses this by nulling
 * every field and detaching the click listener, and it can succeed only once per binding.
 */
package com.sankuai.wme.wmproduct.food.view;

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

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * The type parameter T lets a subclass of FoodEditAdditionView reuse this binding. target stays
 * set from construction until unbind, and a null target is what marks the binding as cleared.
 */
public class FoodEditAdditionView_ViewBinding<T extends FoodEditAdditionView> implements Unbinder {
    /**
     * Static hook checked at the start of each method: when PatchProxy.isSupport reports a
     * replacement for that method, accessDispatch runs it instead and the original body is
     * skipped.
     */
    public static ChangeQuickRedirect patchRedirect;
    protected T target;
    /**
     * Kept only so unbind can remove the click listener from the sale-time label.
     */
    private View clickedView;

    static {
        b.a("4749ada7fa9ece8a03c123aaa3c35483");
    }

    @UiThread
    public FoodEditAdditionView_ViewBinding(T target, View source) {
        Object[] args = {target, source};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        // When a replacement handles construction, no view is bound and the target's fields are
        // left as they were.
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "d84bd27d6178f1cd3bb6f74f75d7235b", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "d84bd27d6178f1cd3bb6f74f75d7235b");
            return;
        }
        this.target = target;
        // Each lookup throws if the id is missing from source or the view has another type. The
        // quoted text names the field in that error.
        target.tvFoodCharacter = Utils.findRequiredViewAsType(source, R.id.tv_food_character, "field 'tvFoodCharacter'", TextView.class);
        target.mLlSellTime = Utils.findRequiredViewAsType(source, R.id.ll_sell_time, "field 'mLlSellTime'", LinearLayout.class);
        target.mSaleDays = Utils.findRequiredViewAsType(source, R.id.tv_sale_days, "field 'mSaleDays'", TextView.class);
        target.mMaxSignHint = Utils.findRequiredViewAsType(source, R.id.maxSignHint, "field 'mMaxSignHint'", TextView.class);
        target.mTvLabelSign = Utils.findRequiredViewAsType(source, R.id.tv_label_sign, "field 'mTvLabelSign'", TextView.class);
        target.mEdFoodUnit = Utils.findRequiredViewAsType(source, R.id.ed_food_unit, "field 'mEdFoodUnit'", EditText.class);
        target.mEdFoodMiniCount = Utils.findRequiredViewAsType(source, R.id.ed_food_mini_count, "field 'mEdFoodMiniCount'", EditText.class);
        target.mEdFoodDesc = Utils.findRequiredViewAsType(source, R.id.ed_food_desc, "field 'mEdFoodDesc'", EditText.class);
        target.tvSalePartTime = Utils.findRequiredViewAsType(source, R.id.tv_sale_part_time, "field 'tvSalePartTime'", TextView.class);
        target.llFoodEditAddtion = Utils.findRequiredViewAsType(source, R.id.ll_food_edit_addtion, "field 'llFoodEditAddtion'", LinearLayout.class);
        target.dividerFoodSaletime = Utils.findRequiredViewAsType(source, R.id.divider_food_saletime, "field 'dividerFoodSaletime'", ImageView.class);
        target.llSellDay = Utils.findRequiredViewAsType(source, R.id.ll_sell_day, "field 'llSellDay'", LinearLayout.class);
        target.llSellPartTime = Utils.findRequiredViewAsType(source, R.id.ll_sell_part_time, "field 'llSellPartTime'", LinearLayout.class);
        // The sale-time label is looked up once as a plain View, so the same instance is cast into
        // tvSaleTimeDay and also receives the click listener. The text names both the field and
        // the handler for the error raised when the id is absent.
        View view = Utils.findRequiredView(source, R.id.tv_tag_name, "field 'tvSaleTimeDay' and method 'onClickSaleTime'");
        target.tvSaleTimeDay = Utils.castView(view, R.id.tv_tag_name, "field 'tvSaleTimeDay'", TextView.class);
        clickedView = view;
        // ButterKnife's debouncing listener drops a click that arrives before the previous one has
        // been let through, so a rapid double tap reaches onClickSaleTime only once.
        clickedView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void doClick(View v) {
                Object[] args = {v};
                ChangeQuickRedirect changeQuickRedirect = patchRedirect;
                if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "553a12cac32a7aecb2cbd623daedbdff", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "553a12cac32a7aecb2cbd623daedbdff");
                    return;
                }
                // Calls the target passed to the constructor, so the handler does not read the
                // binding's target field.
                target.onClickSaleTime();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "bb8fd427c2596fdf633cc5e2e02b0bd2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "bb8fd427c2596fdf633cc5e2e02b0bd2");
            return;
        }
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clears every field the constructor filled, so the target stops holding references to
            // the views.
            target.tvFoodCharacter = null;
            target.mLlSellTime = null;
            target.mSaleDays = null;
            target.mMaxSignHint = null;
            target.mTvLabelSign = null;
            target.mEdFoodUnit = null;
            target.mEdFoodMiniCount = null;
            target.mEdFoodDesc = null;
            target.tvSalePartTime = null;
            target.llFoodEditAddtion = null;
            target.dividerFoodSaletime = null;
            target.llSellDay = null;
            target.llSellPartTime = null;
            target.tvSaleTimeDay = null;
            // Detaching the listener stops later taps from reaching onClickSaleTime after
            // unbinding.
            clickedView.setOnClickListener(null);
            clickedView = null;
            // Nulling target last is what makes the check above reject a repeated unbind.
            this.target = null;
        }
    }
}
