/*
 * Wires a WeightDynamicView to the views of its inflated layout in the ButterKnife pattern: the
 * constructor looks up each required view by id, assigns it to a field of the target, and forwards
 * focus changes of the edit text to the target. unbind reverses this by clearing every assigned
 * field, removing the focus listener and dropping the target, and it may be called only once. The
 * constructor is marked for the UI thread.
 */
package com.sankuai.meituan.retail.framework.component;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.widget.ItemLeftTitleView;

public class WeightDynamicView_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Nulled by unbind; a null value marks the bindings as already released.
     */
    public WeightDynamicView target;
    /**
     * Kept apart from target.editText so unbind can still reach the view to detach its focus
     * listener after clearing the target's fields.
     */
    public View editTextView;

    static {
        Paladin.record(-4703343276983519987L);
    }

    @UiThread
    public WeightDynamicView_ViewBinding(WeightDynamicView weightDynamicView, View view) {
        Object[] objArr = {weightDynamicView, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2306b853c11e83d5033833adc4cae1ed", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2306b853c11e83d5033833adc4cae1ed");
            return;
        }
        this.target = weightDynamicView;
        // ButterKnife's required lookups throw when an id is absent or the view has a different
        // type, so the layout must contain every id bound here.
        weightDynamicView.labelLayout = Utils.findRequiredViewAsType(view, R.id.labelLayout, "field 'labelLayout'", ItemLeftTitleView.class);
        // Looked up once and used both as the editText field and as the view that receives the
        // focus listener.
        View findRequiredView = Utils.findRequiredView(view, R.id.edit_text, "field 'editText' and method 'onWeightFocusChange'");
        weightDynamicView.editText = Utils.castView(findRequiredView, R.id.edit_text, "field 'editText'", EditText.class);
        this.editTextView = findRequiredView;
        findRequiredView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onFocusChange(View view2, boolean z) {
                // Every focus gain or loss on the edit text reaches onWeightFocusChange with the
                // view and its new focus state.
                weightDynamicView.onWeightFocusChange(view2, z);
            }
        });
        weightDynamicView.tvWeightUnit = Utils.findRequiredViewAsType(view, R.id.tv_weight_unit, "field 'tvWeightUnit'", TextView.class);
        weightDynamicView.tvUnit = Utils.findRequiredViewAsType(view, R.id.tv_unit, "field 'tvUnit'", TextView.class);
        weightDynamicView.errorHint = Utils.findRequiredViewAsType(view, R.id.errorHint, "field 'errorHint'", TextView.class);
        weightDynamicView.mLlWeightUnit = Utils.findRequiredViewAsType(view, R.id.ll_weight_unit, "field 'mLlWeightUnit'", LinearLayout.class);
        weightDynamicView.mLlUnit = Utils.findRequiredViewAsType(view, R.id.ll_unit, "field 'mLlUnit'", LinearLayout.class);
        weightDynamicView.tip = Utils.findRequiredViewAsType(view, R.id.retail_product_activity_tip, "field 'tip'", LinearLayout.class);
        weightDynamicView.tvTip = Utils.findRequiredViewAsType(view, R.id.tv_modify_tips, "field 'tvTip'", TextView.class);
        weightDynamicView.tvViewDetail = Utils.findRequiredViewAsType(view, R.id.tv_view_detail, "field 'tvViewDetail'", TextView.class);
        // These last two are bound as plain View, with no type check.
        weightDynamicView.mRootLayout = Utils.findRequiredView(view, R.id.weight_root_layout, "field 'mRootLayout'");
        weightDynamicView.mRecommendWeightLayout = Utils.findRequiredView(view, R.id.recommend_view, "field 'mRecommendWeightLayout'");
    }

    @Override
    @CallSuper
    public void unbind() {
        WeightDynamicView weightDynamicView = this.target;
        // A second call throws, because the first call sets target to null.
        if (weightDynamicView == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        weightDynamicView.labelLayout = null;
        weightDynamicView.editText = null;
        weightDynamicView.tvWeightUnit = null;
        weightDynamicView.tvUnit = null;
        weightDynamicView.errorHint = null;
        weightDynamicView.mLlWeightUnit = null;
        weightDynamicView.mLlUnit = null;
        weightDynamicView.tip = null;
        weightDynamicView.tvTip = null;
        weightDynamicView.tvViewDetail = null;
        weightDynamicView.mRootLayout = null;
        weightDynamicView.mRecommendWeightLayout = null;
        // The listener holds a reference to the target view, so removing it stops focus events
        // from reaching a view that has been unbound.
        this.editTextView.setOnFocusChangeListener(null);
        this.editTextView = null;
    }
}
