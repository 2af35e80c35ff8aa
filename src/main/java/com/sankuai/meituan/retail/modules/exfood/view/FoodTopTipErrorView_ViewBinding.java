/*
 * Connects FoodTopTipErrorView's mTvErrorNum field to the tv_error_num view inside the source view
 * when created, and sets it back to null on unbind.
 */
package com.sankuai.meituan.retail.modules.exfood.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sankuai.meituan.meituanwaimaibusiness.R;

public class FoodTopTipErrorView_ViewBinding<T extends FoodTopTipErrorView> implements Unbinder {
    protected T target;

    @UiThread
    public FoodTopTipErrorView_ViewBinding(T target, View source) {
        this.target = target;

        // Throws if tv_error_num is missing or is not a TextView. The quoted field name appears in
        // that error.
        target.mTvErrorNum = Utils.findRequiredViewAsType(source, R.id.tv_error_num, "field 'mTvErrorNum'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Calling unbind a second time fails here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvErrorNum = null;
        this.target = null;
    }
}
