/*
 * Binds the preparation view holder's widget fields to views inside an inflated card layout, and
 * later releases them. The constructor looks up each field's view by id in the source view. unbind
 * clears the same ten fields, so both lists must stay in step with the holder's @BindView fields.
 */
package com.sankuai.meituan.retail.card.prepare;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.countview.CustomCountUpView;

/**
 * 出餐状态
 */
public class RetailOrderFoodPrepareViewBinder$ViewHolder_ViewBinding<T extends RetailOrderFoodPrepareViewBinder.ViewHolder> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The holder being bound. It becomes null after unbind, which is how a repeated unbind is
     * detected.
     */
    protected T target;
    
    @UiThread
    public RetailOrderFoodPrepareViewBinder$ViewHolder_ViewBinding(T target, View source) {
        Object[] objArr = {target, source};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // If PatchProxy reports a replacement for this constructor, accessDispatch runs it and no
        // view is bound here.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "cc0ad45870ca6309f252f842e56b96a2", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "cc0ad45870ca6309f252f842e56b96a2");
            return;
        }
        this.target = target;
        // Each lookup is required. ButterKnife's Utils throws if the id is absent from source, or,
        // for the typed variants, if the view is not of the given class. The quoted field name
        // only labels that error.
        target.viewTipTop = Utils.findRequiredViewAsType(source, R.id.view_tip_top, "field 'viewTipTop'", RetailOrderCountDownView.class);
        target.abnormalTipView = Utils.findRequiredViewAsType(source, R.id.view_abnormal_tip_top, "field 'abnormalTipView'", CustomCountUpView.class);
        target.cardDivider = Utils.findRequiredView(source, R.id.food_prepare_divider, "field 'cardDivider'");
        target.foodStatus = Utils.findRequiredViewAsType(source, R.id.food_status, "field 'foodStatus'", TextView.class);
        target.foodTime = Utils.findRequiredViewAsType(source, R.id.food_time, "field 'foodTime'", CustomCountUpView.class);
        target.foodDec = Utils.findRequiredViewAsType(source, R.id.food_dec, "field 'foodDec'", TextView.class);
        target.foodComplete = Utils.findRequiredViewAsType(source, R.id.food_complete_btn, "field 'foodComplete'", CustomCountUpView.class);
        target.foodAlreadyComplete = Utils.findRequiredViewAsType(source, R.id.food_already_complete, "field 'foodAlreadyComplete'", TextView.class);
        target.mBottomDiv = Utils.findRequiredView(source, R.id.tip_divider_line, "field 'mBottomDiv'");
        target.mBottomLy = Utils.findRequiredView(source, R.id.bottom_ly, "field 'mBottomLy'");
    }
    
    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fe248b555082e34978904cfa3d988b16", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fe248b555082e34978904cfa3d988b16");
            return;
        }
        T t = this.target;
        // A second unbind finds target null and throws IllegalStateException, so a binding can be
        // unbound only once.
        if (t != null) {
            t.viewTipTop = null;
            t.abnormalTipView = null;
            t.cardDivider = null;
            t.foodStatus = null;
            t.foodTime = null;
            t.foodDec = null;
            t.foodComplete = null;
            t.foodAlreadyComplete = null;
            t.mBottomDiv = null;
            t.mBottomLy = null;
            this.target = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
